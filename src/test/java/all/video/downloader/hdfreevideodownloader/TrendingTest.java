/*
 * Robolectric tests for the trending screen. openFromHome builds MainActivity, waits for the
 * browser's first window, goes back to the home tiles, lays the list out so its rows bind, then
 * clicks the Trending tile and builds TrendingActivity from the intent that click recorded. The
 * tests share static state (AppConfig.FirstURL and HomeFragment.currentWebView), so reset clears
 * it before each test. Waits pumps the main looper so posted work and worker threads can finish.
 */
package all.video.downloader.hdfreevideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static all.video.downloader.hdfreevideodownloader.Waits.waitFor;

import all.video.downloader.hdfreevideodownloader.Activities.MainActivity;
import all.video.downloader.hdfreevideodownloader.Activities.TrendingActivity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.core.AppConfig;
import app.ui2.HomeFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The trending page: opened from the home page's tile, its start URL, JS bridge and full screen. */
@RunWith(RobolectricTestRunner.class)
public class TrendingTest {

    /**
     * Name the JavaScript interface is registered under; the tests read it back through the web
     * view's shadow.
     */
    private static final String BRIDGE = "_VideoEnabledWebView";

    @Before
    public void reset() {
        // Both fields are static, so clearing them stops an earlier test's values from deciding
        // this test's start URL or from passing the wait on currentWebView at once.
        AppConfig.FirstURL = "";
        HomeFragment.currentWebView = null;
    }

    /** Taps the home page's Trending tile and starts the screen it asks for. */
    private static TrendingActivity openFromHome() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> HomeFragment.currentWebView != null); // the browser shows the first window
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
        home.onBackPressed(); // back to the home page's tiles
        RecyclerView tiles = home.binding.homePage.RecyclerHomeTabs;
        waitFor(() -> {
            // Rows are bound only after a measure and layout pass, so without this the child count
            // would stay 0 and the wait would fail.
            Waits.laidOut(tiles);
            return tiles.getChildCount() > 0;
        });
        tiles.getChildAt(0).findViewById(R.id.img9).performClick();
        // The click only records an intent, so the test reads it from the shadow and builds the
        // activity from it, keeping any extras the tile sets.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(TrendingActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(TrendingActivity.class, started).setup().get();
    }

    @Test
    public void homeTileOpensTheStoredFirstUrlWithTheBridgeAddedOnce() throws Exception {
        String stored = "http://127.0.0.1/trending/first";
        // commit writes synchronously, so the value is stored before the activity reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("FirstURL", stored).commit();
        TrendingActivity trending = openFromHome();
        assertEquals(stored, shadowOf(trending.getWebView()).getLastLoadedUrl());

        Object bridge = shadowOf(trending.getWebView()).getJavascriptInterface(BRIDGE);
        assertNotNull(bridge);
        // A second load must keep the same bridge object; a new registration would fail
        // assertSame.
        trending.getWebView().loadUrl(stored + "?again");
        assertSame(bridge, shadowOf(trending.getWebView()).getJavascriptInterface(BRIDGE));
    }

    @Test
    public void withoutAStoredUrlOneOfTheListedShortsIsLoaded() throws Exception {
        TrendingActivity trending = openFromHome();
        String loaded = shadowOf(trending.getWebView()).getLastLoadedUrl();
        assertEquals(10, trending.videoUrls.size());
        assertTrue(loaded, trending.videoUrls.contains(loaded));
        assertTrue(loaded.startsWith("https://www.youtube.com/shorts/"));
    }

    @Test
    public void fullScreenShowsTheVideoViewOverTheWindowAndLeavingRestoresThePage() throws Exception {
        // Built without the home page, since full screen does not depend on how the screen was
        // opened.
        TrendingActivity trending = Robolectric.buildActivity(TrendingActivity.class).setup().get();
        WebChromeClient chrome = shadowOf(trending.getWebView()).getWebChromeClient();
        FrameLayout decor = (FrameLayout) trending.getWindow().getDecorView();
        int uiBefore = decor.getSystemUiVisibility();
        // A one-element array lets the lambda flip a flag that the test checks after the callback
        // runs.
        boolean[] hidden = {false};
        View video = new FrameLayout(trending);

        chrome.onShowCustomView(video, () -> hidden[0] = true);
        assertSame(decor, video.getParent());
        // Each flag is tested as a separate bit, because the decor view may also carry other
        // flags.
        assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);
        assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);
        assertNotNull(chrome.getDefaultVideoPoster());

        chrome.onHideCustomView();
        assertNull(video.getParent());
        assertTrue(hidden[0]);
        assertEquals(uiBefore, decor.getSystemUiVisibility());
        // The poster is expected only while a custom view is showing.
        assertNull(chrome.getDefaultVideoPoster());
        assertTrue(trending.getWebView().isShown());

        // A second request while one is showing leaves full screen instead of stacking views.
        hidden[0] = false;
        View other = new FrameLayout(trending);
        chrome.onShowCustomView(video, () -> hidden[0] = true);
        chrome.onShowCustomView(other, () -> { });
        assertNull(video.getParent());
        assertNull(other.getParent());
        assertTrue(hidden[0]);
    }
}

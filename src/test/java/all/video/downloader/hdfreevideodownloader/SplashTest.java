/*
 * Opens the Splash activity under Robolectric and checks its layout, that a language stored in
 * default preferences is applied to its resources and copied under the key later screens read, and
 * that an interstitial request that yields no ad leaves the splash open. AdHolder's static flags
 * and banner are reset before each test so a request from an earlier test cannot satisfy this
 * one's checks.
 */
package all.video.downloader.hdfreevideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import all.video.downloader.hdfreevideodownloader.Activities.Splash;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;
import app.ads.AdHolder;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Before
    public void forgetEarlierAds() {
        AdHolder.interstitialRequested = false;
        AdHolder.bannerRequested = false;
        AdHolder.bannerView = null;
    }

    @Test
    public void splashOpensWithItsLayout() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertNotNull(splash.findViewById(R.id.logo));
        assertNotNull(splash.findViewById(R.id.bannerParent));
        assertEquals(splash.getString(R.string.ad_loading),
                ((TextView) splash.findViewById(R.id.adloadingtext)).getText().toString());
    }

    @Test
    public void storedLanguageIsAppliedAndKeptForLaterScreens() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("language", "fr").commit();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // The first locale of the splash's configuration is "fr", so setup applied the stored
        // language.
        assertEquals("fr", splash.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The same code is kept under Locale.Helper.Selected.Language in default preferences.
        assertEquals("fr", PreferenceManager.getDefaultSharedPreferences(splash)
                .getString("Locale.Helper.Selected.Language", null));
    }

    @Test
    public void adsThatFailToLoadLeaveSplashRunning() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("isFirstUpdate", true).commit();
        ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).setup();
        Splash splash = controller.get();
        // The advertising id is hashed on a worker thread and handed back to the main looper.
        for (int i = 0; i < 40 && !AdHolder.interstitialRequested; i++) {
            Thread.sleep(50);
            // Each round sleeps in real time for the worker thread, then advances the main looper
            // 100 ms for the posted result; at most 40 rounds, about 2 s.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // A further second of looper time lets the load's callbacks run before the state is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(AdHolder.interstitialRequested);
        // The request ended with no ad held by AdHolder or the activity, no load in flight, and
        // the splash still open.
        assertNull(AdHolder.interstitialAd);
        assertFalse(AdHolder.isLoading);
        assertNull(splash.interstitialAd);
        assertFalse(splash.isFinishing());
    }
}

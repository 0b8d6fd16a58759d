/*
 * Robolectric tests check where Splash goes next, how the bottom bar switches MainActivity's three
 * pages and how back leads to the exit sheet. The first Splash run sets "isFirstUpdate" in the
 * default SharedPreferences. A second run in the same test then reads that flag and goes
 * elsewhere. The GDPR test starts a CountryLookupServer on port 8089 and registers a country for
 * 127.0.0.1. It then builds a MainActivity for each country and reads the drawer banner's
 * visibility.
 */
package all.video.downloader.hdfreevideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static all.video.downloader.hdfreevideodownloader.Waits.idle;

import all.video.downloader.hdfreevideodownloader.Activities.LanguageActivity;
import all.video.downloader.hdfreevideodownloader.Activities.MainActivity;
import all.video.downloader.hdfreevideodownloader.Activities.Splash;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import androidx.fragment.app.Fragment;
import app.ui2.CompleteFragment;
import app.ui2.DownloadFragment;
import app.ui2.HomeFragment;
import android.view.View;
import ipapi.CountryLookupServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The start and the main screen: Splash's navigation, the bottom bar's pages and back. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private static Intent startedFromSplash() throws InterruptedException {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Four seconds covers the wait before Splash starts its next activity and finishes.
        idle(4000);
        assertTrue(splash.isFinishing());
        // The started intent is read from the application's record of started activities.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void firstStartGoesToLanguageThenLaterStartsToMain() throws Exception {
        // With no saved flag, the first run goes to the language screen and stores isFirstUpdate
        // as true.
        assertEquals(LanguageActivity.class.getName(), startedFromSplash().getComponent().getClassName());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getBoolean("isFirstUpdate", false));
        // The flag from the first run is still set, so the second run goes straight to
        // MainActivity.
        assertEquals(MainActivity.class.getName(), startedFromSplash().getComponent().getClassName());
    }

    private static Fragment page(MainActivity main) {
        // Finds the shown page's fragment by its ViewPager2 tag, "f" plus the current item.
        return main.getSupportFragmentManager().findFragmentByTag("f" + main.getBinding().viewPager.getCurrentItem());
    }

    @Test
    public void bottomBarSwitchesTheThreePagesAndBackWalksToTheExitSheet() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(300);
        assertTrue(page(main) instanceof HomeFragment);

        // The "inprogress" button selects page 1 (DownloadFragment), and the "download" button
        // selects page 2 (CompleteFragment).
        main.findViewById(R.id.inprogress).performClick();
        idle(300);
        assertEquals(1, main.getBinding().viewPager.getCurrentItem());
        assertTrue(page(main) instanceof DownloadFragment);

        main.findViewById(R.id.download).performClick();
        idle(300);
        assertEquals(2, main.getBinding().viewPager.getCurrentItem());
        assertTrue(page(main) instanceof CompleteFragment);

        // Back from page 2 returns straight to page 0, not to page 1.
        main.onBackPressed();
        idle(300);
        assertEquals(0, main.getBinding().viewPager.getCurrentItem());

        // On the home page the browser takes back first (it gives the handler up when it has no
        // page), then the exit sheet shows.
        main.onBackPressed();
        idle(300);
        // The first back on home is taken by the browser, so no dialog appears yet.
        assertEquals(null, ShadowDialog.getLatestDialog());
        main.onBackPressed();
        idle(300);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(sheet);
        assertTrue(sheet.isShowing());
        // Yes closes the sheet and finishes the activity.
        sheet.findViewById(R.id.Yes).performClick();
        assertFalse(sheet.isShowing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void drawerLanguageEntryOpensTheLanguageScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getBinding().navigationView.getHeaderView(0).findViewById(R.id.Language).performClick();
        idle(300);
        assertEquals(LanguageActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static int gdprBannerFor(CountryLookupServer server, String country, String code) throws Exception {
        // Registers which country and code the stub answers for the address 127.0.0.1.
        server.put("127.0.0.1", country, code);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The banner is fetched before the wait; its visibility is read only after the lookup's
        // answer has reached the main thread.
        View banner = main.getBinding().navigationView.getHeaderView(0).findViewById(R.id.GDPR);
        idle(2000); // the lookup answers on OkHttp's thread, the banner changes on the main thread
        return banner.getVisibility();
    }

    @Test
    public void gdprBannerShowsForAnEuCountryOnly() throws Exception {
        // The stub uses a fixed port; stopping it in finally frees that port even when an
        // assertion fails.
        CountryLookupServer server = CountryLookupServer.start(8089);
        try {
            // Germany (DE) shows the banner and Pakistan (PK) hides it.
            assertEquals(View.VISIBLE, gdprBannerFor(server, "Germany", "DE"));
            assertEquals(View.GONE, gdprBannerFor(server, "Pakistan", "PK"));
        } finally {
            server.stop();
        }
    }
}

/*
 * Robolectric tests check the language screen, the onboarding pager and the start screen.
 * LanguageActivity saves the chosen code under "language" in the default SharedPreferences and
 * starts MainActivity. Each test builds a later Splash or MainActivity after the choice and
 * expects that activity to show the chosen language. choose() chains a language pick to the
 * MainActivity that the pick started. assertTexts reads four labels from the bottom bar, the
 * drawer and the home page and compares them in one assertion.
 */
package all.video.downloader.hdfreevideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import all.video.downloader.hdfreevideodownloader.Activities.LanguageActivity;
import all.video.downloader.hdfreevideodownloader.Activities.MainActivity;
import all.video.downloader.hdfreevideodownloader.Activities.OnBoardingActivity;
import all.video.downloader.hdfreevideodownloader.Activities.Splash;
import all.video.downloader.hdfreevideodownloader.Activities.StartActivity;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.ui2.HomeFragment;
import androidx.viewpager2.widget.ViewPager2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The language choice, the onboarding pages and the start screen. */
@RunWith(RobolectricTestRunner.class)
public class IntroTest {

    private static String started(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call reports the next
        // activity the given activity started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void chosenLanguageIsSavedAndTheNextSplashAppliesIt() {
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        language.findViewById(R.id.French).performClick();
        language.findViewById(R.id.Submit).performClick();
        // The pick is stored as a two-letter code, "fr" for French.
        assertEquals("fr", PreferenceManager.getDefaultSharedPreferences(language).getString("language", ""));
        assertEquals(MainActivity.class.getName(), started(language));
        // The language screen closes itself after Submit.
        assertTrue(language.isFinishing());

        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // The Splash is built after the save, so its resource configuration already carries the
        // saved locale.
        assertEquals("fr", splash.getResources().getConfiguration().getLocales().get(0).getLanguage());

        // Back to English: the next start is in English again.
        language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        language.findViewById(R.id.English).performClick();
        language.findViewById(R.id.Submit).performClick();
        splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertEquals("en", splash.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    /** Picks the language on its screen, submits, and opens the main screen it starts. */
    private static MainActivity choose(LanguageActivity language, int id) {
        language.findViewById(id).performClick();
        language.findViewById(R.id.Submit).performClick();
        Intent next = shadowOf(language).getNextStartedActivity();
        // The MainActivity is built from the intent the language screen really started, so
        // anything that intent carries reaches it.
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** The bottom bar's home and downloaded labels, the drawer's Language entry and the address bar's hint. */
    private static void assertTexts(MainActivity main, String... texts) {
        // The drawer's first header view holds the Language entry.
        View drawer = main.getBinding().navigationView.getHeaderView(0);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
        // Joining both sides with "|" checks all four texts in one assertion, and a failure
        // message shows every text at once.
        assertEquals(String.join("|", texts), String.join("|",
                ((TextView) main.findViewById(R.id.homeText)).getText(),
                ((TextView) main.findViewById(R.id.downloadedText)).getText(),
                ((TextView) ((ViewGroup) drawer.findViewById(R.id.Language)).getChildAt(0)).getText(),
                home.getBinding().homePage.searchUrl.getHint()));
    }

    @Test
    public void theChosenLanguageShowsOnTheMainScreenAndTheDrawerChangesIt() throws Exception {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // peekNextStartedActivity leaves the intent in place, so it can be taken with
        // getNextStartedActivity once it appears.
        Waits.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent first = shadowOf(splash).getNextStartedActivity();
        // With no saved language, Splash starts the language screen first.
        assertEquals(LanguageActivity.class.getName(), first.getComponent().getClassName());
        MainActivity main = choose(Robolectric.buildActivity(LanguageActivity.class, first).setup().get(), R.id.French);
        assertTexts(main, "Accueil", "Téléchargés", "Langue", "Rechercher ou saisir une URL");

        // The drawer's Language entry starts a LanguageActivity, which is built from that intent.
        main.getBinding().navigationView.getHeaderView(0).findViewById(R.id.Language).performClick();
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        main = choose(language, R.id.Deutsch);
        assertTexts(main, "Start", "Heruntergeladen", "Sprache", "Suchen oder URL eingeben");
        // A language screen built without an intent also applies its choice.
        main = choose(Robolectric.buildActivity(LanguageActivity.class).setup().get(), R.id.English);
        assertTexts(main, "Home", "Downloaded", "Language", "Search or type a URL");
    }

    @Test
    public void onboardingMovesPageByPageToItsEnd() {
        OnBoardingActivity onboarding = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        // The pager is read from a static field of OnBoardingActivity, not from the activity
        // instance.
        ViewPager2 pager = OnBoardingActivity.pagerBoarding;
        // Three Continue clicks move from page 0 to page 3; before each click the loop checks that
        // the pager sits on the expected page.
        for (int page = 0; page < 3; page++) {
            assertEquals(page, pager.getCurrentItem());
            currentButton(onboarding, pager, R.id.Continue).performClick();
            // Idling the main looper completes the page change and creates the next page's
            // fragment before currentButton looks it up.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, pager.getCurrentItem());
        // Done on page 3 ends the onboarding by finishing the activity.
        currentButton(onboarding, pager, R.id.Done).performClick();
        assertTrue(onboarding.isFinishing());
    }

    private static View currentButton(OnBoardingActivity onboarding, ViewPager2 pager, int id) {
        // The page's fragment is found by its "f" plus item-id tag; requireView throws if that
        // fragment has no view yet.
        return onboarding.getSupportFragmentManager().findFragmentByTag("f" + pager.getCurrentItem())
                .requireView().findViewById(id);
    }

    @Test
    public void letsStartOpensTheMainScreen() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.LetsStart).performClick();
        assertEquals(MainActivity.class.getName(), started(start));
    }
}

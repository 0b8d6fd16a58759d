package all.video.downloader.hdfreevideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import all.video.downloader.hdfreevideodownloader.Activities.LanguageActivity;
import all.video.downloader.hdfreevideodownloader.Activities.MainActivity;
import all.video.downloader.hdfreevideodownloader.Activities.Splash;
import android.app.Activity;
import android.preference.PreferenceManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The language choice. */
@RunWith(RobolectricTestRunner.class)
public class IntroTest {

    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void chosenLanguageIsSavedAndTheNextSplashAppliesIt() {
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        language.findViewById(R.id.French).performClick();
        language.findViewById(R.id.Submit).performClick();
        assertEquals("fr", PreferenceManager.getDefaultSharedPreferences(language).getString("language", ""));
        assertEquals(MainActivity.class.getName(), started(language));
        assertTrue(language.isFinishing());

        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertEquals("fr", splash.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

}

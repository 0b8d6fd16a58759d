package all.video.downloader.hdfreevideodownloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import ipapi.CountryLookupServer;
import java.net.URI;
import java.time.Duration;
import linkapi.LinkApiServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part of starting the app (README: the start command): starts the stand-in servers of
 * stubs/ on the ports that their settings name, launches the manifest's launcher activity, lets the app's own code run and navigate for -Dstart.seconds seconds, then
 * prints the activity on screen and the texts of its visible views.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String lookupUrl = app.getString(R.string.country_lookup_url);
        String linkApiUrl = app.getString(R.string.link_api_url);
        CountryLookupServer lookup = CountryLookupServer.start(URI.create(lookupUrl).getPort());
        LinkApiServer.start(URI.create(linkApiUrl).getPort());
        System.out.println("Country lookup: " + lookupUrl);
        System.out.println("Link API: " + linkApiUrl);
        try {
            run(app);
        } finally {
            lookup.stop();
            LinkApiServer.stop();
        }
    }

    private static void run(Application app) throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = launch(intent);
        int seconds = Integer.getInteger("start.seconds", 5);
        for (int i = 0; i < seconds * 10; i++) {
            Thread.sleep(20); // lets the app's worker threads hand their results to the main looper
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                activity = launch(next);
            }
        }
        System.out.println("Activity: " + activity.getClass().getName());
        printTexts(activity.getWindow().getDecorView());
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}

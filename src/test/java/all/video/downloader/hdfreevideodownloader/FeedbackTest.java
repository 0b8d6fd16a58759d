/*
 * Covers the app's feedback paths under Robolectric: the rating dialog after a finished download,
 * the drawer header's rate, share and privacy entries, and the crash screen's report. Stored
 * records are read back with FirebaseDatabase.read by path. onlyChild checks that a path holds
 * exactly one record whose key field matches its child key. The rating test serves a 1024-byte
 * body from a local HttpServer so a queued download really completes. The crash test installs the
 * crash library's handler through its init provider and runs it under a SecurityManager that turns
 * the process exit into an exception.
 */
package all.video.downloader.hdfreevideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static all.video.downloader.hdfreevideodownloader.Waits.idle;
import static all.video.downloader.hdfreevideodownloader.Waits.waitFor;

import all.video.downloader.hdfreevideodownloader.Activities.CrashActivity;
import all.video.downloader.hdfreevideodownloader.Activities.MainActivity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import app.core.AppConfig;
import app.model.DownloadItem;
import app.util.BrowserUtils;
import cat.ereza.customactivityoncrash.provider.CaocInitProvider;
import com.google.firebase.database.FirebaseDatabase;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.net.InetSocketAddress;
import java.security.Permission;
import java.util.Iterator;
import java.util.concurrent.Executors;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Feedback: the rate dialog after finished downloads (feedback under "Feedbacks", the store page),
 * the drawer's rate, share and privacy entries, and the crash screen's report under "Crashes".
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Before
    public void reset() {
        // Static counters survive between tests in one JVM; the rating test relies on lastIndex
        // counting finished downloads.
        AppConfig.lastIndex = 0;
        AppConfig.adCounter = 0;
    }

    private static JSONObject onlyChild(String path) throws Exception {
        // A path with nothing stored reads as null, which fails here.
        JSONObject all = (JSONObject) FirebaseDatabase.read(path);
        assertNotNull(all);
        assertEquals(1, all.length());
        Iterator<String> keys = all.keys();
        String key = keys.next();
        JSONObject record = all.getJSONObject(key);
        // Each record also stores its own child key as a field.
        assertEquals(key, record.getString("key"));
        return record;
    }

    /** The in-progress page starts the queued download as soon as it lists it. */
    private static void finishTheDownload(MainActivity main, String dir) throws Exception {
        // The in-progress tab must be opened for the download to start.
        main.findViewById(R.id.inprogress).performClick();
        // Polls until the file holds the server's 1024 bytes, then until a dialog appears.
        waitFor(() -> new File(dir, "clip.mp4").length() == 1024);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
    }

    @Test
    public void rateDialogAfterDownloadsSendsLowRatingsAsFeedbackAndHighOnesToTheStore() throws Exception {
        // Port 0 takes a free port, read back below to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = new byte[1024];
            exchange.getResponseHeaders().add("Content-Type", "video/mp4");
            // The fixed length of 1024 lets the download tell when the body is complete.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            // A queued download, and three finished before it: the dialog comes after every fourth.
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/clip.mp4";
            String dir = BrowserUtils.getDownloadPath(RuntimeEnvironment.getApplication());
            Executors.newSingleThreadExecutor().submit(() -> MyApp.instance.windowDao.insertEntry(
                    new DownloadItem(0, url, "clip.mp4", dir, "1 KB", 1024, false, false, false))).get();
            AppConfig.lastIndex = 3;
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            idle(500);
            finishTheDownload(main, dir);
            // Three earlier finishes plus this one make four, so the dialog is due and the counter
            // wraps to 0.
            assertEquals(0, AppConfig.lastIndex.intValue());
            Dialog rate = ShadowDialog.getLatestDialog();
            assertTrue(rate.isShowing());
            RatingBar stars = rate.findViewById(R.id.SelectStars);
            View rateUs = rate.findViewById(R.id.rateus);

            // No stars: only a hint.
            stars.setRating(0);
            rateUs.performClick();
            // Zero stars only toast and leave the rating dialog open.
            assertEquals(main.getString(R.string.select_star), ShadowToast.getTextOfLatestToast());
            assertTrue(rate.isShowing());

            // Two stars ask for a text; an empty text is refused and nothing is stored.
            stars.setRating(2);
            rateUs.performClick();
            // The latest dialog is now the feedback one, opened over the rating dialog.
            Dialog feedback = ShadowDialog.getLatestDialog();
            assertTrue(feedback != rate && feedback.isShowing());
            View submit = feedback.findViewById(R.id.Submit);
            ((EditText) feedback.findViewById(R.id.etDetail)).setText("   ");
            submit.performClick();
            assertEquals(main.getString(R.string.stop_toast), ShadowToast.getTextOfLatestToast());
            // Whitespace-only text counts as empty, so nothing is written under Feedbacks.
            assertNull(FirebaseDatabase.read("Feedbacks"));
            assertTrue(feedback.isShowing());

            ((EditText) feedback.findViewById(R.id.etDetail)).setText("  too many ads ");
            submit.performClick();
            idle(300);
            JSONObject stored = onlyChild("Feedbacks");
            // The text is trimmed and the rating stored as a float string; the three fields are
            // feedback, rating and the key.
            assertEquals("too many ads", stored.getString("feedback"));
            assertEquals("2.0", stored.getString("rating"));
            assertEquals(3, stored.length());
            assertEquals(main.getString(R.string.submit), ShadowToast.getTextOfLatestToast());
            assertFalse(feedback.isShowing());

            // Five stars close the dialog and open the store page.
            stars.setRating(5);
            rateUs.performClick();
            // Five stars dismiss the rating dialog and start ACTION_VIEW on the store page for the
            // app's package id.
            assertFalse(rate.isShowing());
            Intent store = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=all.video.downloader.hdfreevideodownloader", store.getDataString());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void drawerRateShareAndPrivacyStartTheirIntents() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // These entries live in the navigation view's header, not in its menu.
        View header = main.getBinding().navigationView.getHeaderView(0);

        header.findViewById(R.id.RateApp).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());

        header.findViewById(R.id.ShareApp).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries a fixed title, and the shared text names the app's package.
        assertEquals("Share To:", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Hey Check out this Great app: " + main.getPackageName(),
                share.getStringExtra(Intent.EXTRA_TEXT));

        header.findViewById(R.id.PrivacyPolicy).performClick();
        Intent privacy = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        // The privacy entry opens a fixed web page.
        assertEquals("https://privacy-policy.example/privacy-policy.html", privacy.getDataString());
    }

    /** Lets the crash library's handler run, keeping it from ending the test's process. */
    @SuppressWarnings("removal")
    private static void crash(Throwable error) {
        // The handler must be the crash library's, installed by its init provider; otherwise the
        // assertion fails before any state changes.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(handler.getClass().getName().startsWith("cat.ereza.customactivityoncrash"));
        SecurityManager previous = System.getSecurityManager();
        // checkExit throws so the library's exit lands in the catch below instead of ending the
        // JVM; checkPermission allows everything else, including resetting the manager in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            handler.uncaughtException(Thread.currentThread(), error);
        } catch (SecurityException expected) {
            // the library ends the process after starting its error screen
        } finally {
            // Restored even when the handler fails, so later tests run without this manager.
            System.setSecurityManager(previous);
        }
    }

    @Test
    public void crashScreenSendsTheReportUnderCrashes() throws Exception {
        // Saved so the finally block can put back the handler that ran before the library's.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        try {
            // Robolectric starts no content providers: play the system's part at process start,
            // creating the library's init provider from the manifest, which installs its handler.
            Robolectric.setupContentProvider(CaocInitProvider.class,
                    "all.video.downloader.hdfreevideodownloader.customactivityoncrashinitprovider");
            // The main screen is built once before the crash, as the app would have it running.
            Robolectric.buildActivity(MainActivity.class).setup();
            idle(300);
            crash(new IllegalStateException("boom"));
            // The library starts CrashActivity from the application context, so the intent is read
            // from the application's shadow.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(CrashActivity.class.getName(), started.getComponent().getClassName());
            // Built from that same intent so the screen gets whatever extras the library attached.
            CrashActivity screen = Robolectric.buildActivity(CrashActivity.class, started).setup().get();

            // An empty report only toasts; nothing is stored and the screen stays open.
            screen.findViewById(R.id.submitButton).performClick();
            assertEquals(screen.getString(R.string.stop_toast), ShadowToast.getTextOfLatestToast());
            assertNull(FirebaseDatabase.read("Crashes"));
            assertFalse(screen.isFinishing());

            ((EditText) screen.findViewById(R.id.reportInput)).setText(" it crashed on paste ");
            screen.findViewById(R.id.submitButton).performClick();
            idle(300);
            JSONObject report = onlyChild("Crashes");
            // The text is trimmed and the device name ends with the model; the three fields are
            // text, deviceName and the key.
            assertEquals("it crashed on paste", report.getString("text"));
            assertTrue(report.getString("deviceName").endsWith(android.os.Build.MODEL));
            assertEquals(3, report.length());
            assertEquals(screen.getString(R.string.submit), ShadowToast.getTextOfLatestToast());
            assertTrue(screen.isFinishing());

            // The other way out goes back to the main screen.
            CrashActivity again = Robolectric.buildActivity(CrashActivity.class, started).setup().get();
            // The back button starts the main screen and finishes the crash screen.
            again.findViewById(R.id.backButton).performClick();
            assertEquals(MainActivity.class.getName(),
                    shadowOf(again).getNextStartedActivity().getComponent().getClassName());
            assertTrue(again.isFinishing());
        } finally {
            // The library's handler would end the JVM on a later test's stray exception.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}

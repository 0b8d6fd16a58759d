package all.video.downloader.hdfreevideodownloader;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Lets the app's main looper and its worker threads run, for the tests that drive its screens. */
final class Waits {
    private Waits() {
    }

    /** Runs the main looper for about millis of its clock, pausing briefly so worker threads get to run. */
    static void idle(int millis) throws InterruptedException {
        for (int i = 0; i < millis / 100; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Runs the main looper until ok holds (500 rounds at most), then asserts it. */
    static void waitFor(BooleanSupplier ok) throws InterruptedException {
        assertTrue(until(ok));
    }

    /** Runs the main looper until ok holds (500 rounds at most) and tells whether it does. */
    static boolean until(BooleanSupplier ok) throws InterruptedException {
        for (int i = 0; i < 500 && !ok.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return ok.getAsBoolean();
    }

    /** Measures and lays out a view as on a 1080 x 1920 screen, so that a list binds the rows it shows. */
    static <T extends View> T laidOut(T view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }
}

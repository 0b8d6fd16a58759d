/*
 * Exercises the in-progress page of MainActivity against a JDK HttpServer on the loopback address:
 * a full download, a pause and resume, a cancel and a server error. Each test inserts a
 * LightDownload row, opens the page and then polls the page's row view, the table and the download
 * folder until the expected state appears. The server sends a fixed random 256 KiB body in 4 KiB
 * chunks paced by chunkDelay, answers an open-ended Range header from its start byte, and records
 * every Range it sees so the resume test can check where the second request began.
 */
package all.video.downloader.hdfreevideodownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import all.video.downloader.hdfreevideodownloader.Activities.MainActivity;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;
import androidx.room.RoomDatabase;
import app.core.ItemRegistry;
import app.model.DownloadItem;
import app.ui.GenericViewHolder;
import app.ui2.DownloadFragment;
import app.util.BrowserUtils;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Downloads in progress, driven from MainActivity's in-progress page: a queued row of
 * the database is downloaded from a local HTTP server by the page's own downloader, paused,
 * resumed, cancelled, and a server error is told.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgressTest {

    /**
     * 256 KiB, so the server sends 64 chunks of 4096 bytes; at 40 ms a chunk a full transfer takes
     * about 2.5 s, long enough to pause or cancel part way.
     */
    private static final byte[] VIDEO = new byte[256 * 1024];

    static {
        // A fixed seed gives the same bytes every run, and random content makes a byte-for-byte
        // compare catch misplaced or repeated ranges.
        new Random(8).nextBytes(VIDEO);
    }

    private HttpServer server;
    private ExecutorService serverThreads;
    /** Milliseconds the server waits between 4 KiB chunks; 0 sends the file at once. */
    private volatile int chunkDelay;
    /** The Range headers of the requests for the video, null for a request without one. */
    private final List<String> ranges = new CopyOnWriteArrayList<>();
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws IOException {
        // The static item list is emptied so entries from an earlier test are not present in this
        // one.
        ItemRegistry.items.clear();
        // Port 0 lets the system pick a free port; url() reads it back from the server's address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v.mp4", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            // String.valueOf turns a missing header into the text "null", which the resume test
            // expects for the first request.
            ranges.add(String.valueOf(range));
            int from = 0;
            if (range != null && range.startsWith("bytes=")) {
                // For "bytes=16384-" the text from index 6 up to the dash is 16384; a range
                // starting at 0 is answered like a full request.
                from = Integer.parseInt(range.substring(6, range.indexOf('-')));
            }
            exchange.getResponseHeaders().add("Content-Type", "video/mp4");
            // A resumed request gets 206 and the remaining length, e.g. from 16384 it is 262144 -
            // 16384 = 245760 bytes; otherwise 200 with the full 262144.
            exchange.sendResponseHeaders(from > 0 ? 206 : 200, VIDEO.length - from);
            try (OutputStream out = exchange.getResponseBody()) {
                // Flushing each chunk lets bytes reach the client as written, so the temp file
                // grows step by step and a pause lands part way.
                for (int at = from; at < VIDEO.length; at += 4096) {
                    out.write(VIDEO, at, Math.min(4096, VIDEO.length - at));
                    out.flush();
                    if (chunkDelay > 0) {
                        Thread.sleep(chunkDelay);
                    }
                }
            } catch (IOException | InterruptedException e) {
                // the client stopped reading (paused or cancelled)
            }
        });
        // Every request here gets 500 with no body (length -1), the failure the error test expects
        // to be told.
        server.createContext("/broken.mp4", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        // A cached pool lets a resumed request be served while the paused one's handler may still
        // be looping.
        serverThreads = Executors.newCachedThreadPool();
        server.setExecutor(serverThreads);
        server.start();
    }

    @After
    public void tearDown() {
        // stop(0) closes without waiting for exchanges; shutdownNow interrupts handlers still
        // sleeping between chunks, which their catch absorbs.
        server.stop(0);
        serverThreads.shutdownNow();
    }

    private String url(String name) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + name;
    }

    /**
     * Turns an interrupt into a test failure instead of a checked exception, so it can be called
     * inside a polling lambda.
     */
    private static void sleep(int millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Queues a row as the app's pages do (status 0, the download folder as path). */
    private void queue(String title, String url) throws Exception {
        // The size text and byte count both describe VIDEO, and the path is the folder the
        // finished file must land in.
        DownloadItem row = new DownloadItem(0, url, title, BrowserUtils.getDownloadPath(context), "256 KB",
                VIDEO.length, false, false, false);
        // The insert runs off the main thread and get() waits, so the page finds the row when it
        // opens.
        Executors.newSingleThreadExecutor().submit(() -> MyApp.instance.windowDao.insertEntry(row)).get();
    }

    private DownloadFragment openInProgressPage() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first idle lets MainActivity settle; five more after the click give the page switch
        // and its first load time to run.
        Waits.idle(100);
        main.findViewById(R.id.inprogress).performClick();
        for (int i = 0; i < 5; i++) {
            Waits.idle(100);
        }
        // The in-progress page is the fragment tagged f1.
        DownloadFragment page = (DownloadFragment) main.getSupportFragmentManager().findFragmentByTag("f1");
        assertNotNull(page);
        return page;
    }

    private static GenericViewHolder row(DownloadFragment page) {
        // Position 0 is the only queued row; null until the list has bound it, which callers poll
        // for.
        return (GenericViewHolder) page.binding.recycler.findViewHolderForAdapterPosition(0);
    }

    /** The rows of LightDownload with this title: status and path, or null when there is none. */
    private static String stored(String title) {
        // Queries Room's database directly rather than through the DAO, so the test sees exactly
        // what was stored.
        try (Cursor c = ((RoomDatabase) MyApp.instance.windowDao.database)
                .query("SELECT status, path FROM LightDownload WHERE title = ?", new Object[]{title})) {
            // Gives "status path" of the first match, e.g. "0 <download folder>" while queued or
            // paused and "1 <download folder>" once done.
            return c.moveToFirst() ? c.getInt(0) + " " + c.getString(1) : null;
        }
    }

    private File saved(String title) {
        return new File(BrowserUtils.getDownloadPath(context), title);
    }

    @Test
    public void queuedDownloadReachesHundredPercentAndIsMarkedDone() throws Exception {
        // 10 ms between 64 chunks keeps the whole transfer near 0.64 s.
        chunkDelay = 10;
        queue("done.mp4", url("v.mp4"));
        DownloadFragment page = openInProgressPage();
        assertTrue("the row is listed", Waits.until(() -> row(page) != null));
        // Taken before completion because the finished row leaves the list; this TextView still
        // holds the last text set on it.
        TextView percent = row(page).binding.progressText;
        assertEquals("done.mp4", row(page).binding.title.getText().toString());

        String done = "1 " + BrowserUtils.getDownloadPath(context);
        assertTrue("the row is marked done", Waits.until(() -> done.equals(stored("done.mp4"))));
        assertEquals("100%", percent.getText().toString());
        // The saved file equals the served bytes exactly, so no chunk was lost or doubled.
        assertArrayEquals(VIDEO, Files.readAllBytes(saved("done.mp4").toPath()));
        // The finished row leaves the in-progress list.
        assertTrue(Waits.until(() -> page.adapter.getItemCount() == 0));
        assertEquals(View.VISIBLE, page.binding.emptyText.getVisibility());
    }

    @Test
    public void pausedDownloadResumesFromItsBytesAndCompletes() throws Exception {
        chunkDelay = 40;
        queue("paused.mp4", url("v.mp4"));
        DownloadFragment page = openInProgressPage();
        // The task writes to name.temp until it completes; more than 16 KiB means over four chunks
        // arrived, so the pause falls mid-transfer.
        File temp = new File(BrowserUtils.getDownloadPath(context), "paused.mp4.temp");
        assertTrue(Waits.until(() -> row(page) != null && temp.length() > 16 * 1024));
        GenericViewHolder row = row(page);
        // One or two digits from 1 to 99: 16 KiB of 256 KiB is already about 6%.
        assertTrue(row.binding.progressText.getText().toString().matches("[1-9][0-9]?%"));

        row.binding.pauseContainer.performClick();
        Waits.idle(100);
        assertEquals(View.VISIBLE, row.binding.resumeContainer.getVisibility());
        // The task stops at the next block it reads; what it wrote stays.
        long[] written = {-1};
        // Polls until two readings 200 ms apart agree, meaning the temp file stopped growing; the
        // first round always differs from -1.
        assertTrue(Waits.until(() -> {
            long before = written[0];
            sleep(200); // longer than the server's pause between chunks
            written[0] = temp.length();
            return before == written[0];
        }));
        assertTrue("paused part way: " + written[0], written[0] > 0 && written[0] < VIDEO.length);
        assertFalse(saved("paused.mp4").exists());
        // A paused row keeps status 0 and its folder, and no final file exists yet.
        assertEquals("0 " + BrowserUtils.getDownloadPath(context), stored("paused.mp4"));

        // Resumed with no delay so the remaining bytes arrive at once.
        chunkDelay = 0;
        row.binding.resumeContainer.performClick();
        assertEquals(View.VISIBLE, row.binding.pauseContainer.getVisibility());
        assertTrue("the row is marked done", Waits.until(() -> stored("paused.mp4").startsWith("1 ")));
        assertArrayEquals(VIDEO, Files.readAllBytes(saved("paused.mp4").toPath()));
        // The first request carried no Range header.
        assertEquals("null", ranges.get(0));
        // The last request asked from exactly the bytes already on disk, e.g. "bytes=20480-" if
        // 20480 had been written.
        assertEquals(ranges.toString(), "bytes=" + written[0] + "-", ranges.get(ranges.size() - 1));
    }

    @Test
    public void cancelledDownloadLeavesNoRowAndNoFile() throws Exception {
        chunkDelay = 40;
        queue("cancelled.mp4", url("v.mp4"));
        DownloadFragment page = openInProgressPage();
        File temp = new File(BrowserUtils.getDownloadPath(context), "cancelled.mp4.temp");
        assertTrue(Waits.until(() -> row(page) != null && temp.length() > 16 * 1024));

        // Clicking moreContainer cancels here: the row leaves both the table and the page.
        row(page).binding.moreContainer.performClick();
        assertTrue("the row is deleted", Waits.until(() -> stored("cancelled.mp4") == null));
        assertTrue("the list is empty", Waits.until(() -> page.adapter.getItemCount() == 0));
        assertEquals(View.VISIBLE, page.binding.emptyText.getVisibility());
        // Gives the download task time to react to the cancel before the files are checked.
        Thread.sleep(300);
        assertFalse(temp.exists());
        assertFalse(saved("cancelled.mp4").exists());
    }

    @Test
    public void serverErrorIsToldAndTheRowStaysQueued() throws Exception {
        // No chunkDelay: the 500 comes back at once.
        queue("broken.mp4", url("broken.mp4"));
        DownloadFragment page = openInProgressPage();
        String failed = context.getString(R.string.progress_download_failed);
        // The failure is told by a toast whose text is progress_download_failed.
        assertTrue("the failure is told", Waits.until(() -> failed.equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("0 " + BrowserUtils.getDownloadPath(context), stored("broken.mp4"));
        assertFalse(saved("broken.mp4").exists());
        // The failed row stays on the page, and it keeps status 0 in the table.
        assertEquals(1, page.adapter.getItemCount());
    }
}

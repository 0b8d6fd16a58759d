/*
 * Robolectric tests paste links into MainActivity's home page and follow them through the link API
 * stub, the size dialog and the download queue. setUp resets static state in AppConfig, AdHolder
 * and ItemRegistry that would otherwise carry over between tests. It then starts a local page
 * server and the LinkApiServer stub on port 18089. The page server serves two.html, which holds
 * two videos, and two media files of different sizes; every other path gets a 404, which drives
 * the error tests. pasteOnHome leaves the user on pager page 6, where the LinkPasteFragment sits.
 * The size dialog is a fragment tagged "dialog", and a chosen quality must end up as one
 * LightDownload row and a file of the full size.
 */
package all.video.downloader.hdfreevideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import all.video.downloader.hdfreevideodownloader.Activities.MainActivity;
import all.video.downloader.hdfreevideodownloader.Activities.PlayActivity;
import android.app.AlertDialog;
import android.database.Cursor;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomDatabase;
import app.ads.AdHolder;
import app.core.AppConfig;
import app.core.ItemRegistry;
import app.model.MediaItem;
import app.ui.GridViewHolder;
import app.ui2.HomeFragment;
import app.ui2.LinkPasteFragment;
import app.util.BrowserUtils;
import com.google.firebase.database.FirebaseDatabase;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import linkapi.LinkApiServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Link paste, driven from MainActivity's home page: a pasted link goes to the link API
 * (the stub on 18089, which reads the page), the found qualities are listed in the size dialog
 * with their sizes, and the chosen one is queued as a download.
 */
@RunWith(RobolectricTestRunner.class)
public class PasteTest {

    /**
     * The two sizes differ (2048 bytes against 3 × 1024 × 1024 = 3,145,728 bytes), so each
     * formatted size identifies its row.
     */
    private static final int SMALL = 2048;
    private static final int LARGE = 3 * 1024 * 1024;

    private HttpServer pages;
    /**
     * Atomic because the server's handler threads increment it while the test thread reads it.
     */
    private final AtomicInteger pageFetches = new AtomicInteger();
    private MainActivity main;

    @Before
    public void setUp() throws IOException {
        // These static fields outlive a test, so a value left by an earlier test could change the
        // flow.
        AppConfig.isDarkMode = true;
        AppConfig.pastedLink = "";
        AppConfig.lastSearch = "";
        AppConfig.adCounter = 0;
        AppConfig.recentItems.clear();
        AdHolder.interstitialAd = null;
        ItemRegistry.items.clear();
        // Port 0 picks a free port; page() and the expected download url read it back from
        // getAddress.
        pages = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        pages.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body;
            int code = 200;
            // The first source gives its quality only through the video's height and the file
            // name, the second only through its label, so both are expected as qualities.
            if (path.endsWith("/two.html")) {
                // Only page fetches are counted, not media fetches; the first test expects exactly
                // one.
                pageFetches.incrementAndGet();
                body = ("<html><head><title>Two</title></head><body>"
                        + "<video height=\"720\"><source src=\"/m/a_720.mp4\" type=\"video/mp4\"></video>"
                        + "<video><source src=\"/m/b.mp4\" type=\"video/mp4\" label=\"1080p\"></video>"
                        + "</body></html>").getBytes();
            } else if (path.equals("/m/a_720.mp4")) {
                // Zero-filled bodies; only their lengths matter.
                body = new byte[SMALL];
            } else if (path.equals("/m/b.mp4")) {
                body = new byte[LARGE];
            } else {
                body = "not here".getBytes();
                code = 404;
            }
            exchange.sendResponseHeaders(code, body.length);
            // A HEAD response carries no body, so the body is written only for other methods.
            if (!"HEAD".equals(exchange.getRequestMethod())) {
                try {
                    exchange.getResponseBody().write(body);
                } catch (IOException e) {
                    // the size lookups read only the headers
                }
            }
            exchange.close();
        });
        pages.start();
        // Fixed port, stopped again in tearDown so the next test can bind it.
        LinkApiServer.start(18089);
    }

    @After
    public void tearDown() {
        LinkApiServer.stop();
        pages.stop(0);
    }

    private String page(String name) {
        // The handler matches by suffix, so the "/vimeo/" segment does not change what the server
        // returns.
        return "http://127.0.0.1:" + pages.getAddress().getPort() + "/vimeo/" + name;
    }

    private HomeFragment openHome() throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
        // The page opens on its tab's blank page; back shows the home page with the site tiles.
        Waits.waitFor(() -> home.getBinding().homeBrowser.root.getVisibility() == View.VISIBLE);
        // Back leaves the blank browser page and shows the home page with its address bar.
        main.onBackPressed();
        Waits.idle(100);
        assertEquals(View.VISIBLE, home.getBinding().homePage.root.getVisibility());
        return home;
    }

    /** Types the link into the home page's address bar and presses the keyboard's action. */
    private LinkPasteFragment pasteOnHome(String link) throws InterruptedException {
        EditText bar = openHome().getBinding().homePage.searchUrl;
        bar.setText(link);
        bar.onEditorAction(EditorInfo.IME_ACTION_GO);
        // Page 6 is the link paste page; the tag check is needed too, because the page index can
        // change before its fragment exists.
        Waits.waitFor(() -> main.getBinding().viewPager.getCurrentItem() == 6
                && main.getSupportFragmentManager().findFragmentByTag("f6") != null);
        return (LinkPasteFragment) main.getSupportFragmentManager().findFragmentByTag("f6");
    }

    private app.home.HomeFragment sizeDialog() {
        // A different HomeFragment class from app.ui2.HomeFragment, found by its "dialog" tag.
        return (app.home.HomeFragment) main.getSupportFragmentManager().findFragmentByTag("dialog");
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void linkWithTwoVideosListsBothQualitiesAndTheChosenOneIsQueued() throws Exception {
        LinkPasteFragment paste = pasteOnHome(page("two.html"));
        // Both qualities must be in the dialog before its rows are read.
        Waits.waitFor(() -> sizeDialog() != null && sizeDialog().getItems().size() == 2);
        List<String> qualities = new ArrayList<>();
        for (MediaItem item : paste.videoItems) {
            qualities.add(item.quality);
        }
        assertEquals(List.of("720p", "1080p"), qualities);
        // The progress dialog is closed once the results are in.
        assertFalse(paste.dialog.isShowing());

        // A found video's thumbnail plays its link in the player, online: streamed, nothing to share.
        RecyclerView found = paste.binding.detailsUpdater;
        Waits.laidOut(found);
        found.getChildAt(0).findViewById(R.id.ivThumbnail).performClick();
        PlayActivity player = Robolectric.buildActivity(PlayActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(View.GONE, player.findViewById(R.id.ShareButton).getVisibility());
        // The player gets the first found video's url as its video path.
        assertEquals(paste.videoItems.get(0).url, shadowOf((VideoView) player.findViewById(R.id.simpleVideoView)).getVideoPath());

        RecyclerView list = sizeDialog().getBinding().recyclerView;
        String small = BrowserUtils.formatSize(SMALL);
        String large = BrowserUtils.formatSize(LARGE);
        Waits.waitFor(() -> {
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                // A row that is not laid out yet returns null and is skipped; the condition is
                // checked again until both rows appear.
                RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
                if (row != null) {
                    shown.add(text(row.itemView, R.id.name) + " " + text(row.itemView, R.id.size));
                }
            }
            // The row order is not fixed, so each name and size pair may appear in either row; the
            // name starts with digits and a dash.
            return shown.stream().anyMatch(s -> s.matches("\\d+-720p\\.mp4 " + small))
                    && shown.stream().anyMatch(s -> s.matches("\\d+-1080p\\.mp4 " + large));
        });

        View chosen = null;
        for (int i = 0; i < 2; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // The 1080p row is chosen by its name, not its position, for the same reason.
            if (text(row, R.id.name).contains("1080p")) {
                chosen = row.findViewById(R.id.container);
            }
        }
        chosen.performClick();
        Waits.waitFor(() -> "Download Start".equals(ShadowToast.getTextOfLatestToast()));
        String title;
        // windowDao.database is cast to RoomDatabase so the test can run a raw query on the
        // LightDownload table.
        try (Cursor c = ((RoomDatabase) MyApp.instance.windowDao.database)
                .query("SELECT url, title, path, bytes FROM LightDownload", null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            // The queued url is the 1080p file, and its recorded size is LARGE.
            assertEquals("http://127.0.0.1:" + pages.getAddress().getPort() + "/m/b.mp4", c.getString(0));
            title = c.getString(1);
            assertTrue(title.endsWith("-1080p.mp4"));
            assertEquals(BrowserUtils.getDownloadPath(main), c.getString(2));
            assertEquals(LARGE, c.getInt(3));
        }
        // The download is handed to the in-progress page, which fetches the file.
        Waits.waitFor(() -> main.getBinding().viewPager.getCurrentItem() == 1);
        File file = new File(BrowserUtils.getDownloadPath(main), title);
        // The download is complete once the file reaches the full 3,145,728 bytes.
        Waits.waitFor(() -> file.length() == LARGE);
        // Neither the size lookups nor the download fetch two.html again.
        assertEquals("the pasted link is looked up once", 1, pageFetches.get());
    }

    @Test
    public void emptyLinkOnTheLinkPasteTileShowsPasteFirst() throws Exception {
        HomeFragment home = openHome();
        // The tenth tile of the first grid page is Link Paste.
        Waits.waitFor(() -> home.getBinding().homePage.RecyclerHomeTabs.findViewHolderForAdapterPosition(0) != null);
        GridViewHolder grid = (GridViewHolder) home.getBinding().homePage.RecyclerHomeTabs.findViewHolderForAdapterPosition(0);
        assertEquals(main.getString(R.string.link_paste), grid.title10.getText().toString());
        View tile = grid.thumb10;
        tile.performClick();
        Waits.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("f6") != null
                && main.getBinding().viewPager.getCurrentItem() == 6);
        LinkPasteFragment paste = (LinkPasteFragment) main.getSupportFragmentManager().findFragmentByTag("f6");
        assertEquals(main.getString(R.string.link_paste), paste.binding.siteTitle.getText().toString());

        // The link is still empty because setUp cleared AppConfig.pastedLink, so the paste page
        // asks for a link instead of starting a lookup.
        paste.binding.downloadBtn.performClick();
        assertEquals(main.getString(R.string.pasteurlfirst), ShadowToast.getTextOfLatestToast());
        assertFalse(paste.dialog.isShowing());
        assertNull(sizeDialog());
    }

    @Test
    public void apiErrorShowsTheErrorDialog() throws Exception {
        // The page server answers 404 for missing.html.
        LinkPasteFragment paste = pasteOnHome(page("missing.html"));
        // The API cannot read the page; the code then asks the page itself, which fails too.
        Waits.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.errorText) != null);
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.paste_error), text(error.getWindow().getDecorView(), R.id.errorText));
        assertFalse(paste.dialog.isShowing());
        // No items are found, and no size dialog is opened.
        assertTrue(paste.videoItems.isEmpty());
        assertNull(sizeDialog());
    }

    @Test
    public void failedTwitterLinkClosesTheProgressDialog() throws Exception {
        // The page server answers 404 for this path as well.
        LinkPasteFragment paste = pasteOnHome("http://127.0.0.1:" + pages.getAddress().getPort() + "/twitter/missing.html");
        Waits.waitFor(() -> !paste.dialog.isShowing());
        Waits.idle(1000);
        assertFalse(paste.dialog.isShowing()); // the failure is not retried over and over
    }

    @Test
    public void failedFacebookLinkIsReportedAsFeedback() throws Exception {
        // The page server answers 404 here too, which shows the error dialog with its Report
        // button.
        LinkPasteFragment paste = pasteOnHome("http://127.0.0.1:" + pages.getAddress().getPort() + "/facebook/missing.html");
        Waits.waitFor(() -> paste.getInstaErrorDialog().isShowing());
        // The error dialog's Report button asks for a text, which is sent as feedback.
        paste.getInstaErrorDialog().findViewById(R.id.Report).performClick();
        AlertDialog feedback = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) feedback.findViewById(R.id.etDetail)).setText("the link fails");
        feedback.findViewById(R.id.Submit).performClick();
        Waits.waitFor(() -> !feedback.isShowing());
        // Reads the "Feedbacks" entry and expects the typed text in it.
        assertTrue(FirebaseDatabase.read("Feedbacks").toString().contains("the link fails"));
    }
}

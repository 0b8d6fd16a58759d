/*
 * Drives the browser of MainActivity under Robolectric against a local HTTP server that serves an
 * HTML page and zero-filled videos. setUp clears static app state and starts the server. Each test
 * first calls openHome, then usually typeAndLoad, then plays the VideoWebViewClient callbacks
 * itself. Results are checked in two ways: Room rows, read through query as space-joined text, and
 * widget state, polled with Waits until it settles or the wait gives up.
 */
package all.video.downloader.hdfreevideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import all.video.downloader.hdfreevideodownloader.Activities.MainActivity;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomDatabase;
import app.ads.AdHolder;
import app.core.AppConfig;
import app.core.ItemRegistry;
import app.model.DownloadItem;
import app.ui.SizeListAdapter;
import app.ui2.HomeFragment;
import app.ui2.TabsFragment;
import app.util.BrowserUtils;
import app.video.VideoWebViewClient;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/**
 * The browser page, driven from MainActivity's home page. Robolectric's WebView loads
 * nothing, so the test plays its part: it calls the page's VideoWebViewClient callbacks with URLs
 * of a local server.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest {

    /**
     * 1536 × 1024 = 1,572,864 bytes. The server sends this many bytes for every .mp4 path outside
     * /slow/, and the tests expect the same number as the Content-Length size, the stored bytes
     * column and the downloaded file's length.
     */
    private static final int VIDEO_BYTES = 1536 * 1024;

    private HttpServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private HomeFragment home;

    /**
     * These statics outlive one activity, so every test starts with no ads counted, no
     * interstitial, no found items and no current web view.
     */
    @Before
    public void setUp() throws IOException {
        AppConfig.adCounter = 0;
        AppConfig.adCount = 0;
        AdHolder.interstitialAd = null;
        ItemRegistry.items.clear();
        HomeFragment.currentWebView = null;
        // Port 0 lets the system pick a free port, which url reads back afterwards. A backlog of 0
        // means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // A path ending in .mp4 gets VIDEO_BYTES zero bytes. Any other path gets a short page
            // titled Page that holds one video tag.
            byte[] body = path.endsWith(".mp4") ? new byte[VIDEO_BYTES]
                    : "<html><head><title>Page</title></head><body><video src=\"v.mp4\"></video></body></html>".getBytes();
            // A /slow/ path waits 500 ms and then sends 1024 bytes whatever its extension. So
            // /slow/a.mp4 reports a size of 1024, but only after a delay.
            if (path.startsWith("/slow/")) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                body = new byte[1024];
            }
            exchange.getResponseHeaders().add("Content-Type", path.endsWith(".mp4") ? "video/mp4" : "text/html");
            // Paths under /chunked/ are sent without a Content-Length.
            exchange.sendResponseHeaders(200, path.startsWith("/chunked/") ? 0 : body.length);
            try {
                exchange.getResponseBody().write(body);
            } catch (IOException e) {
                // size lookups close after the headers
            }
            exchange.close();
        });
        // The cached pool gives each request its own thread, so a /slow/ request sleeping does not
        // hold back a parallel request for b.mp4.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /**
     * Each row becomes its columns joined by single spaces and ended with a newline, so an empty
     * result gives "". Example: SELECT url, title with one row gives "u t\n". Integer columns come
     * back as text, so COUNT(*) of one row reads "1\n".
     */
    private static String query(String sql, Object... args) {
        try (Cursor c = ((RoomDatabase) MyApp.instance.windowDao.database).query(sql, args)) {
            StringBuilder rows = new StringBuilder();
            while (c.moveToNext()) {
                for (int i = 0; i < c.getColumnCount(); i++) {
                    rows.append(i == 0 ? "" : " ").append(c.getString(i));
                }
                rows.append("\n");
            }
            return rows.toString();
        }
    }

    /** Opens the home page and waits until its first tab (a Window row) is the current one. */
    private void openHome() throws InterruptedException {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // FragmentStateAdapter tags each page "f" plus its item id, so "f0" is the page at
        // position 0 when default ids are used.
        home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
        // The wait needs both a current window and a non-zero id, because later steps read that id
        // and pass it into queries.
        assertTrue("the first tab is made", Waits.until(() -> home.currentWindow != null && home.currentWindow.id != 0));
    }

    /**
     * Types an address into the browser's address bar (the tab opens on a blank page), presses
     * the keyboard's action, and plays the page start.
     */
    private VideoWebViewClient typeAndLoad(String address) throws InterruptedException {
        assertTrue(Waits.until(() -> home.getBinding().homeBrowser.root.getVisibility() == View.VISIBLE));
        EditText bar = home.getBinding().homeBrowser.searchUrl;
        bar.setText(address);
        // The action is sent straight to the field, which runs its editor action listener as the
        // keyboard would.
        bar.onEditorAction(EditorInfo.IME_ACTION_GO);
        Waits.idle(100);
        WebView web = HomeFragment.currentWebView;
        assertNotNull(web);
        assertEquals(address, shadowOf(web).getLastLoadedUrl());
        VideoWebViewClient client = (VideoWebViewClient) shadowOf(web).getWebViewClient();
        // The shadow WebView never starts a page, so the client's page start is called by hand
        // with no favicon.
        client.onPageStarted(web, address, null);
        Waits.idle(100);
        return client;
    }

    @Test
    public void typedUrlLoadsInTheCurrentTabGoesToHistoryAndIsBookmarked() throws Exception {
        openHome();
        int tab = home.currentWindow.id;
        String page = url("/page.html");
        typeAndLoad(page);
        assertEquals(View.VISIBLE, home.getBinding().homeBrowser.root.getVisibility());
        // The same id means typing loads in the current tab instead of opening a new one.
        assertEquals(tab, (int) home.currentWindow.id);

        // No page is ever really loaded, so no title is read and both the url and title columns
        // hold the address.
        assertTrue("the visit is in the history",
                Waits.until(() -> query("SELECT url, title FROM History").equals(page + " " + page + "\n")));
        assertTrue("the tab keeps the page",
                Waits.until(() -> query("SELECT url FROM Window WHERE id = ?", tab).equals(page + "\n")));
        assertEquals("1\n", query("SELECT COUNT(*) FROM Window"));

        // The overflow menu's Add to bookmarks entry.
        home.getBinding().homeBrowser.reloadContainer.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertNotNull(menu);
        // The menu's item listener is invoked directly with the Add to bookmarks item, since the
        // shadow popup shows nothing to tap.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.addToBookmark));
        assertTrue(Waits.until(() -> "Added".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(page + " " + page + "\n", query("SELECT url, title FROM Bookmark"));
    }

    @Test
    public void theTabsPageListsTheWindowsAddsOneAndSelectsOrClosesThem() throws Exception {
        openHome();
        int first = home.currentWindow.id;
        String page = url("/page.html");
        typeAndLoad(page);
        main.getBinding().navigationView.getHeaderView(0).findViewById(R.id.AllTabs).performClick();
        // The tabs page is position 8. The wait needs both that position and its "f8" fragment,
        // because the fragment is made after the pager moves.
        assertTrue(Waits.until(() -> main.getBinding().viewPager.getCurrentItem() == 8
                && main.getSupportFragmentManager().findFragmentByTag("f8") != null));
        TabsFragment tabs = (TabsFragment) main.getSupportFragmentManager().findFragmentByTag("f8");
        RecyclerView grid = (RecyclerView) tabs.binding.septenary;
        assertTrue("the grid shows the open window", Waits.until(() -> tabs.adapter.getItemCount() == 1
                && page.equals(((TextView) row(grid, 0).findViewById(R.id.title)).getText().toString())));

        ((View) tabs.binding.quaternary).performClick();
        assertTrue("the new tab is listed", Waits.until(() -> tabs.adapter.getItemCount() == 2));
        assertEquals("about:blank about:blank\n", query("SELECT url, title FROM Window WHERE id <> ?", first));
        // trim drops the row's trailing newline so the id parses.
        int added = Integer.parseInt(query("SELECT id FROM Window WHERE id <> ?", first).trim());

        // Tapping the second row stores its index, 1, under TAB_SELCTED and switches the pager to
        // page 0 showing that window.
        row(grid, 1).findViewById(R.id.body).performClick();
        SharedPreferences prefs = main.getSharedPreferences("all.video.downloader.hdfreevideodownloader", 0);
        assertEquals(1, prefs.getInt("TAB_SELCTED", -1));
        assertTrue("the browser opens the tapped window", Waits.until(() -> {
            HomeFragment shown = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
            return main.getBinding().viewPager.getCurrentItem() == 0 && shown != null
                    && shown.currentWindow != null && shown.currentWindow.id == added;
        }));

        // Passing false jumps to the page without smooth scrolling, and the idle lets the grid
        // rebind before the next tap.
        main.getBinding().viewPager.setCurrentItem(8, false);
        Waits.idle(300);
        // Closing the first window leaves only the added one. It moves from index 1 to 0, so both
        // the selected index and the stored preference read 0 afterwards.
        row(grid, 0).findViewById(R.id.cancel_container).performClick();
        assertTrue("the closed tab leaves the grid", Waits.until(() -> tabs.adapter.getItemCount() == 1));
        assertEquals(added + "\n", query("SELECT id FROM Window"));
        assertEquals(0, (int) TabsFragment.selectedTabIndex.getValue());
        assertEquals(0, prefs.getInt("TAB_SELCTED", -1));
    }

    /** The grid's row at position, laid out. */
    private static View row(RecyclerView grid, int position) {
        // laidOut forces a layout pass, since findViewHolderForAdapterPosition returns null for
        // rows not yet laid out.
        return Waits.laidOut(grid).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void videoSeenWhileLoadingShowsInTheQualityDialogWithItsSizeAndIsDownloaded() throws Exception {
        openHome();
        String page = url("/watch.html");
        VideoWebViewClient client = typeAndLoad(page);
        // With no video found yet, the download button stays disabled.
        assertFalse(home.getBinding().homeBrowser.downloadButton.isEnabled());

        // The page loads a video from one of the hosts the client watches for.
        String video = url("/https://imdb-video.media-imdb.com/v.mp4");
        // The client reads the page address from the web view, so getUrl returns the page. Without
        // the override it would return no address for this unloaded view.
        WebView loading = new WebView(main) {
            @Override
            public String getUrl() {
                return page;
            }
        };
        // A stylesheet is not a video, so only the second resource ends up in the list.
        client.onLoadResource(loading, url("/style.css"));
        // The watched host sits in the path of a local URL, so the size lookup still reaches this
        // server.
        client.onLoadResource(loading, video);
        assertTrue("the video is found", Waits.until(() -> home.itemsLiveData.getValue().size() == 1));
        assertEquals(video, home.itemsLiveData.getValue().get(0).url);
        assertTrue(home.getBinding().homeBrowser.downloadButton.isEnabled());

        home.getBinding().homeBrowser.downloadButton.performClick();
        Waits.idle(100);
        app.home.DownloadFragment dialog =
                (app.home.DownloadFragment) main.getSupportFragmentManager().findFragmentByTag("dialog");
        assertNotNull(dialog);
        assertTrue("the quality dialog lists the video", Waits.until(() -> dialog.getDownloadItems().size() == 1));
        // bytes is the VIDEO_BYTES length the server sent as Content-Length for the video.
        assertEquals(VIDEO_BYTES, dialog.getDownloadItems().get(0).bytes);
        RecyclerView list = dialog.getBinding().recyclerView;
        String size = BrowserUtils.formatSize(VIDEO_BYTES);
        assertTrue("the row shows the size from Content-Length", Waits.until(() -> {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
            return row != null && size.equals(((TextView) row.itemView.findViewById(R.id.size)).getText().toString());
        }));

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.container).performClick();
        assertTrue(Waits.until(() -> "Download Start".equals(ShadowToast.getTextOfLatestToast())));
        String title = dialog.getDownloadItems().get(0).name;
        assertEquals(video + " " + title + " " + VIDEO_BYTES + "\n", query("SELECT url, title, bytes FROM LightDownload"));
        // The in-progress page takes the download over and fetches the file.
        assertTrue(Waits.until(() -> main.getBinding().viewPager.getCurrentItem() == 1));
        File file = new File(BrowserUtils.getDownloadPath(main), title);
        // The download runs in the background, so the test waits until the file reaches the full
        // 1,572,864 bytes.
        assertTrue("the video is downloaded", Waits.until(() -> file.length() == VIDEO_BYTES));
    }

    @Test
    public void theQualityDialogIsRestoredWhenTheScreenIsRecreated() throws Exception {
        openHome();
        VideoWebViewClient client = typeAndLoad(url("/watch.html"));
        // processVideo is called directly, skipping onLoadResource, with "1" as its second
        // argument.
        client.processVideo(url("/https://imdb-video.media-imdb.com/v.mp4"), "1");
        assertTrue(Waits.until(() -> home.itemsLiveData.getValue().size() == 1));
        home.getBinding().homeBrowser.downloadButton.performClick();
        Waits.idle(100);
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("dialog"));

        // Rotation: the system makes the dialog again from its class.
        controller.recreate();
        Waits.idle(100);
        assertTrue(controller.get().getSupportFragmentManager().findFragmentByTag("dialog") instanceof app.home.DownloadFragment);
    }

    @Test
    public void linksThePageReportsAreLookedUpWithoutFailing() throws Exception {
        openHome();
        VideoWebViewClient client = typeAndLoad(url("/watch.html"));
        List<Throwable> failures = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Errors thrown on background threads would otherwise be lost, so they are collected here
        // and checked at the end. The previous handler is put back in finally.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> failures.add(error));
        try {
            // A ranged link from a host other than fbcdn is looked up as it is.
            String ranged = url("/v.mp4?a=1&bytestart=0");
            client.processVideo(ranged, "1");
            assertTrue(Waits.until(() -> home.itemsLiveData.getValue().size() == 1));
            assertEquals(ranged, home.itemsLiveData.getValue().get(0).url);
            // size holds the raw byte count as text, "1572864", not a formatted size.
            assertEquals(String.valueOf(VIDEO_BYTES), home.itemsLiveData.getValue().get(0).size);

            // A converter link whose server sends no Content-Length gives no video.
            client.processVideo(url("/chunked/https://media.cl-converter.com/v.mp4"), "2");
            // The idle gives the failed lookup time to finish before the test checks that no
            // second item and no error appeared.
            Waits.idle(1000);
            assertEquals(1, home.itemsLiveData.getValue().size());
            assertTrue(failures.toString(), failures.isEmpty());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void aSizeRowReboundToAnotherVideoShowsThatVideosSize() throws Exception {
        openHome();
        List<DownloadItem> items = List.of(
                new DownloadItem(0, url("/slow/a.mp4"), "a.mp4", null, null, 0, false, false, false),
                new DownloadItem(0, url("/b.mp4"), "b.mp4", null, null, 0, false, false, false));
        // The items are copied into an ArrayList, because List.of gives an immutable list.
        SizeListAdapter adapter = new SizeListAdapter(main, new ArrayList<>(items));
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(main), 0);
        adapter.onBindViewHolder(row, 0);
        // Scrolling hands the row to the second video before the first one's size arrives.
        adapter.onBindViewHolder(row, 1);
        assertTrue(Waits.until(() -> items.get(0).size != null && items.get(1).size != null));
        Waits.idle(100);
        // Each item still gets its own size, while the row shows only b's size, the video it is
        // now bound to.
        assertEquals(BrowserUtils.formatSize(1024), items.get(0).size);
        assertEquals(BrowserUtils.formatSize(VIDEO_BYTES), ((TextView) row.itemView.findViewById(R.id.size)).getText().toString());
    }
}

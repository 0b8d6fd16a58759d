/*
 * Robolectric tests check that pages visited in the browser page land in the History table and
 * that bookmarked pages land in the Bookmark table, and that both are listed, reopened and
 * deleted. Before each test a local HttpServer starts on a free port; `base` holds its address and
 * `HomeFragment.currentWebView` is cleared. Each test types urls into the browser page's address
 * bar and fires the WebViewClient callbacks by hand. It then opens the list screen through the
 * browser menu and deletes a row through its confirm dialog. Last, it passes the list screen's
 * result back to MainActivity and checks that the browser shows the chosen url.
 */
package all.video.downloader.hdfreevideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static all.video.downloader.hdfreevideodownloader.Waits.idle;
import static all.video.downloader.hdfreevideodownloader.Waits.waitFor;

import all.video.downloader.hdfreevideodownloader.Activities.BookmarkActivity;
import all.video.downloader.hdfreevideodownloader.Activities.HistoryActivity;
import all.video.downloader.hdfreevideodownloader.Activities.MainActivity;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.ui2.HomeFragment;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/**
 * The history and bookmark lists: pages visited in the browser page are recorded, listed, opened
 * again in the browser page and deleted from the list and the database.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /**
     * Created fresh in startServer and stopped in stopServer, so each test gets its own server and
     * port.
     */
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, so the real port must be read back from
        // getAddress when `base` is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The page title is the request path, for example "/a.html" gives
            // "<title>/a.html</title>".
            byte[] body = ("<html><title>" + exchange.getRequestURI().getPath() + "</title></html>")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "text/html");
            // Headers with the exact body length must be sent before the body is written; the
            // exchange is closed after the write to end the response.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // currentWebView is static and outlives a test; clearing it makes the waitFor in
        // mainWithBrowserPages wait for this test's WebView, not the previous one.
        HomeFragment.currentWebView = null;
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Ordering by id gives insertion order, so the lists can be compared with the order in which
     * pages were visited.
     */
    private static final String HISTORY = "SELECT url FROM History ORDER BY id";
    private static final String BOOKMARKS = "SELECT url FROM Bookmark ORDER BY id";

    /** The urls a query lists, read off the main thread as the app's coroutines read them. */
    private static List<String> urls(String sql) throws Exception {
        // get() blocks the test until the query has run on the other thread, and it rethrows a
        // failed query as an ExecutionException, which fails the test.
        return Executors.newSingleThreadExecutor().submit(() -> {
            List<String> urls = new ArrayList<>();
            // Column 0 is the url, the only selected column; the cursor is closed even if reading
            // throws.
            try (Cursor c = MyApp.instance.database.query(sql, null)) {
                while (c.moveToNext()) {
                    urls.add(c.getString(0));
                }
            }
            return urls;
        }).get();
    }

    private static HomeFragment home(MainActivity main) {
        // ViewPager2's FragmentStateAdapter tags each page's fragment "f" plus its item id, so
        // "f0" is the first page.
        return (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
    }

    /** Plays the WebView's part: the page at the url starts and finishes loading. */
    private static void pageLoads(String url) throws InterruptedException {
        WebView webView = HomeFragment.currentWebView;
        // Fails early if the address bar did not make the WebView load exactly this url.
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // Started is sent before finished, the order a real load uses.
        client.onPageStarted(webView, url, null);
        client.onPageFinished(webView, url);
        // Gives the work posted by the callbacks time to run before the next url is typed or the
        // table is read.
        idle(300);
    }

    private static void type(EditText field, String text) {
        field.setText(text);
        // setText alone submits nothing; the Go action runs the field's editor-action handling,
        // which loads the url.
        field.onEditorAction(EditorInfo.IME_ACTION_GO);
    }

    /** Starts the app and types each url into the browser page's address bar. */
    private static MainActivity mainWithBrowserPages(String... urls) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The window list makes the first window and the browser page shows it (about:blank).
        waitFor(() -> HomeFragment.currentWebView != null);
        HomeFragment home = home(main);
        for (String url : urls) {
            // Each url is loaded and finished before the next one is typed, so History rows arrive
            // in the same order as the arguments.
            type((EditText) home.binding.homeBrowser.searchUrl, url);
            pageLoads(url);
        }
        return main;
    }

    /** Picks an entry of the browser page's menu (the code opens it from reload_container). */
    private static void menu(HomeFragment home, int item) {
        // The tap opens the popup; the item listener is then called directly with the item looked
        // up by id, since nothing taps the popup itself.
        home.binding.homeBrowser.reloadContainer.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }

    private static RecyclerView laidOut(RecyclerView list, int rows) throws InterruptedException {
        waitFor(() -> {
            Waits.laidOut(list);
            // Adapter count and child count must both match, because the adapter can hold the new
            // count before the rows are laid out as views.
            return list.getAdapter().getItemCount() == rows && list.getChildCount() == rows;
        });
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps the row's delete button and answers the dialog's question with the given button. */
    private static void delete(View row, int button) {
        row.findViewById(R.id.delete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // BUTTON_NEGATIVE answers "No" and BUTTON_POSITIVE answers "Yes".
        dialog.getButton(button).performClick();
    }

    /** Hands the list screen's result back to MainActivity as its launcher delivers it. */
    private static void deliver(MainActivity main, Intent started, Activity list) {
        // The list screen must already have finished with its result; receiveResult then passes
        // the original intent, result code and data to MainActivity.
        assertTrue(list.isFinishing());
        shadowOf(main).receiveResult(started, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    private static void assertBrowserShows(MainActivity main, String url) throws InterruptedException {
        idle(300);
        HomeFragment home = home(main);
        // Item 0 of the view pager is the home page that holds the browser.
        assertEquals(0, main.getBinding().viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, home.binding.homeBrowser.root.getVisibility());
        assertEquals(url, shadowOf(HomeFragment.currentWebView).getLastLoadedUrl());
        assertEquals(url, home.binding.homeBrowser.searchUrl.getText().toString());
    }

    @Test
    public void visitedPagesAreListedOpenedAgainAndDeleted() throws Exception {
        String a = base + "/a.html";
        String b = base + "/b.html";
        MainActivity main = mainWithBrowserPages(a, b);
        // Two loads give two History rows, a then b.
        assertEquals(List.of(a, b), urls(HISTORY));

        // The browser menu's History entry starts the list through the page's result launcher.
        menu(home(main), R.id.history);
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(HistoryActivity.class.getName(), started.getComponent().getClassName());
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, started).setup().get();
        // Three rows: the date header plus the two visits.
        RecyclerView list = laidOut(history.getBinding().listView, 3);
        // Today's visits follow a header with today's date.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH).format(new java.util.Date()),
                text(list.getChildAt(0), R.id.tv_date_header));
        assertEquals(a, text(list.getChildAt(1), R.id.tv_history_url));
        assertEquals(b, text(list.getChildAt(2), R.id.tv_history_url));
        assertEquals(a, text(list.getChildAt(1), R.id.tv_history_title)); // the typed text

        // "No" keeps the row; "Yes" removes it from the list and the table.
        delete(list.getChildAt(1), DialogInterface.BUTTON_NEGATIVE);
        // After "No" the table still holds both urls.
        idle(300);
        assertEquals(List.of(a, b), urls(HISTORY));
        delete(list.getChildAt(1), DialogInterface.BUTTON_POSITIVE);
        // Two rows remain, the header and b, so b is now at position 1.
        laidOut(list, 2);
        assertEquals(b, text(list.getChildAt(1), R.id.tv_history_url));
        assertEquals(List.of(b), urls(HISTORY));

        // Go home, then open the remaining row: the browser page loads it.
        home(main).onBackPressed();
        idle(300);
        // Tapping the row's container makes HistoryActivity finish with b as its result.
        list.getChildAt(1).findViewById(R.id.ll_history_list_item_container).performClick();
        deliver(main, started, history);
        assertBrowserShows(main, b);
    }

    @Test
    public void bookmarkedPageIsListedOpenedAgainAndDeleted() throws Exception {
        String a = base + "/a.html";
        String b = base + "/b.html";
        // Only a is loaded at first, so the first bookmark can only record a.
        MainActivity main = mainWithBrowserPages(a);
        menu(home(main), R.id.addToBookmark);
        // Waiting for the "Added" toast makes sure a is saved before b is typed; without it the
        // first bookmark could pick up b.
        waitFor(() -> "Added".equals(ShadowToast.getTextOfLatestToast()));
        HomeFragment home = home(main);
        type((EditText) home.binding.homeBrowser.searchUrl, b);
        pageLoads(b);
        menu(home, R.id.addToBookmark);
        // The second add is awaited by polling the table until it holds two rows; a query failure
        // is rethrown unchecked as an AssertionError.
        waitFor(() -> {
            try {
                return urls(BOOKMARKS).size() == 2;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals(List.of(a, b), urls(BOOKMARKS));

        menu(home, R.id.bookmarks);
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(BookmarkActivity.class.getName(), started.getComponent().getClassName());
        BookmarkActivity bookmarks = Robolectric.buildActivity(BookmarkActivity.class, started).setup().get();
        // The bookmark list has no date header, so two bookmarks make two rows.
        RecyclerView list = laidOut(bookmarks.binding.listView, 2);
        assertEquals(a, text(list.getChildAt(0), R.id.tv_history_url));
        assertEquals(a, text(list.getChildAt(0), R.id.tv_history_title));

        // Row 1 is b; "Yes" removes it, leaving one row and one table entry.
        delete(list.getChildAt(1), DialogInterface.BUTTON_POSITIVE);
        laidOut(list, 1);
        assertEquals(List.of(a), urls(BOOKMARKS));

        // Opening the remaining row (a) makes BookmarkActivity finish with a as its result.
        list.getChildAt(0).findViewById(R.id.ll_history_list_item_container).performClick();
        deliver(main, started, bookmarks);
        assertBrowserShows(main, a);
    }
}

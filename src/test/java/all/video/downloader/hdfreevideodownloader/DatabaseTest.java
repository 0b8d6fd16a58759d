/*
 * Exercises the DownloadDao held by MyApp, writing on a background executor and reading through
 * Room LiveData observed on the main looper. off() runs each write to completion on a fresh
 * thread. observed() registers an observer and pumps the looper until the latest list passes a
 * predicate, so every assertion waits for Room's invalidation to redeliver. The bookmark and
 * history test builds its own live queries from the DAO's database and QueryTask, and writes
 * through the DAO's entity adapters inside transactions.
 */
package all.video.downloader.hdfreevideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.lifecycle.LiveData;
import app.dao.DownloadDao;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import app.dao.QueryTask;
import model.Bookmark;
import app.model.DownloadItem;
import model.HistoryItem;
import model.MediaWindow;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The DAO as MyApp hands it out, used off the main thread as the app's coroutines use it. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    private final DownloadDao dao = MyApp.instance.windowDao;

    /**
     * Blocks until work finishes; a failure inside it comes back from get() wrapped in an
     * ExecutionException.
     */
    private static void off(Runnable work) throws Exception {
        Executors.newSingleThreadExecutor().submit(work).get();
    }

    /** Observes a live query and waits until it has delivered a value that passes check. */
    private static <T> T observed(LiveData<T> data, java.util.function.Predicate<T> check) throws Exception {
        List<T> seen = new ArrayList<>();
        // observeForever needs no lifecycle owner; the observer stays registered after return, so
        // later calls on the same LiveData keep adding values.
        data.observeForever(seen::add);
        // Up to 100 rounds, each sleeping 20 ms so Room's executor can run and then idling the
        // looper 50 ms so delivery happens, while nothing has arrived or the latest value fails
        // check.
        for (int i = 0; i < 100 && (seen.isEmpty() || !check.test(seen.get(seen.size() - 1))); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // If check never passes, the last value is returned and the caller's assertion reports it;
        // if nothing arrived at all, get(-1) throws.
        return seen.get(seen.size() - 1);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void windowsAreSavedUpdatedAndListed() throws Exception {
        LiveData<List<MediaWindow>> windows = dao.getAllWindows();
        off(() -> dao.deleteItem(new MediaWindow(0, "about:blank", "New tab", "")));
        // Waits until exactly one window is listed and reads its generated id.
        List<MediaWindow> rows = observed(windows, l -> l.size() == 1);
        assertEquals("about:blank", rows.get(0).url);
        int id = rows.get(0).id;
        // Arguments go id, title, url, image name, as the equality check below shows.
        off(() -> dao.updateDetails(id, "Example", "https://example.org/", "shot.jpeg"));
        rows = observed(windows, l -> "Example".equals(l.get(0).title));
        // The MediaWindow constructor takes id, url, title, image, so this matches the updated row
        // field by field.
        assertEquals(new MediaWindow(id, "https://example.org/", "Example", "shot.jpeg"), rows.get(0));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void downloadsMoveBetweenListsAndAreRenamedAndDeleted() throws Exception {
        LiveData<List<DownloadItem>> done = dao.getDownloads(false);
        LiveData<List<DownloadItem>> wallet = dao.getDownloads(true);
        off(() -> dao.insertEntry(new DownloadItem(0, "https://example.org/a.mp4", "a.mp4", "/sdcard/a.mp4", "1 MB", 1024, false, true, false)));
        // The two items differ only in the eighth argument, the status; b stays unfinished.
        off(() -> dao.insertEntry(new DownloadItem(0, "https://example.org/b.mp4", "b.mp4", "/sdcard/b.mp4", "2 MB", 2048, false, false, false)));
        // Only rows with status set (finished) are listed.
        List<DownloadItem> rows = observed(done, l -> l.size() == 1);
        assertEquals("a.mp4", rows.get(0).name);
        int id = rows.get(0).id;

        off(() -> dao.updateStatus("renamed.mp4", id));
        assertEquals("renamed.mp4", observed(done, l -> "renamed.mp4".equals(l.get(0).name)).get(0).name);

        // Setting the flag moves the row from the getDownloads(false) list to the
        // getDownloads(true) one.
        off(() -> dao.updateWalletFlag(id, true));
        assertTrue(observed(done, List::isEmpty).isEmpty());
        assertEquals(id, observed(wallet, l -> l.size() == 1).get(0).id);

        off(() -> dao.deleteById(id));
        assertTrue(observed(wallet, List::isEmpty).isEmpty());
    }

    @SuppressWarnings("unchecked")
    private LiveData<List<Object>> rows(String table, int kind) {
        // A query over the whole table with no bind arguments.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM " + table, 0);
        // The tracker reruns the task whenever the named table changes; false means the query runs
        // outside a transaction.
        return ((RoomDatabase) dao.database).getInvalidationTracker()
                .createLiveData(new String[]{table}, false, new QueryTask(dao, query, kind));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void bookmarksAndHistoryAreSavedListedAndDeleted() throws Exception {
        LiveData<List<Object>> bookmarks = rows("Bookmark", 1);
        LiveData<List<Object>> history = rows("History", 2);
        RoomDatabase db = (RoomDatabase) dao.database;
        // Writes go through the DAO's adapters inside a transaction, as the app's bodies do.
        off(() -> db.runInTransaction(() -> ((EntityInsertionAdapter) dao.windowInserter).insert(new Bookmark(0, "https://example.org/", "Example"))));
        off(() -> db.runInTransaction(() -> ((EntityInsertionAdapter) dao.downloadInserter).insert(new HistoryItem(0, "https://example.org/", "Example", "16 Dec 2026"))));
        // Rows come back as plain Objects and are cast to the entity each table holds.
        Bookmark bookmark = (Bookmark) observed(bookmarks, l -> l.size() == 1).get(0);
        HistoryItem visit = (HistoryItem) observed(history, l -> l.size() == 1).get(0);
        assertEquals("Example", bookmark.title);
        assertEquals("16 Dec 2026", visit.time);

        // handle is given the rows read back above, with their generated ids; both lists are then
        // expected to empty.
        off(() -> db.runInTransaction(() -> ((EntityDeletionOrUpdateAdapter) dao.detailsUpdater).handle(bookmark)));
        off(() -> db.runInTransaction(() -> ((EntityDeletionOrUpdateAdapter) dao.componentBuilder).handle(visit)));
        assertTrue(observed(bookmarks, List::isEmpty).isEmpty());
        assertTrue(observed(history, List::isEmpty).isEmpty());
    }
}

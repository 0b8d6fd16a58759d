package all.video.downloader.hdfreevideodownloader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import all.video.downloader.hdfreevideodownloader.WAStatus.MainActivityWA;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.view.View;
import androidx.fragment.app.Fragment;
import app.statuses.NormalStatusesFragment;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The WhatsApp statuses screen; the test plays the system's document tree the user picked. */
@RunWith(RobolectricTestRunner.class)
public class StatusesTest {

    static File folder;

    /**
     * The picked .Statuses folder as the system's documents provider serves it: "root" and its
     * files, under the tree, document and children URIs that DocumentsContract builds.
     */
    public static class FolderProvider extends ContentProvider {
        private static final String[] COLUMNS = {DocumentsContract.Document.COLUMN_DOCUMENT_ID,
                DocumentsContract.Document.COLUMN_DISPLAY_NAME, DocumentsContract.Document.COLUMN_MIME_TYPE,
                DocumentsContract.Document.COLUMN_FLAGS, DocumentsContract.Document.COLUMN_SIZE,
                DocumentsContract.Document.COLUMN_LAST_MODIFIED};

        private static File file(String id) {
            return id.equals("root") ? folder : new File(folder, id);
        }

        private static String type(String id) {
            File file = file(id);
            return file.isDirectory() ? DocumentsContract.Document.MIME_TYPE_DIR
                    : file.getName().endsWith(".jpg") ? "image/jpeg"
                    : file.getName().endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
        }

        private static void addRow(MatrixCursor cursor, String id) {
            File file = file(id);
            Object[] all = {id, file.getName(), type(id), 0, file.length(), file.lastModified()};
            Object[] row = new Object[cursor.getColumnCount()];
            for (int i = 0; i < row.length; i++) {
                row[i] = all[java.util.Arrays.asList(COLUMNS).indexOf(cursor.getColumnName(i))];
            }
            cursor.addRow(row);
        }

        @Override public boolean onCreate() { return true; }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection != null ? projection : COLUMNS);
            if (uri.getPath().endsWith("/children")) {
                addRow(cursor, ".nomedia"); // WhatsApp's folder lists it first
                for (String name : new String[]{"a.jpg", "b.jpg", "c.mp4"}) {
                    addRow(cursor, name);
                }
            } else {
                addRow(cursor, DocumentsContract.getDocumentId(uri));
            }
            return cursor;
        }

        @Override public String getType(Uri uri) { return type(DocumentsContract.getDocumentId(uri)); }

        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(file(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override public Uri insert(Uri uri, ContentValues values) { return null; }

        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }

        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20); // the loader lists the tree on its own thread
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static NormalStatusesFragment statusesTab(MainActivityWA screen) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NormalStatusesFragment) {
                return (NormalStatusesFragment) fragment;
            }
        }
        throw new AssertionError("no statuses tab");
    }

    @Test
    public void withoutAPickedFolderTheTabAsksForIt() throws Exception {
        MainActivityWA screen = Robolectric.buildActivity(MainActivityWA.class).setup().get();
        idle();
        NormalStatusesFragment tab = statusesTab(screen);
        assertEquals(View.VISIBLE, tab.permissionLayout.getVisibility());
        assertEquals(View.GONE, tab.mainLayout.getVisibility());
    }

    @Test
    public void theStatusesOfThePickedFolderAreListed() throws Exception {
        folder = new File(RuntimeEnvironment.getApplication().getCacheDir(), ".Statuses");
        folder.mkdirs();
        for (String name : new String[]{".nomedia", "a.jpg", "b.jpg", "c.mp4"}) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
                out.write(name.getBytes());
            }
        }
        Robolectric.setupContentProvider(FolderProvider.class, "test.statuses");
        Uri tree = DocumentsContract.buildTreeDocumentUri("test.statuses", "root");
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
                .putString("NORMAL_STATUSES_DIRECTORY", tree.toString()).commit();

        MainActivityWA screen = Robolectric.buildActivity(MainActivityWA.class).setup().get();
        idle();
        NormalStatusesFragment tab = statusesTab(screen);
        assertEquals(View.VISIBLE, tab.mainLayout.getVisibility());
        assertEquals(3, tab.recyclerView.getAdapter().getItemCount());
    }
}

/*
 * Runs the statuses screens against a ContentProvider that serves a cache folder as shared-storage
 * documents: picking the statuses folder, listing it, saving statuses, opening and deleting saved
 * ones, sharing, and the business screen with its own folders. installStorage registers the
 * provider, a primary volume, a resolve entry that makes the authority a documents provider, and
 * input streams for each status document. picked and statuses fill a folder and store its tree URI
 * in MyPrefs under a screen's key, and copyIn maps the save's target URI to a real file so copies
 * can be read back. PlayerTest reuses installStorage and picked.
 */
package all.video.downloader.hdfreevideodownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import all.video.downloader.hdfreevideodownloader.Activities.MainActivity;
import all.video.downloader.hdfreevideodownloader.Activities.PlayActivity;
import all.video.downloader.hdfreevideodownloader.WAStatus.MainActivityWA;
import all.video.downloader.hdfreevideodownloader.WAStatus.MainActivityWABusiness;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.view.View;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.click.StatusViewHolder;
import app.core.AppConfig;
import app.statuses.BusinessStatusesFragment;
import app.statuses.NormalStatusesFragment;
import app.ui.MediaListAdapter;
import app.ui2.SavedVideoFragment;
import app.ui2.SavedVideoFragment2;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import lorlerio.StatusSaver;
import model.ImageItem;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StorageVolumeBuilder;

/**
 * Saving, sharing and playing WhatsApp statuses, and the WhatsApp Business screen. The test plays
 * the system's shared-storage documents provider, whose document ids ("primary:" and the path)
 * are what the user's pick of the .Statuses folder grants.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusActionsTest {

    /**
     * The authority that tree and document URIs in these tests are built on.
     */
    static final String AUTHORITY = "com.android.externalstorage.documents";
    /**
     * Document ids are "primary:" plus a path under storage; this is the normal statuses folder.
     */
    static final String WHATSAPP = "primary:Android/media/com.whatsapp/WhatsApp/Media/.Statuses";
    /**
     * The business screen's folder, kept apart from WHATSAPP so each screen can be checked against
     * its own.
     */
    static final String BUSINESS = "primary:Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses";
    /**
     * Root under which the provider keeps every document; installStorage sets it in the
     * application's cache folder for each test.
     */
    static File storage;

    /** Shared storage as its documents provider serves it: ids are "primary:" and the path. */
    public static class StorageProvider extends ContentProvider {
        /**
         * Columns returned when a query has no projection; addRow also looks each requested column
         * up here by name.
         */
        private static final String[] COLUMNS = {DocumentsContract.Document.COLUMN_DOCUMENT_ID,
                DocumentsContract.Document.COLUMN_DISPLAY_NAME, DocumentsContract.Document.COLUMN_MIME_TYPE,
                DocumentsContract.Document.COLUMN_FLAGS, DocumentsContract.Document.COLUMN_SIZE,
                DocumentsContract.Document.COLUMN_LAST_MODIFIED};

        /**
         * Drops the "primary:" prefix, so "primary:Android/x" becomes storage/Android/x.
         */
        static File file(String id) {
            return new File(storage, id.substring("primary:".length()));
        }

        /**
         * Folders get the directory type; files are typed by ending only for .jpg and .mp4,
         * anything else is generic binary.
         */
        private static String type(String id) {
            File file = file(id);
            return file.isDirectory() ? DocumentsContract.Document.MIME_TYPE_DIR
                    : file.getName().endsWith(".jpg") ? "image/jpeg"
                    : file.getName().endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
        }

        private static void addRow(MatrixCursor cursor, String id) {
            File file = file(id);
            // Values in COLUMNS order; flags are 0, so no document advertises write or delete
            // support.
            Object[] all = {id, file.getName(), type(id), 0, file.length(), file.lastModified()};
            Object[] row = new Object[cursor.getColumnCount()];
            // Each cursor column takes the value at its name's index in COLUMNS, so a projection
            // in any order is answered.
            for (int i = 0; i < row.length; i++) {
                row[i] = all[Arrays.asList(COLUMNS).indexOf(cursor.getColumnName(i))];
            }
            cursor.addRow(row);
        }

        @Override public boolean onCreate() { return true; }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection != null ? projection : COLUMNS);
            String id = DocumentsContract.getDocumentId(uri);
            // A URI ending in /children asks for a folder's listing; anything else describes one
            // document.
            if (uri.getPath().endsWith("/children")) {
                String[] names = file(id).list();
                Arrays.sort(names); // ".nomedia" first, as WhatsApp's folder lists it
                for (String name : names) {
                    // A child's id is the folder id plus "/" and its name, the same form the tests
                    // pass to buildDocumentUriUsingTree.
                    addRow(cursor, id + "/" + name);
                }
            } else {
                addRow(cursor, id);
            }
            return cursor;
        }

        @Override public String getType(Uri uri) { return type(DocumentsContract.getDocumentId(uri)); }

        /**
         * Every file opens read-only, whatever mode is asked for.
         */
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(file(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        /**
         * The provider takes no writes: insert gives null, delete and update change nothing.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }

        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }

        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** Puts the statuses in the folder and records the folder as picked under the screen's key. */
    static Uri picked(String folder, String key, String... names) throws Exception {
        // The tree URI string is stored just as the screen would keep it after a pick.
        Uri tree = statuses(folder, names);
        // commit writes synchronously, so a screen built next reads the key.
        prefs().edit().putString(key, tree.toString()).commit();
        return tree;
    }

    /** Puts the statuses in the folder (each holds its name) and gives the folder's tree URI. */
    static Uri statuses(String folder, String... names) throws Exception {
        // mkdirs also creates storage and the path's parents on first use.
        File dir = StorageProvider.file(folder);
        dir.mkdirs();
        for (String name : names) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
                // Each file's bytes are its own name, e.g. a.jpg holds the five bytes of "a.jpg",
                // so a saved copy can be matched to its source.
                out.write(name.getBytes());
            }
        }
        // The tree URI carries the folder's document id, the same value a pick grants.
        return DocumentsContract.buildTreeDocumentUri(AUTHORITY, folder);
    }

    private static SharedPreferences prefs() {
        // MyPrefs is the preferences file picked writes folder keys into.
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
    }

    /** The system's stream for a copy that StatusSaver writes (it opens the file's URI through the resolver). */
    private static File copyIn(String folder, String name) {
        // The copy lies in a Download/<folder> path inside the public Downloads folder, the place
        // the save names.
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "Download/" + folder + "/" + name);
        // The resolver shadow hands this supplier's stream to whoever opens the copy's file URI
        // for writing, so the save puts real bytes into the copy.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStreamSupplier(
                Uri.fromFile(copy), () -> {
                    try {
                        return new FileOutputStream(copy);
                    } catch (FileNotFoundException e) {
                        throw new RuntimeException(e);
                    }
                });
        return copy;
    }

    /** Share sends the status's own content URI, readable by the app chosen. */
    private static void assertShares(Activity screen, Uri status, String type) {
        // Takes the Intent the share tap recorded; the chooser wraps the ACTION_SEND.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(type, send.getType());
        // The stream is the status's document URI itself, not a copy.
        assertEquals(status, send.getParcelableExtra(Intent.EXTRA_STREAM));
        // The read-grant flag lets the chosen app open the document URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Before
    public void setUp() throws Exception {
        installStorage();
    }

    /** Plays the system's shared storage and its documents provider (also for PlayerTest). */
    static void installStorage() throws Exception {
        // A fresh root under this test application's cache folder.
        storage = new File(RuntimeEnvironment.getApplication().getCacheDir(), "storage");
        // On a phone the public Downloads folder lies in the shared storage root; here too.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        // Registers StorageProvider under AUTHORITY, so resolver queries and opens on those URIs
        // reach it.
        Robolectric.setupContentProvider(StorageProvider.class, AUTHORITY);
        // Its primary volume, whose root the folder picker opens at.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(StorageManager.class)).addStorageVolume(
                new StorageVolumeBuilder("primary", storage, "Internal storage", Process.myUserHandle(),
                        Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build());
        // The system knows it as a documents provider, so its URIs count as document URIs.
        ResolveInfo documents = new ResolveInfo();
        documents.providerInfo = new ProviderInfo();
        documents.providerInfo.authority = AUTHORITY;
        documents.providerInfo.packageName = "com.android.externalstorage";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(DocumentsContract.PROVIDER_INTERFACE), documents);
        // The provider hands out streams as the system's does; the test reads its files directly.
        for (String folder : new String[]{WHATSAPP, BUSINESS}) {
            // The five names the tests use; registering all of them ahead covers any status a test
            // writes later.
            for (String name : new String[]{"a.jpg", "b.jpg", "c.mp4", "d.jpg", "e.mp4"}) {
                // A status's URI is its folder's tree with the document id folder/name, the same
                // form the provider gives children.
                Uri document = DocumentsContract.buildDocumentUriUsingTree(
                        DocumentsContract.buildTreeDocumentUri(AUTHORITY, folder), folder + "/" + name);
                shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(
                        document, () -> {
                            try {
                                // The file is opened only when a stream is asked for, after the
                                // test has written it.
                                return new FileInputStream(StorageProvider.file(folder + "/" + name));
                            } catch (FileNotFoundException e) {
                                throw new RuntimeException(e);
                            }
                        });
            }
        }
        // FileProvider keeps the roots it first read, and each test has its own folders
        java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is private, so reflection opens it.
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    /**
     * Returns the first attached fragment of the given class and fails the test when there is
     * none.
     */
    private static <T extends Fragment> T page(FragmentActivity screen, Class<T> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static RecyclerView laidOut(RecyclerView list) throws InterruptedException {
        // Lays the list out, then lets posted work run for up to two seconds before rows are read.
        Waits.laidOut(list);
        Waits.idle(2000);
        return list;
    }

    private static StatusViewHolder row(RecyclerView list, int position) {
        // Null when that position is not laid out, so callers lay the list out first.
        return (StatusViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void theFolderIsPickedAsTheScreenAsksAndItsStatusesAreListed() throws Exception {
        // The tree URI is built but not stored, so the screen opens with no folder picked.
        Uri tree = statuses(WHATSAPP, ".nomedia", "a.jpg", "c.mp4");
        MainActivityWA screen = Robolectric.buildActivity(MainActivityWA.class).setup().get();
        Waits.idle(2000);
        NormalStatusesFragment tab = page(screen, NormalStatusesFragment.class);
        // With no folder stored the tab shows its permission layout in place of the list.
        assertEquals(View.VISIBLE, tab.permissionLayout.getVisibility());
        assertEquals(View.GONE, tab.mainLayout.getVisibility());

        tab.permissionButton.performClick();
        // The tap asks for a folder with ACTION_OPEN_DOCUMENT_TREE, started for a result.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick.intent.getAction());
        // The initial URI ends in the encoded path of the normal statuses folder, %3A for ':' and
        // %2F for '/'.
        assertTrue(pick.intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI).toString()
                .endsWith("%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses"));
        // Answers the request as a picker would, with the tree URI as data.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(tree));
        Waits.idle(2000);
        // The tab stores the returned tree under NORMAL_STATUSES_DIRECTORY.
        assertEquals(tree.toString(), prefs().getString("NORMAL_STATUSES_DIRECTORY", null));
        assertEquals(View.VISIBLE, tab.mainLayout.getVisibility());
        assertEquals(2, laidOut(tab.recyclerView).getAdapter().getItemCount()); // not .nomedia
    }

    @Test
    public void aSavedStatusIsListedInTheSavedTabOpensAndIsDeletedFromIt() throws Exception {
        picked(WHATSAPP, "NORMAL_STATUSES_DIRECTORY", ".nomedia", "a.jpg", "b.jpg", "c.mp4");
        // The copy is written where the code names it: the text after the last '%' of the
        // status's URI ("...%2Fa.jpg") in the WhatsApp saved folder.
        File first = copyIn("AllDownloader Statuses", "2Fa.jpg");
        File second = copyIn("AllDownloader Statuses", "2Fb.jpg");
        MainActivityWA screen = Robolectric.buildActivity(MainActivityWA.class).setup().get();
        Waits.idle(2000);
        RecyclerView list = laidOut(page(screen, NormalStatusesFragment.class).recyclerView);
        // Three statuses are listed, .nomedia not among them.
        assertEquals(3, list.getAdapter().getItemCount());
        // A hidden checkIcon means a.jpg is not saved yet.
        assertEquals(View.GONE, row(list, 0).checkIcon.getVisibility());

        row(list, 0).saveButton.performClick();
        // The list is laid out again after the first save before row 1 is taken.
        row(laidOut(list), 1).saveButton.performClick();
        Waits.idle(2000);
        // The copy of a.jpg holds the bytes statuses wrote into a.jpg.
        assertArrayEquals("a.jpg".getBytes(), Files.readAllBytes(first.toPath()));
        // Both copies are the only files in StatusSaver.businessDownloadPath; sorted because
        // listFiles gives no fixed order.
        assertArrayEquals(new File[]{first, second}, sorted(new File(StatusSaver.businessDownloadPath).listFiles()));
        assertEquals("Successfully Saved", ShadowToast.getTextOfLatestToast());
        // After saving, row 0 shows its check icon.
        assertEquals(View.VISIBLE, row(laidOut(list), 0).checkIcon.getVisibility());

        // Tab 1 is the saved tab, a SavedVideoFragment.
        screen.tabLayout.getTabAt(1).select();
        Waits.idle(2000);
        RecyclerView saved = laidOut(page(screen, SavedVideoFragment.class).binding.recyclerView);
        assertEquals(2, saved.getAdapter().getItemCount());
        View savedRow = saved.findViewHolderForAdapterPosition(0).itemView;
        // The adapter's items are Files; the first one is tapped below and then deleted.
        File shown = (File) ((MediaListAdapter) saved.getAdapter()).items.get(0);
        savedRow.findViewById(R.id.ivThumbnail).performClick();
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        // The tap hands over through AppConfig: isVideo false for an image, fileUri a content URI
        // of the app's file provider whose path ends in the file's name.
        assertFalse(AppConfig.isVideo); // an image
        assertEquals(screen.getString(R.string.file_provider_authority), AppConfig.fileUri.getAuthority());
        assertTrue(AppConfig.fileUri.getPath().endsWith("/" + shown.getName()));

        // Delete asks for confirmation in a dialog; del_button confirms it.
        savedRow.findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).findViewById(R.id.del_button).performClick();
        Waits.idle(2000);
        assertFalse(shown.exists());
        // One saved file remains listed.
        assertEquals(1, laidOut(saved).getAdapter().getItemCount());

        // Deleting the last saved file empties the list.
        saved.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).findViewById(R.id.del_button).performClick();
        Waits.idle(2000);
        assertEquals(0, laidOut(saved).getAdapter().getItemCount());
    }

    @Test
    public void sharingAStatusSendsItsContentUri() throws Exception {
        Uri tree = picked(WHATSAPP, "NORMAL_STATUSES_DIRECTORY", ".nomedia", "a.jpg", "b.jpg", "c.mp4");
        MainActivityWA screen = Robolectric.buildActivity(MainActivityWA.class).setup().get();
        Waits.idle(2000);
        RecyclerView list = laidOut(page(screen, NormalStatusesFragment.class).recyclerView);
        // Row 2 is c.mp4: a.jpg, b.jpg, c.mp4 once .nomedia is left out.
        row(list, 2).shareButton.performClick();
        // The shared URI is the status's document under the picked tree, with the provider's video
        // type.
        assertShares(screen, DocumentsContract.buildDocumentUriUsingTree(tree, WHATSAPP + "/c.mp4"), "video/mp4");
    }

    @Test
    public void theBusinessScreenStartedByItsIntentKeepsToItsOwnFolders() throws Exception {
        // Both folders are picked, so the checks below tell the business screen's folder apart
        // from the normal one.
        picked(WHATSAPP, "NORMAL_STATUSES_DIRECTORY", ".nomedia", "a.jpg", "b.jpg", "c.mp4");
        Uri tree = picked(BUSINESS, "BUSINESS_STATUSES_DIRECTORY", ".nomedia", "d.jpg", "e.mp4");
        // Saves from this screen go under the AllDownloader StatusesB folder.
        File copy = copyIn("AllDownloader StatusesB", "2Fd.jpg");
        Intent started = new Intent(RuntimeEnvironment.getApplication(), MainActivityWABusiness.class);
        MainActivityWABusiness screen = Robolectric.buildActivity(MainActivityWABusiness.class, started).setup().get();
        Waits.idle(2000);
        BusinessStatusesFragment tab = page(screen, BusinessStatusesFragment.class);
        List<String> names = new ArrayList<>();
        // statusesList holds ImageItem objects; only their names are compared.
        for (Object item : tab.statusesList) {
            names.add(((ImageItem) item).name);
        }
        // Only the business folder's files, in sorted order and without .nomedia.
        assertEquals(Arrays.asList("d.jpg", "e.mp4"), names);
        RecyclerView list = laidOut(tab.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());

        row(list, 1).shareButton.performClick();
        assertShares(screen, DocumentsContract.buildDocumentUriUsingTree(tree, BUSINESS + "/e.mp4"), "video/mp4");
        row(list, 0).saveButton.performClick();
        Waits.idle(2000);
        // The only file in StatusSaver.parallelPath is the copy of d.jpg, holding d.jpg's bytes.
        assertArrayEquals(new File[]{copy}, new File(StatusSaver.parallelPath).listFiles());
        assertArrayEquals("d.jpg".getBytes(), Files.readAllBytes(copy.toPath()));
        assertEquals(1, laidOut(list).getAdapter().getItemCount()); // a saved status leaves this list

        screen.tabLayout.getTabAt(1).select();
        Waits.idle(2000);
        // The business screen's saved tab is a SavedVideoFragment2, reached through getBinding.
        RecyclerView saved = laidOut(page(screen, SavedVideoFragment2.class).getBinding().recyclerView);
        // Only d.jpg was saved from this screen, so one item.
        assertEquals(1, saved.getAdapter().getItemCount());
    }

    @Test
    public void seeMoreOnTheCompletedPageListsTheSavedStatuses() throws Exception {
        // One status, saved from the statuses screen first so the completed page has a copy to
        // show.
        picked(WHATSAPP, "NORMAL_STATUSES_DIRECTORY", ".nomedia", "a.jpg");
        File copy = copyIn("AllDownloader Statuses", "2Fa.jpg");
        MainActivityWA screen = Robolectric.buildActivity(MainActivityWA.class).setup().get();
        Waits.idle(2000);
        row(laidOut(page(screen, NormalStatusesFragment.class).recyclerView), 0).saveButton.performClick();
        Waits.idle(500);
        assertTrue(copy.exists());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // R.id.download switches MainActivity to its completed page, tagged f2.
        main.findViewById(R.id.download).performClick();
        Waits.idle(1500);
        // Tapping titleText on the completed page moves the pager to item 5, whose fragment is
        // tagged f5.
        main.getSupportFragmentManager().findFragmentByTag("f2").requireView().findViewById(R.id.titleText).performClick();
        Waits.idle(2000);
        assertEquals(5, main.getBinding().viewPager.getCurrentItem());
        SavedVideoFragment more = (SavedVideoFragment) main.getSupportFragmentManager().findFragmentByTag("f5");
        RecyclerView list = laidOut(more.binding.recyclerView);
        // The first item is the copy saved above, and it is the only one.
        assertEquals(copy, ((MediaListAdapter) list.getAdapter()).items.get(0));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /**
     * Sorts in place and returns the same array, so it can be used inside an assert.
     */
    private static File[] sorted(File[] files) {
        Arrays.sort(files);
        return files;
    }
}

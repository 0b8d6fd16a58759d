package all.video.downloader.hdfreevideodownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import all.video.downloader.hdfreevideodownloader.Activities.PlayActivity;
import all.video.downloader.hdfreevideodownloader.WAStatus.MainActivityWA;
import all.video.downloader.hdfreevideodownloader.WAStatus.MainActivityWABusiness;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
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
import app.ui2.SavedVideoFragment;
import data.ImageItem;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import lorlerio.StatusSaver;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Saving, sharing and playing WhatsApp statuses, and the WhatsApp Business screen. The test plays
 * the system's shared-storage documents provider, whose document ids ("primary:" and the path)
 * are what the user's pick of the .Statuses folder grants.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusActionsTest {

    static final String AUTHORITY = "com.android.externalstorage.documents";
    static final String WHATSAPP = "primary:Android/media/com.whatsapp/WhatsApp/Media/.Statuses";
    static final String BUSINESS = "primary:Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses";
    static File storage;

    /** Shared storage as its documents provider serves it: ids are "primary:" and the path. */
    public static class StorageProvider extends ContentProvider {
        private static final String[] COLUMNS = {DocumentsContract.Document.COLUMN_DOCUMENT_ID,
                DocumentsContract.Document.COLUMN_DISPLAY_NAME, DocumentsContract.Document.COLUMN_MIME_TYPE,
                DocumentsContract.Document.COLUMN_FLAGS, DocumentsContract.Document.COLUMN_SIZE,
                DocumentsContract.Document.COLUMN_LAST_MODIFIED};

        static File file(String id) {
            return new File(storage, id.substring("primary:".length()));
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
                row[i] = all[Arrays.asList(COLUMNS).indexOf(cursor.getColumnName(i))];
            }
            cursor.addRow(row);
        }

        @Override public boolean onCreate() { return true; }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection != null ? projection : COLUMNS);
            String id = DocumentsContract.getDocumentId(uri);
            if (uri.getPath().endsWith("/children")) {
                String[] names = file(id).list();
                Arrays.sort(names); // ".nomedia" first, as WhatsApp's folder lists it
                for (String name : names) {
                    addRow(cursor, id + "/" + name);
                }
            } else {
                addRow(cursor, id);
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
            Thread.sleep(20); // the loaders read on their own threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Puts the statuses in the folder and records the folder as picked under the screen's key. */
    static Uri picked(String folder, String key, String... names) throws Exception {
        File dir = StorageProvider.file(folder);
        dir.mkdirs();
        for (String name : names) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
                out.write(name.getBytes());
            }
        }
        Uri tree = DocumentsContract.buildTreeDocumentUri(AUTHORITY, folder);
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
                .putString(key, tree.toString()).commit();
        return tree;
    }

    @Before
    public void setUp() throws Exception {
        installStorage();
    }

    /** Plays the system's shared storage and its documents provider (also for PlayerTest). */
    static void installStorage() throws Exception {
        storage = new File(RuntimeEnvironment.getApplication().getCacheDir(), "storage");
        // On a phone the public Downloads folder lies in the shared storage root; here too.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        Robolectric.setupContentProvider(StorageProvider.class, AUTHORITY);
        // The system knows it as a documents provider, so its URIs count as document URIs.
        ResolveInfo documents = new ResolveInfo();
        documents.providerInfo = new ProviderInfo();
        documents.providerInfo.authority = AUTHORITY;
        documents.providerInfo.packageName = "com.android.externalstorage";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(DocumentsContract.PROVIDER_INTERFACE), documents);
        // The provider hands out streams as the system's does; the test reads its files directly.
        for (String folder : new String[]{WHATSAPP, BUSINESS}) {
            for (String name : new String[]{"a.jpg", "b.jpg", "c.mp4", "d.jpg", "e.mp4"}) {
                Uri document = DocumentsContract.buildDocumentUriUsingTree(
                        DocumentsContract.buildTreeDocumentUri(AUTHORITY, folder), folder + "/" + name);
                shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(
                        document, () -> {
                            try {
                                return new FileInputStream(StorageProvider.file(folder + "/" + name));
                            } catch (FileNotFoundException e) {
                                throw new RuntimeException(e);
                            }
                        });
            }
        }
        // FileProvider keeps the roots it first read, and each test has its own folders
        java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    private static <T extends Fragment> T page(FragmentActivity screen, Class<T> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static RecyclerView laidOut(RecyclerView list) throws InterruptedException {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        idle();
        return list;
    }

    private static StatusViewHolder row(RecyclerView list, int position) {
        return (StatusViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void withoutAPickedFolderTheTabAsksForIt() throws Exception {
        MainActivityWA screen = Robolectric.buildActivity(MainActivityWA.class).setup().get();
        idle();
        NormalStatusesFragment tab = page(screen, NormalStatusesFragment.class);
        assertEquals(View.VISIBLE, tab.permissionLayout.getVisibility());
        assertEquals(View.GONE, tab.mainLayout.getVisibility());
    }

    @Test
    public void savingAStatusCopiesItAndTheSavedTabListsIt() throws Exception {
        picked(WHATSAPP, "NORMAL_STATUSES_DIRECTORY", ".nomedia", "a.jpg", "b.jpg", "c.mp4");
        // The copy is written where the code names it: the text after the last '%' of the
        // status's URI ("...%2Fa.jpg") in the WhatsApp saved folder. The system's stream for it:
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "Download/AllDownloader Statuses/2Fa.jpg");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStreamSupplier(
                Uri.fromFile(copy), () -> {
                    try {
                        return new FileOutputStream(copy);
                    } catch (FileNotFoundException e) {
                        throw new RuntimeException(e);
                    }
                });
        MainActivityWA screen = Robolectric.buildActivity(MainActivityWA.class).setup().get();
        idle();
        RecyclerView list = laidOut(page(screen, NormalStatusesFragment.class).recyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
        StatusViewHolder first = row(list, 0);
        assertEquals(View.GONE, first.checkIcon.getVisibility());

        first.saveButton.performClick();
        idle();
        File savedFolder = new File(StatusSaver.businessDownloadPath); // the folder the saved tab reads
        File[] saved = savedFolder.listFiles();
        assertEquals(1, saved.length);
        assertEquals(copy, saved[0]);
        assertArrayEquals("a.jpg".getBytes(), Files.readAllBytes(copy.toPath()));
        assertEquals("Successfully Saved", ShadowToast.getTextOfLatestToast());
        laidOut(list);
        assertEquals(View.VISIBLE, row(list, 0).checkIcon.getVisibility());

        screen.tabLayout.getTabAt(1).select();
        idle();
        RecyclerView savedList = laidOut(page(screen, SavedVideoFragment.class).binding.recyclerView);
        assertEquals(1, savedList.getAdapter().getItemCount());
        savedList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivThumbnail).performClick();
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(false, AppConfig.isVideo);
        assertEquals(screen.getString(R.string.file_provider_authority), AppConfig.fileURI.getAuthority());
        assertTrue(AppConfig.fileURI.getPath().endsWith("/2Fa.jpg"));
    }

    @Test
    public void shareAndPlayStartTheirIntentsWithTheStatus() throws Exception {
        Uri tree = picked(WHATSAPP, "NORMAL_STATUSES_DIRECTORY", ".nomedia", "a.jpg", "b.jpg", "c.mp4");
        Uri video = DocumentsContract.buildDocumentUriUsingTree(tree, WHATSAPP + "/c.mp4");
        MainActivityWA screen = Robolectric.buildActivity(MainActivityWA.class).setup().get();
        idle();
        RecyclerView list = laidOut(page(screen, NormalStatusesFragment.class).recyclerView);
        StatusViewHolder third = row(list, 2);

        third.shareButton.performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/mp4", send.getType());
        assertEquals(video, send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        third.thumbnail.performClick();
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        assertTrue(AppConfig.isVideo);
        assertEquals(video, AppConfig.fileURI);
    }

    @Test
    public void theBusinessScreenListsItsOwnFolder() throws Exception {
        picked(WHATSAPP, "NORMAL_STATUSES_DIRECTORY", ".nomedia", "a.jpg", "b.jpg", "c.mp4");
        picked(BUSINESS, "BUSINESS_STATUSES_DIRECTORY", ".nomedia", "d.jpg", "e.mp4");
        Activity screen = Robolectric.buildActivity(MainActivityWABusiness.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivityWABusiness.class)).setup().get();
        idle();
        BusinessStatusesFragment tab = page((FragmentActivity) screen, BusinessStatusesFragment.class);
        assertEquals(View.VISIBLE, tab.mainLayout.getVisibility());
        List<String> names = new ArrayList<>();
        for (Object item : tab.statusesList) {
            names.add(((ImageItem) item).name);
        }
        assertEquals(Arrays.asList("d.jpg", "e.mp4"), names);
        assertEquals(2, tab.recyclerView.getAdapter().getItemCount());
    }
}

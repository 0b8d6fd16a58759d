/*
 * Drives MainActivity under Robolectric through the completed page's row menu, checking both the
 * files on disk and the rows that remain. Each test first writes a file into the download folder.
 * For videos it also inserts a finished DownloadItem through the app's DAO on a worker thread. It
 * then builds the activity, switches to the completed page and waits for the list to lay out
 * before acting. Row actions all go through menu(), which opens the row's popup and fires its
 * click listener with the chosen item. setUp clears FileProvider's cached roots and the static
 * selection flag, since both are static and outlive a single test.
 */
package all.video.downloader.hdfreevideodownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static all.video.downloader.hdfreevideodownloader.Waits.idle;

import all.video.downloader.hdfreevideodownloader.Activities.MainActivity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import app.model.DownloadItem;
import app.ui2.CompleteFragment;
import app.ui2.WalletFragment;
import app.util.BrowserUtils;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Executors;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/**
 * The row menu of the completed page (third page of MainActivity): rename, delete, share, export
 * and the move to the PIN-locked wallet (fourth page).
 */
@RunWith(RobolectricTestRunner.class)
public class CompletedActionsTest {

    /**
     * Set in setUp; every helper that writes or checks files resolves names against it.
     */
    private String folder;
    /**
     * Written into every test file; its length, 10 bytes, is also the size stored in the row and
     * checked through the provider and the export.
     */
    private final byte[] content = "clip bytes".getBytes();

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps the roots it first read, and each test has its own folders
        java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static map, so reflection lifts access and reads it with a null
        // receiver.
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // Static flag that survives between tests, reset so every test starts outside selection
        // mode.
        CompleteFragment.selectionMode = false;
        folder = BrowserUtils.getDownloadPath(RuntimeEnvironment.getApplication());
    }

    /**
     * Writes content under name, replacing any existing file, and returns it; used alone it gives
     * a file with no table row.
     */
    private File file(String name) throws Exception {
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        return file;
    }

    /**
     * Pairs the file with a row whose eighth argument is true, the status that DatabaseTest shows
     * puts a row on the finished list.
     */
    private void finished(String name) throws Exception {
        file(name);
        DownloadItem done = new DownloadItem(0, "http://127.0.0.1/" + name, name, folder, "10 B", content.length, false, true, false);
        // The insert runs on a single-thread executor, as the app uses the DAO off the main
        // thread; get() blocks until the row is written so the activity sees it at start, and
        // rethrows any insert failure.
        Executors.newSingleThreadExecutor().submit(() -> MyApp.instance.windowDao.insertEntry(done)).get();
    }

    /**
     * Waits for layout, then idles the main looper 300 ms more so bound rows carry their text;
     * returns the same list so calls can chain.
     */
    private static RecyclerView laidOut(RecyclerView list) throws InterruptedException {
        Waits.laidOut(list);
        idle(300);
        return list;
    }

    /**
     * Clicks the bottom-bar download tab, idles 1.5 s for the page to attach, then finds the
     * completed page by its tag f2.
     */
    private static CompleteFragment completedPage(MainActivity main) throws InterruptedException {
        main.findViewById(R.id.download).performClick();
        idle(1500);
        return (CompleteFragment) main.getSupportFragmentManager().findFragmentByTag("f2");
    }

    /** Opens the row's menu and picks one of its items, as the user does. */
    private static void menu(View row, int item) throws InterruptedException {
        row.findViewById(R.id.menuButton).performClick();
        // The shadow keeps the last popup shown, which is the one the click just opened.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The item is looked up in that popup's menu, so item must be an id this row's menu
        // contains; findItem returns null for any other.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        // Idles 1.5 s so the file or database work behind the item and the list refresh after it
        // are done before assertions.
        idle(1500);
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.nameText)).getText().toString();
    }

    @Test
    public void renameChangesTheFileAndTheRow() throws Exception {
        finished("clip.mp4");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = laidOut(completedPage(main).binding.secondaryList);
        // The only row is the finished clip, so the rename dialog opens for it.
        menu(list.getChildAt(0), R.id.rename);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText field = dialog.findViewById(R.id.rename_file_text);
        // The field is prefilled with the full current name, extension included.
        assertEquals("clip.mp4", field.getText().toString());
        field.setText("");
        dialog.findViewById(R.id.rename_button).performClick();
        assertEquals("enter valid name", field.getError().toString()); // refused: the name is empty
        // The refusal keeps the dialog open for another try.
        assertTrue(dialog.isShowing());

        field.setText("holiday"); // the code keeps the extension
        dialog.findViewById(R.id.rename_button).performClick();
        idle(1500);
        // After the idle the dialog is gone and both the disk rename and the row update have
        // happened: holiday plus the old .mp4 gives holiday.mp4.
        assertFalse(dialog.isShowing());
        assertTrue(new File(folder, "holiday.mp4").exists());
        assertFalse(new File(folder, "clip.mp4").exists());
        // Layout is awaited again because the row text changes only once the list is rebound.
        laidOut(list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("holiday.mp4", name(list.getChildAt(0)));
    }

    @Test
    public void deleteRemovesTheFileAndTheRow() throws Exception {
        finished("clip.mp4");
        finished("other.mp4");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = laidOut(completedPage(main).binding.secondaryList);
        assertEquals(2, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        String gone = name(row);
        // Row order is not fixed here, so the test deletes whichever row comes first and derives
        // the other name from it.
        String kept = gone.equals("clip.mp4") ? "other.mp4" : "clip.mp4";
        menu(row, R.id.delete);

        assertFalse(new File(folder, gone).exists());
        assertTrue(new File(folder, kept).exists());
        laidOut(list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(kept, name(list.getChildAt(0)));

        file(gone); // a later file under the deleted one's name is not removed by the next delete
        menu(list.getChildAt(0), R.id.delete);
        // The second delete removes only kept, the row's own file, and leaves the recreated file
        // under the first name.
        assertFalse(new File(folder, kept).exists());
        assertTrue(new File(folder, gone).exists());

        file("pic.jpg"); // the images tab lists the folder's pictures, which have no row in the table
        completedPage(main).binding.primaryButton.performClick();
        idle(1000);
        laidOut(list);
        // The picture is listed even without a table row, and the delete below still removes it,
        // leaving the tab empty.
        assertEquals("pic.jpg", name(list.getChildAt(0)));
        menu(list.getChildAt(0), R.id.delete);
        assertFalse(new File(folder, "pic.jpg").exists());
        laidOut(list);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void shareSendsTheFileThroughTheFileProvider() throws Exception {
        finished("clip.mp4");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = laidOut(completedPage(main).binding.secondaryList);
        menu(list.getChildAt(0), R.id.share);

        // Sharing wraps an ACTION_SEND in a chooser; the send intent carries the file as a content
        // URI with a read grant, not as a path.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        assertEquals("clip.mp4", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals(main.getString(R.string.file_provider_authority), stream.getAuthority());
        // Querying the URI makes FileProvider map it back to a file under its configured roots,
        // which is why setUp empties the roots cache first.
        try (Cursor file = main.getContentResolver().query(stream, null, null, null, null)) {
            assertTrue(file.moveToFirst()); // the provider finds the file behind the URI
            assertEquals("clip.mp4", file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            // SIZE equals the bytes written, 10 for the content string.
            assertEquals(content.length, file.getLong(file.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    /** The system's media store, which the export asks to forget the moved file; it has no row for it. */
    public static class MediaStoreStub extends ContentProvider {
        /**
         * First selection argument of the last delete; static so the test can read it after the
         * app's resolver call, and reset to null at test start.
         */
        static String deleted;

        @Override public boolean onCreate() { return true; }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) { return null; }

        @Override public String getType(Uri uri) { return null; }

        @Override public Uri insert(Uri uri, ContentValues values) { return null; }

        /**
         * Reads args[0], so a delete without selection arguments would throw here; returning 0
         * reports no row removed, as the stub holds none.
         */
        @Override public int delete(Uri uri, String selection, String[] args) {
            deleted = args[0];
            return 0;
        }

        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void exportMovesAnImageToTheWalletFolder() throws Exception {
        MediaStoreStub.deleted = null;
        // Registers the stub under the authority media, the one MediaStore URIs use, so the
        // export's delete reaches it.
        Robolectric.setupContentProvider(MediaStoreStub.class, "media");
        File picture = file("pic.jpg");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CompleteFragment page = completedPage(main);
        page.binding.primaryButton.performClick(); // the images tab lists the folder's pictures
        idle(1000);
        RecyclerView list = laidOut(page.binding.secondaryList);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("pic.jpg", name(list.getChildAt(0)));
        // On an image, the vault item exports the file out of the download folder.
        menu(list.getChildAt(0), R.id.vault);

        File exported = new File(BrowserUtils.getExportPath(main), "pic.jpg");
        assertTrue(exported.exists());
        // The exported copy keeps the original bytes.
        assertArrayEquals(content, java.nio.file.Files.readAllBytes(exported.toPath()));
        assertFalse(picture.exists()); // the code moves it
        // The media store is told to forget the old absolute path, passed as the first selection
        // argument.
        assertEquals(picture.getAbsolutePath(), MediaStoreStub.deleted);
        laidOut(list);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /**
     * Opens the wallet from the completed page, finds it by tag f3 and waits for its list before
     * returning it.
     */
    private static WalletFragment wallet(MainActivity main, CompleteFragment page) throws InterruptedException {
        page.binding.buttonRow.performClick(); // the completed page's way to the wallet
        idle(1500);
        WalletFragment wallet = (WalletFragment) main.getSupportFragmentManager().findFragmentByTag("f3");
        laidOut(wallet.binding.recycler);
        return wallet;
    }

    @Test
    public void movedToTheWalletItShowsOnlyAfterTheRightPin() throws Exception {
        finished("clip.mp4");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CompleteFragment page = completedPage(main);
        RecyclerView list = laidOut(page.binding.secondaryList);
        menu(list.getChildAt(0), R.id.vault);
        laidOut(list);
        // The row leaves the completed list as soon as its wallet flag is set.
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(new File(folder, "clip.mp4").exists()); // only the flag changes

        // First visit: the PIN is chosen, with a name, and must have five digits.
        WalletFragment wallet = wallet(main, page);
        assertEquals(View.VISIBLE, wallet.binding.pinLayout.getVisibility());
        wallet.binding.pinInput.setText("1234");
        wallet.binding.nameInput.setText("Ann");
        wallet.binding.next.performClick();
        // Four digits are refused with a toast and the PIN layout stays up.
        assertEquals(View.VISIBLE, wallet.binding.pinLayout.getVisibility());
        assertEquals("PIN should be 5 digits", ShadowToast.getTextOfLatestToast());
        wallet.binding.pinInput.setText("12345");
        wallet.binding.next.performClick();
        // Five digits, with the name filled in, set the PIN, hide the PIN layout and show the
        // moved download.
        assertEquals(View.GONE, wallet.binding.pinLayout.getVisibility());
        assertEquals(1, wallet.binding.recycler.getAdapter().getItemCount());

        // Next time the app opens the wallet, the PIN is asked again.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        wallet = wallet(again, completedPage(again));
        assertEquals(View.VISIBLE, wallet.binding.pinLayout.getVisibility());
        wallet.binding.pinInput.setText("54321");
        wallet.binding.next.performClick();
        assertEquals(View.VISIBLE, wallet.binding.pinLayout.getVisibility());
        assertEquals(View.VISIBLE, wallet.binding.pinError.getVisibility());
        // A wrong PIN keeps the layout, shows the error view and toasts.
        assertEquals("Invalid PIN", ShadowToast.getTextOfLatestToast());
        wallet.binding.pinInput.setText("12345");
        wallet.binding.next.performClick();
        assertEquals(View.GONE, wallet.binding.pinLayout.getVisibility());
        laidOut(wallet.binding.recycler);
        // The right PIN reveals the list with the moved clip under its unchanged name.
        assertEquals(1, wallet.binding.recycler.getAdapter().getItemCount());
        assertEquals("clip.mp4", name(wallet.binding.recycler.getChildAt(0)));
    }
}

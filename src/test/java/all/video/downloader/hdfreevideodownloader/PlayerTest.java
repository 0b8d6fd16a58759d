/*
 * Drives PlayActivity from the two lists that start it, the completed page of MainActivity and the
 * statuses screen, and checks what the player shows for a video and for an image, what its share
 * button sends and that back finishes it. Each test builds its screens, taps a row, takes the
 * Intent that the tap recorded on the Robolectric shadow and builds the player from that Intent.
 * Lists and player hand the item over through static AppConfig fields, so reset gives them values
 * each list must overwrite. reset also clears FileProvider's root cache so content URIs resolve
 * against this test's folders.
 */
package all.video.downloader.hdfreevideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static all.video.downloader.hdfreevideodownloader.Waits.idle;
import static all.video.downloader.hdfreevideodownloader.Waits.waitFor;

import all.video.downloader.hdfreevideodownloader.Activities.MainActivity;
import all.video.downloader.hdfreevideodownloader.Activities.PlayActivity;
import all.video.downloader.hdfreevideodownloader.WAStatus.MainActivityWA;
import app.ui2.HomeFragment;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import app.core.AppConfig;
import app.model.DownloadItem;
import app.util.BrowserUtils;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Executors;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The player as the completed list and the statuses list start it: a video or an image handed
 * over in AppConfig's fields, share and back.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    /**
     * Kept after completedDownloads so playTheOnlyRow and the images-tab step can reach the
     * completed page's fragment again.
     */
    private MainActivity main;
    /**
     * The app's download folder as BrowserUtils reports it; both files are written here and the
     * clip's database row names it as its path.
     */
    private String dir;

    @Before
    public void reset() throws Exception {
        // FileProvider keeps the roots it resolved (an earlier test's files dir) in a static map.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is private, so reflection opens it; clearing it makes FileProvider read its roots
        // again from this test's application.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        AppConfig.isOnlineMedia = true; // the last caller's hand-off, which the list must overwrite
        AppConfig.isVideo = true;
        AppConfig.onlineMediaLink = "";
        // Cleared so the statuses test's wait for a web view cannot be met by one left over from
        // an earlier test.
        HomeFragment.currentWebView = null;
    }

    /**
     * Writes two 512-byte files and a database row for the clip only, then opens MainActivity on
     * its completed page; photo.jpg has no row of its own, yet the images tab lists it later.
     */
    private void completedDownloads() throws Exception {
        dir = BrowserUtils.getDownloadPath(RuntimeEnvironment.getApplication());
        for (String name : new String[] {"clip.mp4", "photo.jpg"}) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
                // The bytes are all zero; only the names and the 512-byte size matter, and the
                // size matches the row's "512 B" and 512.
                out.write(new byte[512]);
            }
        }
        // The insert runs on a worker thread and get() waits for it and rethrows its failure, so
        // the row is stored before MainActivity is built.
        Executors.newSingleThreadExecutor().submit(() -> MyApp.instance.windowDao.insertEntry(
                new DownloadItem(0, "http://127.0.0.1/clip.mp4", "clip.mp4", dir, "512 B", 512, false, true, false)))
                .get();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.download).performClick(); // the bottom bar's completed list
        // Gives the switch to the completed page time to settle before its list is searched.
        idle(300);
    }

    /** Taps the completed list's only row, once it lists the named file, and starts the player. */
    private PlayActivity playTheOnlyRow(String name) throws Exception {
        // The completed page is the fragment tagged f2; its secondaryList shows the rows of
        // whichever tab is selected.
        RecyclerView list = main.getSupportFragmentManager().findFragmentByTag("f2").requireView()
                .findViewById(R.id.secondaryList);
        // Polls until exactly one row is laid out and it shows the expected name, so the tap below
        // cannot hit a row from the other tab or an earlier load.
        waitFor(() -> {
            Waits.laidOut(list);
            return list.getChildCount() == 1 && name.equals(
                    ((TextView) list.getChildAt(0).findViewById(R.id.nameText)).getText().toString());
        });
        list.getChildAt(0).findViewById(R.id.itemLayout).performClick();
        // Under Robolectric the tap only records the started Intent; the player is then built from
        // that Intent, so it sees the same extras and AppConfig values it would on a device.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(PlayActivity.class, started).setup().get();
    }

    /** Share sends the shown item's uri, with the item's kind as type. */
    private static Uri assertSharesUri(PlayActivity player, String type, String fileName) {
        player.findViewById(R.id.ShareButton).performClick();
        Intent chooser = shadowOf(player).getNextStartedActivity();
        // The share goes through a chooser; its EXTRA_INTENT holds the ACTION_SEND that carries
        // the item.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(type, share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // A content scheme means the file is handed over through a provider, not as a file path;
        // only the last segment's ending is checked, since the segments before it depend on the
        // provider's root names.
        assertEquals("content", stream.getScheme());
        assertTrue(stream.toString(), stream.getLastPathSegment().endsWith(fileName));
        // Returned so a caller can compare it with the URI the video view was given.
        return stream;
    }

    @Test
    public void completedListPlaysAVideoOrShowsAnImageWithShareAndBack() throws Exception {
        completedDownloads();
        PlayActivity player = playTheOnlyRow("clip.mp4");
        VideoView video = player.findViewById(R.id.simpleVideoView);
        assertEquals(View.GONE, player.findViewById(R.id.ImageViewStatus).getVisibility());
        assertEquals(View.VISIBLE, video.getVisibility());
        // The VideoView shadow records the string given to setVideoURI; only the last segment is
        // compared.
        Uri uri = Uri.parse(shadowOf(video).getVideoURIString());
        assertEquals("clip.mp4", uri.getLastPathSegment());
        assertEquals(View.VISIBLE, player.findViewById(R.id.ShareButton).getVisibility());
        assertSharesUri(player, "video/*", "clip.mp4");

        // The back button finishes this player; a new player is built for the image below.
        player.findViewById(R.id.BackButton).performClick();
        assertTrue(player.isFinishing());

        // The images tab: the image view shows, the video view is hidden.
        main.getSupportFragmentManager().findFragmentByTag("f2").requireView()
                .findViewById(R.id.primaryButton).performClick();
        // The primaryButton tap above switched the page to its images tab, where photo.jpg is the
        // only row.
        player = playTheOnlyRow("photo.jpg");
        assertEquals(View.VISIBLE, player.findViewById(R.id.ImageViewStatus).getVisibility());
        video = player.findViewById(R.id.simpleVideoView);
        assertEquals(View.GONE, video.getVisibility());
        // Null means setVideoURI was never called while showing an image.
        assertEquals(null, shadowOf(video).getVideoURIString());
        assertSharesUri(player, "image/*", "photo.jpg");

        // Checked first so the finishing state below comes from the back press and not from the
        // share.
        assertFalse(player.isFinishing());
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }

    /** Taps the status at position in the WhatsApp screen's list and starts the player. */
    private static PlayActivity playStatus(MainActivityWA screen, int position) throws Exception {
        RecyclerView list = screen.findViewById(R.id.recyclerViewVideo);
        // The statuses screen lists two items, a.jpg and c.mp4, once loaded; waiting for both
        // keeps positions 0 and 1 fixed.
        waitFor(() -> {
            Waits.laidOut(list);
            return list.getChildCount() == 2;
        });
        // ivThumbnail is the row's tap target that opens the player; the started Intent is
        // replayed as in playTheOnlyRow.
        list.getChildAt(position).findViewById(R.id.ivThumbnail).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(PlayActivity.class, started).setup().get();
    }

    @Test
    public void statusesListPlaysAVideoOrShowsAnImage() throws Exception {
        // Play the system's part: its shared storage and the statuses folder the user picked earlier.
        StatusActionsTest.installStorage();
        // Writes .nomedia, a.jpg and c.mp4 into the folder and stores its tree URI under
        // NORMAL_STATUSES_DIRECTORY.
        StatusActionsTest.picked(StatusActionsTest.WHATSAPP, "NORMAL_STATUSES_DIRECTORY", ".nomedia", "a.jpg", "c.mp4");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home fragment's tiles are reached only once its web view exists; reset cleared the
        // static, so this waits for this test's own.
        waitFor(() -> HomeFragment.currentWebView != null);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
        home.onBackPressed(); // the home page's tiles
        RecyclerView tiles = home.binding.homePage.RecyclerHomeTabs;
        waitFor(() -> {
            Waits.laidOut(tiles);
            return tiles.getChildCount() > 0;
        });
        tiles.getChildAt(0).findViewById(R.id.img8).performClick(); // WhatsApp
        Intent started = shadowOf(main).getNextStartedActivity();
        // The tile starts MainActivityWA; it is built from the recorded Intent, as the player is.
        assertEquals(MainActivityWA.class.getName(), started.getComponent().getClassName());
        // The list shows the folder's files but the first (.nomedia): a.jpg, c.mp4.
        MainActivityWA screen = Robolectric.buildActivity(MainActivityWA.class, started).setup().get();

        // Position 1 is c.mp4, since .nomedia is left out of the list.
        PlayActivity player = playStatus(screen, 1);
        VideoView video = player.findViewById(R.id.simpleVideoView);
        assertEquals(View.GONE, player.findViewById(R.id.ImageViewStatus).getVisibility());
        assertEquals(View.VISIBLE, video.getVisibility());
        Uri shared = assertSharesUri(player, "video/*", "c.mp4");
        // The player plays the very content URI it shares, so the video is read from the statuses
        // provider.
        assertEquals(shared.toString(), shadowOf(video).getVideoURIString());
        player.onBackPressed();
        assertTrue(player.isFinishing());

        // The same screen is reused; playStatus reads the next recorded Intent, the one for a.jpg.
        player = playStatus(screen, 0);
        assertEquals(View.VISIBLE, player.findViewById(R.id.ImageViewStatus).getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.simpleVideoView).getVisibility());
        assertSharesUri(player, "image/*", "a.jpg");
        player.findViewById(R.id.BackButton).performClick();
        assertTrue(player.isFinishing());
    }
}

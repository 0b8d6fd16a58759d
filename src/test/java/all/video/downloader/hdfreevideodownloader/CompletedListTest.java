/*
 * Checks that a finished download inserted through the DAO appears on MainActivity's completed
 * page with its stored name and size text, and that tapping the row starts PlayActivity. The tap
 * also sets AppConfig's static isVideo flag and points fileUri at the clip, which the test
 * asserts.
 */
package all.video.downloader.hdfreevideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static all.video.downloader.hdfreevideodownloader.Waits.idle;

import all.video.downloader.hdfreevideodownloader.Activities.MainActivity;
import all.video.downloader.hdfreevideodownloader.Activities.PlayActivity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.core.AppConfig;
import app.model.DownloadItem;
import app.ui2.CompleteFragment;
import app.util.BrowserUtils;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Executors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The completed page (third page of MainActivity) and the player it opens. */
@RunWith(RobolectricTestRunner.class)
public class CompletedListTest {

    @Test
    public void finishedDownloadIsListedAndTappingItPlaysIt() throws Exception {
        String folder = BrowserUtils.getDownloadPath(RuntimeEnvironment.getApplication());
        // The file must exist in the download folder; its 2048 zero bytes match the row's size.
        try (FileOutputStream out = new FileOutputStream(new File(folder, "clip.mp4"))) {
            out.write(new byte[2048]);
        }
        // The size column is a ready-made string, and the row shows it as given.
        DownloadItem done = new DownloadItem(0, "http://127.0.0.1/clip.mp4", "clip.mp4", folder, "2.0 KB", 2048, false, true, false);
        Executors.newSingleThreadExecutor().submit(() -> MyApp.instance.windowDao.insertEntry(done)).get();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.download).performClick();
        idle(1500);
        // f2 is the tag under which the third page is found.
        CompleteFragment page = (CompleteFragment) main.getSupportFragmentManager().findFragmentByTag("f2");
        RecyclerView list = page.binding.secondaryList;
        Waits.laidOut(list);
        idle(300);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("clip.mp4", ((TextView) row.findViewById(R.id.nameText)).getText().toString());
        assertEquals("2.0 KB", ((TextView) row.findViewById(R.id.sizeText)).getText().toString());

        // The row's item layout, not its menu button, opens the player.
        row.findViewById(R.id.itemLayout).performClick();
        idle(300);
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        // The tap leaves the file and its kind in AppConfig's static fields.
        assertTrue(AppConfig.isVideo);
        assertTrue(AppConfig.fileUri.toString().endsWith("clip.mp4"));
    }
}

/*
 * Runs one of four actions on `target`, chosen by `type`, and `target` must be the type that
 * action casts to. Types 0 and 2 jump the pager of the main screen or of a completed-downloads tab
 * to a fixed page without animation. Type 1 reads the advertising ID, hashes it with SHA-1 into
 * hex and posts the result to Splash's handler. getAdvertisingIdInfo is a blocking call that the
 * library rejects on the main thread, so type 1 must run on a background thread. Type 3 builds and
 * shows a rating popup for a DownloadFragment.
 */
package app.dialog;

import all.video.downloader.hdfreevideodownloader.Activities.MainActivity;
import all.video.downloader.hdfreevideodownloader.Activities.Splash;
import all.video.downloader.hdfreevideodownloader.R;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

import app.ui2.BaseTabFragment;
import app.ui2.CompleteFragment;
import app.ui2.DownloadFragment;
import kotlin.text.Charsets;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class TaskRunner implements Runnable {

    /**
     * Values 0 to 3 select an action, and run ignores any other value.
     */
    public final int type;

    public final Object target;

    public TaskRunner(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    private void switchMainTab() {
        MainActivity mainActivity = (MainActivity) this.target;
        // Page index 6 is fixed, and false jumps straight there without the scroll animation.
        mainActivity.getBinding().viewPager.setCurrentItem(6, false);
    }

    private void sendHashedAdvertisingId() {
        // Stays empty if SHA-1 is unavailable, so the handler still receives a String.
        String hashedUserId = "";
        Splash splash = (Splash) this.target;
        String advertisingId;
        try {
            advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(splash.getApplicationContext()).getId();
        } catch (IOException e) {
            e.printStackTrace();
            // If the ID can't be read, the empty string is hashed and sent in place of a real ID.
            advertisingId = "";
        } catch (GooglePlayServicesNotAvailableException unused) {
            advertisingId = "";
        }
        try {
            MessageDigest instance = MessageDigest.getInstance("SHA-1");
            byte[] bytes = advertisingId.getBytes(Charsets.UTF_8);
            byte[] digest = instance.digest(bytes);
            StringBuilder stringBuilder = new StringBuilder();
            int length = digest.length;
            int index = 0;
            while (index < length) {
                int next = index + 1;
                // Masking with 255 turns the signed byte into 0 to 255, so -1 becomes 255 and
                // gives "ff"; toHexString adds no padding, so 5 gives "5".
                stringBuilder.append(Integer.toHexString(digest[index] & 255));
                index = next;
            }
            hashedUserId = stringBuilder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        Handler handler = splash.handler;
        // The message's what field is splash.requestCode and its obj is the hex string;
        // sendMessage delivers it on the handler's own looper thread.
        Message obtainMessage = handler.obtainMessage(splash.requestCode, hashedUserId);
        Handler handler2 = splash.handler;
        handler2.sendMessage(obtainMessage);
    }

    private static void showRatingDialog(DownloadFragment downloadFragment) {
        MainActivity mainActivity = new MainActivity();
        androidx.fragment.app.FragmentActivity context = downloadFragment.requireActivity();
        (mainActivity.dialogBuilder = new AlertDialog.Builder(context)).setView(R.layout.progress_dialog);
        AlertDialog.Builder builder = mainActivity.dialogBuilder;
        Dialog create = builder.create();
        mainActivity.dialog = create;
        Window window = create.getWindow();
        // ColorDrawable(0) is fully transparent, so only the inflated layout's own background is
        // visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
        AlertDialog.Builder builder3 = new AlertDialog.Builder(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.rating_popup, null);
        builder3.setView(inflate);
        AlertDialog create2 = builder3.create();
        Window window2 = create2.getWindow();
        window2.setBackgroundDrawable(new ColorDrawable(0));
        // The rating bar is handed to the click handler so the button can reach the selected
        // stars.
        RatingBar star = (RatingBar) inflate.findViewById(R.id.SelectStars);
        ((AppCompatButton) inflate.findViewById(R.id.rateus))
                .setOnClickListener(new ClickHandler(mainActivity, star, context, create2, 0));
        create2.show();
    }

    private void switchCompleteTab() {
        // The fragment is cast to CompleteFragment and then used through BaseTabFragment's
        // getMainBinding; page 5 is fixed.
        BaseTabFragment fragment = (CompleteFragment) this.target;
        fragment.getMainBinding().viewPager.setCurrentItem(5, false);
    }

    @Override
    public final void run() {
        int type = this.type;
        switch (type) {
            case 0:
                switchMainTab();
                return;
            case 1:
                sendHashedAdvertisingId();
                return;
            case 2:
                switchCompleteTab();
                return;
            case 3:
                // Static helper, so the target is cast here and passed in.
                showRatingDialog((DownloadFragment) this.target);
                return;
            default:
                return;
        }
    }
}

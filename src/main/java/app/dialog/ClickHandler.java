/*
 * Handles button clicks for four dialogs, picked by an integer mode fixed at construction: a
 * star-rating prompt, a feedback form and two rename forms for downloaded files. The untyped
 * fields hold different objects in each mode and are cast back inside onClick, so the constructor
 * arguments must match the mode or the casts throw ClassCastException. Mode 0 stores the chosen
 * rating on MainActivity and, for low ratings, opens a feedback dialog whose submit button gets a
 * mode-1 handler. That handler later reads the stored rating and saves it with the typed text to
 * the Firebase Realtime Database. The rename modes build the file's current path, settle the
 * extension and launch the rename on the IO dispatcher in the fragment's coroutine scope.
 */
package app.dialog;

import all.video.downloader.hdfreevideodownloader.Activities.MainActivity;
import all.video.downloader.hdfreevideodownloader.R;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import kotlin.text.StringsKt;

import app.model.DownloadItem;
import app.model.Feedback;
import app.ui2.DownloadStatusSaver;
import app.ui2.CompleteFragment;
import app.ui2.SaveVideoAction;
import app.ui2.WalletFragment;

import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ClickHandler implements View.OnClickListener{
   /**
    * Mode 0 and 1 hold a Context, mode 2 a CompleteFragment, and any other mode a WalletFragment.
    */
   public final Object context;
   public final Dialog dialog;
   /**
    * Mode 0 holds the RatingBar, mode 1 the feedback EditText, and the rename modes a
    * MutableLiveData whose value is the DownloadItem being renamed.
    */
   public final Object payload;

   /**
    * Selects the onClick branch: 0 rating, 1 feedback, 2 CompleteFragment rename, and any other
    * value WalletFragment rename.
    */
   public final int mode;
   /**
    * Mode 0 and 1 hold a MainActivity; the rename modes hold the dialog's content View, which is
    * searched for the name field.
    */
   public final KeyEvent.Callback target;

    /**
     * General constructor: the caller supplies the mode, and the other arguments must have the
     * types that mode casts them to.
     */
    public ClickHandler(KeyEvent.Callback callback, Object payload, Object context, AlertDialog alertDialog, int mode) {
        this.mode = mode;
        this.target = callback;
        this.payload = payload;
        this.context = context;
        this.dialog = alertDialog;
    }

    /**
     * Every branch returns once its work is started; none of them returns a result, and all
     * asynchronous work reports back through listeners or coroutines.
     */
    @Override
    public final void onClick(View view) {
        // Copies the fields into locals once so each branch can cast them to the types its mode
        // needs.
        int mode = this.mode;
        Dialog dialog = this.dialog;
        Object contextObj = this.context;
        Object payloadObj = this.payload;
        KeyEvent.Callback target = this.target;
        switch (mode) {
            case 0:
                // Rating dialog: low ratings ask for feedback, high ratings open the store page
                MainActivity mainActivity = (MainActivity) target;
                RatingBar rbar = (RatingBar) payloadObj;
                Context context = (Context) contextObj;
                ViewPager2 viewPager = MainActivity.viewPager;
                float rating = rbar.getRating();
                // Saves the rating on the activity before any branching, because the mode-1
                // feedback handler reads slideOffset later and sends it as the rating.
                mainActivity.slideOffset = rating;
                // Zero stars counts as no choice: a toast asks for a star and the rating dialog
                // stays open.
                if (rating <= 0.0f) {
                    Toast.makeText(context, R.string.select_star, Toast.LENGTH_SHORT).show();
                    return;
                } else if (rating <= (float) 3) {
                    // Ratings above 0 and up to 3, for example 2.5, get a feedback form instead of
                    // the store page; the rating dialog is not dismissed on this path.
                    try {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        View feedbackdialog = LayoutInflater.from(context).inflate(R.layout.popup_feedback, null);
                        builder.setView(feedbackdialog);
                        AlertDialog feedaUpdateDialog = builder.create();
                        Window window = feedaUpdateDialog.getWindow();
                        // A ColorDrawable of 0 is fully transparent, so only the inflated layout's
                        // own background shows.
                        window.setBackgroundDrawable(new ColorDrawable(0));
                        // The submit button gets a mode-1 handler built by the second constructor,
                        // carrying this text field, the context, the activity and the new dialog
                        // so it can close it later.
                        EditText editText = (EditText) feedbackdialog.findViewById(R.id.etDetail);
                        ((AppCompatButton) feedbackdialog.findViewById(R.id.Submit)).setOnClickListener(new ClickHandler(editText, context, mainActivity, feedaUpdateDialog));
                        feedaUpdateDialog.show();
                        return;
                    } catch (ActivityNotFoundException ignored) {
                        // ActivityNotFoundException is caught and the click ends quietly with no
                        // dialog shown.
                        return;
                    }
                } else {
                    // Ratings above 3, for example 3.5, close the rating dialog first and then
                    // open the app's store listing.
                    dialog.dismiss();
                    try {
                        // Tries the market: scheme first, which needs an app that handles it on
                        // the device.
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=all.video.downloader.hdfreevideodownloader")));
                        return;
                    } catch (ActivityNotFoundException e) {
                        // If no activity handles market: links, the same listing opens as a web
                        // page; a failure here is not caught.
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=all.video.downloader.hdfreevideodownloader")));
                        return;
                    }
                }
            case 1:
                // Feedback dialog: stores the text and rating under "Feedbacks"
                EditText editText2 = (EditText) payloadObj;
                Context context2 = (Context) contextObj;
                MainActivity mainActivity2 = (MainActivity) target;
                AlertDialog alertDialog = (AlertDialog) dialog;
                ViewPager2 viewPager2 = MainActivity.viewPager;
                // Trims surrounding whitespace so input of only spaces counts as empty.
                String feedbackText = StringsKt.trim(editText2.getText().toString()).toString();
                // Empty feedback is refused with a toast and nothing is sent; the feedback dialog
                // stays open.
                if (feedbackText.length() == 0) {
                    Toast.makeText(context2, R.string.stop_toast, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Shows the activity's own dialog before the write starts; the success and failure
                // listeners receive the activity and can act on it when the write finishes.
                mainActivity2.dialog.show();
                DatabaseReference reference = FirebaseDatabase.getInstance().getReference("Feedbacks");
                // push() creates a new unique child key under Feedbacks, so every submission gets
                // its own node; String.valueOf turns a null key into the text "null" instead of
                // throwing.
                String key = String.valueOf(reference.push().getKey());
                // The rating is sent as text, taken from the slideOffset value stored in mode 0;
                // for example a rating of 2.0 becomes "2.0".
                Feedback feedback = new Feedback(key, feedbackText, String.valueOf(mainActivity2.slideOffset));
                // setValue writes asynchronously; the returned Task completes when the database
                // accepts or rejects the write.
                Task task = reference.child(key).setValue(feedback);
                // The success listener also gets the feedback dialog so it can close it; with no
                // executor given, it runs on the main thread.
                task.addOnSuccessListener(new EventParams(mainActivity2, context2, alertDialog, 0));
                FailureHandler failB = new FailureHandler(mainActivity2, context2, 0);
                // The failure listener is set explicitly to the main-thread executor, so it can
                // touch the UI.
                task.addOnFailureListener(TaskExecutors.MAIN_THREAD, failB);
                return;
            case 2:
                // Rename dialog of CompleteFragment; keeps or appends the file extension
                View view2 = (View) target;
                MutableLiveData lightDownload = (MutableLiveData) payloadObj;
                CompleteFragment completeFragment = (CompleteFragment) contextObj;
                AlertDialog alertDialog2 = (AlertDialog) dialog;
                boolean selectionMode = CompleteFragment.selectionMode;
                // The name field sits in the rename dialog's content view, which is passed in as
                // target.
                TextView textView = (TextView) view2.findViewById(R.id.rename_file_text);
                // An empty name shows an inline error on the field and keeps the dialog open.
                if (textView.getText().length() == 0) {
                    textView.setError("enter valid name");
                    return;
                }
                Object dirValue = lightDownload.getValue();
                DownloadItem downloadItem = (DownloadItem) dirValue;
                Object nameValue = lightDownload.getValue();
                DownloadItem downloadItem2 = (DownloadItem) nameValue;
                // The current full path is the item's folder plus its file name, for example a
                // folder "/Download" and name "a.mp4" give "/Download/a.mp4".
                final String path = downloadItem.path + "/" + downloadItem2.name;
                Object typeValue = lightDownload.getValue();
                // The file type is judged by whether the current name contains "mp4" anywhere, not
                // only at the end.
                if (((DownloadItem) typeValue).name.contains("mp4")) {
                    // If the typed name already contains "mp4" it is used as typed, so no second
                    // extension is added.
                    if (textView.getText().toString().contains("mp4")) {
                        String newName = textView.getText().toString();
                        CoroutineDispatcher dispatcher = Dispatchers.getIO();
                        // The rename is handed to DownloadStatusSaver on the IO dispatcher with
                        // the new name and old path, so file work stays off the main thread.
                        BuildersKt.launch(completeFragment.scope, dispatcher, CoroutineStart.DEFAULT, new DownloadStatusSaver(completeFragment, lightDownload, newName, path, null));
                    } else if (textView.getText().toString() != "mp4") {
                        // Otherwise ".mp4" is appended: typing "clip" gives "clip.mp4".
                        String newName = ((Object) textView.getText()) + ".mp4";
                        CoroutineDispatcher dispatcher = Dispatchers.getIO();
                        BuildersKt.launch(completeFragment.scope, dispatcher, CoroutineStart.DEFAULT, new DownloadStatusSaver(completeFragment, lightDownload, newName, path, null));
                    } else {
                        String newName = textView.getText().toString();
                        CoroutineDispatcher dispatcher = Dispatchers.getIO();
                        BuildersKt.launch(completeFragment.scope, dispatcher, CoroutineStart.DEFAULT, new DownloadStatusSaver(completeFragment, lightDownload, newName, path, null));
                    }
                    // The dialog closes right after launch without waiting for the coroutine to
                    // finish.
                    alertDialog2.dismiss();
                    return;
                }
                Object audioValue = lightDownload.getValue();
                // Audio files are detected the same way, by "mp3" appearing anywhere in the
                // current name.
                if (((DownloadItem) audioValue).name.contains("mp3")) {
                    if (textView.getText().toString().contains("mp3")) {
                        String newName = textView.getText().toString();
                        CoroutineDispatcher dispatcher = Dispatchers.getIO();
                        BuildersKt.launch(completeFragment.scope, dispatcher, CoroutineStart.DEFAULT, new DownloadStatusSaver(completeFragment, lightDownload, newName, path, null));
                    } else if (textView.getText().toString() != "mp3") {
                        String newName = ((Object) textView.getText()) + ".mp3";
                        CoroutineDispatcher dispatcher = Dispatchers.getIO();
                        BuildersKt.launch(completeFragment.scope, dispatcher, CoroutineStart.DEFAULT, new DownloadStatusSaver(completeFragment, lightDownload, newName, path, null));
                    } else {
                        String newName = textView.getText().toString();
                        CoroutineDispatcher dispatcher = Dispatchers.getIO();
                        BuildersKt.launch(completeFragment.scope, dispatcher, CoroutineStart.DEFAULT, new DownloadStatusSaver(completeFragment, lightDownload, newName, path, null));
                    }
                    alertDialog2.dismiss();
                    return;
                } else if (textView.getText().toString().contains("jpg")) {
                    // Any file that is neither mp4 nor mp3 is treated as an image; here the typed
                    // text, not the file name, is checked for "jpg" and kept as typed if found.
                    String newName = textView.getText().toString();
                    CoroutineDispatcher dispatcher = Dispatchers.getIO();
                    BuildersKt.launch(completeFragment.scope, dispatcher, CoroutineStart.DEFAULT, new DownloadStatusSaver(completeFragment, lightDownload, newName, path, null));
                    alertDialog2.dismiss();
                    // After an image rename the image list is shown when the fragment is not on
                    // its videos tab.
                    if (!completeFragment.videosTab) {
                        completeFragment.showImages();
                        return;
                    }
                    return;
                } else if (textView.getText().toString() != "jpg") {
                    // Otherwise ".jpg" is appended whatever the old extension was, so renaming
                    // "pic.png" to "holiday" gives "holiday.jpg".
                    String newName = ((Object) textView.getText()) + ".jpg";
                    CoroutineDispatcher dispatcher = Dispatchers.getIO();
                    BuildersKt.launch(completeFragment.scope, dispatcher, CoroutineStart.DEFAULT, new DownloadStatusSaver(completeFragment, lightDownload, newName, path, null));
                    alertDialog2.dismiss();
                    if (!completeFragment.videosTab) {
                        completeFragment.showImages();
                        return;
                    }
                    return;
                } else {
                    String newName = textView.getText().toString();
                    CoroutineDispatcher dispatcher = Dispatchers.getIO();
                    BuildersKt.launch(completeFragment.scope, dispatcher, CoroutineStart.DEFAULT, new DownloadStatusSaver(completeFragment, lightDownload, newName, path, null));
                    alertDialog2.dismiss();
                    if (!completeFragment.videosTab) {
                        completeFragment.showImages();
                        return;
                    }
                    return;
                }
            // Every mode other than 0, 1 and 2 lands here and repeats the mode-2 rules for
            // WalletFragment, launching SaveVideoAction in its coroutineScope.
            default:
                // Rename dialog of WalletFragment; keeps or appends the file extension
                View view3 = (View) target;
                MutableLiveData lightDownload2 = (MutableLiveData) payloadObj;
                WalletFragment walletFragment = (WalletFragment) contextObj;
                AlertDialog alertDialog3 = (AlertDialog) dialog;
                int startPosition = WalletFragment.startPosition;
                // Same empty-name check as mode 2: an inline error and the dialog stays open.
                TextView textView2 = (TextView) view3.findViewById(R.id.rename_file_text);
                if (textView2.getText().length() == 0) {
                    textView2.setError("enter valid name");
                    return;
                }
                Object dirValue2 = lightDownload2.getValue();
                DownloadItem downloadItem3 = (DownloadItem) dirValue2;
                Object nameValue2 = lightDownload2.getValue();
                DownloadItem downloadItem4 = (DownloadItem) nameValue2;
                // Builds the old path from the item's folder and name, exactly as mode 2 does.
                final String path2 = downloadItem3.path + "/" + downloadItem4.name;
                Object typeValue2 = lightDownload2.getValue();
                // Names containing "mp4" keep a typed name that contains "mp4", or get ".mp4"
                // appended; "clip" becomes "clip.mp4".
                if (((DownloadItem) typeValue2).name.contains("mp4")) {
                    if (textView2.getText().toString().contains("mp4")) {
                        String newName = textView2.getText().toString();
                        CoroutineDispatcher dispatcher = Dispatchers.getIO();
                        // SaveVideoAction runs on the IO dispatcher and receives the fragment, the
                        // LiveData, the new name and the old path.
                        BuildersKt.launch(walletFragment.coroutineScope, dispatcher, CoroutineStart.DEFAULT, new SaveVideoAction(walletFragment, lightDownload2, newName, path2, null));
                    } else if (textView2.getText().toString() != "mp4") {
                        String newName = ((Object) textView2.getText()) + ".mp4";
                        CoroutineDispatcher dispatcher = Dispatchers.getIO();
                        BuildersKt.launch(walletFragment.coroutineScope, dispatcher, CoroutineStart.DEFAULT, new SaveVideoAction(walletFragment, lightDownload2, newName, path2, null));
                    } else {
                        String newName = textView2.getText().toString();
                        CoroutineDispatcher dispatcher = Dispatchers.getIO();
                        BuildersKt.launch(walletFragment.coroutineScope, dispatcher, CoroutineStart.DEFAULT, new SaveVideoAction(walletFragment, lightDownload2, newName, path2, null));
                    }
                    alertDialog3.dismiss();
                    return;
                }
                Object audioValue2 = lightDownload2.getValue();
                // Names containing "mp3" follow the same rule with ".mp3", so "song" becomes
                // "song.mp3".
                if (((DownloadItem) audioValue2).name.contains("mp3")) {
                    if (textView2.getText().toString().contains("mp3")) {
                        String newName = textView2.getText().toString();
                        CoroutineDispatcher dispatcher = Dispatchers.getIO();
                        BuildersKt.launch(walletFragment.coroutineScope, dispatcher, CoroutineStart.DEFAULT, new SaveVideoAction(walletFragment, lightDownload2, newName, path2, null));
                    } else if (textView2.getText().toString() != "mp3") {
                        String newName = ((Object) textView2.getText()) + ".mp3";
                        CoroutineDispatcher dispatcher = Dispatchers.getIO();
                        BuildersKt.launch(walletFragment.coroutineScope, dispatcher, CoroutineStart.DEFAULT, new SaveVideoAction(walletFragment, lightDownload2, newName, path2, null));
                    } else {
                        String newName = textView2.getText().toString();
                        CoroutineDispatcher dispatcher = Dispatchers.getIO();
                        BuildersKt.launch(walletFragment.coroutineScope, dispatcher, CoroutineStart.DEFAULT, new SaveVideoAction(walletFragment, lightDownload2, newName, path2, null));
                    }
                    alertDialog3.dismiss();
                    return;
                } else if (textView2.getText().toString().contains("jpg")) {
                    String newName = textView2.getText().toString();
                    CoroutineDispatcher dispatcher = Dispatchers.getIO();
                    BuildersKt.launch(walletFragment.coroutineScope, dispatcher, CoroutineStart.DEFAULT, new SaveVideoAction(walletFragment, lightDownload2, newName, path2, null));
                    alertDialog3.dismiss();
                    // After an image rename the fragment switches to its local tab when showAds is
                    // false.
                    if (!walletFragment.showAds) {
                        walletFragment.switchToLocalTab();
                        return;
                    }
                    return;
                } else if (textView2.getText().toString() != "jpg") {
                    // Image names without "jpg" in the typed text get ".jpg" appended, for example
                    // "photo" becomes "photo.jpg".
                    String newName = ((Object) textView2.getText()) + ".jpg";
                    CoroutineDispatcher dispatcher = Dispatchers.getIO();
                    BuildersKt.launch(walletFragment.coroutineScope, dispatcher, CoroutineStart.DEFAULT, new SaveVideoAction(walletFragment, lightDownload2, newName, path2, null));
                    alertDialog3.dismiss();
                    if (!walletFragment.showAds) {
                        walletFragment.switchToLocalTab();
                        return;
                    }
                    return;
                } else {
                    String newName = textView2.getText().toString();
                    CoroutineDispatcher dispatcher = Dispatchers.getIO();
                    BuildersKt.launch(walletFragment.coroutineScope, dispatcher, CoroutineStart.DEFAULT, new SaveVideoAction(walletFragment, lightDownload2, newName, path2, null));
                    alertDialog3.dismiss();
                    if (!walletFragment.showAds) {
                        walletFragment.switchToLocalTab();
                        return;
                    }
                    return;
                }
        }
    }

    /**
     * Feedback constructor used by the mode-0 branch; it fixes mode 1 so the submit button always
     * runs the feedback branch with these typed arguments.
     */
    public ClickHandler(EditText editText, Context context, MainActivity mainActivity, AlertDialog alertDialog) {
        this.mode = 1;
        this.payload = editText;
        this.context = context;
        this.target = mainActivity;
        this.dialog = alertDialog;
    }
}

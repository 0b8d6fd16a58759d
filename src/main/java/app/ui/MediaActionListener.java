/*
 * Acts on one saved status file in three ways: it opens the file in a viewer, shares it through a
 * chooser, or copies it into the app's WhatsAppData folder. Every branch raises
 * AppConfig.adCounter, the count that PlayClickListener uses to decide when to show an
 * interstitial. Every branch then works through the adapter's listener, which must be a
 * WhatsAppLowerFragment. Opening and sharing expose the file as a FileProvider content URI with
 * read access granted, and the copy runs as a coroutine in the fragment's scope.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import androidx.fragment.app.Fragment;

import app.ui2.SaveFileCoroutine;
import app.ui2.WhatsAppLowerFragment;
import app.listeners.MediaListener;
import app.core.AppConfig;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.io.File;

public final class MediaActionListener implements View.OnClickListener {
    public final MediaListAdapter owner;
    public final File file;

    // 0 = open, 1 = share, anything else = save a copy
    public final int mode;

    /**
     * The two-argument form always builds a save listener (mode 2).
     */
    public MediaActionListener(MediaListAdapter mediaListAdapter, File file) {
        this.mode = 2;
        this.owner = mediaListAdapter;
        this.file = file;
    }

    /**
     * Any mode other than 0 or 1 behaves the same as the save path.
     */
    public MediaActionListener(File file, MediaListAdapter mediaListAdapter, int i) {
        this.mode = i;
        this.file = file;
        this.owner = mediaListAdapter;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        if (i == 0 || i == 1) {
            String str = "listener";
            if (i == 1) {
                Intrinsics.checkNotNullParameter(this.file, "$file");
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                // This counter is shared with PlayClickListener, so opening or sharing files also
                // brings the next interstitial closer.
                AppConfig.adCounter = AppConfig.adCounter + 1;
                if (this.file.getName().endsWith(".mp4")) {
                    MediaListener mediaListener = (MediaListener) this.owner.listener;
                    if (mediaListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(str);
                    }
                    Fragment fragment = (WhatsAppLowerFragment) mediaListener;
                    Intent intent = new Intent("android.intent.action.SEND");
                    // The authority is the package name plus .provider and must match the
                    // FileProvider declared in the manifest; a file outside its configured paths
                    // makes getUriForFile throw IllegalArgumentException.
                    Uri uri = FileProvider.getUriForFile(fragment.requireContext(), fragment.requireContext().getPackageName() + ".provider", new File(this.file.getAbsolutePath()));
                    intent.setType("video/*");
                    intent.putExtra("android.intent.extra.SUBJECT", "video");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read
                    // the content URI.
                    intent.addFlags(1);
                    // The chooser lets the user pick the target app each time rather than using a
                    // default.
                    fragment.startActivity(Intent.createChooser(intent, "Video"));
                } else {
                    MediaListener mediaListener = (MediaListener) this.owner.listener;
                    if (mediaListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(str);
                    }
                    Fragment fragment = (WhatsAppLowerFragment) mediaListener;
                    Intent intent = new Intent("android.intent.action.SEND");
                    Uri uri = FileProvider.getUriForFile(fragment.requireContext(), fragment.requireContext().getPackageName() + ".provider", new File(this.file.getAbsolutePath()));
                    intent.setType("image/*");
                    intent.putExtra("android.intent.extra.SUBJECT", "image");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    intent.addFlags(1);
                    fragment.startActivity(Intent.createChooser(intent, "Image"));
                }
            } else {
                Intrinsics.checkNotNullParameter(this.file, "$file");
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                AppConfig.adCounter = AppConfig.adCounter + 1;
                if (this.file.getName().endsWith(".mp4")) {
                    MediaListener mediaListener = (MediaListener) this.owner.listener;
                    if (mediaListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(str);
                    }
                    Fragment fragment = (WhatsAppLowerFragment) mediaListener;
                    Intent intent = new Intent("android.intent.action.VIEW");
                    Uri uri = FileProvider.getUriForFile(fragment.requireContext(), fragment.requireContext().getPackageName() + ".provider", new File(this.file.getAbsolutePath()));
                    intent.setDataAndType(uri, "video/*");
                    intent.addFlags(1);
                    // This is started directly with no chooser, so if no installed app handles the
                    // type, startActivity throws ActivityNotFoundException.
                    fragment.startActivity(intent);
                } else {
                    MediaListener mediaListener = (MediaListener) this.owner.listener;
                    if (mediaListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(str);
                    }
                    Fragment fragment = (WhatsAppLowerFragment) mediaListener;
                    Intent intent = new Intent("android.intent.action.VIEW");
                    Uri uri = FileProvider.getUriForFile(fragment.requireContext(), fragment.requireContext().getPackageName() + ".provider", new File(this.file.getAbsolutePath()));
                    intent.setDataAndType(uri, "image/*");
                    intent.addFlags(1);
                    fragment.startActivity(intent);
                }
            }
        } else {
            Intrinsics.checkNotNullParameter(this.owner, "this$0");
            Intrinsics.checkNotNullParameter(this.file, "$file");
            AppConfig.adCounter = AppConfig.adCounter + 1;
            MediaListener mediaListener = (MediaListener) this.owner.listener;
            if (mediaListener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listener");
            }
            WhatsAppLowerFragment fragment = (WhatsAppLowerFragment) mediaListener;
            // The toast is shown before the folder check, so it appears even when no copy is
            // started.
            Toast.makeText(fragment.requireContext(), "saving...", Toast.LENGTH_SHORT).show();
            // The target folder is WhatsAppData, directly under the app-specific external files
            // directory.
            File folder = new File(fragment.requireActivity().getExternalFilesDir(null) + File.separator + "WhatsAppData");
            // mkdir creates only this last folder; if the folder neither exists nor can be made,
            // nothing is copied and no message follows.
            if (folder.exists() || folder.mkdir()) {
                // The copy runs asynchronously in the fragment's scope, so onClick returns before
                // it ends, and cancelling that scope also cancels the copy.
                BuildersKt.launch(fragment.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SaveFileCoroutine.saveFile(fragment, folder, this.file, continuation));
            }
        }
    }
}

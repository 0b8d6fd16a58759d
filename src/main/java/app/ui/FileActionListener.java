package app.ui;

import all.video.downloader.hdfreevideodownloader.Activities.PlayActivity;
import all.video.downloader.hdfreevideodownloader.R;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.core.AppConfig;
import coroutines.CoroutineLauncher;
import app.ui2.SaveMediaContinuation;
import app.ui2.WhatsAppHigherFragment;
import listener.MediaListener;
import documentfile.a_2;
import documentfile.b_2;
import util.Checks;

import java.io.File;

/**
 * Acts on a document file from a MediaListAdapter row: 0 plays it, 1 shares it, 2 saves it. The
 * two-argument constructor always selects 2, and the default branch also handles any other value.
 */
public final class FileActionListener implements View.OnClickListener {
    public final int variant;
    public final MediaListAdapter host;
    public final a_2 file;

    public FileActionListener(MediaListAdapter mediaListAdapter, a_2 documentFile) {
        this.variant = 2;
        this.host = mediaListAdapter;
        this.file = documentFile;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                MediaListAdapter mediaListAdapter = this.host;
                a_2 documentFile = this.file;
                Checks.requireParam(documentFile, "$file");
                Checks.requireParam(mediaListAdapter, "this$0");
                AppConfig.adCounter = androidx.fragment.app.o_2.o(AppConfig.adCounter, 1);
                String name = documentFile.b();
                Checks.requireNotNull(name);
                // Case-sensitive suffix check: "clip.MP4" counts as an image.
                boolean endsWith = name.endsWith(".mp4");
                // The adapter's listener must be set and must be a WhatsAppHigherFragment. A null
                // listener goes to throwUninitialized.
                MediaListener mediaListener = (MediaListener) mediaListAdapter.listener;
                if (mediaListener != null) {
                    WhatsAppHigherFragment whatsAppHigherFragment = (WhatsAppHigherFragment) mediaListener;
                    if (endsWith) {
                        // Both branches start the same activity and differ only in isBusy. The
                        // globals are written before the intent is sent.
                        AppConfig.isBusy = true;
                        AppConfig.googleUri = ((b_2) documentFile).c;
                        whatsAppHigherFragment.m0(new Intent(whatsAppHigherFragment.f0(), PlayActivity.class));
                        whatsAppHigherFragment.f0().overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
                        return;
                    }
                    AppConfig.isBusy = false;
                    AppConfig.googleUri = ((b_2) documentFile).c;
                    whatsAppHigherFragment.m0(new Intent(whatsAppHigherFragment.f0(), PlayActivity.class));
                    whatsAppHigherFragment.f0().overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
                    return;
                }
                Checks.throwUninitialized("listener");
                throw null;
            }
            case 1: {
                MediaListAdapter mediaListAdapter = this.host;
                a_2 documentFile = this.file;
                Checks.requireParam(documentFile, "$file");
                Checks.requireParam(mediaListAdapter, "this$0");
                AppConfig.adCounter = androidx.fragment.app.o_2.o(AppConfig.adCounter, 1);
                String name = documentFile.b();
                Checks.requireNotNull(name);
                boolean endsWith = name.endsWith(".mp4");
                MediaListener mediaListener = (MediaListener) mediaListAdapter.listener;
                if (mediaListener != null) {
                    WhatsAppHigherFragment whatsAppHigherFragment = (WhatsAppHigherFragment) mediaListener;
                    if (endsWith) {
                        // A video and an image differ only in MIME type, subject and chooser
                        // title.
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("video/*");
                        intent.putExtra("android.intent.extra.SUBJECT", "video");
                        intent.putExtra("android.intent.extra.STREAM", ((b_2) documentFile).c);
                        // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the chosen app read
                        // the content uri.
                        intent.addFlags(1);
                        whatsAppHigherFragment.m0(Intent.createChooser(intent, "Video"));
                        return;
                    }
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("image/*");
                    intent.putExtra("android.intent.extra.SUBJECT", "image");
                    intent.putExtra("android.intent.extra.STREAM", ((b_2) documentFile).c);
                    intent.addFlags(1);
                    whatsAppHigherFragment.m0(Intent.createChooser(intent, "Image"));
                    return;
                }
                Checks.throwUninitialized("listener");
                throw null;
            }
            default: {
                MediaListAdapter mediaListAdapter = this.host;
                a_2 documentFile = this.file;
                Checks.requireParam(mediaListAdapter, "this$0");
                Checks.requireParam(documentFile, "$file");
                AppConfig.adCounter = androidx.fragment.app.o_2.o(AppConfig.adCounter, 1);
                MediaListener mediaListener = (MediaListener) mediaListAdapter.listener;
                if (mediaListener != null) {
                    WhatsAppHigherFragment whatsAppHigherFragment = (WhatsAppHigherFragment) mediaListener;
                    // The toast (0 is LENGTH_SHORT) appears even when the folder below cannot be
                    // created.
                    Toast.makeText(whatsAppHigherFragment.g0(), "saving...", 0).show();
                    File externalFilesDir = whatsAppHigherFragment.f0().getExternalFilesDir((String) null);
                    // Saves into a "WhatsAppData" folder under the app's external files directory.
                    String path = externalFilesDir + File.separator + "WhatsAppData";
                    File file = new File(path);
                    // The save only starts if the folder already exists or mkdir succeeds.
                    // Otherwise the click ends silently after the toast.
                    if (file.exists() || file.mkdir()) {
                        CoroutineLauncher.launch(whatsAppHigherFragment.scope, null, new SaveMediaContinuation(whatsAppHigherFragment, documentFile, file, null), 3);
                        return;
                    }
                    return;
                }
                Checks.throwUninitialized("listener");
                throw null;
            }
        }
    }

    public FileActionListener(a_2 documentFile, MediaListAdapter mediaListAdapter, int variant) {
        this.variant = variant;
        this.file = documentFile;
        this.host = mediaListAdapter;
    }
}

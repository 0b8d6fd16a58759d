/*
 * Acts on a downloaded File shown by DownloadListAdapter: variant 0 shares it through a chooser,
 * and any other variant opens it in PlayActivity. Both paths turn the file into a content Uri with
 * FileProvider, using the adapter's context and the authority held in the string resource
 * file_provider_authority.
 */
package app.ui;

import all.video.downloader.hdfreevideodownloader.Activities.PlayActivity;
import all.video.downloader.hdfreevideodownloader.R;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import app.core.AppConfig;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class FileShareListener implements View.OnClickListener {
    public final int variant;
    public final DownloadListAdapter adapter;
    public final File file;

    public FileShareListener(DownloadListAdapter downloadListAdapter, File file, int variant) {
        this.variant = variant;
        this.adapter = downloadListAdapter;
        this.file = file;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                DownloadListAdapter downloadListAdapter = this.adapter;
                File file = this.file;
                Intrinsics.checkNotNullParameter(downloadListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(file, "$file");
                Context context = (Context) downloadListAdapter.itemsOrContext;
                // getUriForFile throws IllegalArgumentException if the file lies outside the paths
                // configured for that authority.
                Uri uri = FileProvider.getUriForFile(context, context.getString(R.string.file_provider_authority), file);
                // Only the share path adds to adCounter; opening the file leaves it unchanged.
                AppConfig.adCounter = AppConfig.adCounter + 1;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/*");
                intent.putExtra("android.intent.extra.SUBJECT", file.getName());
                intent.putExtra("android.intent.extra.STREAM", uri);
                // setFlags replaces any existing flags with 1, which is
                // FLAG_GRANT_READ_URI_PERMISSION, so the receiving app can read the content Uri.
                intent.setFlags(1);
                context.startActivity(Intent.createChooser(intent, "LightDownloader"));
                return;
            }
            default: {
                DownloadListAdapter downloadListAdapter = this.adapter;
                File file = this.file;
                Intrinsics.checkNotNullParameter(downloadListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(file, "$file");
                Context context = (Context) downloadListAdapter.itemsOrContext;
                Uri uri = FileProvider.getUriForFile(context, context.getString(R.string.file_provider_authority), file);
                // isVideo is cleared here whatever the file type is.
                AppConfig.isVideo = false;
                // The player is given the content Uri rather than the raw file path, and
                // isOnlineMedia is cleared.
                AppConfig.fileUri = uri;
                AppConfig.isOnlineMedia = false;
                context.startActivity(new Intent(context, PlayActivity.class));
                return;
            }
        }
    }
}

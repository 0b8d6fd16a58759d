/*
 * Handles clicks for the player and the two status screens. Branch 0 flips the player's requested
 * orientation; branches 1 and 2 count the click in AppConfig.clickCount and open the system folder
 * picker aimed at a fixed status-media folder, each with its own request code so the calling
 * fragment can match the result.
 */
package app.dialog;

import all.video.downloader.hdfreevideodownloader.Activities.PlayActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.storage.StorageManager;
import android.view.View;

import app.core.AppConfig;
import app.statuses.BusinessStatusesFragment;
import app.statuses.NormalStatusesFragment;

/**
 * One listener for many targets, chosen by actionId, and each branch casts target to its own type.
 */
public final class MultiClickListener implements View.OnClickListener {

    public final Object target;
    /**
     * Not final, so it can be changed after construction, which changes the branch that every
     * later click takes.
     */
    public int actionId;

    public MultiClickListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                PlayActivity playerActivity = (PlayActivity) target;
                // Toggles between two requested orientations: when the current configuration
                // reports 1 it requests 0, and otherwise it requests 1.
                if (playerActivity.getResources().getConfiguration().orientation == 1) {
                    playerActivity.setRequestedOrientation(0);
                } else {
                    playerActivity.setRequestedOrientation(1);
                }
                break;
            case 1:
                NormalStatusesFragment normalStatusesFragment = (NormalStatusesFragment) target;
                // When isAdded() is false the click is ignored and the counter is not incremented.
                if (normalStatusesFragment.isAdded()) {
                    AppConfig.clickCount = AppConfig.clickCount + 1;
                    StorageManager storageManager = (StorageManager) normalStatusesFragment.getActivity().getSystemService("storage");
                    Intent intent;
                    String uri;
                    // On SDK 29 and up the picker intent comes from the primary volume; its
                    // initial URI has /root/ replaced with /document/, and an encoded folder path
                    // is appended, with %3A standing for a colon and %2F for a slash.
                    if (Build.VERSION.SDK_INT >= 29) {
                        intent = storageManager.getPrimaryStorageVolume().createOpenDocumentTreeIntent();
                        uri = intent.getParcelableExtra("android.provider.extra.INITIAL_URI").toString().replace("/root/", "/document/") + "%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";
                    } else {
                        intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                        // Below SDK 29 the initial URI is only the encoded relative folder path,
                        // without the volume prefix used above.
                        uri = "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";
                    }
                    intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(uri));
                    intent.addFlags(2);
                    intent.addFlags(1);
                    intent.addFlags(64);
                    // Request code 1002 here and 1003 in the next branch tell the two results
                    // apart.
                    normalStatusesFragment.startActivityForResult(intent, 1002);
                    break;
                } else {
                    return;
                }
            case 2:
                // Here the click is counted before the cast and without an isAdded check, unlike
                // branch 1.
                AppConfig.clickCount = AppConfig.clickCount + 1;
                BusinessStatusesFragment businessStatusesFragment = (BusinessStatusesFragment) target;

                StorageManager storageManager2 = (StorageManager) businessStatusesFragment.getActivity().getSystemService("storage");
                Intent intent2;
                String uri2;
                if (Build.VERSION.SDK_INT >= 29) {
                    intent2 = storageManager2.getPrimaryStorageVolume().createOpenDocumentTreeIntent();
                    uri2 = intent2.getParcelableExtra("android.provider.extra.INITIAL_URI").toString().replace("/root/", "/document/") + "%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp Business%2FMedia%2F.Statuses";
                } else {
                    intent2 = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                    uri2 = "Android%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp Business%2FMedia%2F.Statuses";
                }
                intent2.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(uri2));
                intent2.addFlags(2);
                intent2.addFlags(1);
                intent2.addFlags(64);
                businessStatusesFragment.startActivityForResult(intent2, 1003);
                break;
        }
    }
}

package app.dialog;

import all.video.downloader.hdfreevideodownloader.R;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * One listener class for several owners, chosen by kind. Kind 2: the tab titles of
 * WhatsAppActivity's pager (statuses, saved).
 */
public final class ListenerRegistration implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;
    public final Object owner;

    public ListenerRegistration(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setText(position == 0 ? R.string.whatsapp : R.string.savedStatus);
    }
}

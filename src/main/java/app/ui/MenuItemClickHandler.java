package app.ui;

import all.video.downloader.hdfreevideodownloader.R;

import android.view.MenuItem;
import android.widget.PopupMenu;

import app.click.StatusAdapter;
import app.listener.DownloadItemListener;
import runtime.Checks;

/**
 * Popup menu handler shared by two adapters. Kind 0 casts the adapter to StatusAdapter and any
 * other kind casts it to CompletedAdapter, so the adapter passed in must match the kind or the
 * cast throws ClassCastException.
 */
public final class MenuItemClickHandler implements PopupMenu.OnMenuItemClickListener {
    public final int kind;
    public final androidx.recyclerview.widget.q0_2 adapter;
    public final androidx.lifecycle.y_2 download;

    public MenuItemClickHandler(androidx.recyclerview.widget.q0_2 adapter, androidx.lifecycle.y_2 download, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.download = download;
    }

    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int kind = this.kind;
        androidx.lifecycle.y_2 download = this.download;
        androidx.recyclerview.widget.q0_2 adapter = this.adapter;
        // Both branches map the same four menu ids to the same listener calls. Only the adapter
        // whose listener receives them differs.
        switch (kind) {
            case 0:
                StatusAdapter statusAdapter = (StatusAdapter) adapter;
                Checks.checkParameter(statusAdapter, "this$0");
                Checks.checkParameter(download, "$lightDownload");
                Checks.checkNotNull(menuItem);
                int itemId = menuItem.getItemId();
                // An id other than rename, share, delete or vault makes no call, yet the click is
                // still reported as handled by the true below.
                if (itemId == R.id.rename) {
                    DownloadItemListener listener = (DownloadItemListener) statusAdapter.listener;
                    // The listener must be assigned before any menu opens. A null listener throws
                    // here instead of skipping the action.
                    if (listener == null) {
                        Checks.throwUninitialized("listener");
                        throw null;
                    }
                    listener.onRename(download);
                } else if (itemId == R.id.share) {
                    DownloadItemListener listener = (DownloadItemListener) statusAdapter.listener;
                    if (listener == null) {
                        Checks.throwUninitialized("listener");
                        throw null;
                    }
                    listener.onShare(download);
                } else if (itemId == R.id.delete) {
                    DownloadItemListener listener = (DownloadItemListener) statusAdapter.listener;
                    if (listener == null) {
                        Checks.throwUninitialized("listener");
                        throw null;
                    }
                    listener.onDelete(download);
                } else if (itemId == R.id.vault) {
                    DownloadItemListener listener = (DownloadItemListener) statusAdapter.listener;
                    if (listener == null) {
                        Checks.throwUninitialized("listener");
                        throw null;
                    }
                    listener.onMoveToVault(download);
                }
                return true;
            default:
                // Every kind other than 0 lands here, not only kind 1.
                CompletedAdapter completedAdapter = (CompletedAdapter) adapter;
                Checks.checkParameter(completedAdapter, "this$0");
                Checks.checkParameter(download, "$lightDownload");
                Checks.checkNotNull(menuItem);
                int itemId2 = menuItem.getItemId();
                if (itemId2 == R.id.rename) {
                    DownloadItemListener listener = (DownloadItemListener) completedAdapter.listener;
                    if (listener == null) {
                        Checks.throwUninitialized("listener");
                        throw null;
                    }
                    listener.onRename(download);
                } else if (itemId2 == R.id.share) {
                    DownloadItemListener listener = (DownloadItemListener) completedAdapter.listener;
                    if (listener == null) {
                        Checks.throwUninitialized("listener");
                        throw null;
                    }
                    listener.onShare(download);
                } else if (itemId2 == R.id.delete) {
                    DownloadItemListener listener = (DownloadItemListener) completedAdapter.listener;
                    if (listener == null) {
                        Checks.throwUninitialized("listener");
                        throw null;
                    }
                    listener.onDelete(download);
                } else if (itemId2 == R.id.vault) {
                    DownloadItemListener listener = (DownloadItemListener) completedAdapter.listener;
                    if (listener == null) {
                        Checks.throwUninitialized("listener");
                        throw null;
                    }
                    listener.onMoveToVault(download);
                }
                return true;
        }
    }
}

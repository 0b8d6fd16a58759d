/*
 * Routes a popup-menu choice for one download row to the adapter's listener. The kind chosen at
 * construction picks which adapter class the stored adapter is cast to and which listener
 * interface is called. The row's MutableLiveData is passed through unchanged. Each of the four
 * menu ids maps to one listener method, and every click, matched or not, is reported as handled.
 */
package app.ui;

import all.video.downloader.hdfreevideodownloader.R;

import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.click.StatusAdapter;
import app.listener.DownloadItemListener;
import app.listener.ItemActionListener;
import kotlin.jvm.internal.Intrinsics;

public final class MenuItemClickHandler implements PopupMenu.OnMenuItemClickListener {
    /**
     * 0 selects the app.click.StatusAdapter path; every other value selects the
     * app.ui.StatusAdapter path, so a mismatched adapter fails with ClassCastException on the
     * first click.
     */
    public final int kind;
    public final RecyclerView.Adapter adapter;
    /**
     * The row's LiveData, handed as-is to whichever listener method fires rather than its current
     * value.
     */
    public final MutableLiveData download;

    public MenuItemClickHandler(RecyclerView.Adapter adapter, MutableLiveData download, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.download = download;
    }

    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int kind = this.kind;
        MutableLiveData download = this.download;
        RecyclerView.Adapter adapter = this.adapter;
        // The cast happens on each click, not in the constructor, so a wrong adapter type only
        // surfaces when the menu is used.
        switch (kind) {
            case 0:
                StatusAdapter statusAdapter = (StatusAdapter) adapter;
                Intrinsics.checkNotNullParameter(statusAdapter, "this$0");
                Intrinsics.checkNotNullParameter(download, "$lightDownload");
                Intrinsics.checkNotNull(menuItem);
                int itemId = menuItem.getItemId();
                if (itemId == R.id.rename) {
                    // On this path the listener is read from the adapter's popupMenu field and
                    // cast to ItemActionListener; if it was never assigned, the Kotlin
                    // uninitialized-property exception is thrown instead of a plain
                    // NullPointerException.
                    ItemActionListener listener = (ItemActionListener) statusAdapter.popupMenu;
                    if (listener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listener");
                        throw null;
                    }
                    listener.onRename(download);
                } else if (itemId == R.id.share) {
                    ItemActionListener listener = (ItemActionListener) statusAdapter.popupMenu;
                    if (listener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listener");
                        throw null;
                    }
                    listener.onShare(download);
                } else if (itemId == R.id.delete) {
                    ItemActionListener listener = (ItemActionListener) statusAdapter.popupMenu;
                    if (listener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listener");
                        throw null;
                    }
                    // The delete entry calls onSelect, not a delete method, so any removal is up
                    // to the listener.
                    listener.onSelect(download);
                } else if (itemId == R.id.vault) {
                    ItemActionListener listener = (ItemActionListener) statusAdapter.popupMenu;
                    if (listener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listener");
                        throw null;
                    }
                    // The vault entry maps to onExport.
                    listener.onExport(download);
                }
                // Returning true tells PopupMenu the click was consumed, even when the id matched
                // none of the four entries and nothing was called.
                return true;
            default:
                // Here the adapter is the app.ui.StatusAdapter and its listener field is cast to
                // DownloadItemListener.
                app.ui.StatusAdapter completedAdapter = (app.ui.StatusAdapter) adapter;
                Intrinsics.checkNotNullParameter(completedAdapter, "this$0");
                Intrinsics.checkNotNullParameter(download, "$lightDownload");
                Intrinsics.checkNotNull(menuItem);
                int itemId2 = menuItem.getItemId();
                if (itemId2 == R.id.rename) {
                    DownloadItemListener listener = (DownloadItemListener) completedAdapter.listener;
                    if (listener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listener");
                        throw null;
                    }
                    listener.onRename(download);
                } else if (itemId2 == R.id.share) {
                    DownloadItemListener listener = (DownloadItemListener) completedAdapter.listener;
                    if (listener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listener");
                        throw null;
                    }
                    listener.onShare(download);
                } else if (itemId2 == R.id.delete) {
                    DownloadItemListener listener = (DownloadItemListener) completedAdapter.listener;
                    if (listener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listener");
                        throw null;
                    }
                    // Delete maps to onSelected here, the same callback SelectToggleListener uses
                    // when a selected row is tapped.
                    listener.onSelected(download);
                } else if (itemId2 == R.id.vault) {
                    DownloadItemListener listener = (DownloadItemListener) completedAdapter.listener;
                    if (listener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listener");
                        throw null;
                    }
                    // Vault maps to onItemClick on this path.
                    listener.onItemClick(download);
                }
                return true;
        }
    }
}

package app.dialog;

import android.view.View;

import app.model.DownloadItem;
import app.ui.SizeListAdapter;

/** A tap on a size row: the row's item goes to the adapter's listener to be downloaded. */
public final class RowClickListener implements View.OnClickListener {
    public final SizeListAdapter adapter;
    public final DownloadItem item;
    public final int kind;

    public RowClickListener(SizeListAdapter adapter, DownloadItem item, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onDownloadClick(item);
    }
}

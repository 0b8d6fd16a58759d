/*
 * Each tap builds a fresh popup menu anchored to the tapped view and inflates completed_menu into
 * it. The popup's item clicks go to a MenuItemClickHandler that carries the same adapter and
 * LiveData.
 */
package app.dialog;

import all.video.downloader.hdfreevideodownloader.R;

import android.view.View;
import android.widget.PopupMenu;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.MenuItemClickHandler;

/**
 * Menu button of a completed (kind 1) or wallet (kind 3) row: opens the row's popup menu, served by
 * MenuItemClickHandler kind 0 or 1.
 */
public final class MenuButtonListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final MutableLiveData liveData;

    public MenuButtonListener(RecyclerView.Adapter adapter, MutableLiveData liveData, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.liveData = liveData;
    }

    @Override
    public final void onClick(View view) {
        PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
        // Both row kinds use the same menu resource; they differ only in how items are handled.
        popupMenu.getMenuInflater().inflate(R.menu.completed_menu, popupMenu.getMenu());
        // Kind 1 maps to handler kind 0, and every other kind, 3 included, maps to 1.
        popupMenu.setOnMenuItemClickListener(new MenuItemClickHandler(this.adapter, this.liveData, this.kind == 1 ? 0 : 1));
        popupMenu.show();
    }
}

/*
 * Handles taps on a tab row, either on its cancel area or on its body. Both paths keep the static
 * TabsFragment.selectedTabIndex consistent with the row positions, then hand off to the
 * TabsFragment stored as the adapter's listener. The cancel path adjusts the index and launches
 * SaveTabCoroutine on the IO dispatcher. The body path moves the highlight, selects the window
 * through BrowserUtils, stores the position in shared preferences and shows the home tab in
 * MainActivity.
 */
package app.ui;

import all.video.downloader.hdfreevideodownloader.Activities.MainActivity;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.core.LogTags;
import app.listener.TabListener;
import model.MediaWindow;
import app.ui2.SaveTabCoroutine;
import app.ui2.TabsFragment;
import app.util.BrowserUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Click handler for a tab row. In TabAdapter.onBindViewHolder, kind 0 is set on
 * binding.cancelContainer and any other kind on binding.body.
 */
public final class TabClickListener implements View.OnClickListener {
    public final int kind;
    public final TabAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    /**
     * The MediaWindow captured when the row was bound, not looked up again at click time.
     */
    public final MediaWindow tab;

    public TabClickListener(TabAdapter tabAdapter, RecyclerView.ViewHolder holder, MediaWindow mediaWindow, int kind) {
        this.kind = kind;
        this.adapter = tabAdapter;
        this.holder = holder;
        this.tab = mediaWindow;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        MediaWindow mediaWindow = this.tab;
        RecyclerView.ViewHolder holder = this.holder;
        TabAdapter tabAdapter = this.adapter;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(tabAdapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(mediaWindow, "$win");
                MutableLiveData<Integer> selectedTab = TabsFragment.selectedTabIndex;
                TabViewHolder tabViewHolder = (TabViewHolder) holder;
                // Read once for logging only; the checks below query getAdapterPosition again.
                int position = tabViewHolder.getAdapterPosition();
                StringBuilder sb = new StringBuilder("onBindViewHolder: selected tab ");
                sb.append(selectedTab);
                sb.append(" ");
                sb.append(position);
                Log.i(tabAdapter.logTag, sb.toString());
                // Shift the selected index so it stays valid once the tab at this position is removed
                Integer num = (Integer) selectedTab.getValue();
                // Cancelling an unselected tab only matters if it sits before the selection: with
                // index 3, cancelling position 1 gives 2, while cancelling position 5 leaves 3.
                if (num == null || num.intValue() != tabViewHolder.getAdapterPosition()) {
                    Object selected = selectedTab.getValue();
                    Intrinsics.checkNotNull(selected);
                    if (((Number) selected).intValue() > tabViewHolder.getAdapterPosition()) {
                        Object value = selectedTab.getValue();
                        Intrinsics.checkNotNull(value);
                        selectedTab.setValue(((Number) value).intValue() - 1);
                    }
                } else {
                    // The cancelled tab was the selected one.
                    tabAdapter.tabSelected = true;
                    Integer num2 = (Integer) selectedTab.getValue();
                    // Index 0 is kept, and so is a middle index, letting the following tab take
                    // that slot; only the last position moves back, for example 4 tabs with index
                    // 3 gives 2.
                    if (num2 == null || num2.intValue() != 0) {
                        Integer num3 = (Integer) selectedTab.getValue();
                        // Uses the list size as it is at click time; nothing in this method
                        // removes the tab from items.
                        int size = tabAdapter.items.size() - 1;
                        if (num3 != null && num3.intValue() == size) {
                            Object value = selectedTab.getValue();
                            Intrinsics.checkNotNull(value);
                            selectedTab.setValue(((Number) value).intValue() - 1);
                        }
                    }
                }
                TabListener tabListener = tabAdapter.listener;
                if (tabListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                TabsFragment tabsFragment = (TabsFragment) tabListener;
                // Clears the fragment's firstLoad flag before the coroutine starts.
                tabsFragment.firstLoad = false;
                // The index updates above finish on the calling thread before this work is handed
                // to the IO dispatcher.
                BuildersKt.launch(tabsFragment.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SaveTabCoroutine(tabsFragment, mediaWindow, null));
                return;
            default:
                Intrinsics.checkNotNullParameter(tabAdapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(mediaWindow, "$win");
                TabViewHolder tabViewHolder2 = (TabViewHolder) holder;
                Log.i(tabAdapter.logTag, "onBindViewHolder: body " + tabViewHolder2.getAdapterPosition());
                // Move the highlight to the clicked tab and refresh both rows
                int clicked = tabViewHolder2.getAdapterPosition();
                MutableLiveData<Integer> selectedIndex = TabsFragment.selectedTabIndex;
                Integer currentIndex = (Integer) selectedIndex.getValue();
                // Nothing is redrawn when the tapped tab is already selected; in either case the
                // steps below still run.
                if (currentIndex == null || clicked != currentIndex.intValue()) {
                    Object previous = selectedIndex.getValue();
                    Intrinsics.checkNotNull(previous);
                    int previousIndex = ((Number) previous).intValue();
                    // Both the old and new rows are marked changed, so moving from index 2 to a
                    // tap on 4 rebinds rows 2 and 4; the rebinds run later and read the index set
                    // here.
                    tabAdapter.notifyItemRangeChanged(previousIndex, 1, null);
                    selectedIndex.setValue(tabViewHolder2.getAdapterPosition());
                    Object next = selectedIndex.getValue();
                    Intrinsics.checkNotNull(next);
                    tabAdapter.notifyItemRangeChanged(((Number) next).intValue(), 1, null);
                }
                TabListener tabListener2 = tabAdapter.listener;
                if (tabListener2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                // The position is read again after the highlight update, and this is the value
                // stored in preferences.
                int position2 = tabViewHolder2.getAdapterPosition();
                TabsFragment tabsFragment2 = (TabsFragment) tabListener2;
                String str = LogTags.tag;
                // The window is selected by its id, not its list position.
                BrowserUtils.selectWindow(tabsFragment2.requireContext(), mediaWindow.id);
                SharedPreferences.Editor edit = tabsFragment2.requireContext().getSharedPreferences("all.video.downloader.hdfreevideodownloader", 0).edit();
                // The key is spelled TAB_SELCTED, so code reading it must use that exact spelling;
                // apply writes in the background.
                edit.putInt("TAB_SELCTED", position2);
                edit.apply();
                MainActivity mainActivity = tabsFragment2.mainActivity;
                if (mainActivity != null) {
                    // Requires mainActivity to be set on the fragment, otherwise an
                    // uninitialized-property exception is thrown.
                    mainActivity.showHomeTab();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mainActivity");
                    throw null;
                }
        }
    }
}

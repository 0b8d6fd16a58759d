/*
 * Observes two LiveData streams for a TabsFragment, with the branch picked by kind. Kind 0 stores
 * the selected tab index in SharedPreferences. Any other kind syncs a new tab list into the
 * adapter: it diffs, replaces the items and refreshes the selected row once. It scrolls to the
 * selected index on every emission but the first, and shows the home tab when the list is empty.
 * The branches share the static TabsFragment.selectedTabIndex, the owner's firstLoad flag and the
 * adapter's tabSelected flag.
 */
package app.ui2;

import all.video.downloader.hdfreevideodownloader.Activities.MainActivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.List;

import app.core.LogTags;
import app.core.SimpleDiffCallback;
import app.ui.TabAdapter;
import app.ui.binding.ItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class MainTabObserver implements Observer<Object> {
    public final int kind;

    public final TabsFragment owner;

    public MainTabObserver(TabsFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        TabsFragment owner = this.owner;
        switch (i) {
            case 0:
                Integer it = (Integer) obj;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Log.i(owner.logTag, "onCreate: " + it);
                Context context = owner.context;
                // With no context the index is not saved and nothing else happens.
                if (context != null) {
                    String tag = LogTags.tag;
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    int i2 = it;
                    int mode = 0;
                    // Mode 0 is Context.MODE_PRIVATE.
                    SharedPreferences.Editor edit = context.getSharedPreferences("all.video.downloader.hdfreevideodownloader", mode).edit();
                    // Readers of this index must use the key exactly as spelled here.
                    edit.putInt("TAB_SELCTED", i2);
                    // apply writes to disk asynchronously and reports no failure.
                    edit.apply();
                }
                return;
            default:
                List it2 = (List) obj;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Log.i(owner.logTag, "getAllWindows: " + it2);
                TabAdapter adapter = owner.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                Intrinsics.checkNotNullExpressionValue(it2, "it");
                List list = it2;
                List items = adapter.items;
                // The diff must run while items still holds the old rows; clearing first would
                // diff against an empty list and report every row as inserted.
                DiffUtil.calculateDiff(new SimpleDiffCallback(items, list)).dispatchUpdatesTo(adapter);
                items.clear();
                items.addAll((Collection) list);
                MutableLiveData<Integer> selectedTabIndex = TabsFragment.selectedTabIndex;
                // tabSelected is one-shot: the stored index is read, which must be set, and passed
                // to notifyItemRangeChanged with count 1, then the flag stays off.
                if (adapter.tabSelected) {
                    adapter.tabSelected = false;
                    Object selected = selectedTabIndex.getValue();
                    Intrinsics.checkNotNull(selected);
                    adapter.notifyItemRangeChanged(((Number) selected).intValue(), 1, null);
                }
                // The first emission only sets firstLoad and skips the scroll. From the second on,
                // a stored index of 3, for example, scrolls to row 3.
                if (!owner.firstLoad) {
                    owner.firstLoad = true;
                } else {
                    // Any exception is swallowed here, including the NullPointerException when
                    // selectedTabIndex has no value.
                    try {
                        ItemBinding binding = owner.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RecyclerView recyclerView = (RecyclerView) binding.septenary;
                        Object selected = selectedTabIndex.getValue();
                        Intrinsics.checkNotNull(selected);
                        recyclerView.scrollToPosition(((Number) selected).intValue());
                    } catch (Exception e) {
                    }
                }
                // An empty list still goes through the diff first, so every old row is removed
                // before the home tab is shown.
                if (it2.isEmpty()) {
                    MainActivity mainActivity = owner.mainActivity;
                    if (mainActivity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainActivity");
                        throw null;
                    }
                    mainActivity.showHomeTab();
                }
                return;
        }
    }

}

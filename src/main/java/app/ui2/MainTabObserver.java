package app.ui2;

import all.video.downloader.hdfreevideodownloader.Activities.MainActivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.List;

import app.core.LogTags;
import app.core.SimpleDiffCallback;
import app.ui.TabAdapter;
import app.ui.binding.ItemBinding;

/**
 * kind 0 observes the selected tab index and stores it; any other kind observes the list of
 * windows.
 */
public final class MainTabObserver implements androidx.lifecycle.z_2 {
    public final int kind;

    public final TabsFragment owner;

    public MainTabObserver(TabsFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void o(Object obj) {
        int i = this.kind;
        TabsFragment owner = this.owner;
        switch (i) {
            case 0:
                Integer it = (Integer) obj;
                hb.c_2.i(owner, "this$0");
                Log.i(owner.logTag, "onCreate: " + it);
                Context context = owner.context;
                if (context != null) {
                    String tag = LogTags.tag;
                    hb.c_2.h(it, "it");
                    int i2 = it;
                    int mode = 0;
                    // Mode 0 is MODE_PRIVATE; apply() writes asynchronously, and the key spelling
                    // "TAB_SELCTED" must match wherever it is read.
                    SharedPreferences.Editor edit = context.getSharedPreferences("all.video.downloader.hdfreevideodownloader", mode).edit();
                    edit.putInt("TAB_SELCTED", i2);
                    edit.apply();
                }
                return;
            default:
                List it2 = (List) obj;
                hb.c_2.i(owner, "this$0");
                Log.i(owner.logTag, "getAllWindows: " + it2);
                TabAdapter adapter = owner.adapter;
                if (adapter == null) {
                    hb.c_2.C("adapter");
                    throw null;
                }
                hb.c_2.h(it2, "it");
                List list = it2;
                List items = adapter.items;
                // The diff is computed from the old items before they are replaced; if the
                // observed list were the adapter's own items object, clear() would empty both.
                pb.f_2.c(new SimpleDiffCallback(items, list)).a(adapter);
                items.clear();
                items.addAll((Collection) list);
                androidx.lifecycle.y_2 selectedTabIndex = TabsFragment.selectedTabIndex;
                // tabSelected is one-shot: the stored index is read, which must be set, and passed
                // to a.d with count 1, then the flag stays off.
                if (adapter.tabSelected) {
                    adapter.tabSelected = false;
                    Object selected = selectedTabIndex.d();
                    hb.c_2.f(selected);
                    adapter.a.d(((Number) selected).intValue(), null, 1);
                }
                // The first delivery only sets firstLoad; scrolling to the selected tab starts
                // from the second, and any exception there is ignored.
                if (!owner.firstLoad) {
                    owner.firstLoad = true;
                } else {
                    try {
                        ItemBinding binding = owner.binding;
                        if (binding == null) {
                            hb.c_2.C("binding");
                            throw null;
                        }
                        RecyclerView recyclerView = (RecyclerView) binding.septenary;
                        Object selected = selectedTabIndex.d();
                        hb.c_2.f(selected);
                        recyclerView.h0(((Number) selected).intValue());
                    } catch (Exception e) {
                    }
                }
                // An empty window list switches to the home tab after the adapter has already been
                // emptied.
                if (it2.isEmpty()) {
                    MainActivity mainActivity = owner.mainActivity;
                    if (mainActivity == null) {
                        hb.c_2.C("mainActivity");
                        throw null;
                    }
                    mainActivity.showHomeTab();
                }
                return;
        }
    }

}

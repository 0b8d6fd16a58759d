package app.ui;

import all.video.downloader.hdfreevideodownloader.Activities.MainActivity;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.s1_2;

import app.core.LogTags;
import app.listener.TabListener;
import app.model.MediaWindow;
import app.ui2.SaveTabCoroutine;
import app.ui2.TabsFragment;
import browser.BrowserUtils;
import coroutines.CoroutineLauncher;
import runtime.Checks;
import support.BackgroundDispatchers;

/**
 * Click handler for a tab row. In TabAdapter.f, kind 0 is set on binding.L and any other kind on
 * binding.J.
 */
public final class TabClickListener implements View.OnClickListener {
    public final int kind;
    public final TabAdapter adapter;
    public final s1_2 holder;
    public final MediaWindow tab;

    public TabClickListener(TabAdapter tabAdapter, s1_2 holder, MediaWindow mediaWindow, int kind) {
        this.kind = kind;
        this.adapter = tabAdapter;
        this.holder = holder;
        this.tab = mediaWindow;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        MediaWindow mediaWindow = this.tab;
        s1_2 holder = this.holder;
        TabAdapter tabAdapter = this.adapter;
        switch (kind) {
            case 0:
                Checks.checkParameter(tabAdapter, "this$0");
                Checks.checkParameter(holder, "$holder");
                Checks.checkParameter(mediaWindow, "$win");
                androidx.lifecycle.y_2 selectedTab = TabsFragment.selectedTabIndex;
                TabViewHolder tabViewHolder = (TabViewHolder) holder;
                int position = tabViewHolder.d();
                StringBuilder sb = new StringBuilder("onBindViewHolder: selected tab ");
                sb.append(selectedTab);
                sb.append(" ");
                sb.append(position);
                Log.i(tabAdapter.logTag, sb.toString());
                // Shift the selected index so it stays valid once the tab at this position is removed
                Integer num = (Integer) selectedTab.d();
                // This tab is not the selected one, so only a selection after it moves down by
                // one. Example: selected 3 and tab 1 gives 2; selected 1 and tab 3 stays 1.
                if (num == null || num.intValue() != tabViewHolder.d()) {
                    Object selected = selectedTab.d();
                    Checks.checkNotNull(selected);
                    if (((Number) selected).intValue() > tabViewHolder.d()) {
                        Object value = selectedTab.d();
                        Checks.checkNotNull(value);
                        selectedTab.j(((Number) value).intValue() - 1);
                    }
                } else {
                    // This is the selected tab. Its index moves down only when it is the last item
                    // and not 0. Example: 5 items with selected 4 gives 3, and a selected 0 stays
                    // 0.
                    tabAdapter.tabSelected = true;
                    Integer num2 = (Integer) selectedTab.d();
                    if (num2 == null || num2.intValue() != 0) {
                        Integer num3 = (Integer) selectedTab.d();
                        int size = tabAdapter.items.size() - 1;
                        if (num3 != null && num3.intValue() == size) {
                            Object value = selectedTab.d();
                            Checks.checkNotNull(value);
                            selectedTab.j(((Number) value).intValue() - 1);
                        }
                    }
                }
                TabListener tabListener = tabAdapter.listener;
                if (tabListener == null) {
                    Checks.throwUninitialized("listener");
                    throw null;
                }
                TabsFragment tabsFragment = (TabsFragment) tabListener;
                tabsFragment.firstLoad = false;
                // The save work runs on the background dispatcher inside the fragment's scope.
                CoroutineLauncher.launch(tabsFragment.scope, BackgroundDispatchers.background, new SaveTabCoroutine(tabsFragment, mediaWindow, null), 2);
                return;
            default:
                Checks.checkParameter(tabAdapter, "this$0");
                Checks.checkParameter(holder, "$holder");
                Checks.checkParameter(mediaWindow, "$win");
                TabViewHolder tabViewHolder2 = (TabViewHolder) holder;
                Log.i(tabAdapter.logTag, androidx.fragment.app.o_2.q("onBindViewHolder: body ", tabViewHolder2.d()));
                // Move the highlight to the clicked tab and refresh both rows
                int clicked = tabViewHolder2.d();
                androidx.lifecycle.y_2 selectedIndex = TabsFragment.selectedTabIndex;
                Integer currentIndex = (Integer) selectedIndex.d();
                // Clicking the already selected row skips the row refresh but still loads and
                // saves the tab below.
                if (currentIndex == null || clicked != currentIndex.intValue()) {
                    Object previous = selectedIndex.d();
                    Checks.checkNotNull(previous);
                    // previousIndex is captured before the index is replaced, because it cannot be
                    // recovered afterwards.
                    int previousIndex = ((Number) previous).intValue();
                    androidx.recyclerview.widget.r0_2 observable = tabAdapter.a;
                    observable.d(previousIndex, null, 1);
                    selectedIndex.j(tabViewHolder2.d());
                    Object next = selectedIndex.d();
                    Checks.checkNotNull(next);
                    observable.d(((Number) next).intValue(), null, 1);
                }
                TabListener tabListener2 = tabAdapter.listener;
                if (tabListener2 == null) {
                    Checks.throwUninitialized("listener");
                    throw null;
                }
                int position2 = tabViewHolder2.d();
                TabsFragment tabsFragment2 = (TabsFragment) tabListener2;
                String str = LogTags.tag;
                // The tab is loaded by its id, while the preference stores its list position.
                BrowserUtils.loadTab(tabsFragment2.g0(), mediaWindow.id);
                SharedPreferences.Editor edit = tabsFragment2.g0().getSharedPreferences("all.video.downloader.hdfreevideodownloader", 0).edit();
                // The key is spelled TAB_SELCTED, and any reader must use exactly that spelling.
                edit.putInt("TAB_SELCTED", position2);
                // apply() updates memory at once and writes to disk in the background, so the
                // click does not wait on storage.
                edit.apply();
                MainActivity mainActivity = tabsFragment2.mainActivity;
                // mainActivity must be set by now. A null value throws after the tab has already
                // been loaded and saved.
                if (mainActivity != null) {
                    mainActivity.showHomeTab();
                    return;
                } else {
                    Checks.throwUninitialized("mainActivity");
                    throw null;
                }
        }
    }
}

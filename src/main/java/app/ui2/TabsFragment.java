package app.ui2;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.ui.TabAdapter;
import app.ui.binding.ItemBinding;
import checks.Checks;
import app.dialog.ActionClickListener;
import common.AppPreferences;
import dispatch.DispatcherScope;
import dispatch.MainDispatcherHolder;
import jobs.JobCancellation;
import listeners.AdController;
import listeners.TabActionListener;
import model.MediaWindow;
import reflection.TypeReflection;
import scheduler.DefaultScheduler;
import scopes.ScopeFactory;
import support.DispatcherRegistry;
import support.ViewLookup;

/**
 * Shows the open tabs in a two-column grid. The selected index is held in a static live value.
 */
public final class TabsFragment extends BaseTabFragment implements TabActionListener, AdController {
    /**
     * Static, so the selected index is shared by every instance and outlives any one fragment. It
     * starts at 0.
     */
    public static final androidx.lifecycle.y_2 selectedTabIndex = new androidx.lifecycle.y_2(0);
    public ItemBinding binding;
    public TabAdapter adapter;
    public Context context;
    public final String logTag = TypeReflection.classOf(TabsFragment.class).getSimpleName();
    /**
     * Bound to the main dispatcher and cancelled in R, so its jobs end with the view.
     */
    public final DispatcherScope scope;
    public final ArrayList<MediaWindow> tabs;
    public boolean firstLoad;

    public TabsFragment() {
        DefaultScheduler defaultDispatcher = DispatcherRegistry.DEFAULT;
        scope = ScopeFactory.create(MainDispatcherHolder.MAIN);
        tabs = new ArrayList<>();
        firstLoad = true;
    }

    @Override
    public final void O(Context context2) {
        Checks.checkParameterNotNull(context2, "context");
        super.O(context2);
        this.context = context2;
    }

    @Override
    public final View Q(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Checks.checkParameterNotNull(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(all.video.downloader.hdfreevideodownloader.R.layout.fragment_tab, viewGroup, false);
        int missingId = all.video.downloader.hdfreevideodownloader.R.id_2.add;
        ImageView addIcon = (ImageView) ViewLookup.findChildView(inflate, all.video.downloader.hdfreevideodownloader.R.id_2.add);
        if (addIcon != null) {
            missingId = all.video.downloader.hdfreevideodownloader.R.id_2.addNewTab;
            TextView addNewTab = (TextView) ViewLookup.findChildView(inflate, all.video.downloader.hdfreevideodownloader.R.id_2.addNewTab);
            if (addNewTab != null) {
                missingId = all.video.downloader.hdfreevideodownloader.R.id_2.addNewTabContainer;
                ConstraintLayout addNewTabContainer = (ConstraintLayout) ViewLookup.findChildView(inflate, all.video.downloader.hdfreevideodownloader.R.id_2.addNewTabContainer);
                if (addNewTabContainer != null) {
                    missingId = all.video.downloader.hdfreevideodownloader.R.id_2.body;
                    ConstraintLayout body = (ConstraintLayout) ViewLookup.findChildView(inflate, all.video.downloader.hdfreevideodownloader.R.id_2.body);
                    if (body != null) {
                        missingId = all.video.downloader.hdfreevideodownloader.R.id_2.header;
                        ConstraintLayout header = (ConstraintLayout) ViewLookup.findChildView(inflate, all.video.downloader.hdfreevideodownloader.R.id_2.header);
                        if (header != null) {
                            missingId = all.video.downloader.hdfreevideodownloader.R.id_2.recycler;
                            RecyclerView recyclerView = (RecyclerView) ViewLookup.findChildView(inflate, all.video.downloader.hdfreevideodownloader.R.id_2.recycler);
                            if (recyclerView != null) {
                                this.binding = new ItemBinding((ConstraintLayout) inflate, addIcon, addNewTab, addNewTabContainer, body, header, recyclerView);
                                ((ConstraintLayout) this.binding.quaternary).setOnClickListener(new ActionClickListener(3, this));
                                ItemBinding itemBinding = this.binding;
                                if (itemBinding != null) {
                                    ConstraintLayout root = itemBinding.getRoot();
                                    Checks.checkExpressionNotNull(root, "binding.root");
                                    return root;
                                }
                                Checks.throwUninitialized("binding");
                                throw null;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child view is missing from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void R() {
        this.k0 = true;
        JobCancellation.cancel(this.scope.context);
    }

    @Override
    public final void onReady() {
    }

    @Override
    public final void X() {
        this.k0 = true;
        Log.i(this.logTag, "onResume: " + selectedTabIndex);
        getWindowDao().observeTabs().e(f0(), new MainTabObserver(this, 1));
        if (mainActivity == null) {
            Checks.throwUninitialized("mainActivity");
            throw null;
        }
        setBackHandler(null);
    }

    @Override
    public final void b0(View view, Bundle bundle) {
        Checks.checkParameterNotNull(view, "view");
        super.b0(view, bundle);
        setBackHandler(null);
        Context context2 = this.context;
        Integer savedIndex;
        if (context2 != null) {
            String prefsName = AppPreferences.NAME;
            // The key is spelled exactly as stored; changing it would lose saved selections. An
            // absent key gives 0.
            savedIndex = context2.getSharedPreferences("all.video.downloader.hdfreevideodownloader", 0).getInt("TAB_SELCTED", 0);
        } else {
            savedIndex = null;
        }
        selectedTabIndex.j(savedIndex);
        selectedTabIndex.e(f0(), new MainTabObserver(this, 0));
        Context context3 = this.context;
        // Both the adapter and the binding must exist. The checks throw rather than leave the list
        // without an adapter.
        TabAdapter tabAdapter = context3 != null ? new TabAdapter(context3, this.tabs) : null;
        Checks.checkNotNull(tabAdapter);
        this.adapter = tabAdapter;
        tabAdapter.listener = this;
        ItemBinding itemBinding = this.binding;
        if (itemBinding != null) {
            ((RecyclerView) itemBinding.septenary).setLayoutManager(new GridLayoutManager(2));
            ItemBinding itemBinding2 = this.binding;
            if (itemBinding2 != null) {
                RecyclerView recyclerView = (RecyclerView) itemBinding2.septenary;
                TabAdapter tabAdapter2 = this.adapter;
                if (tabAdapter2 != null) {
                    recyclerView.setAdapter(tabAdapter2);
                } else {
                    Checks.throwUninitialized("adapter");
                    throw null;
                }
            } else {
                Checks.throwUninitialized("binding");
                throw null;
            }
        } else {
            Checks.throwUninitialized("binding");
            throw null;
        }
    }
}

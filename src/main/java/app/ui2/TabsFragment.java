/*
 * Shows the browser tabs as a two-column grid backed by the tabs list, with an add-new-tab control
 * bound when the view is created. onCreateView inflates the layout and looks up each required
 * child, failing with the missing view's resource name. onViewCreated restores the selected tab
 * index from shared preferences, wires the adapter to the grid and starts observing that index.
 * onResume subscribes to the DAO's window list again on each resume, dropping the previous
 * subscription first. A main-thread coroutine scope is cancelled in onDestroyView.
 */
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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

import app.ui.TabAdapter;
import app.ui.binding.ItemBinding;
import app.dialog.ActionClickListener;
import model.MediaWindow;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import listeners.AdController;
import app.listener.TabListener;

public final class TabsFragment extends BaseTabFragment implements TabListener, AdController {
    /**
     * Static, so every TabsFragment instance shares one selected index; it starts at 0 until
     * onViewCreated loads the saved one.
     */
    public static final MutableLiveData<Integer> selectedTabIndex = new MutableLiveData<>(0);
    public ItemBinding binding;
    public TabAdapter adapter;
    public Context context;
    public final String logTag = TabsFragment.class.getSimpleName();
    /**
     * Bound to the main dispatcher and cancelled in onDestroyView, so its jobs end with the view.
     */
    public final CoroutineScope scope;
    /**
     * This same list object is handed to TabAdapter, so filling it and notifying the adapter
     * updates the grid without a new adapter.
     */
    public final ArrayList<MediaWindow> tabs;
    public boolean firstLoad;
    /**
     * Kept so onResume can detach the observers it added last time; without it, each resume would
     * stack one more observer on the window list.
     */
    private LiveData<?> windowsData;

    public TabsFragment() {
        scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
        tabs = new ArrayList<>();
        firstLoad = true;
    }

    @Override
    public final void onAttach(Context context2) {
        Intrinsics.checkNotNullParameter(context2, "context");
        super.onAttach(context2);
        // Stored for onViewCreated, which needs it to read preferences and to build the adapter.
        this.context = context2;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        View inflate = layoutInflater.inflate(all.video.downloader.hdfreevideodownloader.R.layout.fragment_tab, viewGroup, false);
        // missingId is moved forward before each lookup, so the exception below names the first
        // view not found; for example, if add is found but addNewTab is not, the message names
        // addNewTab.
        int missingId = all.video.downloader.hdfreevideodownloader.R.id.add;
        ImageView addIcon = (ImageView) ViewBindings.findChildViewById(inflate, all.video.downloader.hdfreevideodownloader.R.id.add);
        if (addIcon != null) {
            missingId = all.video.downloader.hdfreevideodownloader.R.id.addNewTab;
            TextView addNewTab = (TextView) ViewBindings.findChildViewById(inflate, all.video.downloader.hdfreevideodownloader.R.id.addNewTab);
            if (addNewTab != null) {
                missingId = all.video.downloader.hdfreevideodownloader.R.id.addNewTabContainer;
                ConstraintLayout addNewTabContainer = (ConstraintLayout) ViewBindings.findChildViewById(inflate, all.video.downloader.hdfreevideodownloader.R.id.addNewTabContainer);
                if (addNewTabContainer != null) {
                    missingId = all.video.downloader.hdfreevideodownloader.R.id.body;
                    ConstraintLayout body = (ConstraintLayout) ViewBindings.findChildViewById(inflate, all.video.downloader.hdfreevideodownloader.R.id.body);
                    if (body != null) {
                        missingId = all.video.downloader.hdfreevideodownloader.R.id.header;
                        ConstraintLayout header = (ConstraintLayout) ViewBindings.findChildViewById(inflate, all.video.downloader.hdfreevideodownloader.R.id.header);
                        if (header != null) {
                            missingId = all.video.downloader.hdfreevideodownloader.R.id.recycler;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, all.video.downloader.hdfreevideodownloader.R.id.recycler);
                            if (recyclerView != null) {
                                // Built only after all six children were found, so none of the
                                // views passed in is null.
                                this.binding = new ItemBinding((ConstraintLayout) inflate, addIcon, addNewTab, addNewTabContainer, body, header, recyclerView);
                                ((ConstraintLayout) this.binding.quaternary).setOnClickListener(new ActionClickListener(3, this));
                                ItemBinding itemBinding = this.binding;
                                // binding was assigned just above, so this check always passes
                                // here.
                                if (itemBinding != null) {
                                    ConstraintLayout root = itemBinding.getRoot();
                                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                    return root;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for a readable message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cancels every job still running in scope when the view goes away.
        CoroutineScopeKt.cancel(this.scope, null);
    }

    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.i(this.logTag, "onResume: " + selectedTabIndex);
        if (windowsData != null) {
            // The window list is observed with the fragment itself as owner, which survives pause
            // and resume, so the old observer has to be removed by hand.
            windowsData.removeObservers(this);
        }
        // A fresh LiveData is fetched on each resume, and a MainTabObserver in mode 1 receives the
        // window list.
        LiveData windows = getWindowDao().getAllWindows();
        windows.observe(this, new MainTabObserver(this, 1));
        windowsData = windows;
        // mainActivity must be set before resume; otherwise this throws
        // UninitializedPropertyAccessException.
        if (mainActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainActivity");
            throw null;
        }
        setBackHandler(null);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        setBackHandler(null);
        Context context2 = this.context;
        Integer savedIndex;
        if (context2 != null) {
            // Mode 0 is Context.MODE_PRIVATE, and a missing TAB_SELCTED key yields 0.
            savedIndex = context2.getSharedPreferences("all.video.downloader.hdfreevideodownloader", 0).getInt("TAB_SELCTED", 0);
        } else {
            // Without a context the index becomes null rather than 0.
            savedIndex = null;
        }
        // Set before observing, so the first value LiveData delivers when the observer becomes
        // active is the restored index.
        selectedTabIndex.setValue(savedIndex);
        // Observed with the view's lifecycle owner, so this observation ends with the view and
        // needs no manual removal.
        selectedTabIndex.observe(getViewLifecycleOwner(), new MainTabObserver(this, 0));
        Context context3 = this.context;
        TabAdapter tabAdapter = context3 != null ? new TabAdapter(context3, this.tabs) : null;
        // Throws NullPointerException if the fragment has no context, since the adapter needs one.
        Intrinsics.checkNotNull(tabAdapter);
        this.adapter = tabAdapter;
        // Tab events from the adapter come back to this fragment through TabListener.
        tabAdapter.listener = this;
        ItemBinding itemBinding = this.binding;
        if (itemBinding != null) {
            ((RecyclerView) itemBinding.septenary).setLayoutManager(new GridLayoutManager(context3, 2));
            ItemBinding itemBinding2 = this.binding;
            if (itemBinding2 != null) {
                RecyclerView recyclerView = (RecyclerView) itemBinding2.septenary;
                TabAdapter tabAdapter2 = this.adapter;
                if (tabAdapter2 != null) {
                    recyclerView.setAdapter(tabAdapter2);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}

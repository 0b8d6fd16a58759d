package app.ui;

import all.video.downloader.hdfreevideodownloader.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.s1_2;

import app.async.DispatcherHolder;
import app.async.Views;
import app.dialog.RowClickListener;
import app.ui.binding.ItemBinding;
import checks.Checks;
import compat.BundleCompatHelper;
import coroutines.CoroutineContextScope;
import coroutines.MainDispatcherLoader;
import launching.CoroutineLauncher;
import listeners.AdActionListener;
import model.DownloadItem;
import refs.ObjectHolder;
import scheduling.Scheduler;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists DownloadItems. Binding a row launches a coroutine in the adapter's scope to fill in the
 * size.
 */
public final class SizeListAdapter extends androidx.recyclerview.widget.q0_2 {
    public final Context context;
    public AdActionListener listener;
    public final List items;
    /**
     * One scope per adapter, on the main dispatcher, shared by every row's size job.
     */
    public final CoroutineContextScope scope;

    public SizeListAdapter(Context context, ArrayList arrayList) {
        Checks.checkParameter(arrayList, "list");
        this.context = context;
        this.items = arrayList;
        Scheduler scheduler = DispatcherHolder.defaultScheduler;
        // The scope is built on the main dispatcher, so size jobs start on the main thread.
        this.scope = BundleCompatHelper.createScope(MainDispatcherLoader.mainDispatcher);
    }

    @Override // androidx.recyclerview.widget.q0_2
    public final void f(s1_2 holder, int i) {
        DownloadItem downloadItem = (DownloadItem) this.items.get(i);
        // Only SizeViewHolder rows are filled; g() creates no other holder type.
        if (holder instanceof SizeViewHolder) {
            ItemBinding itemBinding = ((SizeViewHolder) holder).binding;
            ((TextView) itemBinding.primary).setText(downloadItem.name);
            // Every bind launches a new job with its own ObjectHolder, so rebinding the same
            // holder starts another job.
            CoroutineLauncher.launch(this.scope, null, new SizeLabelUpdater(new ObjectHolder(), downloadItem, holder, null), 3);
            ((CardView) itemBinding.frame).setOnClickListener(new RowClickListener(this, downloadItem, 2));
        }
    }

    @Override // androidx.recyclerview.widget.q0_2
    public final s1_2 g(RecyclerView recyclerView, int i) {
        Checks.checkParameter(recyclerView, "parent");
        // i2 tracks the id being looked up, so a missing child throws naming that id.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_size_fragment, recyclerView, false);
        int i2 = R.id.ProgressSize;
        ProgressBar progressBar = (ProgressBar) Views.findChild(inflate, R.id.ProgressSize);
        if (progressBar != null) {
            i2 = R.id.container;
            CardView cardView = (CardView) Views.findChild(inflate, R.id.container);
            if (cardView != null) {
                i2 = R.id.name;
                TextView textView = (TextView) Views.findChild(inflate, R.id.name);
                if (textView != null) {
                    i2 = R.id.name_container;
                    FrameLayout frameLayout = (FrameLayout) Views.findChild(inflate, R.id.name_container);
                    if (frameLayout != null) {
                        i2 = R.id.size;
                        TextView textView2 = (TextView) Views.findChild(inflate, R.id.size);
                        if (textView2 != null) {
                            i2 = R.id.size_container;
                            FrameLayout frameLayout2 = (FrameLayout) Views.findChild(inflate, R.id.size_container);
                            if (frameLayout2 != null) {
                                return new SizeViewHolder(new ItemBinding((ConstraintLayout) inflate, progressBar, cardView, textView, frameLayout, textView2, frameLayout2));
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    @Override // androidx.recyclerview.widget.q0_2
    public final int a() {
        // One row per DownloadItem; there are no header rows.
        return this.items.size();
    }
}

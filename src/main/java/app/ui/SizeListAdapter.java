/*
 * Lists DownloadItem rows, each with a name and a size that a coroutine on the main dispatcher
 * fills in afterwards. onCreateViewHolder builds a SizeViewHolder from item_size_fragment.
 * onBindViewHolder then sets the name, tags the row with its item and launches SizeLabelUpdater,
 * and a tap on the card goes to a RowClickListener built with this adapter. All launched jobs
 * share the adapter's one scope.
 */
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
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.dialog.RowClickListener;
import app.model.DownloadItem;
import app.ui.binding.ItemBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import listeners.AdActionListener;

import java.util.ArrayList;
import java.util.List;

public final class SizeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Public and mutable; no code in this adapter assigns it.
     */
    public AdActionListener listener;
    public final List items;
    /**
     * One scope on the main dispatcher per adapter, so each size job resumes on the UI thread and
     * can update the row's views.
     */
    public final CoroutineScope scope;

    /**
     * Only the list is null-checked here; context is stored as given.
     */
    public SizeListAdapter(Context context, ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "list");
        this.context = context;
        this.items = arrayList;
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        DownloadItem downloadItem = (DownloadItem) this.items.get(i);
        // Only SizeViewHolder rows are filled; onCreateViewHolder creates no other holder type.
        if (holder instanceof SizeViewHolder) {
            ItemBinding itemBinding = ((SizeViewHolder) holder).binding;
            ((TextView) itemBinding.senary).setText(downloadItem.name);
            // Every bind launches a new job with its own IntRef, so rebinding the same
            // holder starts another job. The tag names the row's current item, the only one
            // whose job may fill the row.
            holder.itemView.setTag(downloadItem);
            // EmptyCoroutineContext and CoroutineStart.DEFAULT keep the scope's main dispatcher
            // and schedule the job at once rather than lazily.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SizeLabelUpdater(new Ref.IntRef(), downloadItem, holder));
            ((CardView) itemBinding.tertiary).setOnClickListener(new RowClickListener(this, downloadItem, 2));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_size_fragment, recyclerView, false);
        // i2 tracks the id about to be looked up, so the NullPointerException names the first of
        // the six children that is missing, such as R.id.size if only that view is absent.
        int i2 = R.id.ProgressSize;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.ProgressSize);
        if (progressBar != null) {
            i2 = R.id.container;
            CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.container);
            if (cardView != null) {
                i2 = R.id.name;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.name);
                if (textView != null) {
                    i2 = R.id.name_container;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.name_container);
                    if (frameLayout != null) {
                        i2 = R.id.size;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.size);
                        if (textView2 != null) {
                            i2 = R.id.size_container;
                            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.size_container);
                            if (frameLayout2 != null) {
                                // The root must be a ConstraintLayout; the binding receives all
                                // six children in lookup order.
                                return new SizeViewHolder(new ItemBinding((ConstraintLayout) inflate, progressBar, cardView, textView, frameLayout, textView2, frameLayout2));
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    @Override
    public final int getItemCount() {
        // Row count is the live size of items, which no method here modifies.
        return this.items.size();
    }
}

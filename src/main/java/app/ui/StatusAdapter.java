/*
 * Feeds a RecyclerView in one of two modes fixed by the constructor. In mode 0 each bind wraps the
 * row's item in a fresh MutableLiveData, observed with the activity as LifecycleOwner. That data
 * is kept in boundData keyed by holder, so a rebound holder stops hearing its old data. In mode 1
 * each row shows an ImageItem thumbnail through Glide, and its share, save and thumbnail taps go
 * to listeners that capture the adapter and the row position. updateList swaps the contents in
 * either mode through DiffUtil.
 */
package app.ui;

import all.video.downloader.hdfreevideodownloader.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.core.CompositeHelper;
import app.core.ItemDiffCallback;
import app.ui.binding.CompletedItemBinding;
import model.ImageItem;
import app.click.ItemClickListener;
import app.click.ShareSaveListener;
import app.click.StatusViewHolder;
import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int variant;

    /**
     * Set by the mode 0 constructor. In mode 1 it stays unset until onCreateViewHolder copies the
     * parent's context, which happens before any holder it creates is bound.
     */
    public Context context;

    public final Object owner;

    public final List items;

    public Object listener;

    /**
     * Holds the LiveData most recently bound to each mode 0 holder.
     */
    private final Map<RecyclerView.ViewHolder, MutableLiveData> boundData = new HashMap<>();

    /**
     * Mode 0. owner is later cast to LifecycleOwner when observing, so the activity passed here must be one.
     */
    public StatusAdapter(Context context, FragmentActivity activity, ArrayList arrayList) {
        this.variant = 0;
        Intrinsics.checkNotNullParameter(arrayList, "list");
        this.context = context;
        this.owner = activity;
        this.items = arrayList;
        StatusAdapter.class.getSimpleName();
    }

    @Override
    public final int getItemCount() {
        List list = this.items;
        switch (this.variant) {
            case 0:
                return list.size();
            default:
                return list.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        List list = this.items;
        switch (this.variant) {
            case 0:
                MutableLiveData liveData = new MutableLiveData();
                // The item is taken at holder.getAdapterPosition(), not at the position argument.
                liveData.setValue(list.get(holder.getAdapterPosition()));
                if (holder instanceof DownloadViewHolder) {
                    // put returns the data this holder showed before. Its observers are removed so
                    // the earlier item cannot update the recycled row.
                    MutableLiveData previous = boundData.put(holder, liveData);
                    if (previous != null) {
                        previous.removeObservers((LifecycleOwner) this.owner);
                    }
                    // setValue ran before observe, so the observer receives the current item once
                    // the owner is at least started.
                    liveData.observe((LifecycleOwner) this.owner, new LiveDataObserver(new TabBindingLambda(holder, this, liveData, 2), 2));
                    return;
                }
                return;
            default:
                StatusViewHolder statusViewHolder = (StatusViewHolder) holder;
                // Mode 1 reads the position argument and hands the same number to every listener.
                // A listener built here keeps that index even if rows move before it fires.
                ImageItem imageItem = (ImageItem) list.get(position);
                // Matches ".mp4" anywhere in the url, not only at the end. It shows the video icon
                // (VISIBLE, else GONE).
                if (((ImageItem) list.get(position)).path.contains(".mp4")) {
                    Glide.with(this.context).load(imageItem.path).into(statusViewHolder.thumbnail);
                    statusViewHolder.typeIcon.setVisibility(View.VISIBLE);
                } else {
                    Glide.with(this.context).load(imageItem.path).into(statusViewHolder.thumbnail);
                    statusViewHolder.typeIcon.setVisibility(View.GONE);
                }
                statusViewHolder.shareButton.setOnClickListener(new ShareSaveListener(this, position, imageItem, 0));
                LayoutInflater.from(this.context).inflate(R.layout.view_video_full_screen, null);
                statusViewHolder.thumbnail.setOnClickListener(new ItemClickListener(this, position, 1));
                statusViewHolder.saveButton.setOnClickListener(new ShareSaveListener(this, position, imageItem, 1));
                return;
        }
    }

    public final void updateList(List list) {
        // The diff is computed while items still holds the old rows, since the callback is given
        // that same list; clearing it first would make the diff run against an empty list.
        ItemDiffCallback itemDiffCallback = new ItemDiffCallback(1, this.items, list);
        DiffUtil.calculateDiff(itemDiffCallback).dispatchUpdatesTo(this);
        // items is cleared and refilled in place, so it must be a mutable list; the ArrayList
        // passed to either constructor meets this.
        this.items.clear();
        this.items.addAll(list);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                CompletedItemBinding binding = CompletedItemBinding.inflate(LayoutInflater.from(this.context), parent);
                return new DownloadViewHolder(binding);
            default:
                Context context = parent.getContext();
                this.context = context;
                View inflate = LayoutInflater.from(context).inflate(R.layout.item_status, parent, false);
                return new StatusViewHolder(inflate);
        }
    }

    /**
     * Builds mode 1. The list is not null-checked, context is left for onCreateViewHolder to fill,
     * and listener is set to a CompositeHelper for the activity.
     */
    public StatusAdapter(FragmentActivity activity, ArrayList arrayList) {
        this.variant = 1;
        this.items = arrayList;
        this.owner = activity;
        this.listener = new CompositeHelper(activity, 0);
    }
}

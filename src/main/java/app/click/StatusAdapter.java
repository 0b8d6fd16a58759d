/*
 * RecyclerView adapter for status rows, with three behaviours fixed by whichever constructor is
 * used. Modes 0 and 1 inflate item_status rows into StatusViewHolder and show a thumbnail: the
 * item's bitmap for videos, or the file loaded through Glide otherwise. They then attach click
 * listeners. Mode 0 uses ShareOrPlayClickListener and shows a check on selected items; mode 1 uses
 * FileActionListener. Each gives the save button a SaveOrDeleteClickListener with its own mode.
 * Mode 2 inflates CompletedItemBinding rows and pushes each item through a MutableLiveData to a
 * TabBindingLambda. updateItems replaces the list contents after dispatching a DiffUtil result.
 */
package app.click;

import all.video.downloader.hdfreevideodownloader.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;


import com.bumptech.glide.Glide;

import app.core.CompositeHelper;
import app.core.ItemDiffCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import model.FileItem;


import app.ui.BindingViewHolder;
import app.ui.LiveDataObserver;
import app.ui.TabBindingLambda;

/**
 * The constructor fixes mode. Modes 0 and 1 use item_status rows with StatusViewHolder;
 * mode 2 uses binding rows fed through LiveData.
 */
public final class StatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int mode;
    /**
     * Set by the mode 2 constructor or, in modes 0 and 1, by createItemHolder. bindItem and the
     * click listeners read it, so in those modes it stays null until the first row is created.
     */
    public Context context;
    /**
     * In modes 0 and 1 this is the RelativeLayout that SaveOrDeleteClickListener uses as its
     * Snackbar anchor. In mode 2 it is the FragmentActivity.
     */
    public final Object host;
    /**
     * The caller's list is kept as given, so the caller, the listeners and updateItems all change
     * the very list the adapter reads.
     */
    public final List items;
    public final Object owner;
    /**
     * Mode 0 builds its own CompositeHelper and mode 1 receives one. SaveOrDeleteClickListener
     * casts this field to CompositeHelper to store its saved flags.
     */
    public Object popupMenu;
    /**
     * Mode 2. popupMenu stays null until the fragment sets itself there as the rows' listener, and
     * owner holds a class-name string.
     */
    public StatusAdapter(Context context, androidx.fragment.app.FragmentActivity recyclerView, ArrayList itemsList) {
        super();

        this.mode = 2;
        // Throws for a null list before any field is assigned.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemsList, "list");

        this.context = context;
        this.host = recyclerView;
        this.items = itemsList;
        this.owner = StatusAdapter.class.getSimpleName();

    }
    public StatusAdapter(androidx.fragment.app.FragmentActivity owner, ArrayList list, RelativeLayout layout) {
        super();
        this.mode = 0;
        this.items = list;
        this.host = layout;
        this.owner = owner;
        this.popupMenu = new CompositeHelper(owner, 0);
    }
    public StatusAdapter(CompositeHelper popupMenu, androidx.fragment.app.FragmentActivity owner, ArrayList list, RelativeLayout layout) {
        super();
        this.mode = 1;
        this.items = list;
        this.host = layout;
        this.owner = owner;
        this.popupMenu = popupMenu;

    }

    @Override
    public final int getItemCount() {
        // All three modes report the size of the same list.
        switch (this.mode) {
            case 0: {
                return this.items.size();
            }
            case 1: {
                return this.items.size();
            }
            default: {
                return this.items.size();
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.mode) {
            case 0: {
                // Holders in modes 0 and 1 come from createItemHolder, so the cast to
                // StatusViewHolder holds.
                StatusViewHolder holder0 = (StatusViewHolder) viewHolder;
                this.bindItem(holder0, position);
                return;
            }
            case 1: {
                StatusViewHolder holder1 = (StatusViewHolder) viewHolder;
                this.bindItem(holder1, position);
                return;
            }
            default: {
                // Mode 2 reads the item through getAdapterPosition() rather than the position argument.
                androidx.lifecycle.MutableLiveData liveData = new androidx.lifecycle.MutableLiveData();
                liveData.setValue(this.items.get(viewHolder.getAdapterPosition()));
                if (viewHolder instanceof BindingViewHolder) {
                    // An observer is attached only for BindingViewHolder rows.
                    TabBindingLambda binding = new TabBindingLambda(viewHolder, this, liveData, 0);
                    // observeForever takes no lifecycle owner, and each bind creates a new
                    // LiveData together with a new observer.
                    liveData.observeForever(new LiveDataObserver(binding, 0));
                }
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.mode) {
            case 0: {
                return this.createItemHolder(parent);
            }

            case 1: {
                return this.createItemHolder(parent);
            }
            default: {
                // Mode 2 inflates with the context stored by its constructor rather than the
                // parent's.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
                app.ui.binding.CompletedItemBinding binding = app.ui.binding.CompletedItemBinding.inflate(LayoutInflater.from(this.context), parent);
                BindingViewHolder viewHolder = new BindingViewHolder(binding);
                return viewHolder;
            }
        }

    }
    /**
     * Called from onBindViewHolder in modes 0 and 1, so its default branch serves mode 1.
     */
    public final void bindItem(StatusViewHolder viewHolder, int position) {

        ImageView saveButton = viewHolder.saveButton;
        ImageView shareButton = viewHolder.shareButton;
        ImageView typeIcon = viewHolder.typeIcon;
        ImageView thumbnail = viewHolder.thumbnail;

        switch (this.mode) {
            case 0: {
                FileItem file = (FileItem) this.items.get(position);

                // Videos reuse the bitmap the item already holds. Other files are loaded by Glide
                // from the file using this.context.
                if (file.isVideo) {

                    thumbnail.setImageBitmap(file.thumbnail);

                    //Set Video Icon Visible
                    typeIcon.setVisibility(View.VISIBLE);
                } else {
                    Glide.with(this.context).load(file.file).into(thumbnail);
                    typeIcon.setVisibility(View.GONE);//Set Video Icon InVisible
                }

                boolean downloadStatus = file.selected;

                //Show the check mark for saved items
                ImageView checkIcon = viewHolder.checkIcon;
                if (downloadStatus) {
                    checkIcon.setVisibility(View.VISIBLE);
                } else {
                    checkIcon.setVisibility(View.GONE);
                }

                //Add share Button listener
                shareButton.setOnClickListener(new ShareOrPlayClickListener(this, file, 0));

                //The full screen layout is inflated but not attached
                LayoutInflater.from(this.context).inflate(R.layout.view_video_full_screen, null);

                thumbnail.setOnClickListener(new ShareOrPlayClickListener(this, file, 1));
                // The listener keeps this position until the row is bound again.
                saveButton.setOnClickListener(new SaveOrDeleteClickListener(this, file, position, 0));
                return;
            }
            default: {
                FileItem file = (FileItem) this.items.get(position);
                if (file.isVideo) {
                    thumbnail.setImageBitmap(file.thumbnail);

                    //Set Video Icon Visible
                    typeIcon.setVisibility(View.VISIBLE);
                } else {
                    Glide.with(this.context).load(file.file).into(thumbnail);
                    typeIcon.setVisibility(View.GONE);//Set Video Icon InVisible

                }

                //Add share Button listener
                shareButton.setOnClickListener(new FileActionListener(this, file, 0));
                //The full screen layout is inflated but not attached
                LayoutInflater.from(this.context).inflate(R.layout.view_video_full_screen, null);

                thumbnail.setOnClickListener(new FileActionListener(this, file, 1));
                // Mode 1's save listener removes the row from the list once the copy succeeds.
                saveButton.setOnClickListener(new SaveOrDeleteClickListener(this, file, position, 1));
                return;
            }
        }
    }
    //Inflates an item_status row and remembers the parent's context
    public final StatusViewHolder createItemHolder(ViewGroup parent) {

        switch (this.mode) {
            case 0: {
                // parent is the RecyclerView, so every call stores the same context again.
                this.context = parent.getContext();
                View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_status, parent, false);
                StatusViewHolder holder = new StatusViewHolder(itemView);
                return holder;
            }
            default: {
                this.context = parent.getContext();
                View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_status, parent, false);
                StatusViewHolder holder = new StatusViewHolder(itemView);
                return holder;
            }
        }

    }

    /**
     * The diff is computed and dispatched while items still holds the old contents. RecyclerView
     * acts on those notifications at its next layout, after clear and addAll have put the new
     * contents in place. Passing the adapter's own list leaves it empty, because clear runs first.
     */
    public final void updateItems(List newItems) {

        List currentItems = this.items;
        androidx.recyclerview.widget.DiffUtil.calculateDiff(new ItemDiffCallback(1, currentItems, newItems)).dispatchUpdatesTo(this);
        currentItems.clear();
        currentItems.addAll((Collection) newItems);


    }

}

/*
 * Backs a RecyclerView in one of two fixed modes, set by whichever constructor runs. In mode 0
 * each row is a GenericViewHolder over the item_progress_downloads layout. Binding wraps the item
 * in a LiveData, resets the row to its pause state and observes that LiveData through
 * TabBindingLambda. In mode 1 each row is a StatusViewHolder with a Glide-loaded thumbnail, a
 * video marker, a selection check, and share, save and open handlers tied to the row's position.
 * In mode 1, onCreateViewHolder also supplies the context that binding later uses.
 */
package app.ui;

import all.video.downloader.hdfreevideodownloader.R;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.ItemBinding2;

import app.click.ItemClickListener;
import app.click.ShareOrSaveListener;
import app.click.StatusViewHolder;

import com.google.android.material.imageview.ShapeableImageView;

import app.core.CompositeHelper;

import model.VideoItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class DownloadsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 0 lists downloads in progress, 1 lists status media
    public final int mode;
    /**
     * In mode 0 it is set by the constructor and used to inflate rows. In mode 1 it starts null
     * and takes the parent's context on each onCreateViewHolder, which the Glide calls in binding
     * then use.
     */
    public Context context;
    /**
     * Mode 0 stores the class's simple name and casts it to String as the log tag; mode 1 stores
     * the RelativeLayout it was given.
     */
    public final Object tag;
    /**
     * The FragmentActivity given to either constructor; mode 0 also uses it as the LifecycleOwner
     * for the row observers.
     */
    public final Object owner;
    /**
     * Indexed by adapter position. In mode 1 each element must be a VideoItem; in mode 0 each
     * element is placed unchanged into a LiveData.
     */
    public final List items;
    /**
     * The mode 0 constructor leaves this null, and DownloadStateListener throws on a tap until it
     * is assigned; the mode 1 constructor fills it with a CompositeHelper.
     */
    public Object listener;
    /**
     * Remembers the LiveData last bound to each holder, so a rebind can detach the observers of
     * the item the holder showed before; weak keys let discarded holders be collected without
     * removing them here.
     */
    private final Map<RecyclerView.ViewHolder, MutableLiveData> boundDownloads = new WeakHashMap<>();

    public DownloadsAdapter(final Context context, FragmentActivity fragmentActivity, List videoItems) {
        super();
        this.mode = 0;
        Intrinsics.checkNotNullParameter(videoItems, "list");
        this.context = context;
        this.owner = fragmentActivity;
        this.items = videoItems;
        this.tag = DownloadsAdapter.class.getSimpleName();
    }

    @Override
    public final int getItemCount() {
        // Both modes count the same list, so an empty list shows no rows.
        switch (mode) {
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 1:
                StatusViewHolder statusViewHolder = (StatusViewHolder) holder;
                VideoItem currentItem = (VideoItem) this.items.get(position);
                // The test matches ".mp4" anywhere in the path and is case sensitive: "clip.mp4"
                // shows the video marker, but "clip.MP4" does not.
                if (((VideoItem) this.items.get(position)).path.contains(".mp4")) {
                    com.bumptech.glide.Glide.with(context).load(currentItem.path).into(statusViewHolder.thumbnail);
                    statusViewHolder.typeIcon.setVisibility(View.VISIBLE);
                } else {
                    com.bumptech.glide.Glide.with(context).load(currentItem.path).into(statusViewHolder.thumbnail);
                    statusViewHolder.typeIcon.setVisibility(View.GONE);
                }
                // The check icon reflects the selected flag at bind time; a later change shows
                // only after the row is bound again.
                if (currentItem.selected) {
                    statusViewHolder.checkIcon.setVisibility(View.VISIBLE);
                } else {
                    statusViewHolder.checkIcon.setVisibility(View.GONE);
                }
                // Share and save use the same class, told apart by the last argument (0 for share,
                // 1 for save); each captures this bind's position and item.
                View.OnClickListener onClickListener2 = new ShareOrSaveListener(this, position, currentItem, 0);
                statusViewHolder.shareButton.setOnClickListener(onClickListener2);
                LayoutInflater.from(context).inflate(R.layout.view_video_full_screen, null);
                // A thumbnail tap reports the position as it was when the row was bound.
                statusViewHolder.thumbnail.setOnClickListener(new ItemClickListener(this, position, 0));
                ShareOrSaveListener shareOrSaveListener = new ShareOrSaveListener(this, position, currentItem, 1);
                statusViewHolder.saveButton.setOnClickListener(shareOrSaveListener);
                return;
            default:
                // A new MutableLiveData is created on every bind and given the item at the position
                // argument.
                MutableLiveData lightDownload = new MutableLiveData();
                String logTag = (String) this.tag;
                Log.i(logTag, "onBindViewHolder: " + position);
                // setValue must run on the main thread, which is where RecyclerView binds rows.
                lightDownload.setValue(this.items.get(position));
                // Only GenericViewHolder rows get the reset and the observer; other holders are
                // just logged.
                if (holder instanceof GenericViewHolder) {
                    Log.i(logTag, "onBindViewHolder: bhr");
                    GenericViewHolder downloadViewHolder = (GenericViewHolder) holder;
                    ItemBinding2 binding = downloadViewHolder.binding;
                    binding.resumeContainer.setVisibility(View.GONE);
                    binding.pauseContainer.setVisibility(View.VISIBLE);
                    ((ProgressBar) binding.progressBar).setProgress(0);
                    // owner must be a LifecycleOwner in mode 0, or this cast throws.
                    LifecycleOwner lifecycleOwner = (LifecycleOwner) this.owner;
                    // Example: a holder bound for position 3 and later reused for position 7 gets
                    // position 3's LiveData back here; that LiveData's observers from this owner
                    // are removed, so only position 7's updates reach the row.
                    MutableLiveData previous = boundDownloads.put(holder, lightDownload);
                    if (previous != null) {
                        previous.removeObservers(lifecycleOwner);
                    }
                    TabBindingLambda updateHandler = new TabBindingLambda(this, holder, lightDownload);
                    // A LiveData that already holds a value delivers it to a new observer once the
                    // owner is at least started, so the row is filled right after binding.
                    lightDownload.observe(lifecycleOwner, new LiveDataObserver(updateHandler, 1));
                }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            case 1:
                // The parent's context is saved into the field within this call, for use in
                // binding.
                View view = LayoutInflater.from(context = parent.getContext()).inflate(R.layout.item_status, parent, false);
                StatusViewHolder statusViewHolder = new StatusViewHolder(view);
                return statusViewHolder;
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                // Inflates with the context passed to the constructor, not the parent's context.
                View inflate = LayoutInflater.from(context).inflate(R.layout.item_progress_downloads, parent, false);
                // i always holds the ID of the view being looked up. Example: if the percentage
                // view is absent, the chain stops there with i equal to R.id.percentage, and the
                // exception below names that view.
                int i = R.id.actionContainer;
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, i);
                if (relativeLayout != null) {
                    i = R.id.circularProgressBar;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, i);
                    if (progressBar != null) {
                        i = R.id.delete_button;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.delete_button);
                        if (imageView != null) {
                            i = R.id.delete_container;
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.delete_container);
                            if (frameLayout != null) {
                                i = R.id.logo;
                                ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.logo);
                                if (shapeableImageView != null) {
                                    i = R.id.pause;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.pause);
                                    if (imageView2 != null) {
                                        i = R.id.pause_container;
                                        FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.pause_container);
                                        if (frameLayout2 != null) {
                                            i = R.id.percentage;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.percentage);
                                            if (textView != null) {
                                                i = R.id.play;
                                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.play);
                                                if (imageView3 != null) {
                                                    i = R.id.play_container;
                                                    FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.play_container);
                                                    if (frameLayout3 != null) {
                                                        i = R.id.size;
                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.size);
                                                        if (textView2 != null) {
                                                            i = R.id.size_container;
                                                            RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.size_container);
                                                            if (relativeLayout2 != null) {
                                                                i = R.id.title;
                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.title);
                                                                if (textView3 != null) {
                                                                    i = R.id.title_container;
                                                                    FrameLayout frameLayout4 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.title_container);
                                                                    if (frameLayout4 != null) {
                                                                        // Reached only when all fourteen child views were
                                                                        // found; the inflated root is cast to
                                                                        // ConstraintLayout.
                                                                        ItemBinding2 binding = new ItemBinding2((ConstraintLayout) inflate, relativeLayout, progressBar, imageView, frameLayout, shapeableImageView, imageView2, frameLayout2, textView, imageView3, frameLayout3, textView2, relativeLayout2, textView3, frameLayout4);
                                                                        GenericViewHolder downloadViewHolder = new GenericViewHolder(binding);
                                                                        return downloadViewHolder;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName returns the full package:type/name form of the ID, and throws if
                // no resource has that ID.
                String resourceName = inflate.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Sets up mode 1; context stays null until onCreateViewHolder assigns it.
     */
    public DownloadsAdapter(FragmentActivity fragmentActivity, ArrayList videoItems, RelativeLayout s) {
        super();
        this.mode = 1;
        this.items = videoItems;
        this.tag = s;
        this.owner = fragmentActivity;
        this.listener = new CompositeHelper(fragmentActivity, 0);
    }
}

package app.ui;

import all.video.downloader.hdfreevideodownloader.R;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.z_2;
import androidx.lifecycle.q_2;
import androidx.lifecycle.y_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.q0_2;
import androidx.recyclerview.widget.s1_2;

import async.ViewLookup;

import app.ui.binding.ItemBinding2;

import app.click.ItemClickListener;
import app.click.ShareOrSaveListener;
import app.click.StatusViewHolder;

import com.google.android.material.imageview.ShapeableImageView;

import app.core.CompositeHelper;

import media.VideoItem;

import reflect.ClassReflection;

import util.Checks;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter whose behaviour is fixed by the constructor used. Every callback switches on mode,
 * so holders are only bound in the mode that created them.
 */
public final class DownloadsAdapter extends q0_2 {

    // 0 lists downloads in progress, 1 lists status media
    public final int mode;
    public Context context;
    public final Object tag;
    public final Object owner;
    public final List items;
    public Object listener;

    /**
     * Mode 0 constructor: videoItems must not be null, and context comes from the caller rather
     * than the parent view.
     */
    public DownloadsAdapter(final Context context, z_2 fragmentActivity, List videoItems) {
        super();
        this.mode = 0;
        Checks.checkParameterNotNull(videoItems, "list");
        this.context = context;
        this.owner = fragmentActivity;
        this.items = videoItems;
        // tag is a String only in mode 0. The mode 1 constructor stores a RelativeLayout, so only
        // mode 0 code may cast it to String.
        this.tag = ClassReflection.forClass(DownloadsAdapter.class).getSimpleName();
    }

    @Override
    public final int a() {
        // Both modes report the full list size; an empty list yields no rows.
        switch (mode) {
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void f(s1_2 holder, int position) {
        switch (mode) {
            case 1:
                StatusViewHolder statusViewHolder = (StatusViewHolder) holder;
                VideoItem currentItem = (VideoItem) this.items.get(position);
                // This is a substring test, so any path containing ".mp4", such as "a.mp4.jpg",
                // shows the video icon.
                if (((VideoItem) this.items.get(position)).path.contains(".mp4")) {
                    com.bumptech.glide.Glide.with(context).load(currentItem.path).into(statusViewHolder.thumbnail);
                    statusViewHolder.typeIcon.setVisibility(0);
                } else {
                    com.bumptech.glide.Glide.with(context).load(currentItem.path).into(statusViewHolder.thumbnail);
                    statusViewHolder.typeIcon.setVisibility(8);
                }
                // Set both ways on every bind, so a reused holder never keeps the previous item's
                // check.
                if (currentItem.selected) {
                    statusViewHolder.checkIcon.setVisibility(0);
                } else {
                    statusViewHolder.checkIcon.setVisibility(8);
                }
                // Share and save use the same listener class, told apart by kind 0 and 1. Each
                // captures position as bound.
                View.OnClickListener onClickListener2 = new ShareOrSaveListener(this, position, currentItem, 0);
                statusViewHolder.shareButton.setOnClickListener(onClickListener2);
                LayoutInflater.from(context).inflate(R.layout.view_video_full_screen, null);
                statusViewHolder.thumbnail.setOnClickListener(new ItemClickListener(this, position, 0));
                ShareOrSaveListener shareOrSaveListener = new ShareOrSaveListener(this, position, currentItem, 1);
                statusViewHolder.saveButton.setOnClickListener(shareOrSaveListener);
                return;
            default:
                // A new y_2 is created on every bind and given the item at holder.d(), not the
                // item at the position argument.
                y_2 lightDownload = new y_2();
                String logTag = (String) this.tag;
                Log.i(logTag, "onBindViewHolder: " + holder.d());
                lightDownload.j(this.items.get(holder.d()));
                // Only DownloadViewHolder rows get the reset and the observer; other holders are
                // just logged.
                if (holder instanceof DownloadViewHolder) {
                    Log.i(logTag, "onBindViewHolder: bhr");
                    DownloadViewHolder downloadViewHolder = (DownloadViewHolder) holder;
                    // Controls and progress are reset before observing, so the row starts with
                    // pause shown and 0% whatever it displayed before.
                    ItemBinding2 binding = downloadViewHolder.binding;
                    ((FrameLayout) binding.resumeContainer).setVisibility(8);
                    ((FrameLayout) binding.pauseContainer).setVisibility(0);
                    ((ProgressBar) binding.progressBar).setProgress(0);
                    // owner must be a q_2 in mode 0, or this cast throws.
                    q_2 lifecycleOwner = (q_2) this.owner;
                    DownloadUpdateHandler updateHandler = new DownloadUpdateHandler(this, holder, lightDownload);
                    // The observer is bound to that lifecycle owner and feeds updates for this
                    // holder through updateHandler.
                    lightDownload.e(lifecycleOwner, new LiveDataObserver(updateHandler, 1));
                }
        }
    }

    @Override
    public final s1_2 g(RecyclerView parent, int viewType) {
        switch (mode) {
            case 1:
                // Mode 1 stores the parent's context here. Its constructor sets none, so binding
                // in mode 1 depends on a holder having been created first.
                View view = LayoutInflater.from(context = parent.getContext()).inflate(R.layout.item_status, parent, false);
                StatusViewHolder statusViewHolder = new StatusViewHolder(view);
                return statusViewHolder;
            default:
                Checks.checkParameterNotNull(parent, "parent");
                // Mode 0 inflates with the context given at construction, not the parent's.
                View inflate = LayoutInflater.from(context).inflate(R.layout.item_progress_downloads, parent, false);
                // i always holds the id being looked up, so the exception below names the first
                // view that is missing.
                int i = R.id.actionContainer;
                RelativeLayout relativeLayout = (RelativeLayout) ViewLookup.findView(inflate, i);
                if (relativeLayout != null) {
                    i = R.id.circularProgressBar;
                    ProgressBar progressBar = (ProgressBar) ViewLookup.findView(inflate, i);
                    if (progressBar != null) {
                        i = R.id.delete_button;
                        ImageView imageView = (ImageView) ViewLookup.findView(inflate, R.id.delete_button);
                        if (imageView != null) {
                            i = R.id.delete_container;
                            FrameLayout frameLayout = (FrameLayout) ViewLookup.findView(inflate, R.id.delete_container);
                            if (frameLayout != null) {
                                i = R.id.logo;
                                ShapeableImageView shapeableImageView = (ShapeableImageView) ViewLookup.findView(inflate, R.id.logo);
                                if (shapeableImageView != null) {
                                    i = R.id.pause;
                                    ImageView imageView2 = (ImageView) ViewLookup.findView(inflate, R.id.pause);
                                    if (imageView2 != null) {
                                        i = R.id.pause_container;
                                        FrameLayout frameLayout2 = (FrameLayout) ViewLookup.findView(inflate, R.id.pause_container);
                                        if (frameLayout2 != null) {
                                            i = R.id.percentage;
                                            TextView textView = (TextView) ViewLookup.findView(inflate, R.id.percentage);
                                            if (textView != null) {
                                                i = R.id.play;
                                                ImageView imageView3 = (ImageView) ViewLookup.findView(inflate, R.id.play);
                                                if (imageView3 != null) {
                                                    i = R.id.play_container;
                                                    FrameLayout frameLayout3 = (FrameLayout) ViewLookup.findView(inflate, R.id.play_container);
                                                    if (frameLayout3 != null) {
                                                        i = R.id.size;
                                                        TextView textView2 = (TextView) ViewLookup.findView(inflate, R.id.size);
                                                        if (textView2 != null) {
                                                            i = R.id.size_container;
                                                            RelativeLayout relativeLayout2 = (RelativeLayout) ViewLookup.findView(inflate, R.id.size_container);
                                                            if (relativeLayout2 != null) {
                                                                i = R.id.title;
                                                                TextView textView3 = (TextView) ViewLookup.findView(inflate, R.id.title);
                                                                if (textView3 != null) {
                                                                    i = R.id.title_container;
                                                                    FrameLayout frameLayout4 = (FrameLayout) ViewLookup.findView(inflate, R.id.title_container);
                                                                    if (frameLayout4 != null) {
                                                                        // Argument order must match ItemBinding2's
                                                                        // constructor.
                                                                        ItemBinding2 binding = new ItemBinding2((ConstraintLayout) inflate, relativeLayout, progressBar, imageView, frameLayout, shapeableImageView, imageView2, frameLayout2, textView, imageView3, frameLayout3, textView2, relativeLayout2, textView3, frameLayout4);
                                                                        DownloadViewHolder downloadViewHolder = new DownloadViewHolder(binding);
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
                // Reached only when a required view is absent from the layout; the message carries
                // its resource name.
                String resourceName = inflate.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Mode 1 constructor: items are not null-checked, tag holds the RelativeLayout s, and listener
     * is a CompositeHelper for the fragment.
     */
    public DownloadsAdapter(z_2 fragmentActivity, ArrayList videoItems, RelativeLayout s) {
        super();
        this.mode = 1;
        this.items = videoItems;
        this.tag = s;
        this.owner = fragmentActivity;
        this.listener = new CompositeHelper(fragmentActivity, 0);
    }
}

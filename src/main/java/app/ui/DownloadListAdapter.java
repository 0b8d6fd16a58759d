/*
 * Adapts one of two lists to a RecyclerView, and the constructor that runs fixes the mode. In mode
 * 0 each row is a ten-slot grid built from one MediaItem: ten titles, ten drawable thumbnails, and
 * one UrlClickListener per thumbnail carrying that slot's index. In mode 1 each row shows one File
 * loaded by Glide, and its share button and image tap both go to FileShareListener, which reads
 * this adapter's context back through itemsOrContext. The two untyped fields change meaning with
 * the mode, so every method switches on variant before casting them.
 */
package app.ui;

import all.video.downloader.hdfreevideodownloader.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.core.ConstraintBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import kotlin.jvm.internal.Intrinsics;
import model.MediaItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class DownloadListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set once by the constructor: 0 for the grid mode built from (ArrayList, SiteListener), 1 for
     * the file mode built from (Context, ArrayList). Any value other than 0 takes the file
     * branches.
     */
    public final int variant;

    /**
     * Mode 0 holds the List of MediaItem rows. Mode 1 holds the Context used for inflating and
     * Glide, and, through FileShareListener, for FileProvider and startActivity.
     */
    public final Object itemsOrContext;

    /**
     * Mode 0 holds the SiteListener given to every thumbnail listener. Mode 1 holds the ArrayList
     * of File rows.
     */
    public final Object listenerOrList;

    /**
     * Builds the file mode. Only the list is null-checked here; the context is stored as given and
     * used later for inflation and Glide.
     */
    public DownloadListAdapter(Context context, ArrayList arrayList) {
        this.variant = 1;
        Intrinsics.checkNotNullParameter(arrayList, "list");
        this.itemsOrContext = context;
        this.listenerOrList = arrayList;
    }

    @Override
    public final int getItemCount() {
        // The row count comes from whichever field holds the list in the current mode. An empty
        // list shows no rows, so onBindViewHolder is not called.
        switch (this.variant) {
            case 0:
                return ((List) this.itemsOrContext).size();
            default:
                return ((ArrayList) this.listenerOrList).size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object listenerOrList = this.listenerOrList;
        Object itemsOrContext = this.itemsOrContext;
        switch (this.variant) {
            case 0:
                GridViewHolder gridViewHolder = (GridViewHolder) holder;
                MediaItem mediaItem = (MediaItem) ((List) itemsOrContext).get(position);
                SiteListener siteListener = (SiteListener) listenerOrList;
                Intrinsics.checkNotNullParameter(mediaItem, "item");
                Intrinsics.checkNotNullParameter(siteListener, "listener");
                // Each MediaItem must carry at least ten names and ten images; a shorter list
                // makes get throw IndexOutOfBoundsException partway through the bind. Names are
                // shown as they are, so an empty name leaves that title blank.
                ArrayList names = mediaItem.names;
                gridViewHolder.title1.setText((CharSequence) names.get(0));
                gridViewHolder.title2.setText((CharSequence) names.get(1));
                gridViewHolder.title3.setText((CharSequence) names.get(2));
                gridViewHolder.title4.setText((CharSequence) names.get(3));
                gridViewHolder.title5.setText((CharSequence) names.get(4));
                gridViewHolder.title6.setText((CharSequence) names.get(5));
                gridViewHolder.title7.setText((CharSequence) names.get(6));
                gridViewHolder.title8.setText((CharSequence) names.get(7));
                gridViewHolder.title9.setText((CharSequence) names.get(8));
                gridViewHolder.title10.setText((CharSequence) names.get(9));
                // Images are stored as boxed numbers and passed to setImageResource, so each must
                // be a drawable resource id. A null entry fails its check before the cast.
                ArrayList images = mediaItem.images;
                Object image0 = images.get(0);
                Intrinsics.checkNotNullExpressionValue(image0, "item.image[0]");
                gridViewHolder.thumb1.setImageResource(((Number) image0).intValue());
                Object image1 = images.get(1);
                Intrinsics.checkNotNullExpressionValue(image1, "item.image[1]");
                gridViewHolder.thumb2.setImageResource(((Number) image1).intValue());
                Object image2 = images.get(2);
                Intrinsics.checkNotNullExpressionValue(image2, "item.image[2]");
                gridViewHolder.thumb3.setImageResource(((Number) image2).intValue());
                Object image3 = images.get(3);
                Intrinsics.checkNotNullExpressionValue(image3, "item.image[3]");
                gridViewHolder.thumb4.setImageResource(((Number) image3).intValue());
                Object image4 = images.get(4);
                Intrinsics.checkNotNullExpressionValue(image4, "item.image[4]");
                gridViewHolder.thumb5.setImageResource(((Number) image4).intValue());
                Object image5 = images.get(5);
                Intrinsics.checkNotNullExpressionValue(image5, "item.image[5]");
                gridViewHolder.thumb6.setImageResource(((Number) image5).intValue());
                Object image6 = images.get(6);
                Intrinsics.checkNotNullExpressionValue(image6, "item.image[6]");
                gridViewHolder.thumb7.setImageResource(((Number) image6).intValue());
                Object image7 = images.get(7);
                Intrinsics.checkNotNullExpressionValue(image7, "item.image[7]");
                gridViewHolder.thumb8.setImageResource(((Number) image7).intValue());
                Object image8 = images.get(8);
                Intrinsics.checkNotNullExpressionValue(image8, "item.image[8]");
                gridViewHolder.thumb9.setImageResource(((Number) image8).intValue());
                Object image9 = images.get(9);
                Intrinsics.checkNotNullExpressionValue(image9, "item.image[9]");
                gridViewHolder.thumb10.setImageResource(((Number) image9).intValue());
                // Each thumbnail gets its own listener holding the slot index, which
                // UrlClickListener uses to pick the name and url at that index. The listener keeps
                // a reference to mediaItem, so a rebind replaces all ten listeners with ones for
                // the new item.
                gridViewHolder.thumb1.setOnClickListener(new UrlClickListener(siteListener, mediaItem, 0));
                gridViewHolder.thumb2.setOnClickListener(new UrlClickListener(siteListener, mediaItem, 1));
                gridViewHolder.thumb3.setOnClickListener(new UrlClickListener(siteListener, mediaItem, 2));
                gridViewHolder.thumb4.setOnClickListener(new UrlClickListener(siteListener, mediaItem, 3));
                // Slots 4 to 9 use the other constructor, which takes the same two values in
                // swapped order and sets the same fields.
                gridViewHolder.thumb5.setOnClickListener(new UrlClickListener(mediaItem, siteListener, 4));
                gridViewHolder.thumb6.setOnClickListener(new UrlClickListener(mediaItem, siteListener, 5));
                gridViewHolder.thumb7.setOnClickListener(new UrlClickListener(mediaItem, siteListener, 6));
                gridViewHolder.thumb8.setOnClickListener(new UrlClickListener(mediaItem, siteListener, 7));
                gridViewHolder.thumb9.setOnClickListener(new UrlClickListener(mediaItem, siteListener, 8));
                gridViewHolder.thumb10.setOnClickListener(new UrlClickListener(mediaItem, siteListener, 9));
                return;
            default:
                // The file is taken at holder.getAdapterPosition(), not at the position argument. A null entry
                // fails the check.
                Object entry = ((ArrayList) listenerOrList).get(holder.getAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(entry, "list[holder.adapterPosition]");
                File file = (File) entry;
                // In this mode onCreateViewHolder only returns ConstraintViewHolder, so this check
                // passes for holders this adapter made; any other holder is left unbound.
                if (holder instanceof ConstraintViewHolder) {
                    // Glide loads the file asynchronously. Because into targets the same ImageView
                    // on every bind, a recycled row drops the earlier request for that view.
                    RequestBuilder request = Glide.with((Context) itemsOrContext).load(file);
                    ConstraintBinding constraintBinding = ((ConstraintViewHolder) holder).binding;
                    request.into((ImageView) constraintBinding.dpImage);
                    // Variant 0 of FileShareListener shares the file through a chooser; variant 1,
                    // set on the image itself, opens the file in the player.
                    constraintBinding.shareButton.setOnClickListener(new FileShareListener(this, file, 0));
                    constraintBinding.dpImage.setOnClickListener(new FileShareListener(this, file, 1));
                    return;
                }
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                // Mode 0 inflates from the parent's context. attachToRoot is false because
                // RecyclerView attaches the row itself.
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item, parent, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "v");
                return new GridViewHolder(inflate);
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View itemView = LayoutInflater.from((Context) this.itemsOrContext).inflate(R.layout.dp_layout, parent, false);
                // missingId always names the view about to be looked up. For example, if DPImage
                // is found but ShareButton is not, the exception names ShareButton.
                int missingId = R.id.DPImage;
                ImageView dpImage = (ImageView) ViewBindings.findChildViewById(itemView, R.id.DPImage);
                if (dpImage != null) {
                    missingId = R.id.ShareButton;
                    ImageView shareButton = (ImageView) ViewBindings.findChildViewById(itemView, R.id.ShareButton);
                    if (shareButton != null) {
                        return new ConstraintViewHolder(new ConstraintBinding((ConstraintLayout) itemView, dpImage, shareButton, 1));
                    }
                }
                // Reached only when a required child is absent from dp_layout; getResourceName
                // turns the id into its resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
        }
    }

    /**
     * Builds the grid mode. Both arguments are null-checked here, so binding can rely on them.
     */
    public DownloadListAdapter(ArrayList arrayList, SiteListener siteListener) {
        this.variant = 0;
        Intrinsics.checkNotNullParameter(arrayList, "items");
        Intrinsics.checkNotNullParameter(siteListener, "listener");
        this.itemsOrContext = arrayList;
        this.listenerOrList = siteListener;
    }
}

/*
 * Serves six kinds of list from one RecyclerView adapter, chosen by the mode fixed at
 * construction: 0 Bookmark rows, 1 HistoryItem rows with date headers, 2 MediaItem cards, 3 saved
 * File cards, 4 DocumentFile cards, and any other value File cards. Every override switches on
 * mode, so onCreateViewHolder builds the holder type that onBindViewHolder then checks for, and
 * getItemViewType matters only in mode 1. Row clicks go to small listener objects built with this
 * adapter, which reach back through the public listener field. replaceItems diffs a new list
 * against items and then copies it into the same list instance.
 */
package app.ui;

import all.video.downloader.hdfreevideodownloader.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import databinding.ItemStatusLinkBinding;

import app.core.ItemDiffCallback;
import app.ui.binding.ItemBinding;
import app.ui2.LinkPasteFragment;
import db.SavedVideoBinding;
import androidx.documentfile.provider.DocumentFile;
import com.bumptech.glide.request.RequestOptions;
import app.ui.header.DateHeaderBinding;
import model.Bookmark;
import model.HistoryItem;
import app.model.MediaItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MediaListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Final, so one adapter never switches list kind; values outside 0 to 4 all take the default
     * branches.
     */
    public final int mode;
    public final Context context;
    /**
     * Element type must match mode (Bookmark, HistoryItem, MediaItem, File, DocumentFile, File),
     * or the casts in onBindViewHolder throw ClassCastException; replaceItems mutates this list in
     * place.
     */
    public final List items;
    /**
     * Untyped so each mode can keep its own callback, and the click listeners cast it to what they
     * need. The first constructor leaves it null, and FileActionClickListener throws on click
     * until it is set.
     */
    public Object listener;

    /**
     * The int becomes mode; context and list are null-checked, which keeps items non-null for
     * every later call.
     */
    public MediaListAdapter(Context context, ArrayList arrayList, int i) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(arrayList, "list");
        this.mode = i;
        this.context = context;
        this.items = arrayList;
    }

    /**
     * Fixes mode to 2 and stores the fragment as listener at once, so mode 2 clicks need no later
     * assignment; videoList and fragment are null-checked, the activity is not.
     */
    public MediaListAdapter(androidx.fragment.app.FragmentActivity activity, ArrayList videoList, LinkPasteFragment fragment) {
        Intrinsics.checkNotNullParameter(videoList, "videoList");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.mode = 2;
        this.context = activity;
        this.items = videoList;
        this.listener = fragment;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch (this.mode) {
            case 0:
                // The Bookmark is read at the holder's current adapter position rather than the
                // bound index i; mode 2 is the only branch that uses i.
                Bookmark bookmark = (Bookmark) this.items.get(holder.getAdapterPosition());
                // Only a TextItemViewHolder, which mode 0 onCreateViewHolder always returns, is
                // filled; any other holder is left untouched.
                if (holder instanceof TextItemViewHolder) {
                    // Title goes to senary and url to septenary; BookmarkClickListener kind 0 is
                    // set on the tertiary frame and kind 1 on the secondary layout, the reverse of
                    // the mode 1 assignment below.
                    ItemBinding itemBinding = ((TextItemViewHolder) holder).binding;
                    ((TextView) itemBinding.senary).setText(bookmark.title);
                    ((TextView) itemBinding.septenary).setText(bookmark.url);
                    ((FrameLayout) itemBinding.tertiary).setOnClickListener(new BookmarkClickListener(this, bookmark, 0));
                    ((ConstraintLayout) itemBinding.secondary).setOnClickListener(new BookmarkClickListener(this, bookmark, 1));
                    return;
                }
                return;
            case 1:
                // The same HistoryItem type backs both normal rows and date headers, whose title
                // is "DATE" per getItemViewType.
                HistoryItem historyItem = (HistoryItem) this.items.get(holder.getAdapterPosition());
                if (holder instanceof PlainViewHolder) {
                    // Normal history rows get title and url, with BookmarkClickListener2 kind 0 on
                    // the secondary layout and kind 1 on the tertiary frame.
                    ItemBinding itemBinding2 = ((PlainViewHolder) holder).binding;
                    ((TextView) itemBinding2.senary).setText(historyItem.title);
                    ((TextView) itemBinding2.septenary).setText(historyItem.url);
                    ((ConstraintLayout) itemBinding2.secondary).setOnClickListener(new BookmarkClickListener2(this, historyItem, 0));
                    ((FrameLayout) itemBinding2.tertiary).setOnClickListener(new BookmarkClickListener2(this, historyItem, 1));
                }
                // Header rows are LayoutViewHolder and show only the item's time in the header's
                // text view.
                if (holder instanceof LayoutViewHolder) {
                    ((TextView) ((LayoutViewHolder) holder).binding.text).setText(historyItem.time);
                    return;
                }
                return;
            case 2:
                // Unchecked cast: mode 2 onCreateViewHolder always returns AdCardViewHolder, so
                // any other holder here throws ClassCastException.
                AdCardViewHolder adCardViewHolder = (AdCardViewHolder) holder;
                Object obj = ((ArrayList) this.items).get(i);
                Intrinsics.checkNotNullExpressionValue(obj, "videoList[position]");
                MediaItem mediaItem = (MediaItem) obj;
                RequestOptions imageOptions = new RequestOptions();
                Context context = this.context;
                // The same url is requested twice, as a Glide thumbnail request and as the main
                // load, into ivThumbnail with default RequestOptions.
                Glide.with(context).load(mediaItem.url).apply(imageOptions).thumbnail(Glide.with(context).load(mediaItem.url)).into(adCardViewHolder.binding.ivThumbnail);
                String str = mediaItem.quality;
                // The text is always set, but an empty quality hides the label: "" gives GONE,
                // while "720p" gives VISIBLE showing 720p.
                boolean noQuality = str.length() == 0;
                adCardViewHolder.binding.quality.setText(str);
                TextView textView = adCardViewHolder.binding.quality;
                if (noQuality) {
                    textView.setVisibility(View.GONE);
                } else {
                    textView.setVisibility(View.VISIBLE);
                }
                String str2 = mediaItem.extension;
                // Exact, case-sensitive match: "mp3" shows the music icon, "mp4" and "video" the
                // video icon, and anything else, such as "MP4" or "webm", hides typeIcon;
                // tvQuality is hidden in every case.
                switch (str2) {
                    case "mp3":
                        adCardViewHolder.binding.typeIcon.setVisibility(View.VISIBLE);
                        adCardViewHolder.binding.typeIcon.setImageResource(R.drawable.ic_music);
                        adCardViewHolder.binding.tvQuality.setVisibility(View.GONE);
                        break;
                    case "mp4":
                        adCardViewHolder.binding.typeIcon.setVisibility(View.VISIBLE);
                        adCardViewHolder.binding.typeIcon.setImageResource(R.drawable.ic_video);
                        adCardViewHolder.binding.tvQuality.setVisibility(View.GONE);
                        break;
                    case "video":
                        adCardViewHolder.binding.typeIcon.setVisibility(View.VISIBLE);
                        adCardViewHolder.binding.typeIcon.setImageResource(R.drawable.ic_video);
                        adCardViewHolder.binding.tvQuality.setVisibility(View.GONE);
                        break;
                    default:
                        adCardViewHolder.binding.tvQuality.setVisibility(View.GONE);
                        adCardViewHolder.binding.typeIcon.setVisibility(View.GONE);
                        break;
                }
                // Both listeners get the same item, extension and adapter; the argument order
                // picks the PlayClickListener constructor, one for the thumbnail tap and one for
                // the save area.
                adCardViewHolder.binding.ivThumbnail.setOnClickListener(new PlayClickListener(mediaItem, str2, this));
                adCardViewHolder.binding.rlSave.setOnClickListener(new PlayClickListener(this, str2, mediaItem));
                return;
            case 3:
                final File file = (File) this.items.get(holder.getAdapterPosition());
                // Only a SavedVideoViewHolder is filled; its thumbnail gets action 0, share gets
                // action 1, and delete the two-argument FileActionClickListener, which is action
                // 2.
                if (holder instanceof SavedVideoViewHolder) {
                    com.bumptech.glide.Glide.with(this.context).load(file).into(((SavedVideoViewHolder) holder).binding.thumbnail);
                    CharSequence name = file.getName();
                    // A null or empty name leaves typeIcon's visibility as it was; otherwise a
                    // name ending in ".mp4" (case-sensitive) shows it and any other name hides it.
                    boolean noName = name == null || name.length() == 0;
                    if (!noName) {
                        String name2 = file.getName();
                        Intrinsics.checkNotNullExpressionValue(name2, "file.name");
                        if (name2.endsWith(".mp4")) {
                            ((ImageView) ((SavedVideoViewHolder) holder).binding.typeIcon).setVisibility(View.VISIBLE);
                        } else {
                            ((ImageView) ((SavedVideoViewHolder) holder).binding.typeIcon).setVisibility(View.GONE);
                        }
                    }
                    ((ImageView) ((SavedVideoViewHolder) holder).binding.thumbnail).setOnClickListener(new FileActionClickListener(file, this, 0));
                    ((ImageButton) ((SavedVideoViewHolder) holder).binding.shareButton).setOnClickListener(new FileActionClickListener(file, this, 1));
                    ((ImageButton) ((SavedVideoViewHolder) holder).binding.deleteButton).setOnClickListener(new FileActionClickListener(this, file));
                    return;
                }
                return;
            case 4:
                final DocumentFile storageFile = (DocumentFile) this.items.get(holder.getAdapterPosition());
                // Each item is a status document of the picked tree; the thumbnail loads from its
                // uri.
                if (holder instanceof CardHolder) {
                    com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(this.context);
                    Uri uri = storageFile.getUri();
                    requestManager.getClass();
                    // The tapped document itself, not a File, goes to the click listeners: kind 0
                    // on main, kind 1 on primary, and the two-argument form on secondary.
                    requestManager.load(uri).into((ImageView) ((CardHolder) holder).binding.main);
                    ((ImageView) ((CardHolder) holder).binding.main).setOnClickListener(new FileActionListener(storageFile, this, 0));
                    // The try covers a null name, which checkNotNull turns into an exception, as
                    // well as any other failure reading the name; each such case hides extra.
                    try {
                        String fileName = storageFile.getName();
                        Intrinsics.checkNotNull(fileName);
                        if (fileName.endsWith(".mp4")) {
                            ((ImageView) ((CardHolder) holder).binding.extra).setVisibility(View.VISIBLE);
                        } else {
                            ((ImageView) ((CardHolder) holder).binding.extra).setVisibility(View.GONE);
                        }
                    } catch (Exception unused) {
                        ((ImageView) ((CardHolder) holder).binding.extra).setVisibility(View.GONE);
                    }
                    ((ImageButton) ((CardHolder) holder).binding.primary).setOnClickListener(new FileActionListener(storageFile, this, 1));
                    ((ImageButton) ((CardHolder) holder).binding.secondary).setOnClickListener(new FileActionListener(this, storageFile));
                    return;
                }
                return;
            default:
                // File items shown in a CardViewHolder with the same status layout as mode 4, but
                // extra is never touched here.
                final File file2 = (File) this.items.get(holder.getAdapterPosition());
                if (holder instanceof CardViewHolder) {
                    // Main, primary and secondary get MediaActionListener kind 0, kind 1 and the
                    // two-argument form, each carrying this File.
                    com.bumptech.glide.Glide.with(this.context).load(file2).into((ImageView) ((CardViewHolder) holder).binding.main);
                    ((ImageView) ((CardViewHolder) holder).binding.main).setOnClickListener(new MediaActionListener(file2, this, 0));
                    ((ImageButton) ((CardViewHolder) holder).binding.primary).setOnClickListener(new MediaActionListener(file2, this, 1));
                    ((ImageButton) ((CardViewHolder) holder).binding.secondary).setOnClickListener(new MediaActionListener(this, file2));
                    return;
                }
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The parent is cast to RecyclerView, so any other parent type throws ClassCastException
        // in every mode.
        RecyclerView recyclerView = (RecyclerView) parent;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                LayoutInflater from = LayoutInflater.from(this.context);
                // Mode 0 ignores the view type and always builds a history-style row, using
                // ItemBinding.inflateHistoryItem for bookmarks.
                return new TextItemViewHolder(ItemBinding.inflateHistoryItem(from, recyclerView));
            case 1:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                LayoutInflater from2 = LayoutInflater.from(this.context);
                // Mode 1 inflates both a history row and a date header on every call, then keeps
                // only the one matching the view type from getItemViewType().
                ItemBinding inflateHistoryItem = ItemBinding.inflateHistoryItem(from2, recyclerView);
                // attachToRoot false lets RecyclerView attach the view itself while still taking
                // layout params from the parent.
                View inflate = from2.inflate(R.layout.history_recycler_view_list_item_date_header, recyclerView, false);
                // The id is recorded before each lookup, so the first missing child is the one
                // named in the NullPointerException below.
                int i2 = R.id.date_container;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.date_container);
                if (frameLayout != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    int i3 = R.id.tv_date_header;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_date_header);
                    if (textView != null) {
                        DateHeaderBinding dateHeaderBinding = new DateHeaderBinding(constraintLayout, frameLayout, constraintLayout, textView, 3);
                        // i is the view type from getItemViewType; only the header layout id
                        // selects LayoutViewHolder, and any other value, including 0, yields a
                        // PlainViewHolder.
                        if (i == R.layout.history_recycler_view_list_item_date_header) {
                            return new LayoutViewHolder(dateHeaderBinding);
                        }
                        return new PlainViewHolder(inflateHistoryItem);
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i3)));
                }
                // Because the header is inflated and checked on every call, a missing
                // date_container or tv_date_header fails creation even of plain history rows.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
            case 2:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                // Builds ItemStatusLinkBinding by hand from nine child lookups in a fixed order.
                View inflate2 = LayoutInflater.from(this.context).inflate(R.layout.item_status_link, recyclerView, false);
                // i4 holds the id about to be looked up, so the throw below names the first absent
                // view; if only share is missing, i4 is R.id.share and the message ends with its
                // resource name.
                int i4 = R.id.Quality;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.Quality);
                if (textView2 != null) {
                    i4 = R.id.RLSave;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate2, R.id.RLSave);
                    if (relativeLayout != null) {
                        i4 = R.id.TVQuality;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.TVQuality);
                        if (textView3 != null) {
                            i4 = R.id.ivThumbnail;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate2, R.id.ivThumbnail);
                            if (imageView != null) {
                                i4 = R.id.rl1;
                                RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(inflate2, R.id.rl1);
                                if (relativeLayout2 != null) {
                                    i4 = R.id.save;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate2, R.id.save);
                                    if (imageView2 != null) {
                                        i4 = R.id.share;
                                        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate2, R.id.share);
                                        if (imageButton != null) {
                                            i4 = R.id.topImg;
                                            RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(inflate2, R.id.topImg);
                                            if (relativeLayout3 != null) {
                                                i4 = R.id.typeIcon;
                                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate2, R.id.typeIcon);
                                                if (imageView3 != null) {
                                                    // The root is cast to CardView, so item_status_link
                                                    // must have a CardView at its root.
                                                    return new AdCardViewHolder(new ItemStatusLinkBinding((CardView) inflate2, textView2, relativeLayout, textView3, imageView, relativeLayout2, imageView2, imageButton, relativeLayout3, imageView3));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i4)));
            case 3:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                // Same lookup chain for item_saved_videos: five children in order, with i5 naming
                // the first missing one.
                View inflate3 = LayoutInflater.from(this.context).inflate(R.layout.item_saved_videos, recyclerView, false);
                int i5 = R.id.TypeIcon;
                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate3, R.id.TypeIcon);
                if (imageView4 != null) {
                    i5 = R.id.delete;
                    ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(inflate3, R.id.delete);
                    if (imageButton2 != null) {
                        i5 = R.id.ivThumbnail;
                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate3, R.id.ivThumbnail);
                        if (imageView5 != null) {
                            i5 = R.id.rl1;
                            RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(inflate3, R.id.rl1);
                            if (relativeLayout4 != null) {
                                i5 = R.id.share;
                                ImageButton imageButton3 = (ImageButton) ViewBindings.findChildViewById(inflate3, R.id.share);
                                if (imageButton3 != null) {
                                    // The root must be a CardView; SavedVideoViewHolder casts
                                    // binding.root to CardView again.
                                    return new SavedVideoViewHolder(new SavedVideoBinding((CardView) inflate3, imageView4, imageButton2, imageView5, relativeLayout4, imageButton3, 2));
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(i5)));
            case 4:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                LayoutInflater from3 = LayoutInflater.from(this.context);
                // Mode 4 and the default mode share inflateStatusItem and differ only in holder
                // class, which their bind branches check for.
                return new CardHolder(ItemBinding.inflateStatusItem(from3, recyclerView));
            default:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                LayoutInflater from4 = LayoutInflater.from(this.context);
                return new CardViewHolder(ItemBinding.inflateStatusItem(from4, recyclerView));
        }
    }

    /**
     * DiffUtil compares the current items with list and dispatches insert, remove, move and change
     * events; then items is cleared and refilled in place. Mode 0 uses ItemDiffCallback kind 0 and
     * every other mode kind 2.
     */
    public final void replaceItems(List list) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(list, "newList");
                DiffUtil.calculateDiff(new ItemDiffCallback(0, this.items, list)).dispatchUpdatesTo(this);
                // If list is the same object as items, clear() empties it before addAll, so the
                // adapter ends up with no items.
                this.items.clear();
                this.items.addAll((Collection) list);
                return;
            default:
                Intrinsics.checkNotNullParameter(list, "newList");
                DiffUtil.calculateDiff(new ItemDiffCallback(2, this.items, list)).dispatchUpdatesTo(this);
                this.items.clear();
                this.items.addAll((Collection) list);
                return;
        }
    }

    @Override
    public final int getItemCount() {
        // Every branch returns the size of items; mode 2 goes through an ArrayList cast.
        switch (this.mode) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return ((ArrayList) this.items).size();
            case 3:
                return this.items.size();
            case 4:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final int getItemViewType(int i) {
        switch (this.mode) {
            case 1:
                // areEqual is null-safe, so a null title counts as a normal history row.
                if (Intrinsics.areEqual(((HistoryItem) this.items.get(i)).title, "DATE")) {
                    return R.layout.history_recycler_view_list_item_date_header;
                }
                return R.layout.history_recycler_view_list_item;
            default:
                return 0;
        }
    }
}

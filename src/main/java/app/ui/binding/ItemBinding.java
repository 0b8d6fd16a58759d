/*
 * Packs the views of several list-item layouts into one class: four constructors each store their
 * views in the shared Object slots primary to septenary (kind 3 also uses root, main and extra)
 * and record the source layout in kind. inflateHistoryItem and inflateStatusItem inflate a layout
 * without attaching it to parent. They look up the required children one id at a time and pass
 * them to the matching constructor, or throw NullPointerException naming the first id not found.
 * Callers must know the kind to cast a slot back to its view type.
 */
package app.ui.binding;

import all.video.downloader.hdfreevideodownloader.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

/**
 * Multi-purpose holder; what the value fields hold depends on {@link #kind}.
 */
public final class ItemBinding {
    /**
     * Chooses what the seven slots below hold, and each constructor sets it. Kinds 0 to 3 hold
     * views. Methods cast slots without checking kind, so calling one on the wrong kind throws
     * ClassCastException.
     */
    public int kind;
    /**
     * Slots that a constructor does not assign stay null; kind 3 leaves quaternary, quinary and
     * senary null, while kinds 0 to 2 set all seven.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object quaternary;
    public Object quinary;
    public Object senary;
    public Object septenary;

    /**
     * Kind 0 stores its arguments out of slot order: for example ivThumbnail goes to quinary and
     * titleText to senary, while the root goes to primary.
     */
    public ItemBinding(ConstraintLayout rootView,
            ImageView ivThumbnail,
            TextView titleText,
            ConstraintLayout contentContainer,
            ConstraintLayout bannerView,
            ConstraintLayout shimmerRoot,
            RecyclerView recyclerView) {
        this.kind = 0;
        this.primary = rootView;
        this.quinary = ivThumbnail;
        this.senary = titleText;
        this.secondary = contentContainer;
        this.tertiary = bannerView;
        this.quaternary = shimmerRoot;
        this.septenary = recyclerView;
    }

    /**
     * All three branches cast primary the same way; kinds 0, 1 and 2 store their root
     * ConstraintLayout there, while kind 3 keeps its CardView root in root.
     */
    public ConstraintLayout getRoot() {
        switch (kind) {
            case 0:
                return (ConstraintLayout) primary;
            case 1:
                return (ConstraintLayout) primary;
            default:
                return (ConstraintLayout) primary;
        }
    }

    /**
     * Kind 2 puts progress in secondary and actionContainer in septenary; it leaves root, main and
     * extra null.
     */
    public ItemBinding(ConstraintLayout rootView, ProgressBar progress, CardView shimmerLayout,
            TextView musicIcon, FrameLayout wrapper, TextView actionLabel, FrameLayout actionContainer) {
        this.kind = 2;
        this.primary = rootView;
        this.secondary = progress;
        this.tertiary = shimmerLayout;
        this.senary = musicIcon;
        this.quaternary = wrapper;
        this.quinary = actionLabel;
        this.septenary = actionContainer;
    }

    /**
     * The layout is inflated with attachToRoot false, so parent only supplies layout params and
     * the item is not added to it.
     */
    public static ItemBinding inflateHistoryItem(LayoutInflater inflater, RecyclerView parent) {
        View root = inflater.inflate(R.layout.history_recycler_view_list_item, parent, false);
        // id always holds the id currently being looked up, so when a lookup fails the code after
        // the nested checks reports that id; for example, a missing tv_history_title yields a
        // message naming tv_history_title.
        int id = R.id.delete;

        FrameLayout deleteContainer = (FrameLayout) ViewBindings.findChildViewById(root, id);
        if (deleteContainer != null) {
            id = R.id.ib_history_item_delete;
            ImageView deleteButton = (ImageView) ViewBindings.findChildViewById(root, id);
            if (deleteButton != null) {
                id = R.id.ll_history_list_item_container;
                ConstraintLayout contentContainer = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
                if (contentContainer != null) {
                    id = R.id.tv_history_title;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(root, id);
                    if (titleView != null) {
                        id = R.id.tv_history_title_container;
                        FrameLayout titleContainer = (FrameLayout) ViewBindings.findChildViewById(root, id);
                        if (titleContainer != null) {
                            id = R.id.tv_history_url;
                            TextView urlView = (TextView) ViewBindings.findChildViewById(root, id);
                            if (urlView != null) {
                                // The argument types (ConstraintLayout, FrameLayout, ImageView,
                                // ConstraintLayout, TextView, FrameLayout, TextView) select the
                                // kind 1 constructor rather than the other seven-view overloads.
                                // The cast requires the layout root to be a ConstraintLayout.
                                return new ItemBinding((ConstraintLayout) root, deleteContainer, deleteButton,
                                        contentContainer, titleView, titleContainer, urlView);
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the six lookups returned null; the root view itself is never
        // checked.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ItemBinding(ConstraintLayout rootView, FrameLayout deleteContainer, ImageView deleteButton,
            ConstraintLayout contentContainer, TextView titleView, FrameLayout titleContainer, TextView urlView) {
        this.kind = 1;
        this.primary = rootView;
        this.tertiary = deleteContainer;
        this.quinary = deleteButton;
        this.secondary = contentContainer;
        this.senary = titleView;
        this.quaternary = titleContainer;
        this.septenary = urlView;
    }

    /**
     * Follows the same lookup pattern as inflateHistoryItem for item_status and builds a kind 3
     * binding.
     */
    public static ItemBinding inflateStatusItem(final LayoutInflater inflater,
            final android.view.ViewGroup parent) {
        final View root = inflater.inflate(R.layout.item_status, parent, false);
        // The view with id Check is stored as emojiView and ends up in extra.
        int id = R.id.Check;
        final ImageView emojiView = (ImageView) ViewBindings.findChildViewById(root, id);
        if (emojiView != null) {
            id = R.id.ivThumbnail;
            final ImageView thumbnailView = (ImageView) ViewBindings.findChildViewById(root, id);
            if (thumbnailView != null) {
                id = R.id.rl1;
                final RelativeLayout titleContainer = (RelativeLayout) ViewBindings.findChildViewById(root, id);
                if (titleContainer != null) {
                    id = R.id.save;
                    final ImageButton saveButton = (ImageButton) ViewBindings.findChildViewById(root, id);
                    if (saveButton != null) {
                        id = R.id.share;
                        final ImageButton shareButton = (ImageButton) ViewBindings.findChildViewById(root, id);
                        if (shareButton != null) {
                            id = R.id.typeIcon;
                            final ImageView typeIcon = (ImageView) ViewBindings.findChildViewById(root, id);
                            if (typeIcon != null) {
                                // The CardView cast selects the kind 3 constructor, the only one
                                // whose first parameter is CardView, so the layout root must be a
                                // CardView.
                                return new ItemBinding((CardView) root, emojiView, thumbnailView, titleContainer, saveButton,
                                        shareButton, typeIcon);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; id still names the view that was missing.
        final String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Kind 3 (item_status): root is the CardView, main the thumbnail, extra the check (video) mark,
     * primary the share button, secondary the save button.
     */
    public Object root;
    public Object main;
    public Object extra;

    /**
     * Only this constructor sets root, main and extra; the other kinds leave them null.
     */
    public ItemBinding(CardView rootView, ImageView emojiView, ImageView thumbnailView, RelativeLayout titleContainer,
            ImageButton saveButton, ImageButton shareButton, ImageView typeIcon) {
        this.kind = 3;
        this.root = rootView;
        this.extra = emojiView;
        this.main = thumbnailView;
        this.tertiary = titleContainer;
        this.secondary = saveButton;
        this.primary = shareButton;
        this.septenary = typeIcon;
    }
}

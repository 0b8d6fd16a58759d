/*
 * Finds fifteen child views of an already inflated layout by resource id and wraps them, with the
 * root, in one object of final view references. bind fetches each id in array order and throws
 * NullPointerException naming the first id not found. It then casts each found view by its array
 * position into the matching constructor argument. The view passed to bind must itself be a
 * RelativeLayout, or the cast of the root throws ClassCastException.
 */
package app.ui.binding;

import all.video.downloader.hdfreevideodownloader.R;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

public final class DetailScreenBinding {

    public final RelativeLayout root;

    public final FrameLayout bannerParent;

    public final RelativeLayout headerLayout;

    public final RelativeLayout contentLayout;

    public final ImageView imageView;

    public final Button primaryButton;

    public final Button secondaryButton;

    public final Button tertiaryButton;

    public final RecyclerView recyclerView;

    public final ScrollView scrollView;

    public final TextView titleText;

    public final LinearLayout buttonRow;

    public final TextView subtitleText;

    public final FrameLayout frameOne;

    public final FrameLayout frameTwo;

    public final RecyclerView secondaryList;

    public DetailScreenBinding(RelativeLayout root, FrameLayout bannerParent, RelativeLayout headerLayout, RelativeLayout contentLayout,
            ImageView imageView,
            Button primaryButton,
            Button secondaryButton, Button tertiaryButton, RecyclerView recyclerView,
            ScrollView scrollView,
            TextView titleText, LinearLayout buttonRow, TextView subtitleText,
            FrameLayout frameOne,
            FrameLayout frameTwo, RecyclerView secondaryList) {
        this.root = root;
        this.bannerParent = bannerParent;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.buttonRow = buttonRow;
        this.subtitleText = subtitleText;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.secondaryList = secondaryList;
    }

    /**
     * Binds fragment_complete; every view below must be in the layout.
     */
    public static DetailScreenBinding bind(View view) {
        // The id order here must match the cast order below, because views[i] holds the view for
        // ids[i]; reordering one without the other passes views into the wrong fields or throws
        // ClassCastException.
        int[] ids = {R.id.bannerParent, R.id.headerLayout, R.id.contentLayout, R.id.imageView, R.id.primaryButton,
                R.id.secondaryButton, R.id.tertiaryButton, R.id.recyclerView, R.id.scrollView, R.id.titleText,
                R.id.buttonRow, R.id.subtitleText, R.id.frameOne, R.id.frameTwo, R.id.secondaryList};
        // One slot per id, so index 0 is bannerParent and index 14 is secondaryList.
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findChildViewById searches the children of view and their descendants, and returns
            // null when no view has the id.
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                // The loop stops at the first missing id; getResourceName gives its full
                // package:type/entry name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // Each cast assumes the id names a view of that class in the layout; a view of another
        // class throws ClassCastException here rather than when it is first used.
        return new DetailScreenBinding((RelativeLayout) view, (FrameLayout) views[0], (RelativeLayout) views[1],
                (RelativeLayout) views[2], (ImageView) views[3], (Button) views[4], (Button) views[5], (Button) views[6],
                (RecyclerView) views[7], (ScrollView) views[8], (TextView) views[9], (LinearLayout) views[10],
                (TextView) views[11], (FrameLayout) views[12], (FrameLayout) views[13], (RecyclerView) views[14]);
    }
}

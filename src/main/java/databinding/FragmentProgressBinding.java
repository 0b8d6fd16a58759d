/*
 * Gathers the downloads-in-progress page's views under one object that meets the ViewBinding
 * contract, so code written against ViewBinding can reach the page through getRoot. The
 * constructor takes each argument under its layout name and stores it in the field renamed for
 * callers. Nothing is checked, so a null argument simply becomes a null field.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of fragment_progress, the downloads-in-progress page. Fields carry the names the
 * callers use: contentScroll is SVMax, adPlaceholder adloadingtext, emptyText alertTitle and
 * nativeAdContainer native_ad_layout.
 */
public final class FragmentProgressBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ImageView goBack;
    public final ScrollView contentScroll;
    public final TextView adPlaceholder;
    public final TextView emptyText;
    public final RelativeLayout bannerContainer;
    public final FrameLayout bannerParent;
    public final FrameLayout nativeAdContainer;
    public final RecyclerView recycler;
    public final RelativeLayout topVid;

    public FragmentProgressBinding(RelativeLayout root, ImageView goBack, ScrollView svMax, TextView adloadingtext,
                                   TextView alertTitle, RelativeLayout bannerContainer, FrameLayout bannerParent,
                                   FrameLayout nativeAdLayout, RecyclerView recycler, RelativeLayout topVid) {
        this.root = root;
        this.goBack = goBack;
        this.contentScroll = svMax;
        this.adPlaceholder = adloadingtext;
        this.emptyText = alertTitle;
        this.bannerContainer = bannerContainer;
        this.bannerParent = bannerParent;
        this.nativeAdContainer = nativeAdLayout;
        this.recycler = recycler;
        this.topVid = topVid;
    }

    /**
     * The return type narrows ViewBinding's View to RelativeLayout, which Java allows for an
     * override, so callers get the layout without a cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}

package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of fragment_progress, the downloads-in-progress page. */
public final class FragmentProgressBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ImageView goBack;
    public final ScrollView svMax;
    public final TextView adloadingtext;
    public final TextView alertTitle;
    public final RelativeLayout bannerContainer;
    public final FrameLayout bannerParent;
    public final FrameLayout nativeAdLayout;
    public final RecyclerView recycler;
    public final RelativeLayout topVid;

    public FragmentProgressBinding(RelativeLayout root, ImageView goBack, ScrollView svMax, TextView adloadingtext,
                                   TextView alertTitle, RelativeLayout bannerContainer, FrameLayout bannerParent,
                                   FrameLayout nativeAdLayout, RecyclerView recycler, RelativeLayout topVid) {
        this.root = root;
        this.goBack = goBack;
        this.svMax = svMax;
        this.adloadingtext = adloadingtext;
        this.alertTitle = alertTitle;
        this.bannerContainer = bannerContainer;
        this.bannerParent = bannerParent;
        this.nativeAdLayout = nativeAdLayout;
        this.recycler = recycler;
        this.topVid = topVid;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}

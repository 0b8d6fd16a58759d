/*
 * Holds the views of the PIN-locked wallet page as final fields, mostly stored straight from
 * constructor arguments. Some arguments are kept under other field names, and two arguments each
 * fill a pair of fields, so one view can be reached by two names. pinError alone is not passed in
 * but looked up under root.
 */
package app.ui.binding;

import all.video.downloader.hdfreevideodownloader.R;

import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

/**
 * Binding of fragment_wallet, the PIN-locked wallet page.
 */
public final class WalletBinding {
    public final RelativeLayout root;
    public final RelativeLayout complete;
    public final EditText nameInput;
    public final LinearLayout emailLayout;
    public final TextView forgotText;
    public final ImageView goBack;
    public final Button loadImages;
    public final Button loadMusic;
    public final Button loadVideo;
    public final ImageView next;
    public final EditText pinInput;
    public final RelativeLayout pinLayout;
    public final TextView pinText;
    public final TextView pinError;
    public final RelativeLayout ad1;
    public final ScrollView ad;
    public final TextView emptyView;
    public final FrameLayout bannerParent;
    public final FrameLayout myStatus;
    public final FrameLayout loader;
    public final RelativeLayout content;
    public final FrameLayout adContainer;
    public final FrameLayout adContainer1;
    public final RecyclerView recycler;

    /**
     * Arguments bind by position, and many share a type (several FrameLayouts, RelativeLayouts,
     * EditTexts and TextViews). Reordering them compiles but wires the wrong views, so callers
     * must keep this order.
     */
    public WalletBinding(RelativeLayout root, RelativeLayout complete, EditText email, LinearLayout emailLayout,
            TextView forgotText, ImageView goBack, Button loadImages, Button loadMusic, Button loadVideo,
            ImageView next, EditText pin, RelativeLayout pinLayout, TextView pinText, RelativeLayout svMax,
            ScrollView svMaxB, TextView alertTitle, FrameLayout bannerParent, FrameLayout adPlaceholder,
            FrameLayout nativeAdLayout, FrameLayout nativeAdLayoutB, RecyclerView recycler) {
        this.root = root;
        this.complete = complete;
        this.nameInput = email;
        this.emailLayout = emailLayout;
        this.forgotText = forgotText;
        this.goBack = goBack;
        this.loadImages = loadImages;
        this.loadMusic = loadMusic;
        this.loadVideo = loadVideo;
        this.next = next;
        this.pinInput = pin;
        this.pinLayout = pinLayout;
        this.pinText = pinText;
        // Found under root by id rather than passed in. ViewBindings.findChildViewById returns
        // null when no such view exists, so this field can be null and callers must check it
        // before use.
        this.pinError = ViewBindings.findChildViewById(root, R.id.pinError);
        this.ad1 = svMax;
        this.ad = svMaxB;
        this.emptyView = alertTitle;
        this.bannerParent = bannerParent;
        // myStatus and loader both refer to the adPlaceholder view. Showing, hiding or filling one
        // therefore changes the other.
        this.myStatus = adPlaceholder;
        this.loader = adPlaceholder;
        // content is the same view as complete, so changes made through either field appear on
        // both.
        this.content = complete;
        this.adContainer = nativeAdLayout;
        this.adContainer1 = nativeAdLayoutB;
        this.recycler = recycler;
    }
}

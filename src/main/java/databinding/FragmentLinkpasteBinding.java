package databinding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of layout fragment_linkpaste (the link-paste screen); LinkPasteFragment looks the views up. It is
 * DownloadDao's kind 1: the card, the result list and the link field keep the names its callers read
 * (downloadInserter, detailsUpdater, input).
 */
public final class FragmentLinkpasteBinding {
    public final LinearLayout root;
    public final ImageView backBtn;
    public final AppCompatButton downloadBtn;
    /** NativeAdView: the ad card, hidden while results are listed. */
    public final CardView downloadInserter;
    public final AppCompatButton pasteBtn;
    public final ProgressBar progBar;
    /** The list of the qualities found for the link. */
    public final RecyclerView detailsUpdater;
    public final RelativeLayout adContainer;
    public final TextView siteTitle;
    public final EditText input;
    public final FrameLayout adPlaceholder;
    public final ImageView siteIcon;
    public final TextView ss1;
    public final TextView ss2;

    public FragmentLinkpasteBinding(LinearLayout root, ImageView backBtn, AppCompatButton downloadBtn, CardView downloadInserter,
                                    AppCompatButton pasteBtn, ProgressBar progBar, RecyclerView detailsUpdater,
                                    RelativeLayout adContainer, TextView siteTitle, EditText input,
                                    FrameLayout adPlaceholder, ImageView siteIcon, TextView ss1, TextView ss2) {
        this.root = root;
        this.backBtn = backBtn;
        this.downloadBtn = downloadBtn;
        this.downloadInserter = downloadInserter;
        this.pasteBtn = pasteBtn;
        this.progBar = progBar;
        this.detailsUpdater = detailsUpdater;
        this.adContainer = adContainer;
        this.siteTitle = siteTitle;
        this.input = input;
        this.adPlaceholder = adPlaceholder;
        this.siteIcon = siteIcon;
        this.ss1 = ss1;
        this.ss2 = ss2;
    }
}

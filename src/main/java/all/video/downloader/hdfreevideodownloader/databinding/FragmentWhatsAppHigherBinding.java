/*
 * Inflates fragment_whats_app_higher and resolves its four required children by id, returning a
 * binding only when every one is present. Any absent view ends the inflate with a
 * NullPointerException naming that view's resource. The constructor only stores the views it is
 * given.
 */
package all.video.downloader.hdfreevideodownloader.databinding;

import all.video.downloader.hdfreevideodownloader.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for layout/fragment_whats_app_higher.
 */
public final class FragmentWhatsAppHigherBinding {
    public final ConstraintLayout root;
    public final TextView emptyText;
    public final TextView messageText;
    public final ProgressBar progressBar;
    public final RecyclerView recycler;

    public FragmentWhatsAppHigherBinding(ConstraintLayout root, TextView emptyText, TextView messageText,
            ProgressBar progressBar, RecyclerView recycler) {
        this.root = root;
        this.emptyText = emptyText;
        this.messageText = messageText;
        this.progressBar = progressBar;
        this.recycler = recycler;
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it
     * directly.
     */
    public static FragmentWhatsAppHigherBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout's own root rather than the parent, so the
        // lookups and the cast below work on that root.
        View root = inflater.inflate(R.layout.fragment_whats_app_higher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id is reassigned before each lookup, so when one fails it still holds the failing view's
        // id. For example, if progressBar is absent, the chain falls through with id equal to
        // R.id.progressBar.
        int id = R.id.emptyText;
        TextView emptyText = ViewBindings.findChildViewById(root, id);
        if (emptyText != null) {
            id = R.id.messageText;
            TextView messageText = ViewBindings.findChildViewById(root, id);
            if (messageText != null) {
                id = R.id.progressBar;
                ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
                if (progressBar != null) {
                    id = R.id.recycler;
                    RecyclerView recycler = ViewBindings.findChildViewById(root, id);
                    if (recycler != null) {
                        // Assumes the layout's root is a ConstraintLayout; any other root type
                        // throws ClassCastException.
                        return new FragmentWhatsAppHigherBinding((ConstraintLayout) root, emptyText, messageText,
                                progressBar, recycler);
                    }
                }
            }
        }
        // getResourceName returns the "package:type/entry" form, which gives the exception a
        // readable view name instead of a bare number.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Shows the open browser tabs as a RecyclerView list, one MediaWindow per row. Rows are inflated
 * into NewTabItemBinding views and highlighted when their position equals the shared
 * TabsFragment.selectedTabIndex value. Each row also gets a Glide-loaded screenshot thumbnail.
 * Each bind attaches two TabClickListener instances, one on the cancel area and one on the row
 * body, which read and write that same shared index and call back through the listener field.
 */
package app.ui;

import all.video.downloader.hdfreevideodownloader.R;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.core.AppConfig;
import app.core.LogTags;
import app.listener.TabListener;
import model.MediaWindow;
import app.ui.binding.NewTabItemBinding;
import app.ui2.TabsFragment;
import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class TabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * The caller's list itself, not a copy, so changes the caller makes must be followed by notify
     * calls for the rows to match.
     */
    public final List items;
    /**
     * Assigned from outside; TabClickListener casts it to TabsFragment and throws if it is still
     * null when a row is clicked.
     */
    public TabListener listener;
    public final String logTag;
    /**
     * Set to true by TabClickListener when the currently selected tab's cancel area is tapped;
     * this class never reads it.
     */
    public boolean tabSelected;

    public TabAdapter(Context context, ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "list");
        this.context = context;
        this.items = arrayList;
        this.logTag = TabAdapter.class.getSimpleName();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Uses the holder's current adapter position instead of the passed index, so item lookup,
        // highlight and click handlers all work from the same position.
        MediaWindow mediaWindow = (MediaWindow) this.items.get(holder.getAdapterPosition());
        Log.i(this.logTag, "onBindViewHolder: " + holder.getAdapterPosition());
        if (holder instanceof TabViewHolder) {
            // The selected index lives in a static LiveData shared with TabsFragment, so it
            // outlives this adapter and is read fresh on every bind.
            Integer num = (Integer) TabsFragment.selectedTabIndex.getValue();
            TabViewHolder tabViewHolder = (TabViewHolder) holder;
            int position = tabViewHolder.getAdapterPosition();
            Context context = this.context;
            NewTabItemBinding binding = tabViewHolder.binding;
            // A null index counts as no selection; for example, with index 2 only the row at
            // position 2 gets the selected background and white title and cancel icon, and all
            // others are black.
            if (num == null || num.intValue() != position) {
                binding.container.setBackground(ContextCompat.getDrawable(context, R.drawable.add_new_tab_bg));
                binding.title.setTextColor(ContextCompat.getColor(context, R.color.black));
                binding.cancel.setColorFilter(ContextCompat.getColor(context, R.color.black));
            } else {
                binding.container.setBackground(ContextCompat.getDrawable(context, R.drawable.ad_new_tab_selected_bg));
                binding.title.setTextColor(ContextCompat.getColor(context, R.color.white));
                binding.cancel.setColorFilter(ContextCompat.getColor(context, R.color.white));
            }
            binding.title.setText(mediaWindow.title);
            RequestManager requestManager;
            File screenshot;
            RequestBuilder request;
            // A blank tab always shows the screenshot saved under the name HomePage.
            if (Intrinsics.areEqual(mediaWindow.url, "about:blank")) {
                requestManager = Glide.with(context);
                screenshot = new File(AppConfig.getScreenShotPath(context, "HomePage"));
                request = requestManager.load(screenshot);
            } else {
                String str = LogTags.tag;
                String str2 = mediaWindow.url;
                // The url must be non-null here; Kotlin's check throws NullPointerException
                // otherwise.
                Intrinsics.checkNotNull(str2);
                Intrinsics.checkNotNullParameter(context, "context");
                // The page screenshot is saved under the window's url (see HomeFragment.
                // loadPageInContainer); the check looks for its folder under "/ScreenShot/".
                if (new File(context.getExternalFilesDir(null) + "/ScreenShot/" + str2).exists()) {
                    // When that path exists, the thumbnail loads from AppConfig.getScreenShotPath
                    // for the same url.
                    request = Glide.with(context).load(new File(AppConfig.getScreenShotPath(context, mediaWindow.url)));
                } else {
                    // Pages without that saved path fall back to the same HomePage image as blank
                    // tabs.
                    requestManager = Glide.with(context);
                    screenshot = new File(AppConfig.getScreenShotPath(context, "HomePage"));
                    request = requestManager.load(screenshot);
                }
            }
            ((RequestBuilder) request.placeholder(R.drawable.logo_icon)).into(binding.imageView);
            // New listeners are created on every bind so they capture this row's current holder
            // and MediaWindow; the cancel area gets kind 0.
            binding.cancelContainer.setOnClickListener(new TabClickListener(this, holder, mediaWindow, 0));
            // A tap anywhere else on the body selects the tab (kind 1).
            binding.body.setOnClickListener(new TabClickListener(this, holder, mediaWindow, 1));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.new_tab_item, parent, false);
        // i always holds the id being looked up, so if a child is missing, the exception below
        // names exactly that view.
        int i = R.id.body;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
        if (constraintLayout != null) {
            i = R.id.cancel;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
            if (imageView != null) {
                i = R.id.cancel_container;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, i);
                if (frameLayout != null) {
                    i = R.id.card;
                    CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, i);
                    if (cardView != null) {
                        i = R.id.container;
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
                        if (constraintLayout2 != null) {
                            i = R.id.header;
                            ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
                            if (constraintLayout3 != null) {
                                i = R.id.imageView;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, i);
                                if (imageView2 != null) {
                                    i = R.id.title;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                                    if (textView != null) {
                                        i = R.id.title_container;
                                        FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, i);
                                        if (frameLayout2 != null) {
                                            // Reached only when all nine child views exist; the
                                            // binding gets the root plus each of them in lookup
                                            // order.
                                            return new TabViewHolder(new NewTabItemBinding((ConstraintLayout) inflate, constraintLayout, imageView, frameLayout, cardView, constraintLayout2, constraintLayout3, imageView2, textView, frameLayout2));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A missing child view in the layout fails fast at creation rather than as a null view
        // during bind.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}

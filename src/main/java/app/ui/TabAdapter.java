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
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.q0_2;
import androidx.recyclerview.widget.s1_2;

import app.core.AppConfig;
import app.core.LogTags;
import app.listener.TabListener;
import app.model.MediaWindow;
import app.ui2.TabsFragment;
import compat.ColorLoader;
import compat.DrawableLoader;
import functional.ClassNames;
import imageoptions.BaseImageOptions;
import runtime.Checks;
import support.ViewFinder;

import com.google.android.gms.internal.ads.qt;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over the open tabs. The row matching TabsFragment.selectedTabIndex is drawn highlighted.
 * The list passed in is stored as is, so the caller's later changes show up here.
 */
public final class TabAdapter extends q0_2 {
    public final Context context;
    public final List items;
    public TabListener listener;
    public final String logTag;
    public boolean tabSelected;

    public TabAdapter(Context context, ArrayList arrayList) {
        Checks.checkParameter(arrayList, "list");
        this.context = context;
        this.items = arrayList;
        this.logTag = ClassNames.of(TabAdapter.class).simpleName();
    }

    @Override // androidx.recyclerview.widget.q0_2
    public final int a() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.q0_2
    public final void f(s1_2 holder, int i) {
        MediaWindow mediaWindow = (MediaWindow) this.items.get(holder.d());
        Log.i(this.logTag, androidx.fragment.app.o_2.q("onBindViewHolder: ", holder.d()));
        if (holder instanceof TabViewHolder) {
            Integer num = (Integer) TabsFragment.selectedTabIndex.d();
            TabViewHolder tabViewHolder = (TabViewHolder) holder;
            int position = tabViewHolder.d();
            Context context = this.context;
            qt binding = tabViewHolder.binding;
            // A null selected index counts as no selection, so every row gets the plain background
            // and black text.
            if (num == null || num.intValue() != position) {
                ((ConstraintLayout) binding.N).setBackground(DrawableLoader.getDrawable(context, R.drawable.add_new_tab_bg));
                ((TextView) binding.Q).setTextColor(ColorLoader.getColor(context, R.color.black));
                ((ImageView) binding.K).setColorFilter(ColorLoader.getColor(context, R.color.black));
            } else {
                ((ConstraintLayout) binding.N).setBackground(DrawableLoader.getDrawable(context, R.drawable.ad_new_tab_selected_bg));
                ((TextView) binding.Q).setTextColor(ColorLoader.getColor(context, R.color.white));
                ((ImageView) binding.K).setColorFilter(ColorLoader.getColor(context, R.color.white));
            }
            ((TextView) binding.Q).setText(mediaWindow.title);
            com.bumptech.glide.p_2 requestManager;
            File screenshot;
            BaseImageOptions request;
            // Blank pages and pages without a saved screenshot both show the HomePage screenshot.
            if (Checks.areEqual(mediaWindow.url, "about:blank")) {
                requestManager = com.bumptech.glide.b_2.f(context);
                screenshot = new File(AppConfig.getScreenShotPath(context, "HomePage"));
                request = requestManager.l(screenshot);
            } else {
                String str = LogTags.tag;
                String str2 = mediaWindow.url;
                // A tab with a null url throws here. Only about:blank skips this check.
                Checks.checkNotNull(str2);
                Checks.checkParameter(context, "context");
                // The existence check uses the external files dir plus "/ScreenShot/" plus the raw
                // url, while loading uses AppConfig.getScreenShotPath. The two must name the same
                // file for the check to choose correctly.
                if (new File(context.getExternalFilesDir(null) + "/ScreenShot/" + str2).exists()) {
                    request = com.bumptech.glide.b_2.c(context).c(context).l(new File(AppConfig.getScreenShotPath(context, mediaWindow.url)));
                } else {
                    requestManager = com.bumptech.glide.b_2.c(context).c(context);
                    screenshot = new File(AppConfig.getScreenShotPath(context, "HomePage"));
                    request = requestManager.l(screenshot);
                }
            }
            ((com.bumptech.glide.n_2) request.placeholder(R.drawable.logo_icon)).v((ImageView) binding.P);
            ((FrameLayout) binding.L).setOnClickListener(new TabClickListener(this, holder, mediaWindow, 0));
            ((ConstraintLayout) binding.J).setOnClickListener(new TabClickListener(this, holder, mediaWindow, 1));
        }
    }

    @Override // androidx.recyclerview.widget.q0_2
    public final s1_2 g(RecyclerView parent, int viewType) {
        Checks.checkParameter(parent, "parent");
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.new_tab_item, parent, false);
        int i = R.id.body;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChild(inflate, i);
        if (constraintLayout != null) {
            i = R.id.cancel;
            ImageView imageView = (ImageView) ViewFinder.findChild(inflate, i);
            if (imageView != null) {
                i = R.id.cancel_container;
                FrameLayout frameLayout = (FrameLayout) ViewFinder.findChild(inflate, i);
                if (frameLayout != null) {
                    i = R.id.card;
                    CardView cardView = (CardView) ViewFinder.findChild(inflate, i);
                    if (cardView != null) {
                        i = R.id.container;
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.findChild(inflate, i);
                        if (constraintLayout2 != null) {
                            i = R.id.header;
                            ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewFinder.findChild(inflate, i);
                            if (constraintLayout3 != null) {
                                i = R.id.imageView;
                                ImageView imageView2 = (ImageView) ViewFinder.findChild(inflate, i);
                                if (imageView2 != null) {
                                    i = R.id.title;
                                    TextView textView = (TextView) ViewFinder.findChild(inflate, i);
                                    if (textView != null) {
                                        i = R.id.title_container;
                                        FrameLayout frameLayout2 = (FrameLayout) ViewFinder.findChild(inflate, i);
                                        if (frameLayout2 != null) {
                                            return new TabViewHolder(new qt((ConstraintLayout) inflate, constraintLayout, imageView, frameLayout, cardView, constraintLayout2, constraintLayout3, imageView2, textView, frameLayout2, 4));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}

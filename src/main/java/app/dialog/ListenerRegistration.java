package app.dialog;

import all.video.downloader.hdfreevideodownloader.R;

import all.video.downloader.hdfreevideodownloader.Activities.HistoryActivity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import model.HistoryItem;

/**
 * One listener class for several owners, chosen by kind. Kind 1: HistoryActivity's rows, each day's
 * visits after a row titled "DATE" that the list shows as that day's header. Kind 2: the tab titles of
 * WhatsAppActivity's pager (statuses, saved). Kind 3: the native ad of the link-paste size
 * dialog (app.home.HomeFragment), shown in place of its banner.
 */
public final class ListenerRegistration implements TabLayoutMediator.TabConfigurationStrategy, NativeAd.OnNativeAdLoadedListener, Observer<List<HistoryItem>> {
    public final int kind;
    public final Object owner;

    public ListenerRegistration(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(List<HistoryItem> rows) {
        ArrayList<HistoryItem> withHeaders = new ArrayList<>();
        String day = null;
        for (HistoryItem item : rows) {
            if (withHeaders.isEmpty() || !Objects.equals(item.time, day)) {
                day = item.time;
                withHeaders.add(new HistoryItem(0, null, "DATE", day));
            }
            withHeaders.add(item);
        }
        ((HistoryActivity) this.owner).adapter.replaceItems(withHeaders);
    }

    @Override
    public final void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setText(position == 0 ? R.string.whatsapp : R.string.savedStatus);
    }

    @Override
    public final void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
        app.home.HomeFragment dialog = (app.home.HomeFragment) this.owner;
        if (!dialog.isAdded()) {
            nativeAd.destroy();
            return;
        }
        NativeAdView adView = (NativeAdView) dialog.getLayoutInflater().inflate(R.layout.native_banner_admob, null);
        dialog.populateNativeAd(nativeAd, adView);
        dialog.binding.nativeContainer.removeAllViews();
        dialog.binding.nativeContainer.addView(adView);
        dialog.binding.bannerParent.setVisibility(View.GONE);
    }
}

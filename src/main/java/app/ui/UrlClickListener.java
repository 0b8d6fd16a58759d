/*
 * Opens one of the ten site slots of a MediaItem when its thumbnail is tapped, and variant gives
 * the slot index. Slots 0 to 3 always open the url at that index. Slots 4 to 9 first check the
 * name at the same index and do nothing for an empty name. Opening adds one to AppConfig.adCounter
 * and passes the url to openSite on the listener, which must be a HomeFragment since it is cast to
 * one. The two constructors set the same three fields and differ only in argument order.
 */
package app.ui;

import android.view.View;

import app.core.AppConfig;
import app.ui2.HomeFragment;
import kotlin.jvm.internal.Intrinsics;
import model.MediaItem;

public final class UrlClickListener implements View.OnClickListener {
    /**
     * The slot this listener reads, from 0 to 9; the default branch covers any other value.
     */
    public final int variant;
    public final SiteListener listener;
    public final MediaItem item;

    /**
     * DownloadListAdapter uses this form for slots 0 to 3.
     */
    public UrlClickListener(SiteListener siteListener, MediaItem mediaItem, int variant) {
        this.variant = variant;
        this.listener = siteListener;
        this.item = mediaItem;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                SiteListener siteListener = this.listener;
                MediaItem mediaItem = this.item;
                Intrinsics.checkNotNullParameter(siteListener, "$listener");
                Intrinsics.checkNotNullParameter(mediaItem, "$item");
                // The counter rises before the url is read, so a null url still counts the tap
                // before its check fails.
                AppConfig.adCounter = AppConfig.adCounter + 1;
                // urls must hold at least variant + 1 entries; with fewer, get throws
                // IndexOutOfBoundsException.
                Object url = mediaItem.urls.get(0);
                Intrinsics.checkNotNullExpressionValue(url, "item.url[0]");
                ((HomeFragment) siteListener).openSite((String) url);
                return;
            }
            case 1: {
                // Slots 1 to 3 follow slot 0 exactly and change only the index read from urls.
                SiteListener siteListener = this.listener;
                MediaItem mediaItem = this.item;
                Intrinsics.checkNotNullParameter(siteListener, "$listener");
                Intrinsics.checkNotNullParameter(mediaItem, "$item");
                AppConfig.adCounter = AppConfig.adCounter + 1;
                Object url = mediaItem.urls.get(1);
                Intrinsics.checkNotNullExpressionValue(url, "item.url[1]");
                ((HomeFragment) siteListener).openSite((String) url);
                return;
            }
            case 2: {
                SiteListener siteListener = this.listener;
                MediaItem mediaItem = this.item;
                Intrinsics.checkNotNullParameter(siteListener, "$listener");
                Intrinsics.checkNotNullParameter(mediaItem, "$item");
                // There is no name check here: in slots 0 to 3 a tap opens the url even when the
                // matching name is empty.
                AppConfig.adCounter = AppConfig.adCounter + 1;
                Object url = mediaItem.urls.get(2);
                Intrinsics.checkNotNullExpressionValue(url, "item.url[2]");
                ((HomeFragment) siteListener).openSite((String) url);
                return;
            }
            case 3: {
                SiteListener siteListener = this.listener;
                MediaItem mediaItem = this.item;
                Intrinsics.checkNotNullParameter(siteListener, "$listener");
                Intrinsics.checkNotNullParameter(mediaItem, "$item");
                AppConfig.adCounter = AppConfig.adCounter + 1;
                Object url = mediaItem.urls.get(3);
                Intrinsics.checkNotNullExpressionValue(url, "item.url[3]");
                ((HomeFragment) siteListener).openSite((String) url);
                return;
            }
            // Slots from 4 on may be empty; only slots with a name open a site.
            case 4: {
                MediaItem mediaItem = this.item;
                SiteListener siteListener = this.listener;
                Intrinsics.checkNotNullParameter(mediaItem, "$item");
                Intrinsics.checkNotNullParameter(siteListener, "$listener");
                // The name at the slot decides the case. For example, names[4] = "" leaves the
                // counter and the page unchanged, while names[4] = "News" adds one to adCounter
                // and opens urls[4].
                Object name = mediaItem.names.get(4);
                // A null name fails this check before the length test, so a slot must hold a
                // string, possibly empty, rather than null.
                Intrinsics.checkNotNullExpressionValue(name, "item.name[4]");
                if (((CharSequence) name).length() != 0) {
                    // The counter is bumped only inside the name test, so taps on empty slots are
                    // not counted.
                    AppConfig.adCounter = AppConfig.adCounter + 1;
                    Object url = mediaItem.urls.get(4);
                    Intrinsics.checkNotNullExpressionValue(url, "item.url[4]");
                    ((HomeFragment) siteListener).openSite((String) url);
                }
                return;
            }
            case 5: {
                MediaItem mediaItem = this.item;
                SiteListener siteListener = this.listener;
                Intrinsics.checkNotNullParameter(mediaItem, "$item");
                Intrinsics.checkNotNullParameter(siteListener, "$listener");
                Object name = mediaItem.names.get(5);
                Intrinsics.checkNotNullExpressionValue(name, "item.name[5]");
                if (((CharSequence) name).length() != 0) {
                    AppConfig.adCounter = AppConfig.adCounter + 1;
                    // urls is read only after the name test, so an empty slot needs no url entry
                    // at that index.
                    Object url = mediaItem.urls.get(5);
                    Intrinsics.checkNotNullExpressionValue(url, "item.url[5]");
                    ((HomeFragment) siteListener).openSite((String) url);
                }
                return;
            }
            case 6: {
                MediaItem mediaItem = this.item;
                SiteListener siteListener = this.listener;
                Intrinsics.checkNotNullParameter(mediaItem, "$item");
                Intrinsics.checkNotNullParameter(siteListener, "$listener");
                Object name = mediaItem.names.get(6);
                Intrinsics.checkNotNullExpressionValue(name, "item.name[6]");
                if (((CharSequence) name).length() != 0) {
                    AppConfig.adCounter = AppConfig.adCounter + 1;
                    Object url = mediaItem.urls.get(6);
                    Intrinsics.checkNotNullExpressionValue(url, "item.url[6]");
                    ((HomeFragment) siteListener).openSite((String) url);
                }
                return;
            }
            case 7: {
                MediaItem mediaItem = this.item;
                SiteListener siteListener = this.listener;
                Intrinsics.checkNotNullParameter(mediaItem, "$item");
                Intrinsics.checkNotNullParameter(siteListener, "$listener");
                Object name = mediaItem.names.get(7);
                Intrinsics.checkNotNullExpressionValue(name, "item.name[7]");
                if (((CharSequence) name).length() != 0) {
                    AppConfig.adCounter = AppConfig.adCounter + 1;
                    Object url = mediaItem.urls.get(7);
                    Intrinsics.checkNotNullExpressionValue(url, "item.url[7]");
                    ((HomeFragment) siteListener).openSite((String) url);
                }
                return;
            }
            case 8: {
                MediaItem mediaItem = this.item;
                SiteListener siteListener = this.listener;
                Intrinsics.checkNotNullParameter(mediaItem, "$item");
                Intrinsics.checkNotNullParameter(siteListener, "$listener");
                Object name = mediaItem.names.get(8);
                Intrinsics.checkNotNullExpressionValue(name, "item.name[8]");
                if (((CharSequence) name).length() != 0) {
                    AppConfig.adCounter = AppConfig.adCounter + 1;
                    Object url = mediaItem.urls.get(8);
                    Intrinsics.checkNotNullExpressionValue(url, "item.url[8]");
                    ((HomeFragment) siteListener).openSite((String) url);
                }
                return;
            }
            // Covers slot 9 and any variant not matched above, such as 10 or -1; all of them read
            // index 9.
            default: {
                MediaItem mediaItem = this.item;
                SiteListener siteListener = this.listener;
                Intrinsics.checkNotNullParameter(mediaItem, "$item");
                Intrinsics.checkNotNullParameter(siteListener, "$listener");
                Object name = mediaItem.names.get(9);
                Intrinsics.checkNotNullExpressionValue(name, "item.name[9]");
                if (((CharSequence) name).length() != 0) {
                    AppConfig.adCounter = AppConfig.adCounter + 1;
                    Object url = mediaItem.urls.get(9);
                    Intrinsics.checkNotNullExpressionValue(url, "item.url[9]");
                    ((HomeFragment) siteListener).openSite((String) url);
                }
                return;
            }
        }
    }

    /**
     * DownloadListAdapter uses this form for slots 4 to 9. Given the same values, it produces the
     * same state as the other constructor.
     */
    public UrlClickListener(MediaItem mediaItem, SiteListener siteListener, int variant) {
        this.variant = variant;
        this.item = mediaItem;
        this.listener = siteListener;
    }
}

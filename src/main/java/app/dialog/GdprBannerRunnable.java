/*
 * Hides the LinearLayout held in the shared Ref.ObjectRef by setting it to GONE, and every kind
 * does exactly this. The number only records which CountryCheckCallback path posted it: 0 for an
 * unlisted country, 1 for an unparseable reply, 2 for a failed request.
 */
package app.dialog;

import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class GdprBannerRunnable implements Runnable {

    public GdprBannerRunnable(int kind, Ref.ObjectRef banner) {
        this.kind = kind;
        this.banner = banner;
    }

    public final int kind;
    public final Ref.ObjectRef banner;

    @Override
    public final void run() {
     switch (kind){
         case 0:
             Intrinsics.checkNotNullParameter(banner, "$llGDPR");
             // The cast throws ClassCastException if the element is not a LinearLayout. A null
             // element throws NullPointerException at setVisibility.
             LinearLayout bannerLayout = (LinearLayout)banner.element;
             bannerLayout.setVisibility(View.GONE);
             break;
         case 1:Intrinsics.checkNotNullParameter(banner, "$llGDPR");
             LinearLayout errorLayout = (LinearLayout)banner.element;
             errorLayout.setVisibility(View.GONE);
             break;
         default:
             Intrinsics.checkNotNullParameter(banner, "$llGDPR");
             LinearLayout failureLayout = (LinearLayout)banner.element;
             failureLayout.setVisibility(View.GONE);
             break;
     }
    }
}

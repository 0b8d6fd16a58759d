package app.dialog;

import android.view.View;
import android.widget.LinearLayout;

import checks.Checks;

import lambdas.GdprBinding;

public final class GdprBannerRunnable implements Runnable {

    public GdprBannerRunnable(int kind, GdprBinding banner) {
        this.kind = kind;
        this.banner = banner;
    }

    public final int kind;
    public final GdprBinding banner;

    @Override
    public final void run() {
     switch (kind){
         case 0:
             Checks.checkNotNullParameter(banner, "$llGDPR");
             LinearLayout bannerLayout = (LinearLayout)banner.llGdpr;
             bannerLayout.setVisibility(View.GONE);
             break;
         case 1:Checks.checkNotNullParameter(banner, "$llGDPR");
             LinearLayout errorLayout = (LinearLayout)banner.llGdpr;
             errorLayout.setVisibility(View.GONE);
             break;
         default:
             Checks.checkNotNullParameter(banner, "$llGDPR");
             LinearLayout failureLayout = (LinearLayout)banner.llGdpr;
             failureLayout.setVisibility(View.GONE);
             break;
     }
    }
}

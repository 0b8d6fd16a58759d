package all.video.downloader.hdfreevideodownloader.Activities;

import all.video.downloader.hdfreevideodownloader.R;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.dialog.BaseActivity;

import com.google.android.gms.internal.measurement.n3_2;

import app.async.ViewFinder;

import app.util.Checks;

import app.ui.TabPagerAdapter;

public final class OnBoardingActivity extends BaseActivity {
    /**
     * Set on every onCreate, so it points at the pager of the most recently created instance.
     */
    public static ViewPager2 pager;

    public n3_2 binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.activity_on_boarding, null, false);
        // The pager is the only view looked up; a layout without it fails here.
        ViewPager2 viewPager2 = (ViewPager2) ViewFinder.i(inflate, R.id_2.Pager);
        if (viewPager2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id_2.Pager)));
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        this.binding = new n3_2(constraintLayout, viewPager2, 1);
        setContentView((ConstraintLayout) this.binding.I);
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(this);
        // binding was assigned just above, so none of these null checks fires.
        n3_2 currentBinding = this.binding;
        if (currentBinding == null) {
            Checks.C("binding");
            throw null;
        }
        ((ViewPager2) currentBinding.J).setAdapter(tabPagerAdapter);
        n3_2 currentBinding2 = this.binding;
        if (currentBinding2 == null) {
            Checks.C("binding");
            throw null;
        }
        ((ViewPager2) currentBinding2.J).setUserInputEnabled(true);
        n3_2 currentBinding3 = this.binding;
        if (currentBinding3 == null) {
            Checks.C("binding");
            throw null;
        }
        ViewPager2 boundPager = (ViewPager2) currentBinding3.J;
        Checks.h(boundPager, "binding.Pager");
        pager = boundPager;
    }
}

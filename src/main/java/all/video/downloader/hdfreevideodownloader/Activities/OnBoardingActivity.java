/*
 * Hosts the onboarding pages in a swipeable ViewPager2 backed by TabPagerAdapter. onCreate
 * inflates the layout, builds the binding, attaches the adapter and enables swiping. It also
 * publishes the pager in the static pagerBoarding so code outside this activity can reach it.
 * onDestroy clears that static only when it still points at this instance's pager.
 */
package all.video.downloader.hdfreevideodownloader.Activities;

import all.video.downloader.hdfreevideodownloader.R;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.dialog.BaseActivity;

import databinding.ActivityOnBoardingBinding;

import kotlin.jvm.internal.Intrinsics;

import app.ui.TabPagerAdapter;

public final class OnBoardingActivity extends BaseActivity {
    /**
     * Shared by all instances; it holds the pager of the most recently created onboarding screen,
     * or null after that screen is destroyed.
     */
    public static ViewPager2 pagerBoarding;

    public ActivityOnBoardingBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.activity_on_boarding, null, false);
        ViewPager2 viewPager2 = (ViewPager2) inflate.findViewById(R.id.Pager);
        if (viewPager2 == null) {
            // The screen cannot work without the pager, so its absence fails at once with the
            // resource name in the message.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.Pager)));
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        this.binding = new ActivityOnBoardingBinding(constraintLayout, viewPager2);
        setContentView(this.binding.root);
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(this);
        ActivityOnBoardingBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        currentBinding.Pager.setAdapter(tabPagerAdapter);
        ActivityOnBoardingBinding currentBinding2 = this.binding;
        if (currentBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Lets the user change pages by swiping.
        currentBinding2.Pager.setUserInputEnabled(true);
        ActivityOnBoardingBinding currentBinding3 = this.binding;
        if (currentBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewPager2 boundPager = currentBinding3.Pager;
        Intrinsics.checkNotNullExpressionValue(boundPager, "binding.Pager");
        pagerBoarding = boundPager;
    }

    @Override
    protected void onDestroy() {
        // The identity check stops an older instance, destroyed after a newer one was created,
        // from clearing the newer instance's pager.
        if (this.binding != null && pagerBoarding == this.binding.Pager) {
            pagerBoarding = null;
        }
        super.onDestroy();
    }
}

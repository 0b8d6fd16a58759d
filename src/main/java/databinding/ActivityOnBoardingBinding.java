package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

/**
 * The activity_on_boarding binding: the root and the page pager.
 */
public final class ActivityOnBoardingBinding {
    public final ConstraintLayout root;
    public final ViewPager2 Pager;

    public ActivityOnBoardingBinding(ConstraintLayout root, ViewPager2 Pager) {
        this.root = root;
        this.Pager = Pager;
    }
}

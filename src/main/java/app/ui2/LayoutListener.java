/*
 * Global-layout callback that, for kind 0, saves a thumbnail of a HomeFragment's parent view under
 * the name "HomePage". It takes the target as an Object and casts it per kind. It removes itself
 * on the first pass that finds the fragment added.
 */
package app.ui2;

import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.LogTags;
import app.util.BrowserUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * kind fixes the target's type: 0 HomeFragment; a mismatched pair fails the cast on the first
 * layout pass.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;

    public final Object target;

    public LayoutListener(int kind, Object object) {
        this.kind = kind;
        this.target = object;
    }

    @Override
    public final void onGlobalLayout() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // While the fragment is not added, the listener stays registered and the check
                // repeats on later layout passes; requireContext would throw on a detached
                // fragment.
                if (((HomeFragment) obj).isAdded()) {
                    try {
                        ((ConstraintLayout) ((HomeFragment) obj).getBinding().parentView).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        String str3 = LogTags.tag;
                        ConstraintLayout parentView = (ConstraintLayout) ((HomeFragment) obj).getBinding().parentView;
                        Intrinsics.checkNotNullExpressionValue(parentView, "binding.parentView");
                        BrowserUtils.saveThumbnail(((HomeFragment) obj).requireContext(), parentView, "HomePage");
                    } catch (Exception e) {
                    }
                }
                // Any kind other than 0 does nothing and never removes the listener.
                return;
        }
    }
}

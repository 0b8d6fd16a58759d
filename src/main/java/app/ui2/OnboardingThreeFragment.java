/*
 * Third onboarding page. It inflates fragment_on_three, checks that four child views exist, and
 * wraps the root and the Continue button in a ButtonBinding built with 2. onViewCreated then
 * attaches a NavClickListener built with the same 2, so onCreateView must have run first.
 */
package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import all.video.downloader.hdfreevideodownloader.R;
import app.ui.binding.ButtonBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * The page's only behaviour is the button listener set in onViewCreated; the other three views are looked up
 * in onCreateView just to confirm they exist.
 */
public final class OnboardingThreeFragment extends Fragment {
    public ButtonBinding binding;

    public static final int PAGE_INDEX_DEFAULT = 0;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // container is not passed to inflate, so the root is built without a parent and not
        // attached.
        View view = inflater.inflate(R.layout.fragment_on_three, (ViewGroup) null, false);
        // id always names the view checked last, so the exception names the first missing one; if
        // tvDetail is absent, the message names tvDetail.
        int id = R.id.Continue;
        AppCompatButton Continue = (AppCompatButton) view.findViewById(R.id.Continue);
        if (Continue != null) {
            id = R.id.PageIndicator;
            if (view.findViewById(R.id.PageIndicator) != null) {
                id = R.id.tvDetail;
                if (view.findViewById(R.id.tvDetail) != null) {
                    id = R.id.tvTitle;
                    if (view.findViewById(R.id.tvTitle) != null) {
                        // The root must be a RelativeLayout, or this cast throws
                        // ClassCastException.
                        RelativeLayout layout = (RelativeLayout) view;
                        binding = new ButtonBinding(layout, Continue, 2);
                        return layout;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        {
            // binding is assigned only at the end of onCreateView; a null here ends in a throw.
            ButtonBinding buttonBinding = binding;
            if (buttonBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The 2 matches the number given to ButtonBinding in onCreateView.
            NavClickListener navClickListener = new NavClickListener(2);
            buttonBinding.actionButton.setOnClickListener(navClickListener);
        }
    }

}

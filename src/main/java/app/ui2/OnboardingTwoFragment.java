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
 * The page's only behaviour is the button listener set in onViewCreated; tvTitle, tvDetail and PageIndicator
 * are checked for presence only.
 */
public final class OnboardingTwoFragment extends Fragment {
    public ButtonBinding binding;

    public static final int PAGE_INDEX_DEFAULT = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with no parent and not attached, so the container does not size the root here.
        View view = inflater.inflate(R.layout.fragment_on_two, (ViewGroup) null, false);
        // Updated before every lookup so a missing view is reported by its own resource name.
        int  id = R.id.Continue;
        AppCompatButton Continue = (AppCompatButton) view.findViewById(R.id.Continue);
        if (Continue != null) {
            id = R.id.PageIndicator;
            if (view.findViewById(R.id.PageIndicator) != null) {
                id = R.id.tvDetail;
                if (view.findViewById(R.id.tvDetail) != null) {
                    id = R.id.tvTitle;
                    if (view.findViewById(R.id.tvTitle) != null) {
                        RelativeLayout view2 = (RelativeLayout) view;
                        // 3 here, against 2 on page three; the listener in onViewCreated is built with the
                        // same number.
                        binding = new ButtonBinding(view2, Continue, 3);
                        Intrinsics.checkNotNullExpressionValue(view2, "binding.root");
                        return view2;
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
            // Null means onCreateView has not completed for this fragment, and the code below throws.
            ButtonBinding buttonBinding = binding;
            if (buttonBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            NavClickListener navClickListener = new NavClickListener(3);
            buttonBinding.actionButton.setOnClickListener(navClickListener);
        }
    }

}

package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import all.video.downloader.hdfreevideodownloader.R;
import app.ui.binding.ButtonBinding;

/**
 * The page's only behaviour is the button listener set in b0; tvTitle, tvDetail and PageIndicator
 * are checked for presence only.
 */
public final class OnboardingTwoFragment extends androidx.fragment.app.v_2 {
    public ButtonBinding binding;

    public static final int PAGE_INDEX_DEFAULT = 0;

    @Override
    public final View Q(LayoutInflater inflater, ViewGroup container) {
        hb.c_2.i(inflater, "inflater");
        // Inflated with no parent and not attached, so the container does not size the root here.
        View view = inflater.inflate(R.layout.fragment_on_two, (ViewGroup) null, false);
        // Updated before every lookup so a missing view is reported by its own resource name.
        int  id = R.id.Continue;
        AppCompatButton Continue = (AppCompatButton) gd.t_2.i(view, R.id.Continue);
        if (Continue != null) {
            id = R.id.PageIndicator;
            if (gd.t_2.i(view, R.id.PageIndicator) != null) {
                id = R.id.tvDetail;
                if (gd.t_2.i(view, R.id.tvDetail) != null) {
                    id = R.id.tvTitle;
                    if (gd.t_2.i(view, R.id.tvTitle) != null) {
                        RelativeLayout view2 = (RelativeLayout) view;
                        // 3 here, against 2 on page three; the listener in b0 is built with the
                        // same number.
                        binding = new ButtonBinding(view2, Continue, 3);
                        hb.c_2.h(view2, "binding.root");
                        return view2;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void b0(View view, Bundle savedInstanceState) {
        hb.c_2.i(view, "view");
        {
            // Null means Q has not completed for this fragment, and the code below throws.
            ButtonBinding buttonBinding = binding;
            if (buttonBinding == null) {
                hb.c_2.C("binding");
                throw null;
            }
            NavClickListener navClickListener = new NavClickListener(3);
            buttonBinding.actionButton.setOnClickListener(navClickListener);
        }
    }

}

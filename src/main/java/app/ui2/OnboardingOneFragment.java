/*
 * Shows the first onboarding page inflated from fragment_on_one and wires its Continue button.
 * onCreateView verifies four views, builds a ButtonBinding and keeps it in binding. onViewCreated
 * uses that binding to attach a NavClickListener, so it depends on onCreateView having run first.
 */
package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import all.video.downloader.hdfreevideodownloader.R;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.ButtonBinding;

public final class OnboardingOneFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent; the returned root is placed by the fragment's container.
        View inflate = inflater.inflate(R.layout.fragment_on_one, null, false);
        // i always holds the id being checked, so the exception below names the first missing
        // view, in order Continue, PageIndicator, tvDetail, tvTitle.
        int i = R.id.Continue;
        AppCompatButton appCompatButton = (AppCompatButton) inflate.findViewById(R.id.Continue);
        if (appCompatButton != null) {
            i = R.id.PageIndicator;
            if (((LinearLayout) inflate.findViewById(R.id.PageIndicator)) != null) {
                i = R.id.tvDetail;
                if (((TextView) inflate.findViewById(R.id.tvDetail)) != null) {
                    i = R.id.tvTitle;
                    if (((TextView) inflate.findViewById(R.id.tvTitle)) != null) {
                        // Cast requires the layout's root to be a RelativeLayout, or it throws
                        // ClassCastException.
                        RelativeLayout root = (RelativeLayout) inflate;
                        this.binding = new ButtonBinding(root, appCompatButton, 1);
                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                        return root;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        ButtonBinding currentBinding = this.binding;
        // onCreateView must have run first. Otherwise binding is null and this throws instead of attaching
        // the listener.
        if (currentBinding != null) {
            // NavClickListener(1) is attached here, while the fourth page passes the fragment
            // itself to ActionClickListener.
            currentBinding.actionButton.setOnClickListener(new NavClickListener(1));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public static final int DEFAULT_INDEX = 0;

    /**
     * Set in onCreateView and consumed in onViewCreated.
     */
    public ButtonBinding binding;
}

/*
 * Shows an onboarding page inflated from fragment_on_four and wires its Done button. onCreateView
 * checks that the required views exist, builds a ButtonBinding and stores it in binding.
 * onViewCreated then reads that field to attach an ActionClickListener, so the two calls must run
 * in that order, which the Fragment lifecycle provides.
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
import app.dialog.ActionClickListener;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.ButtonBinding;

public final class OnboardingFourFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with no parent, so no container layout params are applied to the root here.
        View inflate = inflater.inflate(R.layout.fragment_on_four, null, false);
        // missingId is moved forward before each lookup, so a failure names the first view not
        // found; for example, tvDetail when Done and PageIndicator exist but tvDetail does not.
        int missingId = R.id.Done;
        AppCompatButton appCompatButton = (AppCompatButton) inflate.findViewById(R.id.Done);
        if (appCompatButton != null) {
            missingId = R.id.PageIndicator;
            if (((LinearLayout) inflate.findViewById(R.id.PageIndicator)) != null) {
                missingId = R.id.tvDetail;
                if (((TextView) inflate.findViewById(R.id.tvDetail)) != null) {
                    missingId = R.id.tvTitle;
                    if (((TextView) inflate.findViewById(R.id.tvTitle)) != null) {
                        // The layout's root must be a RelativeLayout, or this cast throws
                        // ClassCastException.
                        RelativeLayout root = (RelativeLayout) inflate;
                        this.binding = new ButtonBinding(root, appCompatButton, 0);
                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                        return root;
                    }
                }
            }
        }
        // Reached when any of the four lookups returns null, so a layout missing a required id
        // fails at inflation instead of later.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        ButtonBinding currentBinding = this.binding;
        // onCreateView must have run first. Otherwise binding is null and this throws instead of attaching
        // the listener.
        if (currentBinding != null) {
            currentBinding.actionButton.setOnClickListener(new ActionClickListener(1, this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public static final int DEFAULT_INDEX = 0;

    /**
     * Written by onCreateView and read by onViewCreated.
     */
    public ButtonBinding binding;
}

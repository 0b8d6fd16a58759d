/*
 * Holds one AppCompatButton reference; the constructor keeps only the button and discards rootView
 * and variant.
 */
package app.ui.binding;

import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

public final class ButtonBinding {

    public final AppCompatButton actionButton;

    public ButtonBinding(RelativeLayout rootView, AppCompatButton actionButton, int variant) {
        this.actionButton = actionButton;
    }

}

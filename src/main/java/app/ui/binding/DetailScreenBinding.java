package app.ui.binding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds final view references for a detail screen with two RecyclerView lists and three buttons.
 * All of them are set only by the constructor.
 */
public final class DetailScreenBinding {

    public final RelativeLayout headerLayout;

    public final RelativeLayout contentLayout;

    public final ImageView imageView;

    public final Button primaryButton;

    public final Button secondaryButton;

    public final Button tertiaryButton;

    public final RecyclerView recyclerView;

    public final ScrollView scrollView;

    public final TextView titleText;

    public final LinearLayout buttonRow;

    public final TextView subtitleText;

    public final FrameLayout frameOne;

    public final FrameLayout frameTwo;

    public final RecyclerView secondaryList;

    /**
     * Arguments are stored without checks. The three buttons compile even if swapped, and so do
     * the pairs of RecyclerView, RelativeLayout, TextView and FrameLayout arguments.
     */
    public DetailScreenBinding(RelativeLayout headerLayout, RelativeLayout contentLayout,
            ImageView imageView,
            Button primaryButton,
            Button secondaryButton, Button tertiaryButton, RecyclerView recyclerView,
            ScrollView scrollView,
            TextView titleText, LinearLayout buttonRow, TextView subtitleText,
            FrameLayout frameOne,
            FrameLayout frameTwo, RecyclerView secondaryList) {
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.buttonRow = buttonRow;
        this.subtitleText = subtitleText;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.secondaryList = secondaryList;
    }
}

/*
 * Shows the start layout, creates a presenter bound to this activity, and connects the start
 * button to a click listener that receives this activity.
 */
package all.video.downloader.hdfreevideodownloader.Activities;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatButton;

import all.video.downloader.hdfreevideodownloader.R;

import app.dialog.BaseActivity;
import b.StartClickListener;

import f.StartPresenter;

public final class StartActivity extends BaseActivity {
    public StartPresenter presenter;
    public static final int DEFAULT_STATE;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_start);
        // The presenter is assigned before the listener is attached, so it already exists when any
        // click reaches the listener.
        this.presenter = new StartPresenter(this, 0);
        AppCompatButton appCompatButton = (AppCompatButton) findViewById(R.id.LetsStart);
        // If the layout has no such button, the screen gets no start action and nothing throws.
        if (appCompatButton != null) {
            appCompatButton.setOnClickListener(new StartClickListener(this, 1));
        }
    }

    static {
        DEFAULT_STATE = 0;
    }
}

package app.dialog;

import all.video.downloader.hdfreevideodownloader.Activities.MainActivity;

import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Runs the action picked by {@code kind} on the target and argument it was built with. Kind 0 shows
 * the GDPR banner and sends its taps to the consent form.
 */
public final class TaskDispatcher implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public TaskDispatcher(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                {
                    Ref.ObjectRef binding = (Ref.ObjectRef) target;
                    MainActivity activity = (MainActivity) argument;
                    Intrinsics.checkNotNullParameter(binding, "$llGDPR");
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    ((LinearLayout) binding.element).setVisibility(View.VISIBLE);
                    ((LinearLayout) binding.element).setOnClickListener(new MainNavClickListener(activity, 12));
                    return;
                }
            default:
                return;
        }
    }
}

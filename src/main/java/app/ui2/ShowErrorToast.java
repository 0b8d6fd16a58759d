package app.ui2;

import app.core.LogTags;

import android.widget.Toast;

/**
 * Shows the progress bar, then reacts only to three exact messages. A null or any other message
 * changes nothing more.
 */
public final class ShowErrorToast extends tc.h_2 implements xc.p_2 {
    public final RuntimeException error;
    public final SavedVideoFragment fragment;

    public ShowErrorToast(SavedVideoFragment fragment, RuntimeException runtimeException, rc.e_2 frame) {
        super(frame);
        this.fragment = fragment;
        this.error = runtimeException;
    }

    @Override // xc.p_2
    public final Object e(Object obj, Object obj2) {
        return ((ShowErrorToast) a((gd.s_2) obj, (rc.e_2) obj2)).g(oc.f_2.a);
    }

    @Override
    public final Object g(Object obj) {
        bb.b1_2.m(obj);
        this.fragment.getBinding().progressBar.setVisibility(0);
        String message = this.error.getMessage();
        if (message != null) {
            int hashCode = message.hashCode();
            // Each hash test is confirmed by equals, so another message with the same hash takes
            // no branch.
            if (hashCode != -1874852564) {
                if (hashCode != 2439591) {
                    if (hashCode == 1237879733 && message.equals("Length exception")) {
                        this.fragment.getAdapter().d();
                    }
                } else if (message.equals("Null")) {
                    String str = LogTags.tag;
                    Toast.makeText(this.fragment.g0(), "Null", 1).show();
                }
            } else if (message.equals("Path don't exist")) {
                String str2 = LogTags.tag;
                // The shown text differs from the matched message; changing one does not change
                // the other.
                Toast.makeText(this.fragment.g0(), "Path not exist", 1).show();
            }
        }
        return oc.f_2.a;
    }

    @Override
    public final rc.e_2 a(Object obj, rc.e_2 frame) {
        return new ShowErrorToast(this.fragment, this.error, frame);
    }
}

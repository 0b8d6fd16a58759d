/*
 * A GestureTouchListener built on the host activity that also keeps the tab fragment it serves and
 * a mode flag, which is 0 when made for a CompleteFragment and 1 for a WalletFragment.
 */
package app.ui2;

import app.core.GestureTouchListener;

public final class DialogFragmentHolder extends GestureTouchListener {
    public final BaseTabFragment fragment;
    public final int switchingField;

    public DialogFragmentHolder(CompleteFragment completeFragment, androidx.fragment.app.FragmentActivity host) {
        super(host);
        this.switchingField = 0;
        this.fragment = completeFragment;
    }

    public DialogFragmentHolder(WalletFragment fragment, androidx.fragment.app.FragmentActivity host) {
        super(host);
        this.switchingField = 1;
        this.fragment = fragment;
    }
}

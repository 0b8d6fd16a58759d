/*
 * Turns swipes into tab changes by stepping a counter stored on the fragment and then calling that
 * fragment's tab method for the new value. Mode 0 steps CompleteFragment.position, where 0, 1 and
 * 2 show videos, music and images. Any other mode steps WalletFragment.lastPosition, where 0 shows
 * the remote tab, 1 calls updateTabBackgrounds and 2 shows the local tab. A left swipe adds one
 * only below 2 and a right swipe subtracts one only above 0; at either end the end tab is shown
 * again.
 */
package app.ui2;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Swipe callback of the completed (mode 0) and wallet (mode 1) lists: a row swiped left or right
 * moves the fragment to the next or previous media tab; rows are never dragged or removed.
 */
public final class ItemViewHolder extends ItemTouchHelper.SimpleCallback {
    public final BaseTabFragment fragment;
    /**
     * Any value other than 0 takes the wallet branch, and the fragment must then be a
     * WalletFragment, because both branches cast it without a check.
     */
    public final int switchingField;

    public ItemViewHolder(BaseTabFragment baseTabFragment, int mode) {
        // Drag directions are 0 and swipe directions are LEFT (4) and RIGHT (8), the two values
        // onSwiped switches on.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.switchingField = mode;
        this.fragment = baseTabFragment;
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int arg) {
        BaseTabFragment adapter = this.fragment;
        switch (this.switchingField) {
            case 0:
                // Throws if viewHolder is null, before the fragment is read.
                Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
                switch (arg) {
                    // Left swipe, traced: position 0 becomes 1 and shows music, 1 becomes 2 and
                    // shows images, and at 2 the value stays and images show again.
                    case 4:
                        CompleteFragment fragment = (CompleteFragment) adapter;
                        if (fragment.position < 2) {
                            CompleteFragment updated = (CompleteFragment) adapter;
                            int w = updated.position + 1;
                            updated.position = w;
                            switch (w) {
                                case 0:
                                    // Reached only if position was -1 before the step; the break
                                    // falls through to showVideos below.
                                    break;
                                case 1:
                                    ((CompleteFragment) adapter).showMusic();
                                    return;
                                case 2:
                                    ((CompleteFragment) adapter).showImages();
                                    return;
                                default:
                                    return;
                            }
                        } else {
                            ((CompleteFragment) adapter).showImages();
                            return;
                        }
                        break;
                    // Right swipe, traced: 2 becomes 1 and shows music, 1 becomes 0 and shows
                    // videos, and at 0 or below the value stays and videos show again.
                    case 8:
                        CompleteFragment swiped = (CompleteFragment) adapter;
                        if (swiped.position > 0) {
                            CompleteFragment moved = (CompleteFragment) adapter;
                            int w = moved.position - 1;
                            moved.position = w;
                            switch (w) {
                                case 0:
                                    break;
                                case 1:
                                    ((CompleteFragment) adapter).showMusic();
                                    return;
                                case 2:
                                    ((CompleteFragment) adapter).showImages();
                                    return;
                                default:
                                    return;
                            }
                        }
                        break;
                    default:
                        // Swipe directions other than 4 and 8 change nothing.
                        return;
                }
                ((CompleteFragment) adapter).showVideos();
                break;
            default:
                Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
                int current;
                switch (arg) {
                    // Left swipe, traced: lastPosition 0 becomes 1 and calls updateTabBackgrounds,
                    // 1 becomes 2 and shows the local tab, and at 2 or more the value stays and
                    // the local tab shows again.
                    case 4:
                        WalletFragment fragment = (WalletFragment) adapter;
                        current = fragment.lastPosition;
                        if (current < 2) {
                            WalletFragment updated = (WalletFragment) adapter;
                            int w = updated.lastPosition + 1;
                            updated.lastPosition = w;
                            switch (w) {
                                case 0:
                                    ((WalletFragment) adapter).switchToRemoteTab();
                                    return;
                                case 1:
                                    WalletFragment.updateTabBackgrounds((WalletFragment) adapter);
                                    return;
                                case 2:
                                    ((WalletFragment) adapter).switchToLocalTab();
                                    return;
                            }
                        } else {
                            ((WalletFragment) adapter).switchToLocalTab();
                            return;
                        }
                        break;
                    // Right swipe, traced: 2 becomes 1 and calls updateTabBackgrounds, 1 becomes 0
                    // and shows the remote tab, and at 0 or below the value stays and the remote
                    // tab shows again.
                    case 8:
                        WalletFragment walletFragment = (WalletFragment) adapter;
                        int w = walletFragment.lastPosition;
                        if (w <= 0) {
                            ((WalletFragment) adapter).switchToRemoteTab();
                            return;
                        } else {
                            WalletFragment walletFragment2 = (WalletFragment) adapter;
                            w--;
                            walletFragment2.lastPosition = w;
                            switch (w) {
                                case 0:
                                    ((WalletFragment) adapter).switchToRemoteTab();
                                    return;
                                case 1:
                                    WalletFragment.updateTabBackgrounds((WalletFragment) adapter);
                                    return;
                                case 2:
                                    ((WalletFragment) adapter).switchToLocalTab();
                                    return;
                            }
                        }
                        // A new value outside 0 to 2 matches no case and ends the swipe with no
                        // tab call, and so does any swipe direction other than 4 and 8.
                        break;
                }
        }
    }
}

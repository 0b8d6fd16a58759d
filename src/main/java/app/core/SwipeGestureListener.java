/*
 * Turns horizontal flings into tab changes on a fragment with three tabs. The listener is cast to
 * DialogFragmentHolder, whose switchingField selects one of two owners. One is a CompleteFragment,
 * with position and showVideos, showMusic and showImages. The other is a WalletFragment, with
 * lastPosition and switchToRemoteTab, updateTabBackgrounds and switchToLocalTab. A fling to the
 * right steps to the lower index and a fling to the left to the higher one, within 0 to 2, and
 * every event is reported as consumed.
 */
package app.core;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.ui2.BaseTabFragment;
import app.ui2.CompleteFragment;
import app.ui2.DialogFragmentHolder;
import app.ui2.WalletFragment;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
  public final GestureTouchListener listener;

  public SwipeGestureListener(final GestureTouchListener listener) {
    this.listener = listener;
  }

  @Override
  public final boolean onDown(MotionEvent e) {
    // Returning true from onDown is what lets GestureDetector go on to deliver onFling for this
    // gesture.
    return true;
  }

  // Horizontal flings move between the three tabs of the owning fragment.
  @Override
  public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
      float velocityY) {
    float diffY = e2.getY() - e1.getY();
    float diffX = e2.getX() - e1.getX();

    // Only a mostly horizontal gesture can change tabs.
    if (Math.abs(diffX) > Math.abs(diffY)) {
      // Both distance and speed must exceed 100, in pixels and pixels per second. Example: diffX
      // 150 at velocityX 80 is consumed but changes nothing.
      if (Math.abs(diffX) <= 100.0F || Math.abs(velocityX) <= 100.0F) {
        return true;
      }

      // This cast holds only when the listener passed to the constructor is a
      // DialogFragmentHolder.
      DialogFragmentHolder holder = (DialogFragmentHolder) this.listener;
      // The finger moved right, so step back one tab.
      if (diffX > 0.0F) {
        int kind = holder.switchingField;
        BaseTabFragment tabOwner = holder.fragment;
        switch (kind) {
          case 0: {
            CompleteFragment owner = (CompleteFragment) tabOwner;
            // When already on tab 0, the first tab is shown again and the index stays 0.
            if (owner.position > 0) {
              int newPos = owner.position - 1;
              owner.position = newPos;

              switch (newPos) {
                case 0:
                  owner.showVideos();
                  return true;
                case 1:
                  owner.showMusic();
                  return true;
                case 2:
                  owner.showImages();
                  return true;
              }
              return true;
            }

            owner.showVideos();
            return true;
          }
          // Any switchingField other than 0 means the owner is a WalletFragment.
          default: {
            WalletFragment fragment = (WalletFragment) tabOwner;
            if (fragment.lastPosition > 0) {
              int newPos = fragment.lastPosition - 1;
              fragment.lastPosition = newPos;

              switch (newPos) {
                case 0:
                  fragment.switchToRemoteTab();
                  return true;
                case 1:
                  // Tab 1 of WalletFragment is shown through the static updateTabBackgrounds.
                  WalletFragment.updateTabBackgrounds(fragment);
                  return true;
                case 2:
                  fragment.switchToLocalTab();
                  return true;
              }
              return true;
            }

            fragment.switchToRemoteTab();
            return true;
          }
        }
      }

      // Reached only for a leftward fling (diffX < 0): advance one tab. Example: position 1
      // becomes 2 and showImages runs. At 2 the index stays and showImages runs again.
      int kind = holder.switchingField;
      BaseTabFragment tabOwner = holder.fragment;
      switch (kind) {
        case 0: {
          CompleteFragment fragment = (CompleteFragment) tabOwner;
          if (fragment.position < 2) {
            int newPos = fragment.position + 1;
            fragment.position = newPos;

            switch (newPos) {
              case 0:
                fragment.showVideos();
                return true;
              case 1:
                fragment.showMusic();
                return true;
              case 2:
                fragment.showImages();
                return true;
            }
            return true;
          }

          fragment.showImages();
          return true;
        }
        default: {
          WalletFragment fragment = (WalletFragment) tabOwner;
          if (fragment.lastPosition < 2) {
            int newPos = fragment.lastPosition + 1;
            fragment.lastPosition = newPos;
            switch (newPos) {
              case 0:
                fragment.switchToRemoteTab();
                return true;
              case 1:
                WalletFragment.updateTabBackgrounds(fragment);
                return true;
              case 2:
                fragment.switchToLocalTab();
                return true;
            }
            return true;
          }

          fragment.switchToLocalTab();
          return true;
        }
      }
    }

    // A vertical fling switches no tab.
    if (Math.abs(diffY) > 100.0F && Math.abs(velocityY) > 100.0F) {
      this.listener.getClass();
    }

    return true;
  }
}

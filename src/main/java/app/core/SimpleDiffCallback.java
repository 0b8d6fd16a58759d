/*
 * A DiffUtil callback for two lists of MediaWindow: items match when their ids are equal, and
 * contents match when equals says so. Both lists are null-checked and then held by reference.
 */
package app.core;

import java.util.List;

import androidx.recyclerview.widget.DiffUtil;

import model.MediaWindow;
import kotlin.jvm.internal.Intrinsics;

public final class SimpleDiffCallback extends DiffUtil.Callback {
  public final List oldList;
  public final List newList;

  public SimpleDiffCallback(final List oldList, final List newList) {
    Intrinsics.checkNotNullParameter(oldList, "oldList");
    Intrinsics.checkNotNullParameter(newList, "newList");
    this.oldList = oldList;
    this.newList = newList;
    SimpleDiffCallback.class.getSimpleName();
  }

  @Override
  public final boolean areItemsTheSame(int oldPosition, int newPosition) {
    boolean same = false;
    // Both lists must hold MediaWindow elements, or these casts throw ClassCastException.
    MediaWindow oldItem = (MediaWindow) this.oldList.get(oldPosition);
    MediaWindow newItem = (MediaWindow) this.newList.get(newPosition);

    // Same item means equal id; content equality is checked separately in areContentsTheSame().
    if (oldItem.id == newItem.id) {
      same = true;
    }

    return same;
  }

  @Override
  public final boolean areContentsTheSame(int oldPosition, int newPosition) {
    // Null-safe equals: two null entries are equal, and otherwise the result rests on
    // MediaWindow.equals.
    return Intrinsics.areEqual(this.oldList.get(oldPosition), this.newList.get(newPosition));
  }

  /**
   * getNewListSize() reports the new list size, getOldListSize() the old one.
   */
  @Override
  public final int getNewListSize() {
    return this.newList.size();
  }

  @Override
  public final int getOldListSize() {
    return this.oldList.size();
  }
}

package app.core;

import java.util.List;

import n8.g_2;
import p.MediaWindow;

/**
 * Compares lists of MediaWindow; both lists must hold only that class, or the casts fail.
 */
public final class SimpleDiffCallback extends g_2 {
  public final List oldList;
  public final List newList;

  public SimpleDiffCallback(final List oldList, final List newList) {
    hb.c_2.i(oldList, "oldList");
    hb.c_2.i(newList, "newList");
    this.oldList = oldList;
    this.newList = newList;
    yc.k_2.a(SimpleDiffCallback.class).b();
  }

  @Override
  public final boolean b(int oldPosition, int newPosition) {
    boolean same = false;
    MediaWindow oldItem = (MediaWindow) this.oldList.get(oldPosition);
    MediaWindow newItem = (MediaWindow) this.newList.get(newPosition);

    // Same item means equal id; content equality is checked separately in a().
    if (oldItem.id == newItem.id) {
      same = true;
    }

    return same;
  }

  @Override
  public final boolean a(int oldPosition, int newPosition) {
    return hb.c_2.c(this.oldList.get(oldPosition), this.newList.get(newPosition));
  }

  /**
   * j() reports the new list size, k() the old one.
   */
  @Override
  public final int j() {
    return this.newList.size();
  }

  @Override
  public final int k() {
    return this.oldList.size();
  }
}

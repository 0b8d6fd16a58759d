/*
 * Pairs a parent sequence with a count and builds its iterator as a d1_2 over this object.
 */
package app.sequence;

import app.view.d1_2;

import app.sequence.c_2;

import java.util.Iterator;

public final class TakeSequence implements c_2 {
  public final c_2 sequence;
  public final int count;

  public TakeSequence(c_2 parent, int count) {
    hb.c_2.i(parent, "sequence");
    this.sequence = parent;
    this.count = count;
    // A negative count throws IllegalArgumentException; for example, -1 gives "count must be
    // non-negative, but was -1.". Zero is accepted.
    if ((count >= 0 ? 1 : 0) == 0) {
      String msg = "count must be non-negative, but was " + count + ".";
      throw new IllegalArgumentException(msg.toString());
    }
  }

  @Override
  public final Iterator iterator() {
    return new d1_2(this);
  }
}

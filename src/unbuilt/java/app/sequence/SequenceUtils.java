/*
 * A static helper that drains a sequence into a list.
 */
package app.sequence;

import app.sequence.c_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class SequenceUtils extends SequenceBase {
  /**
   * Copies every element, in iteration order, into a new ArrayList before handing it to yd.a_2.y.
   * An endless sequence never returns.
   */
  public static final List toList(c_2 sequence) {
    ArrayList dest = new ArrayList();
    Iterator iter = sequence.iterator();
    while (iter.hasNext()) {
      dest.add(iter.next());
    }
    return yd.a_2.y(dest);
  }
}

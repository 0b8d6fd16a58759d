/*
 * An adapter that exposes the wrapped sequence object as a java.lang.Iterable for for-each loops;
 * each iterator() call is forwarded to it.
 */
package app.sequence;

import app.sequence.c_2;

import java.util.Iterator;

import zc.a_2;

public final class IterableSequence implements Iterable, a_2 {
  public final c_2 sequence;

  public IterableSequence(fd.c_2 seq) {
    this.sequence = seq;
  }

  @Override
  public final Iterator iterator() {
    return this.sequence.iterator();
  }
}

/*
 * Pairs a sequence with a transform. Each iterator() call builds a new MappingIterator, so the
 * transform runs lazily and runs again on every pass.
 */
package app.sequence;

import app.dialog.ResultHandler;

import app.sequence.c_2;

import java.util.Iterator;

import xc.l_2;

public final class TransformSequence implements c_2 {
  public final c_2 sequence;
  public final l_2 transform;

  public TransformSequence(fd.c_2 seq, ResultHandler xform) {
    this.sequence = seq;
    this.transform = xform;
  }

  @Override
  public final Iterator iterator() {
    return new MappingIterator(this);
  }
}

/*
 * A read-only iterator that walks the source's sequence and passes each element through
 * source.transform on next(). The mapping therefore happens lazily, one element per call, and
 * remove() always throws.
 */
package app.sequence;

import java.util.Iterator;

import zc.a_2;

public final class MappingIterator implements Iterator, a_2 {
  public final TransformSequence source;
  public final Iterator iterator;

  public MappingIterator(final TransformSequence source) {
    super();
    this.source = source;
    // The underlying iterator is taken once here, so each MappingIterator makes a single pass.
    this.iterator = source.sequence.iterator();
  }

  @Override
  public final boolean hasNext() {
    return this.iterator.hasNext();
  }

  @Override
  public final Object next() {
    return this.source.transform.b(this.iterator.next());
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }
}

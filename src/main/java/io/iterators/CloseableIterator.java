/*
 * Wraps an ArrayList in a LazyIterator exposed through the iterator field. It implements
 * Closeable, but close does nothing, so it can sit in try-with-resources without releasing
 * anything.
 */
package io.iterators;

import app.iter.LazyIterator;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class CloseableIterator<T> implements Closeable {
  public final Iterator<? extends T> iterator;

  public static <T> CloseableIterator<T> of(ArrayList<? extends T> c) {
    // The factory rejects a null list with NullPointerException before it builds the wrapper.
    Objects.requireNonNull(c);
    return new CloseableIterator<>(c);
  }

  public CloseableIterator(ArrayList<? extends T> c) {
    Iterator<? extends T> iterator = new LazyIterator<>(c);
    this.iterator = iterator;
  }

  @Override
  public void close() {}
}

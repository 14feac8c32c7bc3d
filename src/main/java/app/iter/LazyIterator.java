/*
 * Delegates to the list's own iterator, which is created on the first hasNext, next or remove call
 * rather than at construction, so changes made to the list before that first call are seen.
 */
package app.iter;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;

public final class LazyIterator<T> implements Iterator<T> {

  @NonNull
  public final Iterable<? extends T> source;
  public Iterator<? extends T> iterator = null;

  public LazyIterator(@NonNull ArrayList<? extends T> source) {
    this.source = source;
  }

  @Override
  public final boolean hasNext() {
    if (iterator == null) {
      iterator = source.iterator();
    }
    return iterator.hasNext();
  }

  @Override
  public final T next() {
    if (iterator == null) {
      iterator = source.iterator();
    }
    return iterator.next();
  }

  @Override
  public final void remove() {
    if (iterator == null) {
      iterator = source.iterator();
    }
    iterator.remove();
  }
}

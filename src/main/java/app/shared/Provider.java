/*
 * Hands out a value wrapped in a Holder from a single provide call.
 */
package app.shared;

import common.Holder;

public interface Provider<T> {

    Holder<T> provide();
}

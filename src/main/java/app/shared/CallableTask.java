/*
 * Callable with no extra members, giving tasks a named type to implement.
 */
package app.shared;

import java.util.concurrent.Callable;

public interface CallableTask<T> extends Callable<T> {
}

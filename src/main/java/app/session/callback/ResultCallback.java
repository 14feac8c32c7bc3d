/*
 * A single-method callback that receives a result together with an ErrorCategory, so it can be
 * written as a lambda.
 */
package app.session.callback;

import app.cache.ErrorCategory;

@FunctionalInterface
public interface ResultCallback<T> {
    void deliver(T result, ErrorCategory cause);
}

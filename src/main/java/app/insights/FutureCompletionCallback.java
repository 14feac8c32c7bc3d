/*
 * Adapts a completion callback to a future: onComplete completes the future with null, releasing a
 * thread blocked in join.
 */
package app.insights;

import java.util.concurrent.CompletableFuture;

import network2.CompletionCallback;

public final class FutureCompletionCallback implements CompletionCallback {
    public final CompletableFuture future;

    public FutureCompletionCallback(CompletableFuture future) {
        this.future = future;
    }

    @Override
    public final void onComplete() {
        this.future.complete(null);
    }
}

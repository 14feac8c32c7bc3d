package functional;

import io.reactivex.functions.Action;

/** Runs its task when a stream completes (kind 1 is the only kind the callers use). */
public final class RunnableErrorConsumer implements Action {
    public final Runnable task;
    public final int kind;

    public RunnableErrorConsumer(Runnable task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        task.run();
    }
}

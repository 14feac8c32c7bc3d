/*
 * An Executor whose behaviour is fixed by the mode passed in. Mode 0 posts the runnable to
 * TaskExecutor's work queue, and any other mode runs it at once on the calling thread.
 */
package app.executor;

import java.util.concurrent.Executor;

public final class SwitchExecutor implements Executor {
    public final int mode;

    public SwitchExecutor(int i) {
        this.mode = i;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        // Case 1 and the default case do the same thing, so every mode except 0 runs the task
        // synchronously before execute returns.
        switch (this.mode) {
            case 0:
                TaskExecutor.getInstance().post(runnable);
                return;
            case 1:
                runnable.run();
                return;
            default:
                runnable.run();
                return;
        }
    }
}

/*
 * A lazily created process-wide singleton that forwards post and postMain to its own WorkQueue.
 * backgroundExecutor is a mode-0 SwitchExecutor, so tasks sent through it reach this queue's post
 * method.
 */
package app.executor;

import androidx.compose.runtime.f3_2;

public final class TaskExecutor extends f3_2 {
    public static volatile TaskExecutor instance = null;
    public static final SwitchExecutor backgroundExecutor = new SwitchExecutor(0);
    public final WorkQueue workQueue;

    public TaskExecutor() {
        super(0);
        this.workQueue = new WorkQueue();
    }

    /**
     * Double-checked locking. The volatile field lets the fast path return an instance that is
     * already built without taking the lock, and the second null check inside the lock stops two
     * threads from each creating one.
     */
    public static TaskExecutor getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (TaskExecutor.class) {
            if (instance == null) {
                instance = new TaskExecutor();
            }
        }
        return instance;
    }

    public final void post(Runnable runnable) {
        this.workQueue.post(runnable);
    }

    public final void postMain(Runnable runnable) {
        this.workQueue.postMain(runnable);
    }
}

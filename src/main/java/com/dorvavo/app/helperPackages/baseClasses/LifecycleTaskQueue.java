package com.dorvavo.app.helperPackages.baseClasses;

import java.util.LinkedList;

/**
 * A class used for queuing tasks and running them automatically depending on the {@link androidx.lifecycle.Lifecycle} state
 */
public class LifecycleTaskQueue implements androidx.lifecycle.LifecycleObserver {
    /**
     * the pending tasks in queue
     */
    public final LinkedList<Runnable> pendingTasks = new LinkedList<>();
    /**
     * true if the associated {@link androidx.lifecycle.Lifecycle} has been resumed and is not paused (i.e the user is interacting with the screen on which the {@link androidx.lifecycle.Lifecycle} is live)
     */
    public boolean isResumed = false;
    /**
     * the target {@link androidx.lifecycle.Lifecycle}, can be an activity or a fragment or any other {@link androidx.lifecycle.Lifecycle} target
     */
    public androidx.lifecycle.Lifecycle lifecycle;

    /**
     * Registers right away. Adding an observer to an already-resumed lifecycle replays events up
     * to ON_RESUME, so isResumed can start true.
     */
    public LifecycleTaskQueue(androidx.lifecycle.Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        lifecycle.addObserver(this);
    }

    /**
     * Call the {@link Runnable#run()} method for the given {@code runnable} if the {@link androidx.lifecycle.Lifecycle} has been resumed.
     *
     * @param runnable the runnable to call depending on the {@link androidx.lifecycle.Lifecycle} state
     */
    public final void runNowIfResumed(Runnable runnable) {
        // When not resumed, the runnable is dropped rather than queued. Use runOrDefer to keep it.
        if (isResumed) {
            runnable.run();
        }
    }

    /**
     * Call the run method for the given {@code runnable} immediately if the {@link androidx.lifecycle.Lifecycle} is currently resumed, otherwise keep it until the next resume and run it then
     *
     * @param runnable the runnable to call depending on the {@link androidx.lifecycle.Lifecycle} state
     */
    public final void runOrDefer(Runnable runnable) {
        // push adds at the head, so deferred tasks run newest first. Defer A and then B, and the
        // next resume runs B, then A.
        if (isResumed) runnable.run();
        else pendingTasks.push(runnable);
    }

    /**
     * executes the pending tasks, most recently added first, until the queue is empty
     */
    public final void drainPendingTasks() {
        // Recurses once per task. Because isResumed is already true here, a task that calls
        // runOrDefer runs its runnable at once instead of queuing it.
        if (pendingTasks.size() != 0) {
            pendingTasks.pop().run();
            drainPendingTasks();
        }
    }

    @androidx.lifecycle.OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE)
    public final void onPause() {
        // Only ON_PAUSE clears the flag. Anything deferred from now on waits for the next
        // ON_RESUME.
        isResumed = false;
    }

    @androidx.lifecycle.OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_RESUME)
    public final void onResumed() {
        // The flag is set before draining, so the drained tasks see a resumed queue.
        isResumed = true;
        drainPendingTasks();
    }

    @androidx.lifecycle.OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Deferred tasks that never ran are discarded. After this, lifecycle is null.
        pendingTasks.clear();
        lifecycle.removeObserver(this);
        lifecycle = null;
    }
}

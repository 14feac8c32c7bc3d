/*
 * Reacts to lifecycle stop and start events on behalf of a flow manager. ON_STOP schedules a
 * delayed SwitchRunnable and counts stops. The next ON_START, if a stop is still pending, cancels
 * the latest scheduled task and either just reloads init state or, once two or more stops have
 * been counted, first resets the count, clears initSuccess and cancels the timer.
 */
package app.timing;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.tasks3.SwitchRunnable;

import com.cysazo.sdkManager.SdkFlowManager;

// Posts a stop task 200 ms after ON_STOP; ON_START clears the pending state and
// reloads the init state of the flow manager.
public final class StopDelayObserver implements LifecycleEventObserver {
    public final  StopTarget target;
    public Handler handler;
    public SwitchRunnable pendingStopTask;
    public boolean stopPending;
    public int stopCount;

    public interface StopTarget {
    }

    /**
     * The manager is stored as a StopTarget and cast back to SdkFlowManager in onStateChanged.
     */
    public StopDelayObserver(SdkFlowManager target) {
        this.target = target;
        this.stopCount = 0;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        StopTarget target = this.target;
        switch (event) {
            case ON_STOP -> {
                if (target != null) {
                    stopPending = true;
                    stopCount++;
                    // Each ON_STOP replaces handler and pendingStopTask, so ON_START cancels only
                    // the most recent task.
                    handler = new Handler(Looper.getMainLooper());
                    SwitchRunnable stopTask = new SwitchRunnable(this, 8);
                    pendingStopTask = stopTask;
                    handler.postDelayed(stopTask, 200);
                }
            }
            case ON_START -> {
                if (target != null) {
                    // stopCount is not reset here, so after one stop-start cycle the next ON_STOP
                    // reaches 2 and the branch below runs instead.
                    if(stopPending && stopCount < 2) {
                        stopPending = false;
                        if (handler != null) {
                            handler.removeCallbacks(pendingStopTask);
                        }
                        ((SdkFlowManager) target).loadInitState();
                    }
                    // The branch above clears stopPending, so at most one branch runs per
                    // ON_START; this one leaves stopPending set.
                    if(stopPending && stopCount >= 2) {
                        stopCount = 0;
                        if (handler != null) {
                            handler.removeCallbacks(pendingStopTask);
                        }
                        ((SdkFlowManager) target).initSuccess = false;
                        ((SdkFlowManager) target).cancelTimer();
                        ((SdkFlowManager) target).loadInitState();
                    }
                }
            }
        }
    }
}

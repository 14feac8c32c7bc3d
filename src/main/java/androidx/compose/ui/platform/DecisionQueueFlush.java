package androidx.compose.ui.platform;

import java.util.ArrayList;

import app.callbacks2.CallbackAdapter;
import app.insights.DecisionEventQueue;
import model.DecisionEvent;
import so.plotline.insights.InsightsManager;

/**
 * The decision queue's timed run (kind 5): each queued decision whose flow has a rule in the session is
 * approved, the others are terminated; the queue's listener then applies both.
 */
public final class DecisionQueueFlush implements Runnable {
    public final Object target;
    public final int kind;

    public DecisionQueueFlush(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        DecisionEventQueue queue = (DecisionEventQueue) target;
        ArrayList<DecisionEvent> approved = new ArrayList<>();
        ArrayList<DecisionEvent> terminate = new ArrayList<>();
        queue.lock.lock();
        try {
            for (Object event : queue.decisionEvents) {
                DecisionEvent decision = (DecisionEvent) event;
                (InsightsManager.getInstance().carouselState.a.containsKey(decision.id) ? approved : terminate).add(decision);
            }
        } finally {
            queue.lock.unlock();
        }
        new CallbackAdapter(queue, kind).applyDecisions(approved, terminate);
    }
}

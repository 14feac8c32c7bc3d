/*
 * Keeps a lock-guarded list of decision events that a one-thread scheduler periodically hands,
 * through this instance, to DecisionQueueFlush. Events enter through the static addDecisionEvent,
 * which targets the queue held by the InsightsManager singleton and skips ids already queued. They
 * leave through removeEvent, and both methods hold the lock while touching the list.
 */
package app.insights;

import androidx.activity.e0_2;
import androidx.compose.ui.platform.DecisionQueueFlush;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import model.DecisionEvent;
import model.TrackedEvent;

import so.plotline.insights.InsightsManager;

public final class DecisionEventQueue {
    public final ReentrantLock lock = new ReentrantLock();
    public final ArrayList decisionEvents = new ArrayList<>();
    public final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);

    /**
     * The first flush runs after the given number of seconds and then repeats at that period; a
     * non-positive value makes scheduleAtFixedRate throw IllegalArgumentException.
     */
    public DecisionEventQueue(int seconds) {
        e0_2.Y();
        scheduler.scheduleAtFixedRate(new DecisionQueueFlush(this, 5), seconds, seconds, TimeUnit.SECONDS);
    }

    public static void addDecisionEvent(TrackedEvent event) {
        // Without a queue on the manager, events are dropped silently.
        if(InsightsManager.getInstance().decisionQueue == null) {
            return;
        }
        if(event.eventType != null && event.eventType.equals("DECISION")) {
            DecisionEventQueue tracker = InsightsManager.getInstance().decisionQueue;
            boolean eventExist = false;
            ReentrantLock lock = tracker.lock;
            // The duplicate scan and the add happen under one lock hold, so concurrent callers
            // cannot both add the same id.
            lock.lock();
            ArrayList decisionEvents = tracker.decisionEvents;
            try {
                for (DecisionEvent dEvent : (ArrayList<DecisionEvent>) decisionEvents) {
                    if (dEvent.id.equals(event.id)) {
                        eventExist = true;
                    }
                }
                if (event.eventType.equals("DECISION") && !eventExist) {
                    e0_2.Y();
                    decisionEvents.add(event);
                }
            } finally {
                lock.unlock();
            }
        }
    }

    /**
     * Removes only the first event whose id matches; breaking right after the removal avoids
     * continuing the for-each over a modified list, which would throw
     * ConcurrentModificationException.
     */
    public final void removeEvent(DecisionEvent event){
        lock.lock();
        e0_2.Y();
        ArrayList<DecisionEvent> decisionEvents = this.decisionEvents;
        try {
            for(final DecisionEvent dEvent: decisionEvents){
                if(dEvent.id.equals(event.id)){
                    decisionEvents.remove(dEvent);
                    break;
                }
            }
        }finally {
            lock.unlock();
        }
    }
}

package app.insights;

import static org.junit.Assert.assertFalse;

import model.TrackedEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import so.plotline.insights.InsightsManager;

/** The decision queue: an add that fails on a queued entry must still free the queue for the timed run. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DecisionEventQueueTest {

    private static TrackedEvent decision(String id) {
        TrackedEvent event = new TrackedEvent();
        event.id = id;
        event.eventType = "DECISION";
        return event;
    }

    @Test
    public void anAddThatFailsOnAnEntryWithoutIdReleasesTheLock() {
        DecisionEventQueue queue = new DecisionEventQueue(60);
        InsightsManager.getInstance().decisionQueue = queue;
        try {
            DecisionEventQueue.addDecisionEvent(decision(null));
            try {
                DecisionEventQueue.addDecisionEvent(decision("flow-1"));
            } catch (NullPointerException expected) {
                // the entry without id cannot be compared
            }
            assertFalse(queue.lock.isLocked());
        } finally {
            InsightsManager.getInstance().decisionQueue = null;
            queue.scheduler.shutdownNow();
        }
    }
}

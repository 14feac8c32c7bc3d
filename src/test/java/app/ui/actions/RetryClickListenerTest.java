package app.ui.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.cache.ErrorCategory;
import app.session.callback.SessionListener;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Data read from the cache reaches the screen's session listener as cached data. */
public class RetryClickListenerTest {

    static final class Recorder implements SessionListener<Object> {
        final List<Object> delivered = new ArrayList<>();
        final List<ErrorCategory> events = new ArrayList<>();
        ErrorCategory deliveredAs;

        @Override
        public void deliver(Object result, ErrorCategory cause) {
            delivered.add(result);
            deliveredAs = cause;
        }

        @Override
        public void onSessionEvent(ErrorCategory cause) {
            events.add(cause);
        }
    }

    @Test
    public void cachedDataIsDeliveredAsCachedData() {
        Recorder screen = new Recorder();
        new RetryClickListener(screen, 12).onItemSelected("home page data");
        assertEquals(List.of("home page data"), screen.delivered);
        assertEquals(ErrorCategory.CachedData, screen.deliveredAs);
        assertEquals(List.of(), screen.events);
    }

    @Test
    public void anEmptyCacheIsReportedWithoutData() {
        Recorder screen = new Recorder();
        new RetryClickListener(screen, 12).onItemSelected(null);
        assertEquals(List.of(), screen.delivered);
        assertNull(screen.deliveredAs);
        assertEquals(List.of(ErrorCategory.CachedData), screen.events);
    }
}

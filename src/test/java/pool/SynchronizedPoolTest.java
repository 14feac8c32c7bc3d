package pool;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Pooled objects are handed out again, up to the pool's size, and never held twice. */
public class SynchronizedPoolTest {

    @Test
    public void aReleasedObjectIsAcquiredAgainUntilThePoolIsFull() {
        SynchronizedPool<StringBuilder> pool = new SynchronizedPool<>(1);
        StringBuilder first = new StringBuilder();
        assertNull(pool.acquire());
        assertTrue(pool.release(first));
        assertFalse(pool.release(new StringBuilder()));
        assertSame(first, pool.acquire());
        assertNull(pool.acquire());
    }

    @Test(expected = IllegalStateException.class)
    public void anObjectAlreadyInThePoolCannotBeReleasedAgain() {
        SynchronizedPool<StringBuilder> pool = new SynchronizedPool<>(2);
        StringBuilder item = new StringBuilder();
        pool.release(item);
        pool.release(item);
    }

    @Test(expected = IllegalArgumentException.class)
    public void aPoolNeedsRoomForOneObject() {
        new SynchronizedPool<StringBuilder>(0);
    }
}

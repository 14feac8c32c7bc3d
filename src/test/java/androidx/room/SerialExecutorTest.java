package androidx.room;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Commands queued on the serial executor reach the delegate one at a time, in order. */
public class SerialExecutorTest {

    @Test
    public void theNextCommandStartsOnlyWhenTheOneBeforeEndsEvenByThrowing() {
        List<Runnable> handedOn = new ArrayList<>();
        List<String> ran = new ArrayList<>();
        v0_2 executor = new v0_2(handedOn::add);

        executor.execute(() -> ran.add("a"));
        executor.execute(() -> {
            ran.add("b");
            throw new IllegalStateException("b fails");
        });
        executor.execute(() -> ran.add("c"));
        assertEquals(1, handedOn.size());

        handedOn.get(0).run();
        assertEquals(2, handedOn.size());
        try {
            handedOn.get(1).run();
        } catch (IllegalStateException expected) {
            // the failure reaches the delegate's thread; the queue goes on
        }
        handedOn.get(2).run();
        assertEquals(List.of("a", "b", "c"), ran);
        assertEquals(3, handedOn.size());
    }
}

package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.ContinuationInterceptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Work goes to the background executor; the main executor queues on the main looper, never inline. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AndroidDispatchersTest {

    @Test
    public void postRunsOnTheBackgroundAndTheMainExecutorQueuesOnTheMainLooper() throws Exception {
        ExecutorService background = Executors.newSingleThreadExecutor();
        AndroidDispatchers dispatchers = new AndroidDispatchers(background);
        List<String> ran = new ArrayList<>();

        Thread[] worker = new Thread[1];
        dispatchers.post(() -> worker[0] = Thread.currentThread());
        background.shutdown();
        background.awaitTermination(5, TimeUnit.SECONDS);
        assertNotNull(worker[0]);
        assertNotSame(Thread.currentThread(), worker[0]);

        dispatchers.getMainExecutor().execute(() -> ran.add("main"));
        assertEquals(0, ran.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("main"), ran);

        assertSame(dispatchers.getScope(), dispatchers.getScope());
        assertSame(dispatchers.getDispatcher(),
                dispatchers.getScope().getCoroutineContext().get(ContinuationInterceptor.Key));
    }
}

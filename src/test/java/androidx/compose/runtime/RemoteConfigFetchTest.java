package androidx.compose.runtime;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import featureflags.FeatureFlags;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.After;
import org.junit.Test;

/** After the start-up fetch activates new values, the flags' listeners hear them; otherwise not. */
public class RemoteConfigFetchTest {
    private final List<String> heard = new ArrayList<>();

    private void listen() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("fetch_test_flag", "on"));
        List<Function1<String, Unit>> listeners = new ArrayList<>();
        listeners.add(value -> { heard.add(value); return Unit.INSTANCE; });
        FeatureFlags.INSTANCE.getListeners().put("fetch_test_flag", listeners);
    }

    @After
    public void forget() {
        FeatureFlags.INSTANCE.getListeners().remove("fetch_test_flag");
    }

    @Test
    public void activatedValuesReachTheListeners() {
        listen();
        new l_2().onComplete(Tasks.forResult(true));
        assertEquals(Collections.singletonList("on"), heard);
    }

    @Test
    public void nothingActivatedTellsNoOne() {
        listen();
        new l_2().onComplete(Tasks.forResult(false));
        new l_2().onComplete(Tasks.forException(new Exception("offline")));
        assertEquals(Collections.emptyList(), heard);
    }
}

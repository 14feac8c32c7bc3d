package androidx.compose.runtime;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import featureflags.FeatureFlags;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Completes the start-up fetch of remote config: when it activated new values, each key that has
 * listeners in FeatureFlags hands them its value, as pushed updates do.
 */
public final class l_2 implements OnCompleteListener<Boolean> {
    @Override
    public void onComplete(Task<Boolean> task) {
        if (!task.isSuccessful() || !Boolean.TRUE.equals(task.getResult())) return;
        for (Map.Entry<String, List<Function1<String, Unit>>> entry : FeatureFlags.INSTANCE.getListeners().entrySet()) {
            String value = FeatureFlags.INSTANCE.getString(entry.getKey());
            for (Function1<String, Unit> listener : new ArrayList<>(entry.getValue())) {
                listener.invoke(value);
            }
        }
    }
}

package androidx.compose.foundation.text.selection;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * The app's continuation for a push message that was handed to the messaging service after the
 * service could not be started (402): whatever the hand-over task gives, the result is 403.
 */
public final class BindFallbackContinuation implements Continuation<Integer, Integer> {
    @Override
    public Integer then(Task<Integer> task) {
        return 403;
    }
}

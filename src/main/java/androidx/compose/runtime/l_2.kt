package androidx.compose.runtime

import api.callback.ResultCallback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import featureflags.FeatureFlags

/**
 * Ends the start-up fetch of remote config by handing each flag listener its key's value; as a
 * result callback (the TTS status update) it ignores the answer.
 */
class l_2 : OnCompleteListener<Boolean>, ResultCallback<Any?> {
    override fun onComplete(task: Task<Boolean>) {
        for ((key, listeners) in FeatureFlags.listeners) listeners.toList().forEach { it(FeatureFlags.getFlagValue(key)) }
    }

    override fun onResult(result: Any?) {}
}

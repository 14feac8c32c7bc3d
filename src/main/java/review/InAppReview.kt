package review

import android.app.Activity
import app.callbacks2.DispatchingCallback
import app.callbacks2.ListenerAdapter
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Play's in-app review card: the flow is requested, then launched on the activity. One flow runs at
 * a time; the listener hears when it ends, whether it was shown or failed.
 */
class InAppReview(val activity: Activity, val listener: Listener?) {

    interface Listener {
        fun onReviewFlowFinished()
    }

    @Suppress("UNCHECKED_CAST")
    fun start() {
        val manager = ReviewManagerFactory.create(activity)
        manager.requestReviewFlow()
            .addOnSuccessListener { info ->
                (manager.launchReviewFlow(activity, info) as Task<Any?>).addOnCompleteListener(DispatchingCallback(this, 0))
            }
            .addOnFailureListener(ListenerAdapter(this, 0))
    }

    fun onFailed() {
        isRunning = false
        updateState(ReviewState.Failed)
        listener?.onReviewFlowFinished()
    }

    companion object {
        var isRunning = false
        var state: ReviewState? = null
            private set

        fun updateState(newState: ReviewState) {
            state = newState
        }

        fun launchInAppReview(activity: Activity, listener: Listener?) {
            if (isRunning) return
            isRunning = true
            updateState(ReviewState.Started)
            InAppReview(activity, listener).start()
        }
    }
}

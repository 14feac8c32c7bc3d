package androidx.room

import android.os.CancellationSignal
import kotlinx.coroutines.Job

/** Cancels the signal, if any, and the job when invoked. */
class e_2(
	private val cancellationSignal: CancellationSignal?,
	private val job: Job
) : (Throwable?) -> Unit {
	/**
	 * The signal may be null. The job is always cancelled, and t is ignored.
	 */
	override fun invoke(t: Throwable?) {
		cancellationSignal?.cancel()
		job.cancel(null)
	}
}

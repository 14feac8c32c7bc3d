package androidx.room

import android.os.CancellationSignal
import kotlinx.coroutines.l2_2
import kotlinx.coroutines.t1_2

/** Cancels the signal, if any, and the job when invoked. */
class e_2(
	private val cancellationSignal: CancellationSignal?,
	job: l2_2
) : (Throwable?) -> Unit {
	private val job: t1_2 = job

	/**
	 * The signal may be null. The job's a(null) is always called, and t is ignored.
	 */
	override fun invoke(t: Throwable?) {
		cancellationSignal?.cancel()
		job.a(null)
	}
}

package co.quarofen.offlineaadhaar

import android.view.View
import android.view.ViewGroup
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted as interceptedContinuation

/**
 * The view among rootView's descendants (not rootView itself) with the given id, or null.
 */
fun <T : View> findChildViewById(id: Int, rootView: View): T? {
    if (rootView !is ViewGroup) return null
    for (i in 0 until rootView.childCount) {
        val view = rootView.getChildAt(i).findViewById<T>(id)
        if (view != null) return view
    }
    return null
}

fun findChildView(id: Int, rootView: View): View? = findChildViewById<View>(id, rootView)

/** The continuation wrapped by its context's dispatcher, so resuming it runs there. */
fun <T> intercepted(continuation: Continuation<T>): Continuation<T> = continuation.interceptedContinuation()

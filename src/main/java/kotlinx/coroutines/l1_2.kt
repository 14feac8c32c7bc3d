package kotlinx.coroutines

import kotlin.coroutines.CoroutineContext

object l1_2 {
    /** A scope over the context; like CoroutineScope(context), a Job is added when it has none. */
    @JvmStatic
    fun a(context: CoroutineContext): k1_2 {
        val scopeContext = CoroutineScope(context).coroutineContext
        return object : k1_2 {
            override val coroutineContext: CoroutineContext = scopeContext
        }
    }
}

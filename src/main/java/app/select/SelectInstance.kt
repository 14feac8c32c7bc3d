package app.select

import kotlin.coroutines.CoroutineContext

interface SelectInstance<in Q> {
    fun trySelect(select: Any?, result: Any?): Boolean
    val context: CoroutineContext?
}

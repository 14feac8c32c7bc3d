package app.select

import kotlin.coroutines.CoroutineContext as f_2

interface SelectInstance<in Q> {
    fun trySelect(select: Any?, result: Any?): Boolean
    val context: f_2?
}

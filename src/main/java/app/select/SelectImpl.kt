package app.select

import androidx.collection.x0_2
import app.select.SelectStateMarkers.STATE_CANCELLED
import app.select.SelectStateMarkers.STATE_COMPLETED
import app.select.SelectStateMarkers.STATE_REG
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.f_2
import kotlinx.coroutines.h_2
import kotlinx.coroutines.internal.y_2
import kotlinx.coroutines.j_2
import kotlinx.coroutines.x2_2
import sdk.annotation.SourceFieldDocMarker

class SelectImpl<R> : h_2(), SelectInstance<R>, x2_2 {

    companion object {
        @JvmField
        val stateUpdater: AtomicReferenceFieldUpdater<SelectImpl<*>, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(
                SelectImpl::class.java,
                Any::class.java,
                SelectImpl<*>::state.name
            )
    }

    @Volatile
    @SourceFieldDocMarker
    private var state: Any? = null

    override fun trySelect(select: Any?, result: Any?): Boolean {
        val l: Int = tryRegister(select)
        return l == 1
    }

    override fun c(cause: Throwable?) {
        while (true) {
            val state = stateUpdater.get(this)
            if (state === STATE_COMPLETED) return
            val newState = STATE_CANCELLED
            if (stateUpdater.compareAndSet(this, state, newState)) return
        }
    }

    /**
     * Returns 1 when registered, 2 when cancelled and 3 when already completed.
     */
    fun tryRegister(select: Any?): Int {
        while (true) {
            val stateNow: Any? = stateUpdater.get(this)
            when (stateNow) {
                is j_2 -> continue

                STATE_COMPLETED, is SelectImpl<*>.DisposeNode -> return 3
                STATE_CANCELLED -> return 2

                STATE_REG -> { // Single element list
                       val newState = x0_2.E(select)
                    if (stateUpdater.compareAndSet(this, stateNow, newState)) {
                        return 1
                    }
                }
                !is List<*> -> error("Unexpected state: $stateNow")
                   else -> {
                       if (stateUpdater.compareAndSet(this, stateNow, kotlin.collections.y_2.u0(select, stateNow as Collection<*>))) {
                           return 1
                       }
                   }
            }
        }
    }

    override fun a(segment: y_2<*>, index: Int) = Unit

    override val context: f_2? get() = null

    override fun invoke(cause: Throwable?) { c(cause) }

    inner class DisposeNode

}

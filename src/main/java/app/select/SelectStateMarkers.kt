package app.select

import kotlinx.coroutines.internal.a0_2

object SelectStateMarkers {
    @JvmField val STATE_REG: a0_2 = a0_2("STATE_REG")
    @JvmField val STATE_COMPLETED: a0_2 = a0_2("STATE_COMPLETED")
    @JvmField val STATE_CANCELLED: a0_2 = a0_2("STATE_CANCELLED")
}

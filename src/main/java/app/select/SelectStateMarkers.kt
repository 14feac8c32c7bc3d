package app.select

import kotlinx.coroutines.internal.MarkerSymbol

object SelectStateMarkers {
    @JvmField val STATE_REG: MarkerSymbol = MarkerSymbol("STATE_REG")
    @JvmField val STATE_COMPLETED: MarkerSymbol = MarkerSymbol("STATE_COMPLETED")
    @JvmField val STATE_CANCELLED: MarkerSymbol = MarkerSymbol("STATE_CANCELLED")
}

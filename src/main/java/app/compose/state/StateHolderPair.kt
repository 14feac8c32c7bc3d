package app.compose.state

import androidx.compose.runtime.f3_2

/**
 * Holds two state values.
 */
class StateHolderPair : f3_2(0) {
    /**
     * Each holder creates its own two StateValue instances; none are shared.
     */
    val primaryState = StateValue()
    val secondaryState = StateValue()
}

package unnamed

import androidx.lifecycle.r0_2

/**
 * Adds no state or behaviour of its own to the base class.
 */
class EmptyViewModel: r0_2() {
}

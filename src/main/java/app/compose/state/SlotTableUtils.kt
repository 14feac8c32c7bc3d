package app.compose.state

import androidx.collection.c_2
import androidx.compose.runtime.e_2
import androidx.compose.runtime.x2_2

object SlotTableUtils {
    /**
     * Steps [reader] out of groups until [index] lies within the current one,
     * notifying [collector] for each matching group.
     */
    @JvmStatic
    fun pruneGroups(
        reader: x2_2,
        collector: e_2<Any>,
        index: Int
    ) {
        // Each pass leaves one group, moving outward until the stop condition holds.
        while (true) {
            // Stop once index lies strictly between reader.u and reader.t, or at the root when
            // index is 0.
            if (index > reader.u && index < reader.t || reader.u == 0 && index == 0) {
                return
            }
            reader.G()
            if (c_2.l(reader.b, reader.p(reader.u))) {
                collector.h()
            }
            reader.i()
        }
    }
}

/*
 * Keeps the current index in a Compose snapshot state holding an IndexValue, which getIndex reads
 * back; validator starts as null.
 */
package app.state2

import androidx.activity.e0_2
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.runtime.l3_2

class IndexState(index: Int) : IndexProvider {
    @JvmField
    val state: ParcelableSnapshotMutableState<*> = e0_2.a0(IndexValue(index), l3_2.a)

    @JvmField
    var validator: ((IndexValue) -> Boolean)? = null

    override fun getIndex(): Int = (state.value as IndexValue).index
}

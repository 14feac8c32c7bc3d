/*
 * Yields a LongSparseArray's keys in index order, rechecking its size on each hasNext.
 */
package pool

import android.util.LongSparseArray

class ArrayKeyIterator(private val array: LongSparseArray<*>) : LongIterator() {

    private var index = 0

    override fun nextLong() = array.keyAt(index++)

    override fun hasNext() = index < array.size()
}

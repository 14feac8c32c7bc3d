/*
 * Iterates an array in index order; reading past the end throws NoSuchElementException.
 */
package kotlin.jvm.internal

import markers.IteratorMarker

class b<T>(array: Array<T>) : Iterator<T>, IteratorMarker {
    private val a: Array<T> = array
    private var b = 0
    override fun hasNext() = b < a.size
    override fun next() = try {
        a[b++]
    } catch (e: ArrayIndexOutOfBoundsException) {
        // Undo the increment so the index stays at the array size.
        b--
        throw NoSuchElementException(e.message)
    }
}

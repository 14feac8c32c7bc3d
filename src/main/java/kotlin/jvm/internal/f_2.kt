/*
 * Copies a collection's elements into an array the way Collection.toArray does, going by what the
 * iterator yields rather than by the reported size. a returns a new Object array, or the shared
 * empty array when nothing is present; b fills the caller's array when the size fits, otherwise it
 * allocates one with the same component type. Both grow when the iterator yields more than size
 * and trim when it yields fewer.
 */
@file:JvmName("f_2")

package kotlin.jvm.internal

import sdk.annotation.MethodMarker

@JvmField
val a: Array<Any?> = arrayOfNulls<Any>(0)

@MethodMarker
internal fun a(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    // Callers get the shared empty array here, not a fresh instance.
    if (size == 0) return a

    val it = collection.iterator()
    if (!it.hasNext()) return a

    var result = arrayOfNulls<Any>(size)
    var i = 0
    while (true) {
        result[i++] = it.next()
        if (i >= result.size) {
            if (!it.hasNext()) return result
            // Grow by about half; fail once the size cannot grow any more
            val newSize = (i * 3 + 1) ushr 1
            // For example, i = 4 gives (13 ushr 1) = 6; if i * 3 overflows, the size falls back to
            // Int.MAX_VALUE - 2, or fails once i has reached that value.
            result = result.copyOf(if (newSize > i) newSize else (Int.MAX_VALUE - 2).takeIf { i < it } ?: throw OutOfMemoryError())
        } else {
            // Fewer elements than reported: with size 5 and 3 yielded, the result has length 3.
            if (!it.hasNext()) return result.copyOf(i)
        }
    }
}

@MethodMarker
internal fun b(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    val size = collection.size
    if (size == 0) {
        if (array.isNotEmpty()) array[0] = null
        return array
    }

    val it = collection.iterator()
    if (!it.hasNext()) {
        if (array.isNotEmpty()) array[0] = null
        return array
    }

    @Suppress("UNCHECKED_CAST")
    var result = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    var i = 0
    while (true) {
        result[i++] = it.next()
        if (i >= result.size) {
            if (!it.hasNext()) return result
            val newSize = (i * 3 + 1) ushr 1
            val newArraySize = if (newSize > i) newSize else (Int.MAX_VALUE - 2).takeIf { i < it } ?: throw OutOfMemoryError()
            result = result.copyOf(newArraySize)
        } else {
            if (!it.hasNext()) {
                if (result === array) {
                    // A null after the last element marks the end when the caller's array is
                    // longer.
                    array[i] = null
                    return array
                }
                return result.copyOf(i)
            }
        }
    }
}

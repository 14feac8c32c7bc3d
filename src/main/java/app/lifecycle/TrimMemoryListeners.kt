/*
 * Lets callers register and unregister Consumer callbacks that receive trim-memory level integers.
 */
package app.lifecycle

import androidx.core.util.Consumer

interface TrimMemoryListeners {

    fun addOnTrimMemoryListener(listener: Consumer<Int>)

    fun removeOnTrimMemoryListener(listener: Consumer<Int>)
}

/*
 * Implements both interfaces with a null delegate; writableDatabase, setWriteAheadLoggingEnabled
 * and close each throw NullPointerException.
 */
package androidx.room

class c_2 : o3.c_2, i_2 {
	override val delegate: o3.c_2?
		get() = null

	override val writableDatabase: o3.b
		get() = throw NullPointerException()

	override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
		throw NullPointerException()
	}

	override fun close() {
		throw NullPointerException()
	}
}

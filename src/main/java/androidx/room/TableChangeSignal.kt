package androidx.room

/** The value a live query emits to say that its tables changed and it must run again. */
object TableChangeSignal {
    @JvmField
    val VALUE = Any()
}

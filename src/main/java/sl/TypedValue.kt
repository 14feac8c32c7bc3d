package sl

/** A value of a known type that is read and written through its holder (ForwardingTypedValue forwards to one). */
interface TypedValue {
    fun a(): Boolean
    fun getLength(): Int
    fun getType(): Class<*>?
    fun getValue(): Any?
    fun setValue(o: Any?)
}

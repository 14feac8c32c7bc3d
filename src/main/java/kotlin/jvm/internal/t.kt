/*
 * Wraps a Java class as a d_2 container that has no Kotlin reflection behind it.
 */
package kotlin.jvm.internal

internal class t(
    jClass: Class<*>,
    name: String?
) : d_2 {
    private val a: Class<*> = jClass

    /**
     * Equality and hashCode both depend only on the wrapped Class.
     */
    override fun equals(other: Any?): Boolean =
        other is t && a == other.a

    override fun g(): Class<*> = a

    override fun hashCode(): Int =
        a.hashCode()

    override fun toString(): String =
        "$a (Kotlin reflection is not available)"
}

package kotlin.text

/** The app's merged string helpers: comparison of two possibly null strings, and containment. */
object o_2 {
    fun I(a: String?, b: String?, ignoreCase: Boolean): Boolean = a.equals(b, ignoreCase)

    fun H(a: CharSequence, b: CharSequence, ignoreCase: Boolean): Boolean = a.contains(b, ignoreCase)
}

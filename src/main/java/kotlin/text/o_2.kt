package kotlin.text

/** The app's merged string helper: comparison of two possibly null strings. */
object o_2 {
    fun I(a: String?, b: String?, ignoreCase: Boolean): Boolean = a.equals(b, ignoreCase)
}

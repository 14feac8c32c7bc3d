package kotlin.text

/** The app's merged string helper: comparison of a status text with an expected value. */
object s_2 {
    @JvmStatic
    fun R(a: String?, b: String?, ignoreCase: Boolean): Boolean = a.equals(b, ignoreCase)
}

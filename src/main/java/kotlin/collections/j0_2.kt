package kotlin.collections

/** The app's merged map helper: a hash map of the given pairs, the last pair winning for a key. */
object j0_2 {
    @JvmStatic
    fun <K, V> f(vararg pairs: Pair<K, V>): HashMap<K, V> = hashMapOf(*pairs)
}

package kotlinx.coroutines.internal

/** A named marker value that a state field holds; compared by identity. */
class MarkerSymbol(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}

package kotlinx.coroutines.internal

/** A named marker value that a state field holds; compared by identity. */
class a0_2(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}

package kotlin.collections

/** The app's empty list, shared through INSTANCE. */
class SharedEmptyList private constructor() : List<Nothing> by emptyList() {
    companion object {
        @JvmField
        val INSTANCE = SharedEmptyList()
    }
}

package kotlin.collections

/** The app's empty list, shared through INSTANCE. */
class a0_2 private constructor() : List<Nothing> by emptyList() {
    companion object {
        @JvmField
        val INSTANCE = a0_2()
    }
}

package app.dispatch3

/**
 * Supplies the current value of whatever it is bound to.
 */
interface IndexListener {
    fun getValue(): Any?
}

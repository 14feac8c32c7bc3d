package app.dispatch3

/**
 * A step that acts on the value it is handed.
 */
interface ActionCallback {
    fun execute(value: Any?)
}

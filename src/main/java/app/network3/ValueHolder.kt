/*
 * A mutable, untyped single-value box; callers must cast value back to the type they need.
 */
package app.network3

class ValueHolder {
    var value: Any? = null
}

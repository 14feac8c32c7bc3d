/*
 * A delegate-style property that stores a nullable value; setValue calls afterChange before
 * assigning, so an override that reads value there sees the previous value.
 */
package app.property

import kotlin.reflect.KProperty

abstract class ObservableProperty<V> {
    var value: V? = null

    constructor() {
        throw NullPointerException()
    }

    constructor(i: Int)

    fun getValue(thisRef: Any?, property: KProperty<*>): V? {
        return value
    }

    fun setValue(value: V?, property: KProperty<*>) {
        afterChange(property)
        this.value = value
    }

    open fun afterChange(property: KProperty<*>) {}
}

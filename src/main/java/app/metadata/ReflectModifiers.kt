package app.metadata

import kotlin.reflect.jvm.internal.impl.descriptors.Visibility

interface ReflectModifiers : ReflectElement {
    val visibility: Visibility?
    fun isOpen(): Boolean
    fun isAbstract(): Boolean
    fun isFinal(): Boolean
}

package app.metadata

import kotlin.reflect.jvm.internal.impl.descriptors.Visibility as g1_2

interface ReflectModifiers : ReflectElement {
    val visibility: g1_2?
    fun isOpen(): Boolean
    fun isAbstract(): Boolean
    fun isFinal(): Boolean
}

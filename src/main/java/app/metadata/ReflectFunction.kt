package app.metadata

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaType

interface ReflectFunction : ReflectModifierOwner, ReflectTypeParameterOwner {
    val returnType: ReflectJavaType?
    fun isSuspend(): Boolean
    val valueParameters: List<ReflectValueParameter>?
}

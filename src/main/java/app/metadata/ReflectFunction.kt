package app.metadata

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaType as e0_2

interface ReflectFunction : ReflectModifierOwner, ReflectTypeParameterOwner {
    val returnType: e0_2?
    fun isSuspend(): Boolean
    val valueParameters: List<ReflectValueParameter>?
}

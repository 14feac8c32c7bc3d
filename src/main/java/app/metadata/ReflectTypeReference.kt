package app.metadata

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaType as e0_2

interface ReflectTypeReference : ReflectTypeBase {
    val typeInfo: e0_2?
    fun isMarkedNullable(): Boolean
}

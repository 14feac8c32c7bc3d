package app.metadata

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaType

interface ReflectTypeReference : ReflectTypeBase {
    val typeInfo: ReflectJavaType?
    fun isMarkedNullable(): Boolean
}

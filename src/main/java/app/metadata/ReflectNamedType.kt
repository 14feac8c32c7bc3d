package app.metadata

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaType

interface ReflectNamedType : ReflectNamedBase {
    val valueType: ReflectJavaType?
}

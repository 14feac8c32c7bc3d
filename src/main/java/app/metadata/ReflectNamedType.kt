package app.metadata

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaType as e0_2

interface ReflectNamedType : ReflectNamedBase {
    val valueType: e0_2?
}

package app.metadata

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaType as e0_2

interface ReflectBoundedType : ReflectTypeBase {
    val bound: e0_2?
}

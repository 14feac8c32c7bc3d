package app.metadata

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaType

interface ReflectBoundedType : ReflectTypeBase {
    val bound: ReflectJavaType?
}

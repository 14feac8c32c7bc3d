package app.metadata

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.e0_2

interface ReflectBoundedType : ReflectTypeBase {
    val bound: e0_2?
}

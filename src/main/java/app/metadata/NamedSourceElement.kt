package app.metadata

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaAnnotation as e_2

interface NamedSourceElement : ReflectNamedBase {
    fun getSourceElement(): e_2
}

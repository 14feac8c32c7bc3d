package app.metadata

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaAnnotation

interface NamedSourceElement : ReflectNamedBase {
    fun getSourceElement(): ReflectJavaAnnotation
}

package app.metadata

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass

interface ReflectModifierOwner : AnnotatedElement, ReflectModifiers, ReflectNamed {
    val modifiers: ReflectJavaClass?
}

package app.metadata

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass as r_2

interface ReflectModifierOwner : AnnotatedElement, ReflectModifiers, ReflectNamed {
    val modifiers: r_2?
}

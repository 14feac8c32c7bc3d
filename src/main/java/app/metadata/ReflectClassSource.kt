package app.metadata

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass
import kotlin.reflect.jvm.internal.impl.name.ClassId

interface ReflectClassSource : ReflectElement {
    val metadata: ReflectJavaClass?
    val supertypes: ArrayList<*>?
    fun loadMembers()
    fun clearCaches()
    val classId: ClassId?
}

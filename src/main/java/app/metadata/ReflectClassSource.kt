package app.metadata

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass as r_2
import kotlin.reflect.jvm.internal.impl.name.ClassId as b

interface ReflectClassSource : ReflectElement {
    val metadata: r_2?
    val supertypes: ArrayList<*>?
    fun loadMembers()
    fun clearCaches()
    val classId: b?
}

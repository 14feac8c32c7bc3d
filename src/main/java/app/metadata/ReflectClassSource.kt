package app.metadata

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.r_2
import pk.b

interface ReflectClassSource : ReflectElement {
    val metadata: r_2?
    val supertypes: ArrayList<*>?
    fun loadMembers()
    fun clearCaches()
    val classId: b?
}

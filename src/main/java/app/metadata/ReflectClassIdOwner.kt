package app.metadata

import kotlin.reflect.jvm.internal.impl.name.ClassId as b
import pk.f_2

interface ReflectClassIdOwner : ReflectNamedBase {
    val simpleName: f_2?
    val classId: b?
}

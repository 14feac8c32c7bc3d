package app.metadata

import kotlin.reflect.jvm.internal.impl.name.ClassId as b
import pk.SimpleName

interface ReflectClassIdOwner : ReflectNamedBase {
    val simpleName: SimpleName?
    val classId: b?
}

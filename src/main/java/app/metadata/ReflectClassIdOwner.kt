package app.metadata

import kotlin.reflect.jvm.internal.impl.name.ClassId
import pk.SimpleName

interface ReflectClassIdOwner : ReflectNamedBase {
    val simpleName: SimpleName?
    val classId: ClassId?
}

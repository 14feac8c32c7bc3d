package app.metadata

import pk.b
import pk.f_2

interface ReflectClassIdOwner : ReflectNamedBase {
    val simpleName: f_2?
    val classId: b?
}

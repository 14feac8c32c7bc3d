package app.metadata

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType

interface ReflectBuiltinType : ReflectTypeBase {
    val type: PrimitiveType?
}

package app.metadata

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType as l_2

interface ReflectBuiltinType : ReflectTypeBase {
    val type: l_2?
}

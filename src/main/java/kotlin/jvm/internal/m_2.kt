/*
 * Declares a type reference that also exposes its Java reflection Type.
 */
package kotlin.jvm.internal

import java.lang.reflect.Type
import reflect.TypeRef

interface m_2 : TypeRef {
    fun e(): Type
}

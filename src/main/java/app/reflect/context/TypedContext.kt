/*
 * A context tag that reports its KotlinType through kotlinType().
 */
package app.reflect.context

import kotlin.reflect.jvm.internal.impl.types.KotlinType

interface TypedContext : ContextTag {
    fun kotlinType(): KotlinType
}

package app.reflect.context

import kotlin.reflect.jvm.internal.impl.types.KotlinType

/**
 * A receiver of a call: what stands for it, with its Kotlin type.
 */
interface ContextTag {
    val type: KotlinType
}

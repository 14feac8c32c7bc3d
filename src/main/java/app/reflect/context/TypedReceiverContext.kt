package app.reflect.context

import kotlin.reflect.jvm.internal.impl.types.KotlinType

/**
 * A receiver of the given type; tag is the receiver it was made from, if any.
 */
abstract class TypedReceiverContext(override val type: KotlinType, val tag: ContextTag?) : ContextTag

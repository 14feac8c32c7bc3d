package app.reflect.context

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import naming.Name

/**
 * Unlike the class variant, it forwards the caller's tag, which may be null.
 */
class DeclarationReceiverContext(
    val declarationDescriptor: kotlin.reflect.jvm.internal.impl.descriptors.a_2,
    receiverType: KotlinType,
    override val container: Name?,
    tag: ContextTag?,
) : TypedReceiverContext(receiverType, tag), ReceiverContext {
    override fun toString(): String {
        return "Cxt { $declarationDescriptor }"
    }
}

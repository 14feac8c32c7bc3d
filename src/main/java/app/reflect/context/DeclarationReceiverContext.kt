/*
 * Records the callable descriptor that introduces a receiver, with its receiver type and optional
 * container name. An optional tag is forwarded to TypedReceiverContext, and toString shows only
 * the descriptor.
 */
package app.reflect.context

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.name.Name

class DeclarationReceiverContext(
    val declarationDescriptor: kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor,
    receiverType: KotlinType,
    override val container: Name?,
    tag: ContextTag?,
) : TypedReceiverContext(receiverType, tag), ReceiverContext {
    override fun toString(): String {
        return "Cxt { $declarationDescriptor }"
    }
}

/*
 * Records the class descriptor behind a receiver, together with its receiver type and optional
 * container name. Unlike DeclarationReceiverContext, it passes no tag to TypedReceiverContext.
 */
package app.reflect.context

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.name.Name

class ClassReceiverContext(
    val classDescriptor: ClassDescriptor,
    receiverType: KotlinType,
    override val container: Name?
) : TypedReceiverContext(receiverType, null), ReceiverContext {
    override fun toString(): String {
        return "$type: Ctx { $classDescriptor }"
    }
}

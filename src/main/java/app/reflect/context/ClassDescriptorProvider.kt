/*
 * A ContextTag that exposes the ClassDescriptor it stands for.
 */
package app.reflect.context

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

interface ClassDescriptorProvider : ContextTag {
    val classDescriptor: ClassDescriptor
}

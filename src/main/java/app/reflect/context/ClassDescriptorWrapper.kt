/*
 * Wraps a class descriptor as a context tag whose type is the class's default type. Identity is
 * defined by the descriptor alone.
 */
package app.reflect.context

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class ClassDescriptorWrapper(
    // R8 named this descriptors.impl.b: which class of that package is not known, so their common base.
    classDescriptor: kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleAwareClassDescriptor
) : ContextTag, ClassDescriptorProvider {
    override val classDescriptor: ClassDescriptor = classDescriptor

    override val type: KotlinType
        get() {
            return classDescriptor.defaultType
        }
    internal lateinit var mutableDescriptor: ClassDescriptor
    /**
     * Two wrappers are equal only when their descriptors are equal. Any non-wrapper becomes null
     * here and compares false.
     */
    override fun equals(other: Any?): Boolean {
        val classDescriptor1: ClassDescriptor? = (other as? ClassDescriptorWrapper)?.classDescriptor
        return classDescriptor == classDescriptor1
    }
    override fun hashCode(): Int {
        return classDescriptor.hashCode()
    }
    /**
     * Prints the default type, for example Class{Foo} for a class Foo.
     */
    override fun toString(): String {
        val type: KotlinType = classDescriptor.defaultType
        return "Class{" + type + "}"
    }
}

package kotlin.reflect.jvm.internal.impl.descriptors

import kotlin.reflect.jvm.internal.impl.resolve.scopes.ClassifierScope

/** A class descriptor; innerClassesScope() is the scope of its inner classes. */
interface ResolvedClass {
    fun innerClassesScope(): ClassifierScope
}

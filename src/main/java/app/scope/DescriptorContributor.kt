/*
 * Declares the contract for contributing functions, properties and nested-class names to a class
 * descriptor. The collect methods append into a container the caller supplies, and the get methods
 * return names in a new list. CompositeDescriptorScope implements it by forwarding each call to
 * several contributors.
 */
package app.scope

import gk.c_2
import hj.a_2
import java.util.ArrayList
import kotlin.collections.SharedEmptyList
import kotlin.reflect.jvm.internal.impl.descriptors.ResolvedClass
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import pk.SimpleName

interface DescriptorContributor {
    companion object Defaults {
        /**
         * A shared composite built over an empty delegate list, so every call on it either does
         * nothing or returns an empty list.
         */
        public val empty: CompositeDescriptorScope = CompositeDescriptorScope(SharedEmptyList.INSTANCE)
    }

    fun collectFunctions(context: LazyJavaResolverContext, thisDescriptor: ResolvedClass, name: SimpleName, list: ArrayList<Any?>)

    fun collectFunctionsFromClass(context: LazyJavaResolverContext, thisDescriptor: c_2, name: SimpleName, list: ArrayList<Any?>)

    fun collectNestedClassNames(context: LazyJavaResolverContext, thisDescriptor: ResolvedClass, list: ArrayList<Any?>)

    fun collectProperties(context: LazyJavaResolverContext, thisDescriptor: ResolvedClass, name: SimpleName, properties: a_2)

    fun getClassNames(context: LazyJavaResolverContext, thisDescriptor: c_2): ArrayList<Any?>

    fun getFunctionNames(context: LazyJavaResolverContext, thisDescriptor: ResolvedClass): ArrayList<Any?>

    fun getPropertyNames(context: LazyJavaResolverContext, thisDescriptor: ResolvedClass): ArrayList<Any?>
}

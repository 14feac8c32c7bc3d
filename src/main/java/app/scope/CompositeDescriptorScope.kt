/*
 * Fans each DescriptorContributor call out to a fixed list of delegates in list order. The collect
 * methods let every delegate append into the same caller-owned list or properties object, while
 * the get methods build a new ArrayList and concatenate each delegate's results, keeping
 * duplicates. With no delegates, collect calls change nothing and get calls return an empty list.
 */
package app.scope

import gk.c_2
import hj.a_2
import java.util.ArrayList
import kotlin.collections.SharedEmptyList
import kotlin.reflect.jvm.internal.impl.descriptors.ResolvedClass
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import pk.SimpleName

class CompositeDescriptorScope(inner: SharedEmptyList) : DescriptorContributor {
    /**
     * Assigned once in init from the constructor argument, and its order sets the order of all
     * appended results.
     */
    val delegates: List<DescriptorContributor>

    init {
        delegates = inner
    }

    override fun collectFunctions(context: LazyJavaResolverContext, thisDescriptor: ResolvedClass, name: SimpleName, list: ArrayList<Any?>) {
        // Delegates append in sequence, so entries from earlier delegates come first in the list.
        for(descriptorContributor in delegates) {
            descriptorContributor.collectFunctions(context, thisDescriptor, name, list)
        }
    }

    /**
     * Same fan-out as collectFunctions, but for a c_2 descriptor instead of a ResolvedClass.
     */
    override fun collectFunctionsFromClass(context: LazyJavaResolverContext, thisDescriptor: c_2, name: SimpleName, list: ArrayList<Any?>) {
        for(descriptorContributor in delegates) {
            descriptorContributor.collectFunctionsFromClass(context, thisDescriptor, name, list)
        }
    }

    override fun getFunctionNames(context: LazyJavaResolverContext, thisDescriptor: ResolvedClass): ArrayList<Any?> {
        // A fresh list is built on each call: two delegates returning [f] and [f, g] give [f, f,
        // g].
        val array = ArrayList<Any?>()
        for(descriptorContributor in delegates) {
            array.addAll(descriptorContributor.getFunctionNames(context, thisDescriptor))
        }
        return array
    }

    override fun collectProperties(context: LazyJavaResolverContext, thisDescriptor: ResolvedClass, name: SimpleName, properties: a_2) {
        for(descriptorContributor in delegates) {
            descriptorContributor.collectProperties(context, thisDescriptor, name, properties)
        }
    }

    override fun getPropertyNames(context: LazyJavaResolverContext, thisDescriptor: ResolvedClass): ArrayList<Any?> {
        val array = ArrayList<Any?>()
        for(descriptorContributor in delegates) {
            array.addAll(descriptorContributor.getPropertyNames(context, thisDescriptor))
        }
        return array
    }

    override fun collectNestedClassNames(context: LazyJavaResolverContext, thisDescriptor: ResolvedClass, list: ArrayList<Any?>) {
        for(descriptorContributor in delegates) {
            descriptorContributor.collectNestedClassNames(context, thisDescriptor, list)
        }
    }

    override fun getClassNames(context: LazyJavaResolverContext, thisDescriptor: c_2): ArrayList<Any?> {
        val array = ArrayList<Any?>()
        for(descriptorContributor in delegates) {
            array.addAll(descriptorContributor.getClassNames(context, thisDescriptor))
        }
        return array
    }
}

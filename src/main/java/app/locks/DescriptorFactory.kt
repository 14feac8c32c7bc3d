/*
 * Declares the factory that builds the parts of a descriptor. One method takes a context, a method
 * key and options, most others wrap a function, and two build empty parts.
 */
package app.locks

import kotlin.collections.SharedEmptyList
import kotlin.reflect.jvm.internal.impl.types.h_2

/**
 * createBuilder and createConfig take no arguments; the rest build from the values passed in.
 */
interface DescriptorFactory {
    fun createSource(request: Function1<*, *>): DescriptorStorage.DescriptorSource

    fun createDescriptor(source: DescriptorContext, method: h_2.c, options: DescriptorOptions): Descriptor

    fun createHolder(descriptor: Function0<*>): DescriptorStorage.DescriptorHolder

    fun createCache(descriptor: Function0<*>): DescriptorStorage.DescriptorCache

    fun createResult(metadata: SharedEmptyList, variable: Function0<*>): DescriptorResult

    fun createValue(source: Function1<*, *>): DescriptorStorage.DescriptorValue

    fun createBuilder(): DescriptorStorage.DescriptorBuilder

    fun createConfig(): DescriptorStorage.DescriptorConfig
}

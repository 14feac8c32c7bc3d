/*
 * Calls createConfig once at construction. entries must be assigned before it is read.
 */
package app.resolvers

import app.locks.DescriptorFactory
import kotlin.collections.SharedEmptyList

class ResolverSet(storageManager: DescriptorFactory, samWithReceiverResolvers: SharedEmptyList) : ResolverSource {

    init {
        storageManager.createConfig()
    }

    lateinit var entries: Iterable<Any>
}

/*
 * Exposes an existing iterator as an Iterable, so every iterator() call returns the same
 * single-pass iterator.
 */
package com.dorvavo.app2.websupport

internal class IteratorSequence(private val source: Iterator<Any?>) : Iterable<Any?> {
    override fun iterator(): Iterator<Any?> = source
}

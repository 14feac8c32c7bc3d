/*
 * A context tag carrying an optional container Name.
 */
package app.reflect.context

import kotlin.reflect.jvm.internal.impl.name.Name

interface ReceiverContext : ContextTag {
    val container: Name?
}

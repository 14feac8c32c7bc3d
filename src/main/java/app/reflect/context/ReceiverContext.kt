package app.reflect.context

import naming.Name

/**
 * Context tag that also carries an optional container name.
 */
interface ReceiverContext : ContextTag {
    val container: Name?
}

/*
 * Declares a declaration container that also exposes a backing Java class.
 */
package kotlin.jvm.internal

import reflect.DeclarationContainer

interface d_2 : DeclarationContainer {
    fun g(): Class<*>
}

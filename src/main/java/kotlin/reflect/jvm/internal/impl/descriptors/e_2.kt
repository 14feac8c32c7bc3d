package kotlin.reflect.jvm.internal.impl.descriptors

import kotlin.reflect.jvm.internal.impl.resolve.scopes.l_2

/** A class descriptor; R() is the scope of its inner classes. */
interface e_2 {
    fun R(): l_2
}

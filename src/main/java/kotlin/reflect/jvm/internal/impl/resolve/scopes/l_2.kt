package kotlin.reflect.jvm.internal.impl.resolve.scopes

import fk.d_2
import pk.f_2

/** A member scope; f() finds the classifier of the given name in it, or null. */
interface l_2 {
    fun f(name: f_2, location: d_2): Any?
}

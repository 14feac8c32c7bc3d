package kotlin.reflect.jvm.internal.impl.load.java.lazy

import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.m_2
import pk.c_2

/** Provides the Java package fragments; a() lists those of a package. */
interface f_2 {
    fun a(fqName: c_2): List<m_2>
}

package app.metadata

import pk.c_2
import pk.f_2

/** A Java class as the reflection reads it: d() its qualified name, L() its light-class origin, p() its outer class. */
interface g_2 {
    fun d(): c_2?
    fun L(): b0_2?
    fun p(): g_2?
    fun getName(): f_2
}

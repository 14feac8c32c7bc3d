package app.metadata

import pk.c_2
import pk.f_2

/** A Java class as the reflection reads it: its qualified name, its light-class origin, and its outer class. */
interface JavaClass {
    fun fqName(): c_2?
    fun lightClassOriginKind(): ReflectSourceKind?
    fun outerClass(): JavaClass?
    fun getName(): f_2
}

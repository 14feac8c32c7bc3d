package app.metadata

import pk.QualifiedName
import pk.SimpleName

/** A Java class as the reflection reads it: d() its qualified name, L() its light-class origin, p() its outer class. */
interface g_2 {
    fun d(): QualifiedName?
    fun L(): b0_2?
    fun p(): g_2?
    fun getName(): SimpleName
}

package app.metadata

import pk.QualifiedName
import pk.SimpleName

/** A Java class as the reflection reads it: its qualified name, its light-class origin, and its outer class. */
interface JavaClass {
    fun fqName(): QualifiedName?
    fun lightClassOriginKind(): ReflectSourceKind?
    fun outerClass(): JavaClass?
    fun getName(): SimpleName
}

package kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors

import app.metadata.JavaClass
import kotlin.reflect.jvm.internal.impl.descriptors.ResolvedClass
import pk.SimpleName

/** The scope of a Java package's classes; findClass() finds the descriptor of a class by its name. */
interface JavaPackageClassScope {
    fun findClass(name: SimpleName, cls: JavaClass): ResolvedClass?
}

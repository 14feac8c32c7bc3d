package kotlin.reflect.jvm.internal.impl.load.java.lazy

import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.JavaPackageFragment
import pk.QualifiedName

/** Provides the Java package fragments; fragmentsOf() lists those of a package. */
interface PackageFragmentSource {
    fun fragmentsOf(fqName: QualifiedName): List<JavaPackageFragment>
}

package kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors

/** A Java package fragment; scope is its scope, whose classScope holds the package's Java classes. */
interface JavaPackageFragment {
    val scope: Scope

    interface Scope {
        val classScope: JavaPackageClassScope
    }
}

package kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors

/** A Java package fragment; k is its scope, whose d holds the package's Java classes. */
interface m_2 {
    val k: Scope

    interface Scope {
        val d: n_2
    }
}

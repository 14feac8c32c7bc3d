package kotlin.reflect.jvm.internal.impl.load.java.components

/** The cache of classes resolved from sources; Empty is the empty one, which holds none. */
interface ResolvedClassCache {
    class Empty : ResolvedClassCache
}

package kotlin.reflect.jvm.internal.impl.load.java.components

/** The cache of classes resolved from sources; a is the empty one, which holds none. */
interface h_2 {
    class a : h_2
}

package kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors

import app.metadata.JavaClass
import kotlin.reflect.jvm.internal.impl.descriptors.e_2
import pk.f_2

/** The scope of a Java package's classes; w() finds the descriptor of a class by its name. */
interface n_2 {
    fun w(name: f_2, cls: JavaClass): e_2?
}

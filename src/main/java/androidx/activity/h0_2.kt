/*
 * Holds an executor slot, an optional callback and a flag, all empty or false at first, plus a
 * lock object c and a list e created fresh for each instance in init.
 */
package androidx.activity

import java.util.ArrayList
import java.util.concurrent.Executor

class h0_2(executor: k_2.e_2, callback: p_2) {
    @JvmField
    var a: Executor? = null
    @JvmField
    var b: (() -> Unit)? = null
    @JvmField
    var d = false
    @JvmField
    val c: Any
    @JvmField
    val e: ArrayList<Any?>

    init {
        this.c = Any()
        this.e = ArrayList()
    }
}

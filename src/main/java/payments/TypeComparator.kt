/*
 * Compares two values structurally through a context object. typesSame checks several properties
 * of both inputs for equality, returns early on a context-reported match, and otherwise walks
 * indexed parts pairwise, recursing through typesEquivalent. typesEquivalent tries two unwrapping
 * routes and compares their results with typesSame. The object also implements a Retrofit Callback
 * whose handlers do nothing.
 */
package payments

import al.h_2
import al.i_2
import al.n_2
import kotlin.reflect.jvm.internal.impl.types.m0_2
import kotlin.reflect.jvm.internal.impl.types.y_2
import app.pin.PinListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal object TypeComparator : Callback<Any?> {
    var instance: PinListener? = null

    internal fun typesSame(context: n_2, t1Input: i_2, t2Input: i_2): Boolean {
        // T's result is also the loop bound below, so equal values guarantee every index is valid
        // for both inputs.
        if (context.T(t1Input) != context.T(t2Input)) {
            return false
        }
        if (context.x(t1Input) != context.x(t2Input)) {
            return false
        }
        // Only whether S returns null is compared, not the returned values.
        val d1: Boolean = context.S(t1Input) == null
        val d2: Boolean = context.S(t2Input) == null
        if (d1 != d2) {
            return false
        }
        if (!context.H(context.z(t1Input), context.z(t2Input))) {
            return false
        }

        // A true result here skips the per-index walk entirely.
        if (context.i(t1Input, t2Input)) {
            return true
        }

        val size = context.T(t1Input)
        for (i in 0 until size) {
            val p1 = context.Y(t1Input, i)
            val p2 = context.Y(t2Input, i)
            val f1 = context.F(p1)
            val f2 = context.F(p2)
            if (f1 != f2) {
                return false
            }
            // Indices where F is true for both inputs are skipped without comparing Q or c.
            if (!f1) {
                if (context.Q(p1) != context.Q(p2)) {
                    return false
                }
                val type1 = context.c(p1)
                val type2 = context.c(p2)
                if (!typesEquivalent(context, type1, type2)) {
                    return false
                }
            }
        }

        return true
    }

    fun typesEquivalent(context: n_2, t1Input: h_2, t2Input: h_2): Boolean {
        if (t1Input === t2Input) {
            return true
        }

        val data1: m0_2? = context.v(t1Input)
        val data2: m0_2? = context.v(t2Input)
        // Both v results must be non-null; if only one is, control falls through to the Z route.
        if (data1 != null && data2 != null) {
            return typesSame(context, data1, data2)
        }

        val vector1: y_2? = context.Z(t1Input)
        val vector2: y_2? = context.Z(t2Input)
        // Both the r and p results must pass typesSame. If neither route yields non-null for both
        // inputs, the result is false.
        if (vector1 != null && vector2 != null) {
            if (!typesSame(context, context.r(vector1), context.r(vector2))) {
                return false
            }
            return if (!typesSame(context, context.p(vector1), context.p(vector2))) {
                false
            } else {
                true
            }
        }
        return false
    }

    fun intsEqual(i1: Int, i2: Int): Boolean = i1 == i2

    /**
     * Retrofit responses and failures are deliberately ignored.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {}
    override fun onFailure(call: Call<Any?>, t: Throwable) {}
}

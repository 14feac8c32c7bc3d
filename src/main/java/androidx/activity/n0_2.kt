/*
 * Like l0_2, wraps dispatcher.d() as a no-argument function value for use as a callback.
 */
package androidx.activity

class n0_2(private val dispatcher: p0_2) : () -> Unit {
    override fun invoke() {
        dispatcher.d()
    }
}

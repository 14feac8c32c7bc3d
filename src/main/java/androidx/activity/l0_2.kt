/*
 * Adapts dispatcher.d() to a no-argument Kotlin function value that can be passed as a callback.
 */
package androidx.activity

class l0_2(private val dispatcher: p0_2) : () -> Unit {
    override fun invoke() {
        dispatcher.d()
    }
}

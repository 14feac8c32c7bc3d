/*
 * Adapts dispatcher.c() to a no-argument Kotlin function value that can be passed as a callback.
 */
package androidx.activity

class m0_2(private val dispatcher: p0_2) : () -> Unit {
    override fun invoke() {
        dispatcher.c()
    }
}

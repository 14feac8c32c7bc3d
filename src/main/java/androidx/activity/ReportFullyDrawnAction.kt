/*
 * Calls reportFullyDrawn on the held ComponentActivity each time it is invoked.
 */
package androidx.activity

class ReportFullyDrawnAction(private val controller: ComponentActivity) : Function0<Unit> {
    override fun invoke() {
        controller.reportFullyDrawn()
    }
}

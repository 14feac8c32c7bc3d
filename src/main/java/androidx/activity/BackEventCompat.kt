/*
 * Copies the four values of a platform back-gesture event into plain fields once, at construction,
 * so later reads use these fields and not the platform object. toString joins them into one line
 * and uses b.e to append the swipe edge and the closing brace.
 */
package androidx.activity

import android.window.BackEvent

class BackEventCompat(backEvent: BackEvent) {
    @JvmField
    val touchX: Float
    @JvmField
    val touchY: Float
    @JvmField
    val progress: Float
    @JvmField
    val swipeEdge: Int

    /**
     * Returns a [String] representation of the object.
     */
    override fun toString(): String {
        // For touchX=10.0, touchY=20.0, progress=0.5 and swipeEdge=1 this returns
        // BackEventCompat{touchX=10.0, touchY=20.0, progress=0.5, swipeEdge=1}.
        return b.e(
            StringBuilder("BackEventCompat{touchX=").append(touchX).append(", touchY=").append(touchY)
                .append(", progress=").append(progress).append(", swipeEdge="),
            swipeEdge, '}'
        )
    }

    init {
        val helper = a_2.a
        val x = helper.d(backEvent)
        val y = helper.e(backEvent)
        val backProgress = helper.b(backEvent)
        val edge = helper.c(backEvent)
        touchX = x
        touchY = y
        progress = backProgress
        swipeEdge = edge
    }
}

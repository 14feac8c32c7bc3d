/*
 * Extends b0_2 by handing the window's layout attributes to c0_2.e when a(window) is called.
 */
package androidx.activity

import android.view.Window

class d0_2() : b0_2() {
    override fun a(window: Window) {
        c0_2.e(window.getAttributes())
    }
}

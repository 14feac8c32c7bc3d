package com.dorvavo.app2.helperPackages.customviews

class DoubleTap @JvmOverloads constructor(
    private val mdtl: OnDoubleTapListener,
    private val mDeltaTime: Long = 1000
) {
    private var mClickTime: Long = 0
    fun check(): Boolean {
        val now = System.currentTimeMillis()
        val delta = now - mClickTime
        return if (delta <= mDeltaTime) {
            mdtl.onDoubleTapSuccess()
            true
        } else {
            mClickTime = System.currentTimeMillis()
            mdtl.onSuggestion()
            false
        }
    }

}

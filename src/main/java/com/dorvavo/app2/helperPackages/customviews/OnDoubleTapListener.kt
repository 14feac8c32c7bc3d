/*
 * Two callbacks, onDoubleTapSuccess and onSuggestion, for reporting double-tap results.
 */
package com.dorvavo.app2.helperPackages.customviews

interface OnDoubleTapListener {
    fun onDoubleTapSuccess()
    fun onSuggestion()
}

/*
 * Callbacks that report the picked payment app or a close.
 */
package com.dorvavo.app2.websupport.psp

interface PspDialogListener {
    fun onContinueClicked(mode: String)
    fun onDialogClosed()
}

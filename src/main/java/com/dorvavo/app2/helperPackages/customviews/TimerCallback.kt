/*
 * Receives each countdown tick with the milliseconds left, and the finish event.
 */
package com.dorvavo.app2.helperPackages.customviews

interface TimerCallback{
    fun onTick(millisUntilFinished: Long)
    fun onFinish()
}

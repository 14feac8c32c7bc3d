/*
 * Holds the Android package name of the Google Pay app.
 */
package com.dorvavo.app2.websupport

object UpiAppPackage {
    const val GooglePay = "com.google.android.apps.nbu.paisa.user"
}

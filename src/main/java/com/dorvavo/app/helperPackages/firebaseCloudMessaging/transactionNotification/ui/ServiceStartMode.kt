/*
 * Names the two accepted values of the notification_start_type feature flag.
 */
package com.dorvavo.app.helperPackages.firebaseCloudMessaging.transactionNotification.ui

enum class ServiceStartMode(val value:String){
    START_STICKY("START_STICKY"),
    START_NOT_STICKY("START_NOT_STICKY")
}

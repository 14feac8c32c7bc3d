package com.dorvavo.app2.helperPackages.managers.config

import android.app.Activity
import android.content.Context
import com.dorvavo.app2.helperPackages.managers.user.UserInfoData
import contacts.ContactSyncCallback

/**
 * Implemented elsewhere and registered through AppConfigurationManager.registerApp1Utility; until
 * then AppConfigurationManager.mApp2Utility stays null, so callers must handle a missing
 * implementation.
 */
interface App2Utility {
    fun syncApp2Contacts(listener: ContactSyncCallback?)

    fun openApp1Deeplink(context: Context?, deeplink: String?)

    fun syncPsps()

    fun syncFcmToken()

    fun startSmsSync()

    fun pushUserDataToCloud(userInfoData: UserInfoData?)

    fun openInAppReview(activity: Activity?, onSuccess: Function0<Unit>?, onFailure: Function1<String?, Unit>?)

    fun openApp1DeeplinkWithoutUserInfo(context: Context?, url: String?)

    fun openContactsForResults(activity: Activity?, requestCode: Int)

    fun getFullScreenNotificationState(callback: Function1<Boolean, Unit>?)

    fun updateTTSStatus(
        status: Boolean,
        callback: Function1<Boolean, Unit>?
    )
}

/*
 * Starts the app's other screens from one wrapped Activity. Each method builds an explicit Intent
 * with its extras or flags and calls startActivity or startActivityForResult on that activity.
 * Screens started for result use the companion's request codes, a fixed code or one from the
 * caller, and the calling activity's onActivityResult must match on those codes. Several methods
 * copy the current intent's data URI into the new Intent, so an incoming deeplink carries on to
 * the next screen. The companion's callback slot is static and shared by every instance.
 */
package com.dorvavo.app2.helperPackages.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.dorvavo.app2.R
import com.dorvavo.app2.appUseCases.common.MandatoryPermissionActivity
import com.dorvavo.app2.appUseCases.devconsole.DevConsoleActivity
import com.dorvavo.app2.appUseCases.home.activities.HomeActivity
import com.dorvavo.app2.appUseCases.onboarding.activities.AuthActivity
import com.dorvavo.app2.appUseCases.onboarding.activities.DialogActivity
import com.dorvavo.app2.appUseCases.onboarding.activities.LanguageSelectionActivity
import com.dorvavo.app2.appUseCases.onboarding.activities.OnboardingEducationActivity
import com.dorvavo.app2.appUseCases.onboarding.activities.OtpConfirmLoginActivity
import com.dorvavo.app2.appUseCases.onboarding.activities.ReferralActivity
import com.dorvavo.app2.appUseCases.onboarding.models.LoginUpdateData
import com.dorvavo.app2.appUseCases.update.UpdateNewVersionActivity
import com.dorvavo.app2.appUseCases.v2.activity.MerchantProfileActivity
import com.dorvavo.app2.helperPackages.managers.deeplink.DeeplinkManager
import com.dorvavo.widgets.utils.orDefaultBoolean
import com.dorvavo.widgets.utils.orDefaultInt

class ScreenRouter(private val activity: Activity) {

    companion object {
        /**
         * Extra keys read by the language screen to learn whether it was started for a result and
         * which screen opened it.
         */
        const val IS_ACTIVITY_STARTED_FOR_RESULT = "isStartActivityForResult"
        const val SOURCE_SCREEN="SourceScreen"

        /**
         * Request codes that result handlers compare against. For example, openPermissionsScreen
         * reports back with 1401.
         */
        const val WhatsAppShareRequestCode = 1601
        const val MandatoryPermissionRequestCode = 1401
        const val CleverTapCustomInboxRequestCode = 1501

        const val SettingsScreen = 10000

        /**
         * Static for the whole process: each registerRoutingUtils call replaces the callback held
         * here.
         */
        var v1RoutingCallback: RoutingUtilsV2Callback? = null

        fun registerRoutingUtils(callback: RoutingUtilsV2Callback) {
            v1RoutingCallback = callback
        }
    }

    /**
     * fun open the authentication screen
     * @finishCurrent finish the current activity after opening the next screen, to remove the current screen from the activity stack
     * @clearTask this sets Intent.FLAG_ACTIVITY_CLEAR_TASK that clears the complete stack of the App and brings the app to the initial state
     *
     */
    @JvmOverloads
    fun openAuth(finishCurrent: Boolean = false, clearTask: Boolean = false) {
        val intent = Intent(activity, AuthActivity::class.java)

        // CLEAR_TASK only takes effect together with NEW_TASK, so both flags are set to launch
        // auth on an emptied task.
        if (clearTask)
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK

        activity.startActivity(intent)

        // Runs after startActivity so the next screen is already launched. finishAffinity also
        // closes the activities below this one that share its affinity.
        if (finishCurrent) {
            activity.finish()
            activity.finishAffinity()
        }
    }

    fun openConfirmOtpForResult(uuid: String, txnId: String, requestCode: Int, simId: String) {
        val intent = Intent(activity, OtpConfirmLoginActivity::class.java).apply {
            putExtra("uuid", uuid)
            putExtra("txn_id", txnId)
            // Marks the SIM-binding OTP flow, unlike openConfirmOtpLogin, which passes a mobile
            // number and no flag.
            putExtra("otp_simbinding", true)
            putExtra("simId", simId)
        }

        activity.startActivityForResult(intent, requestCode)
    }


    fun openConfirmOtpLogin(mobile: String, uuid: String) {
        activity.startActivity(Intent(activity, OtpConfirmLoginActivity::class.java).apply {
            putExtra("mobile", mobile)
            putExtra("uuid", uuid)
        })
    }

    fun openDeeplink(uri: Uri?) = DeeplinkManager.performAction(activity, uri)

    fun openDevConsole() {
        activity.startActivity(Intent(activity, DevConsoleActivity::class.java))
    }

    fun openEducation(finishCurrent: Boolean = false) {
        activity.startActivity(Intent(activity, OnboardingEducationActivity::class.java))
        if (finishCurrent)
            activity.finish()
    }

    @JvmOverloads
    fun openHome(isFromAuth: Boolean = false) {
        // SINGLE_TOP reuses a HomeActivity that is already on top instead of stacking another. The
        // copied data forwards any deeplink that opened this activity.
        val intent = Intent(activity, HomeActivity::class.java).apply{
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            data = activity.intent.data
            putExtra("isFromAuth", isFromAuth)
        }
        activity.startActivity(intent)
    }

    /**
     * Returns true only for a hard update, after opening the update screen, so the caller can stop
     * its own flow. A soft update only shows a toast and returns false. Hard is checked first, so
     * data with both flags counts as hard.
     */
    fun openIfAppUpdateAvailable(data: LoginUpdateData): Boolean {
        return when {
            data.isHardUpdate -> {
                openUpdateNewVersion()
                true
            }

            data.isSoftUpdate -> {
                Toast.makeText(activity, activity.getString(R.string.new_app_version_please_update), Toast.LENGTH_LONG).show()
                false
            }

            else -> false
        }
    }

    fun openLanguageSelection(isStartActivityForResult: Boolean? = false, requestCode: Int? = -1, sourceScreen: LanguageSelectionActivity.Companion.SourceScreen) {
        val intent = Intent(activity, LanguageSelectionActivity::class.java).apply {
            putExtra(SOURCE_SCREEN, sourceScreen.name)
        }
        // The flag extra is added only on the result path. With the default requestCode of -1,
        // Android treats a negative code like a plain start, so onActivityResult never receives
        // it.
        if (isStartActivityForResult.orDefaultBoolean()) {
            intent.putExtra(IS_ACTIVITY_STARTED_FOR_RESULT, true)
            activity.startActivityForResult(intent, requestCode.orDefaultInt())
        } else {
            activity.startActivity(intent)
        }
    }

    fun openMerchantProfile() {
        // Uses the fixed request code 107, which is not among the companion constants, so the
        // result handler must match 107 directly.
        activity.startActivityForResult(
            Intent(
                activity,
                MerchantProfileActivity::class.java
            ),
            107
        )
    }

    fun openOnBoardingDialog(firstItem: Int) {
        val intent = Intent(activity, DialogActivity::class.java)
        intent.putExtra("FIRST_ITEM_KEY", firstItem)
        activity.startActivity(intent)
    }

    fun openPermissionsScreen(requiredAllPermissions: Boolean = true) {
        activity.startActivityForResult(
            Intent(activity, MandatoryPermissionActivity::class.java).apply {
                putExtra("required_all_permissions", requiredAllPermissions)
            },
            MandatoryPermissionRequestCode
        )
    }

    /**
     * fun open play store app page of the app
     * @return boolean value i.e, if fun is able to open play store page or not
     */
    fun openPlayStoreMarket(): Boolean {
        val intent = Intent(Intent.ACTION_VIEW);
        intent.data = Uri.parse("market://details?id=com.dorvavo.app");

        // resolveActivity checks that some installed app handles the market URI. When none does,
        // nothing is launched and false is returned instead of an exception.
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent);
            return true
        }

        return false
    }

    fun openReferralPage() {
        activity.startActivity(Intent(activity, ReferralActivity::class.java).apply {
            data = activity.intent.data
        })
    }

    fun openUpdateNewVersion() {
        activity.startActivity(Intent(activity, UpdateNewVersionActivity::class.java).apply {
            // SINGLE_TOP stops a second update screen from stacking when one is already on top.
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        })
    }
}

/*
 * Requests Android runtime permissions from an attached activity and delivers the outcome as an
 * RxJava Single. requestPermission asks the system, then waits on a subject that processResult
 * feeds. The activity's permission callback must therefore forward to showSettingPopup first and
 * then to processResult, so the permanent-denial flag is set before it is read. attach must come
 * before any request, or an IllegalStateException is thrown. Below Android M, permissions count as
 * granted.
 */
package com.dorvavo.app2.helperPackages.utils

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.READ_PHONE_STATE
import android.Manifest.permission.READ_SMS
import android.Manifest.permission.SEND_SMS
import android.app.Activity
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Build

import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import com.google.gson.Gson

import io.reactivex.subjects.PublishSubject

import androidx.core.app.ActivityCompat

import androidx.core.content.ContextCompat

import androidx.fragment.app.FragmentActivity

import io.reactivex.Observable
import io.reactivex.Single

import io.reactivex.android.schedulers.AndroidSchedulers

class PermissionsManager {
    /**
     * Hot subject: a result emitted while nobody is subscribed is dropped, so the returned Single
     * must be subscribed before processResult fires.
     */
    private val relay = PublishSubject.create<GrantResult>();
    var activity: Activity? = null
    /**
     * Reset to false at the start of each request and set by showSettingPopup; processResult
     * copies it into the GrantResult.
     */
    var isPermanentlyDenied : Boolean = false
    /**
     * Set when a system dialog is actually requested, and passed along in each GrantResult built
     * by processResult.
     */
    private var freshGrant: Boolean = false

    companion object {
        const val TAG: String = "PermissionsManager"

        const val ACCESS_FINE_LOCATION_CODE = 1201;

        const val READ_PHONE_STATE_CODE = 1202

        fun getPermissionCode(permission: String): Int {
            return when (permission) {
                // Both location permissions share 1201; every other permission, READ_SMS and
                // SEND_SMS included, maps to 1202.
                ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION -> ACCESS_FINE_LOCATION_CODE
                else -> READ_PHONE_STATE_CODE
            }
        }

        fun getPermissionString(requestCode: Int): String {
            return when (requestCode) {
                // This does not reverse getPermissionCode: READ_SMS maps to 1202, which comes back
                // here as READ_PHONE_STATE, and any unknown code also gives READ_PHONE_STATE.
                ACCESS_FINE_LOCATION_CODE -> getDefaultMandatoryPermissions()[0]
                else -> getDefaultMandatoryPermissions()[1]
            }
        }

        fun getDefaultMandatoryPermissions(): Array<String> {
            return arrayOf(ACCESS_FINE_LOCATION, READ_PHONE_STATE, READ_SMS, SEND_SMS)
        }

        @JvmStatic fun testPredicate(value: Any?, action: (Any?) -> Any?) = action(value) as Boolean
    }

    enum class PERMISSION_GIVEN_TYPE {
         WITHDRAWN,GIVEN
    }

    private fun onGrantResult(): Observable<GrantResult> {
        // share lets several subscribers see one emission, and results are delivered on the main
        // thread.
        return relay.share().observeOn(AndroidSchedulers.mainThread())
    }

    fun attach(activity: Activity) {
        this.activity = activity
    }

    fun detach(activity: Activity) {
        // Only the currently attached activity is cleared, so a late detach from an old activity
        // does not drop a newer one.
        if (this.activity == activity) {
            activity.toString()
            this.activity = null
        }
    }

    fun showSettingPopup(
        permissions: Array<String>,
        grantResults: IntArray,
        activity: Activity
    ) {
        var permanentlyDeniedPermission = false
        for (i in permissions.indices) {
            val permission = permissions[i]
            val granted = grantResults[i] == PERMISSION_GRANTED
            // A denial with no rationale to show is treated as permanent. The settings popup is
            // shown once and the loop stops. The activity must be a FragmentActivity, or the
            // cast throws.
            if (!granted && !activity.shouldShowRequestPermissionRationale(permission)) {
                permanentlyDeniedPermission = true
                isPermanentlyDenied = true
                CommonUtils.showPermissionSettingsPopup(activity as FragmentActivity)
                break
            }
        }

        // Overwrites the flag set in the loop, so it ends false when every denied permission can
        // still show a rationale.
        isPermanentlyDenied = permanentlyDeniedPermission
    }

    fun processResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        permissions.toString()
        grantResults.toString()
        var granted = true
        for (i in permissions.indices) {
            val permission = permissions[i]
            val grant = grantResults[i] == PERMISSION_GRANTED
            granted = granted && grant
        }
        relay.onNext(
            GrantResult(
                granted,
                freshGrant,
                isPermanentlyDenied
            )
        )
    }

    fun hasPermission(permission: String): Boolean {
        // Below Android M every permission is treated as granted.
        if (!shouldUseRunTimePermissions()) return true
        return ContextCompat.checkSelfPermission(DorvaVoApplication.context, permission) == PERMISSION_GRANTED
    }

    fun shouldUseRunTimePermissions(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    fun requestPermission(
        permission: String,
        code: Int,
        waitForGranted: Boolean
    ): Single<GrantResult> {
        return requestPermission(
            code,
            arrayOf(permission),
            waitForGranted
        )
    }

    // start observing for result
    fun requestPermission(
        permission: Array<String>,
        code: Int,
        waitForGranted: Boolean
    ): Single<GrantResult> {
        return requestPermission(
            code,
            permission,
            waitForGranted
        )
    }

    fun requestPermission(
        permission: Array<String>,
        code: Int
    ) {
        val activity = activity ?: throw IllegalStateException("Activity not attached")
        ActivityCompat.requestPermissions(activity, permission, code)
    }

    private fun requestPermission(
        code: Int,
        permission: Array<String>,
        waitForGranted: Boolean
    ): Single<GrantResult> {
        Gson().toJson(permission)
        // Cleared first so a permanent denial from an earlier request is not reported again.
        isPermanentlyDenied = false
        if (!shouldUseRunTimePermissions()) {
            val result = GrantResult(true)
            relay.onNext(result)
            return Single.just(result)
        }
        // Already granted: the result is emitted on the relay for other subscribers, and the
        // Single completes at once without showing a dialog.
        if (hasPermission(permission)) {
            val result = GrantResult(true)
            relay.onNext(result)
            return Single.just(result)
        }
        // The check above returned false, so this is true whenever a dialog is requested.
        freshGrant = !hasPermission(permission)
        val activity = activity ?: throw IllegalStateException("Activity not attached")
        ActivityCompat.requestPermissions(activity, permission, code)
        // With waitForGranted, denials are skipped and the Single waits for the first granted
        // result; otherwise the first result of any kind completes it.
        return onGrantResult()
            .filter { t ->
                if (waitForGranted) {
                    t.granted
                } else {
                    true
                }
            }
            .take(1)
            .singleOrError()
    }

    fun hasPermission(permissions: Array<String>): Boolean  {
        // An empty array counts as not granted; otherwise every permission must pass.
        if (permissions.isEmpty()) return false
        permissions.forEach {
            // validations
            if (!hasPermission(it))
                return false
        }
        return true
    }
}

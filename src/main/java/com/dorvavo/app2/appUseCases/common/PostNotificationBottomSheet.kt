/*
 * Shows a bottom sheet that asks the user to allow posting notifications and reports the outcome
 * as consent events. The companion keeps a count in shared preferences under "POST_NOTIF_VIEWED".
 * It rises only when the host passes a permission result to onRequestPermissionResult. At 2 or
 * more, the sheet hides its cancel button and its allow button opens app settings instead of the
 * system prompt. Consent uploads run on an IO coroutine while the sheet closes right away, and
 * isInProgress marks a sheet as live from onCreate until its window detaches.
 */
package com.dorvavo.app2.appUseCases.common

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import com.dorvavo.app2.R
import com.dorvavo.app2.databinding.PostNotificationPermissionBottomsheetBinding
import com.dorvavo.app2.helperPackages.analytics.AnalyticsManager
import com.dorvavo.app2.helperPackages.analytics.OnePixelConsentEventTracker
import com.dorvavo.app2.helperPackages.datapersistence.DorvaVoDatabase
import com.dorvavo.app2.helperPackages.datapersistence.SharedPreferenceManager
import com.dorvavo.app2.helperPackages.extensions.hide
import com.dorvavo.app2.helperPackages.utils.CommonUtils
import com.dorvavo.app2.helperPackages.utils.PermissionsManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PostNotificationBottomSheet(
    private val activity: Activity,
    val onAllowClick: () -> Unit,
    val onDenyClick: () -> Unit
) : BottomSheetDialog(activity, R.style.BottomSheetDialogStyle) {

    private val binding: PostNotificationPermissionBottomsheetBinding by lazy {
        PostNotificationPermissionBottomsheetBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * This is shared by every instance, so callers can check it before showing another sheet;
         * it resets only when a window detaches.
         */
        var isInProgress = false
        /**
         * This is a read-then-write increment; for example, a stored 1 becomes 2, which switches
         * the next sheet to settings mode.
         */
        private fun savePermissionAsked() {
            val count = SharedPreferenceManager.getInstance().getInt("POST_NOTIF_VIEWED", 0)
            SharedPreferenceManager.getInstance()
                .save("POST_NOTIF_VIEWED", count + 1)
        }

        /**
         * The return value is the stored count, not a flag, and it defaults to 0 when the key has
         * never been saved.
         */
        fun isPermissionDeniedAndAsked(): Int {
            return SharedPreferenceManager.getInstance()
                .getInt("POST_NOTIF_VIEWED", 0)
        }

        /**
         * requestCode is not checked, so every result passed in increments the count.
         */
        public fun onRequestPermissionResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
        ) {
            val onePixelConsentDao = DorvaVoDatabase.getInstance()?.onePixelConsent()
            // An empty grantResults array, as from an interrupted request, counts as not granted
            // and is reported as WITHDRAWN.
            val isGranted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
            
            savePermissionAsked()
            
            CoroutineScope(Dispatchers.IO).launch {
                OnePixelConsentEventTracker.uploadOnePixelConsentEvent(
                    permissions.firstOrNull() ?: Manifest.permission.POST_NOTIFICATIONS,
                    "HOME_SCREEN_BOTTOMSHEET",
                    if (isGranted) PermissionsManager.PERMISSION_GIVEN_TYPE.GIVEN else PermissionsManager.PERMISSION_GIVEN_TYPE.WITHDRAWN,
                    onePixelConsentDao
                )
            }
        }

        @JvmStatic
        fun onCloseClick(sheet: PostNotificationBottomSheet, view: View) = with(sheet) {
            CoroutineScope(Dispatchers.IO).launch {
                val onePixelConsentDao = DorvaVoDatabase.getInstance()?.onePixelConsent()
                OnePixelConsentEventTracker.uploadOnePixelConsentEvent(
                    Manifest.permission.POST_NOTIFICATIONS,
                    "HOME_SCREEN_BOTTOMSHEET",
                    PermissionsManager.PERMISSION_GIVEN_TYPE.WITHDRAWN,
                    onePixelConsentDao
                )
            }
            cancel()
            onDenyClick()
        }
    }

    private fun initViews() {
        // From the second recorded result on, asking again would not show the prompt, so the user
        // is sent to settings.
        if (isPermissionDeniedAndAsked() >= 2) {
            binding.allowBtn1.setText("Go to Settings")
            binding.cancelBtn.hide()

            // Set the width of allowBtn1 to 0dp
            val params = binding.allowBtn1.layoutParams as ConstraintLayout.LayoutParams
            // A width of 0 with weight 1 lets the button stretch across the constraint space left
            // by the hidden cancel button.
            params.width = 0
            params.horizontalWeight = 1f
            binding.allowBtn1.layoutParams = params
            binding.allowBtn1.requestLayout()
        }


        binding.cancelBtn.setOnClickListener { onCloseClick(this, it) }

        // The order is to start the request or settings screen first, then notify the caller, then
        // close the sheet.
        binding.allowBtn1.setOnClickListener {
            allowBtnClicked()
            onAllowClick()
            cancel()
        }

    }

    private fun allowBtnClicked() {
        if (isPermissionDeniedAndAsked() >= 2) {
            CommonUtils.openAppSettingsForResult(activity)
        } else {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                1555
            )
        }
    }

    private fun backPressClickListener() {
        // Back is handled only on key-up, so the key-down event returns false and passes on;
        // unlike the cancel button, this path uploads no consent event.
        setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                onDenyClick()
                dismiss()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        isInProgress = true
        initViews()
        setCanceledOnTouchOutside(true)
        backPressClickListener()
        AnalyticsManager.recordEvent("homepage_post_notification_bottomsheet")
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isInProgress = false
    }

    override fun onStart() {
        super.onStart()
        try {
            // This sets a half-transparent black backdrop behind the sheet; if that fails, the
            // backdrop stays fully transparent.
            window?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#80000000")))
        } catch (e: Exception) {
            e.printStackTrace()
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}

/*
 * Shows a bottom sheet that asks for the READ_SMS permission and sends the user to app settings
 * once the system will no longer show the prompt. onCreate registers the permission launcher and
 * marks the popup as shown in AppInfoManager. onViewCreated raises a stored show count and wires
 * the allow and close buttons. The launcher's callback closes the sheet when the permission is
 * granted. The companion's onSheetShown styles a shown BottomSheetDialog with rounded white top
 * corners and opens it fully expanded.
 */
package com.dorvavo.app2.appUseCases.home.dialogs

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.dorvavo.app2.R
import com.dorvavo.app2.databinding.DialogReadSmsPermissionBinding
import com.dorvavo.app2.helperPackages.managers.appinfo.AppInfoManager
import com.dorvavo.app2.helperPackages.utils.CommonUtils
import com.dorvavo.app2.helperPackages.utils.UiUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

class ReadSMSPermissionDialog: BottomSheetDialogFragment() {
    private lateinit var mBinding: DialogReadSmsPermissionBinding
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    override fun getTheme() = R.style.BottomSheetDialogTheme
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppInfoManager.readSmsPermissionPopupShown = true
        // Registration happens in onCreate because an activity result launcher must be registered
        // before the fragment is started; registering later throws.
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                dismiss()
            } else {
                // After a denial, a false rationale means the system will not show the prompt
                // again, so settings is the only place left to grant it; when it is true the sheet
                // stays open and allow can ask again.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_SMS)) {
                    CommonUtils.gotoAppSettings(requireContext())
                }
            }
        }
    }

    @SuppressLint("VisibleForTests")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(ReadSmsPermissionShowListener())
        return dialog
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DialogReadSmsPermissionBinding.inflate(inflater,container,false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time the view is created, so a sheet rebuilt after a configuration change adds
        // one more to the count.
        AppInfoManager.setReadSmsPopUpCount(AppInfoManager.getReadSmsPopUpCount() + 1)
        with(UiUtils) {
            // The sheet stays until the answer comes, so the result above can reach it.
            mBinding.allowBtn.setClickDelayListener {
                requestPermissionLauncher.launch(Manifest.permission.READ_SMS)
            }
            mBinding.smsDialogCrossImage.setClickDelayListener {
                dismiss()
            }
        }
    }
    companion object {
        val READ_SMS_PERMISSION_CODE = 1005

        @JvmStatic
        fun onSheetShown(di: DialogInterface) {
            val d = di as BottomSheetDialog
            val sheetInternal =
                d.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
            // Corner radius in pixels; only the two top corners are rounded, so the bottom edge
            // stays square against the screen.
            val radius = 50f
            val shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setTopLeftCorner(CornerFamily.ROUNDED, radius)
                .setTopRightCorner(CornerFamily.ROUNDED, radius)
                .build()
            val shapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
            shapeDrawable.fillColor = ColorStateList.valueOf(Color.WHITE)
            sheetInternal.background = shapeDrawable
            val behavior = BottomSheetBehavior.from(sheetInternal)
            // Auto peek height together with the expanded state opens the sheet at its full
            // content height instead of a partial peek.
            behavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}

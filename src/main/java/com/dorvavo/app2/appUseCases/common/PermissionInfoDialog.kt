/*
 * Shows a bottom sheet explaining one permission that cannot be closed by back or outside taps.
 * Its grant and optional close buttons both dismiss it and run the callback. When the permission
 * is permanently denied, the grant button instead opens the app settings and sets
 * isPendingSettingsGrant. onResume then dismisses the sheet and runs the callback once the user
 * comes back. The texts and flags are saved and restored across recreation, so the sheet keeps the
 * same content and behavior.
 */
package com.dorvavo.app2.appUseCases.common

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorvavo.app2.R
import com.dorvavo.app2.databinding.DialogPermissionInfoBinding
import com.dorvavo.app2.helperPackages.extensions.hide
import com.dorvavo.app2.helperPackages.extensions.show
import com.dorvavo.app2.helperPackages.utils.CommonUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PermissionInfoDialog(
    private var permissionName: String = "",
    private var permissionDescription: String = "",
    private var isPermanentlyDenied: Boolean = false,
    private var canDismiss: Boolean = false,
    val callback: () -> Unit = {}
) : BottomSheetDialogFragment() {

    private lateinit var binding: DialogPermissionInfoBinding
    // Becomes true only after the settings button is tapped and is saved, so the sheet still
    // closes on return after it has been recreated.
    private var isPendingSettingsGrant = false

    // The fragment manager rebuilds a shown dialog with the no-argument constructor after a
    // rotation or a process restart; the texts and flags come back from the saved state, and the
    // callback is the default one.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            permissionName = savedInstanceState.getString("permissionName", "")
            permissionDescription = savedInstanceState.getString("permissionDescription", "")
            isPermanentlyDenied = savedInstanceState.getBoolean("isPermanentlyDenied")
            canDismiss = savedInstanceState.getBoolean("canDismiss")
            isPendingSettingsGrant = savedInstanceState.getBoolean("isPendingSettingsGrant")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("permissionName", permissionName)
        outState.putString("permissionDescription", permissionDescription)
        outState.putBoolean("isPermanentlyDenied", isPermanentlyDenied)
        outState.putBoolean("canDismiss", canDismiss)
        outState.putBoolean("isPendingSettingsGrant", isPendingSettingsGrant)
    }

    override fun getTheme(): Int {
        return R.style.TransparentBottomSheetDialog
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Back presses and outside taps do nothing, so the sheet closes only through its buttons
        // or through onResume after a settings visit.
        isCancelable = false
        // Inflate the layout for this fragment
        binding = DialogPermissionInfoBinding.inflate(inflater, container, false)
        binding.tvPermissionTitle.text = permissionName
        // A permanently denied permission gets an extra paragraph pointing to settings, and the
        // button opens settings instead of running the callback.
        if(isPermanentlyDenied) {
            binding.tvPermissionDescription.text = permissionDescription + "\n\n" + requireActivity().getString(R.string.go_to_settings_allow_permission)
            binding.btnGrantPermission.text = requireActivity().getString(R.string.open_settings)
            binding.btnGrantPermission.setOnClickListener { loadBackgroundImage(this, it) }
        }
        else {
            binding.tvPermissionDescription.text = permissionDescription
            binding.btnGrantPermission.setOnClickListener { onPermissionClicked(this, it) }
        }

        // The close button appears only when canDismiss is true and ends the same way as the grant
        // button.
        if(canDismiss) {
            binding.btnClose.show()
            binding.btnClose.setOnClickListener { onButtonClick(this, it) }
        } else {
            binding.btnClose.hide()
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs when the sheet first appears, but the flag is false then, so only the
        // first resume after opening settings closes it.
        if(isPendingSettingsGrant) {
            dismiss()
            callback()
        }
    }

    companion object {
        const val TAG = "PermissionInfoDialog"

        @JvmStatic
        fun onPermissionClicked(dialog: PermissionInfoDialog, view: View) = with(dialog) {
            // The sheet is dismissed before the callback runs, so the callback acts with this
            // sheet already closing.
            dismiss()
            callback()
        }

        @JvmStatic
        fun onButtonClick(dialog: PermissionInfoDialog, view: View) = with(dialog) {
            dismiss()
            callback()
        }

        @JvmStatic
        fun loadBackgroundImage(dialog: PermissionInfoDialog, view: View) = with(dialog) {
            isPendingSettingsGrant = true
            CommonUtils.gotoAppSettings(requireContext())
        }
    }
}

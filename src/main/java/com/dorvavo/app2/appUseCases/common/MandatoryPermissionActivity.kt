package com.dorvavo.app2.appUseCases.common

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.dorvavo.app2.R
import com.dorvavo.app2.databinding.ActivityMandatoryPermissionBinding
import com.dorvavo.app2.helperPackages.base.BaseActivity
import com.dorvavo.app2.helperPackages.extensions.attachLifecycle
import com.dorvavo.app2.helperPackages.utils.PermissionsManager

/**
 * Asks for the permissions the app cannot work without, one row each. Ends with RESULT_OK once
 * they are granted, or, when "required_all_permissions" is false, once the user has answered.
 */
class MandatoryPermissionActivity : BaseActivity() {

    private lateinit var binding: ActivityMandatoryPermissionBinding
    private lateinit var adapter: MandatoryPermissionAdapter
    private val rows = ArrayList<PermissionData>()
    private var requiredAllPermissions = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMandatoryPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        requiredAllPermissions = intent.getBooleanExtra("required_all_permissions", true)

        PermissionsManager.getDefaultMandatoryPermissions().forEach { rows.add(rowOf(it)) }
        adapter = MandatoryPermissionAdapter(rows) { data, position -> request(arrayOf(data.name), position) }
        binding.permissionsRv.layoutManager = LinearLayoutManager(this)
        binding.permissionsRv.adapter = adapter
        binding.termOfUseCb.setOnClickListener { `initData$lambda$6`(binding, it) }
        binding.continueBtn.setOnClickListener { onRequestPermissionsClick(this, it) }
        refreshStates()
    }

    override fun onResume() {
        super.onResume()
        // Permissions granted in the system settings meanwhile show at once.
        refreshStates()
    }

    private fun rowOf(permission: String): PermissionData = when (permission) {
        Manifest.permission.ACCESS_FINE_LOCATION -> PermissionData(
            permission, getString(R.string.permission_location_title),
            getString(R.string.permission_location_description), R.drawable.ic_permission_location
        )
        Manifest.permission.READ_PHONE_STATE -> PermissionData(
            permission, getString(R.string.permission_phone_title),
            getString(R.string.permission_phone_description), R.drawable.ic_permission_phone
        )
        else -> PermissionData(
            permission, getString(R.string.permission_sms_title),
            getString(R.string.permission_sms_description), R.drawable.ic_permission_sms
        )
    }

    private fun refreshStates() {
        rows.forEach {
            if (permissionsManager.hasPermission(it.name)) it.permissionState = PermissionState.Accepted
        }
        adapter.notifyDataSetChanged()
    }

    private fun missingPermissions() =
        rows.filter { !permissionsManager.hasPermission(it.name) }.map { it.name }.toTypedArray()

    /** Asks for the given permissions; position is the row asked from, or -1 for all missing ones. */
    private fun request(permissions: Array<String>, position: Int) {
        if (permissions.isEmpty()) {
            finishIfDone(true)
            return
        }
        permissionsManager.requestPermission(permissions, REQUEST_CODE, false).subscribe({ result ->
            permissions.forEach { name ->
                rows.firstOrNull { it.name == name }?.permissionState = when {
                    permissionsManager.hasPermission(name) -> PermissionState.Accepted
                    result.isPermanentlyDenied -> PermissionState.AlwaysDenied
                    else -> PermissionState.Denied
                }
            }
            adapter.notifyDataSetChanged()
            if (position < 0) finishIfDone(result.granted)
        }, {}).attachLifecycle(this)
    }

    private fun finishIfDone(granted: Boolean) {
        if (granted || !requiredAllPermissions) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    companion object {
        fun consumeGrantResult(value: Any?, function1: Function1<*, *>) = (function1 as (Any?) -> Any?)(value)
        private const val REQUEST_CODE = 1402

        /** Ticks or clears the terms-of-use box; continuing needs it ticked. */
        @JvmStatic
        fun `initData$lambda$6`(binding: ActivityMandatoryPermissionBinding, view: View) {
            binding.termOfUseCb.isSelected = !binding.termOfUseCb.isSelected
            binding.continueBtn.isEnabled = binding.termOfUseCb.isSelected
        }

        /** Continue: asks for every permission still missing. */
        @JvmStatic
        fun onRequestPermissionsClick(activity: MandatoryPermissionActivity, view: View) {
            if (!activity.binding.termOfUseCb.isSelected) return
            activity.request(activity.missingPermissions(), -1)
        }

        @JvmStatic fun acceptGrantResult(value: Any?, action: (Any?) -> Any?) = action(value)
        @JvmStatic fun mapToGrantResults(value: Any?, action: (Any?) -> Any?) = action(value)
        @JvmStatic fun invokeOnNext(value: Any?, action: (Any?) -> Any?) = action(value)
    }
}

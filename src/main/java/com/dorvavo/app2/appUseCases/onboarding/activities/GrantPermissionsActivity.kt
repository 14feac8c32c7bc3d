/*
 * Lists the permissions described in an assets JSON file and, when the agree button is tapped,
 * requests READ_PHONE_STATE through permissionsManager. A successful result opens AuthActivity
 * while this screen stays on the back stack. An error is logged instead, and the button listener
 * stays set, so the user can try again. The request subscription is bound to this activity's
 * lifecycle through attachLifecycle.
 */
package com.dorvavo.app2.appUseCases.onboarding.activities

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorvavo.app2.appUseCases.onboarding.models.Permission
import com.dorvavo.app2.databinding.ActivityGrantPermissionsBinding
import com.dorvavo.app2.databinding.ItemPermissionBinding
import com.dorvavo.app2.helperPackages.base.BaseActivity
import com.dorvavo.app2.helperPackages.extensions.attachLifecycle
import com.dorvavo.app2.helperPackages.extensions.loadJsonFromAssets
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import com.google.gson.reflect.TypeToken

class GrantPermissionsActivity : BaseActivity() {
    private lateinit var binding: ActivityGrantPermissionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGrantPermissionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The anonymous TypeToken subclass keeps the List<Permission> element type at runtime,
        // which Gson needs in order to build Permission objects rather than generic maps.
        showPermissions(
            loadJsonFromAssets<List<Permission>>(
                "permissions.json",
                object : TypeToken<List<Permission>>() {}.type
            )
        )
    }

    private fun showPermissions(permissions: List<Permission>) {
        val adapter = PermissionsAdapter(permissions)
        adapter.notifyDataSetChanged()
        binding.rvPermissions.adapter = adapter
        binding.btnAgree.setOnClickListener {
            checkPermissions()
        }
    }

    private fun checkPermissions() {
        permissionsManager
            .requestPermission(Manifest.permission.READ_PHONE_STATE, 3003, false)
            .subscribe({
                val intent = Intent(this, AuthActivity::class.java)
                startActivity(intent)
            }, {
                it.logOnFirebase()
            }).attachLifecycle(this)
    }


    /**
     * Read-only adapter: the list is fixed at construction, so the rows change only when a new
     * adapter is created.
     */
    class PermissionsAdapter(private val permissions: List<Permission>) :
        RecyclerView.Adapter<PermissionsAdapter.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // Inflated with attachToRoot set to false, because the RecyclerView adds the row view
            // itself.
            val binding = ItemPermissionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ViewHolder(binding)
        }

        override fun getItemCount() = permissions.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val permission = permissions[position]
            holder.binding.tvPermissionTitle.text = permission.name
            holder.binding.tvPermissionDescription.text = permission.description
        }

        class ViewHolder(val binding: ItemPermissionBinding) :
            RecyclerView.ViewHolder(binding.root)
    }

    /**
     * acceptError and acceptResult each call action with value and return whatever it returns.
     */
    companion object {
        @JvmStatic fun acceptError(value: Any?, action: (Any?) -> Any?) = action(value)
        @JvmStatic fun acceptResult(value: Any?, action: (Any?) -> Any?) = action(value)
        /** The agree button (app.ui.handlers.SwitchClickListener kind 6). */
        @JvmStatic fun handleViewClick(activity: GrantPermissionsActivity, view: View) = activity.checkPermissions()
    }
}

/*
 * Bottom-sheet dialog that lists permission use cases in a vertical RecyclerView, with a title, a
 * message and two actions. init inflates and wires the layout. Callers then fill adapter,
 * titleView and messageView and register handlers with setOnPositive and setOnNegative. Each
 * action runs its handler, if one is set, and then dismisses. With setCancelable(false), back
 * presses and outside touches do not close the sheet.
 */
package com.dorvavo.app.websupport

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvavo.app2.websupport.AdapterPermission
import com.dorvavo.app.R
import com.dorvavo.app.helperPackages.baseClasses.BaseActivity
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.google.android.material.bottomsheet.BottomSheetDialog

class PermissionDialog(context: BaseActivity) : BottomSheetDialog(context) {

    val adapter: AdapterPermission
    val titleView: TextView
    val messageView: TextView
    /**
     * Handlers are read at click time, so they can be set before or after the dialog is shown.
     * With no handler set, a click only dismisses.
     */
    private var onPositive: (() -> Unit)? = null
    private var onNegative: (() -> Unit)? = null

    companion object {
        const val DEFAULT_VALUE: Int = 0

    }

    fun setOnPositive(onClick: () -> Unit) {
        this.onPositive = onClick
    }

    fun setOnNegative(onClick: () -> Unit) {
        this.onNegative = onClick
    }

    init {
        // The view is inflated without a parent, so the root's layout_* attributes are not
        // applied.
        val contentView = LayoutInflater.from(DorvaVoApplication.appContext)
            .inflate(R.layout.permission_dialog2, null)
        // This must run first, because it attaches contentView to the sheet container whose parent
        // then gets the rounded-top background.
        setContentView(contentView)
        (contentView.parent as View).background =
            ContextCompat.getDrawable(this.context, R.drawable.bg_primary_light_rounded_top_shade)
        // A missing view id fails at once with NullPointerException during construction.
        val rvList = contentView.findViewById<RecyclerView>(R.id.permission_usecase_list)!!
        rvList.layoutManager = LinearLayoutManager(this.context).apply { orientation = LinearLayoutManager.VERTICAL }
        // The list starts empty, and entries are supplied through the public adapter.
        adapter = AdapterPermission(ArrayList())
        rvList.adapter = adapter
        val btnContainer = contentView.findViewById<LinearLayout>(R.id.ll_btn_container)!!
        val btnPositive = contentView.findViewById<carbon.widget.Button>(R.id.btn_ok)!!
        titleView = contentView.findViewById<TextView>(R.id.title)!!
        messageView = contentView.findViewById<TextView>(R.id.tv_message)!!
        setCancelable(false)
        // This listener sits on the whole button container and serves as the negative action. Taps
        // on btn_ok go to that button's own listener instead.
        btnContainer.setOnClickListener {
            onNegative?.invoke()
            dismiss()
        }
        btnPositive.setOnClickListener {
            onPositive?.invoke()
            dismiss()
        }
    }


}

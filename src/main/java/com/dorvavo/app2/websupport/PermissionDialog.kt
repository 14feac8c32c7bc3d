/*
 * Shows a non-cancelable bottom sheet that either asks the user to turn on GPS or lists permission
 * strings in a vertical RecyclerView. The constructor builds the whole layout once. attachListener
 * must be called before the user taps the close area or the OK button, since both clicks invoke
 * lateinit callbacks. Neither click dismisses the sheet, so those callbacks decide when it closes.
 */
package com.dorvavo.app2.websupport

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.lifecycle.ThemeResources
import com.dorvavo.app2.R
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import com.google.android.material.bottomsheet.BottomSheetDialog

class PermissionDialog(context: Context): BottomSheetDialog(context){

    private var pdTitleView: TextView? = null
    private var pdSubTitleView: TextView? = null


    lateinit var crossClickListener: () -> Unit
    lateinit var providePermissionClickListener: () -> Unit


    /**
     * Must stay declared above init: property initializers and init blocks run in order, so an
     * initializer placed later would reset the adapter to null after setup.
     */
    private var adapterPermission : AdapterPermission ?= null

    init {
        setUpPermissionDialog()
    }

    fun attachListener(crossClickListener: () -> Unit, providePermissionClickListener : () -> Unit){
        this.crossClickListener = crossClickListener
        this.providePermissionClickListener = providePermissionClickListener
    }

    fun setUpPermissionDialog() {
        val view = LayoutInflater.from(DorvaVoApplication.getContext()).inflate(R.layout.permission_dialog, null)
        setContentView(view)
        // After setContentView the inflated view sits inside the sheet's container, and the
        // background drawable goes on that container rather than on the layout itself.
        val parentView = view.parent as View
        parentView.background = ThemeResources.getDrawable(context, R.drawable.background_whatsapp_confirmation)
        val recyclerView : RecyclerView = view.findViewById<RecyclerView>(R.id.permission_usecase_list)!!
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        recyclerView.layoutManager = layoutManager

        adapterPermission = AdapterPermission(arrayListOf())
        recyclerView.adapter = adapterPermission

        val crossSection : LinearLayout = view.findViewById<LinearLayout>(R.id.cross_section)!!
        val btnOk: Button = view.findViewById<Button>(R.id.btn_ok)!!
        pdTitleView = view.findViewById(R.id.title)
        pdSubTitleView = view.findViewById(R.id.sub_title)

        setCancelable(false)
        crossSection.setOnClickListener {
            crossClickListener()
        }
        btnOk.setOnClickListener {
            providePermissionClickListener()
        }
    }

    fun showEnableGpsText(){
        pdTitleView!!.text = "Enable GPS"
        pdSubTitleView!!.text = "Please enable gps service"
    }

    fun showPermissionDialog() {
        showEnableGpsText()
        show()
    }

    /**
     * Only the list changes here; the title and subtitle keep the layout's text or the GPS text
     * from an earlier showPermissionDialog call.
     */
    fun showPermissionList(permissionList : MutableList<String>){
        adapterPermission!!.updateItems(permissionList)
        show()
    }


}

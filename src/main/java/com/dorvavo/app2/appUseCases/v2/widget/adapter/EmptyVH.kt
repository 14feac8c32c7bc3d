/*
 * A view holder that ignores the item and the click callback it receives and only shows the app's
 * version name from AppConfigurationManager in its text view.
 */
package com.dorvavo.app2.appUseCases.v2.widget.adapter

import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean
import com.dorvavo.app2.appUseCases.v2.widget.viewholder.BaseViewHolder
import com.dorvavo.app2.databinding.ItemAppVersionLayoutBinding
import com.dorvavo.app2.helperPackages.managers.config.AppConfigurationManager

class EmptyVH(private val view: ItemAppVersionLayoutBinding) : BaseViewHolder<Any>(view.root){

    override fun bind(item: Any, onViewClick : (OnClickActionBean) -> Unit) {
        view.appVersionTv.text = AppConfigurationManager.versionName
    }

}

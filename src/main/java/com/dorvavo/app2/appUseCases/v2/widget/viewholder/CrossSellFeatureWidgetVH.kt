/*
 * Fills a CrossSellFeatureWidget from a CrossSellFeatureWidgetBean. A shimmer bean only shows the
 * loading shimmer. Any other bean hides it, copies each non-null field to the matching widget
 * setter, and then wires the button to send the bean's deeplink action to the click callback.
 */
package com.dorvavo.app2.appUseCases.v2.widget.viewholder

import com.dorvavo.app2.appUseCases.home_v2.widget.views.CrossSellFeatureWidget
import com.dorvavo.app2.appUseCases.v2.beans.DynamicViewTypeBean
import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean
import com.dorvavo.app2.appUseCases.v2.widgets.CrossSellFeatureWidgetBean
import com.dorvavo.app2.helperPackages.utils.logOnFirebase

class CrossSellFeatureWidgetVH constructor(
    private val crosssellFeaturewidget: CrossSellFeatureWidget
) : BaseViewHolder<Any>(crosssellFeaturewidget) {

    override fun bind(data: Any, onViewClick: (OnClickActionBean) -> Unit) {

        // Items that are not a CrossSellFeatureWidgetBean are logged and skipped without touching
        // the widget.
        val crossSellFeatureWidgetBean = try {
            data as CrossSellFeatureWidgetBean
        }catch (e: Exception){
            e.logOnFirebase()
            return
        }

        if(crossSellFeatureWidgetBean.dynamicView == DynamicViewTypeBean.SHIMMER){
            crosssellFeaturewidget.showShimmer()
        }else{
            crosssellFeaturewidget.hideShimmer()

            // Every setter is guarded by a null check, so a missing field leaves whatever the
            // widget already showed, which on a recycled row can be a previous item's value.
            crossSellFeatureWidgetBean.cardBackground?.let {
                crosssellFeaturewidget.setBackground(it)
            }
            crossSellFeatureWidgetBean.background?.let {
                crosssellFeaturewidget.setCardBackground(it)
            }

            // Text and colour are checked separately: a title with text but no colour sets only
            // the text.
            crossSellFeatureWidgetBean.title?.text?.let {
                crosssellFeaturewidget.setTitle(it)
            }
            crossSellFeatureWidgetBean.title?.color?.let {
                crosssellFeaturewidget.setTitleTextColor(it)
            }

            crossSellFeatureWidgetBean.bodyText?.text?.let {
                crosssellFeaturewidget.setBodyText(it)
            }
            crossSellFeatureWidgetBean.bodyText?.color?.let {
                crosssellFeaturewidget.setBodyTextColor(it)
            }

            crossSellFeatureWidgetBean.label?.text?.let {
                crosssellFeaturewidget.setLabel(it)
            }
            crossSellFeatureWidgetBean.label?.color?.let {
                crosssellFeaturewidget.setLabelTextColor(it)
            }

            crossSellFeatureWidgetBean.assetImage?.let {
                crosssellFeaturewidget.setAssetImage(it)
            }
            crossSellFeatureWidgetBean.assetColor?.let {
                crosssellFeaturewidget.setAssetColor(it)
            }

            crossSellFeatureWidgetBean.buttonText?.text?.let {
                crosssellFeaturewidget.setButtonText(it)
            }
            crossSellFeatureWidgetBean.buttonText?.color?.let {
                crosssellFeaturewidget.setButtonTextColor(it)
            }

            // The deeplink is read from this bind's bean when the tap happens. A tap does nothing
            // when buttonDeeplinkUrl is null; otherwise that value is passed to onViewClick.
            crosssellFeaturewidget.buttonClick {
                crossSellFeatureWidgetBean.buttonDeeplinkUrl?.let(onViewClick)
            }
        }
    }
}

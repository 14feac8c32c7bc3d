/*
 * Renders a CrossSellHeroWidgetBean into a CrossSellHeroWidget. bind first checks the item's type.
 * It then either shows the widget's shimmer placeholder, or hides it and copies the bean's
 * background, card, texts, colors, image and button label into the view. The button click goes
 * back through the caller's onViewClick.
 */
package com.dorvavo.app2.appUseCases.v2.widget.viewholder

import android.view.ViewGroup
import com.dorvavo.app2.appUseCases.home_v2.widget.views.CrossSellHeroWidget
import com.dorvavo.app2.appUseCases.v2.beans.DynamicViewTypeBean
import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean
import com.dorvavo.app2.appUseCases.v2.widgets.CrossSellHeroWidgetBean
import com.dorvavo.app2.helperPackages.utils.logOnFirebase

class CrossSellHeroWidgetViewHolder(private val crosssellHerowidget: CrossSellHeroWidget) : BaseViewHolder<Any>(crosssellHerowidget) {

    override fun bind(data: Any, onViewClick: (OnClickActionBean) -> Unit) {
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Any other item type makes the cast throw; the exception is logged through logOnFirebase
        // and bind returns, leaving the view as it was.
        val sourceMapper = try {
            data as CrossSellHeroWidgetBean
        } catch (e: Exception) {
            e.logOnFirebase()
            return
        }
        // The SHIMMER branch runs no content setter; only the placeholder is shown.
        if (sourceMapper.dynamicView == DynamicViewTypeBean.SHIMMER){
            crosssellHerowidget.showShimmer()
        } else {
            crosssellHerowidget.hideShimmer()
            data.toString()
            // After the cast above, data is smart-cast to CrossSellHeroWidgetBean. Non-text values
            // are applied only when non-null, so a null keeps what an earlier bind set.
            val widgetBackground = data.background
            widgetBackground?.let {
                crosssellHerowidget.setBackground(it)
            }
            val mBackgroundCard = data.backgroundCard
            mBackgroundCard?.let {
                crosssellHerowidget.setBackgroundCard(it)
            }
            val headerColor = data.title?.color
            headerColor?.let { crosssellHerowidget.setTitleTextColor(it) }
            // Texts fall back to an empty string, so their setters run even when the bean's text
            // is null.
            crosssellHerowidget.setTitle(data.title?.text ?: "")
            crosssellHerowidget.setBodyText(data.bodyText?.text ?: "")
            val bodyTextColor = data.bodyText?.color
            bodyTextColor?.let { crosssellHerowidget.setBodyTextColor(it) }
            crosssellHerowidget.setCaption(data.caption?.text ?: "")
            val captionColor = data.caption?.color
            captionColor?.let { crosssellHerowidget.setCaptionTextColor(it) }

            val assetUrl = data.assetImage
            assetUrl?.let { crosssellHerowidget.setAssetImage(it) }
            data.buttonText?.text?.let {
                crosssellHerowidget.setCtaButton(it)
            }
            val buttonTextColor = data.buttonText?.color
            buttonTextColor?.let { crosssellHerowidget.setButtonTextColor(it) }

            // buttonDeeplinkUrl is read at click time; if it is null the click does nothing.
            crosssellHerowidget.buttonClick {
                data.buttonDeeplinkUrl?.let { onViewClick.invoke(it) }
            }
        }

    }

}

/*
 * Shows banner items in a carousel. Each new holder gets its own BannerWidget. Binding reads the
 * item from the list submitted through updateData, casts it to BannerItemBean and passes clicks
 * through to onWidgetClick.
 */
package com.dorvavo.app2.appUseCases.widgets.carousel

import android.view.ViewGroup

import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean
import com.dorvavo.app2.appUseCases.v2.widget.views.BannerWidget
import com.dorvavo.app2.appUseCases.v2.widgets.BaseSubWidgetBean
import com.dorvavo.app2.helperPackages.utils.logOnFirebase

class CarouselBannerAdapter(
    private var banners: List<BaseSubWidgetBean.BannerItemBean>,
    private val onWidgetClick: (OnClickActionBean) -> Unit,
) :
    BaseSubListAdapter<BaseSubWidgetBean.BannerItemBean, BannerViewHolder>() {
    /**
     * The count comes from the submitted list, the same list that getItem reads.
     */
    override fun getItemCount(): Int {
        return super.getItemCount()
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        try{
            // A non-banner item makes the cast throw; the catch only logs it, so the holder keeps
            // whatever it showed before.
            holder.bind(
                getItem(position) as BaseSubWidgetBean.BannerItemBean,
                onViewClick = {
                    onWidgetClick(it)
                }
            )
        }catch (e: Throwable) {
            logOnFirebase(e)
        }
    }

    /**
     * viewType is ignored, so every position gets the same kind of holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val context = parent.context
        return BannerViewHolder(BannerWidget(context))
    }
}

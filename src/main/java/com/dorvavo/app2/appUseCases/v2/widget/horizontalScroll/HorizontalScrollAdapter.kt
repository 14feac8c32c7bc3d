/*
 * RecyclerView adapter whose item count follows the horizontal scroll items given at construction;
 * for each holder it creates a BannerWidget that fills its parent and wraps it in a
 * BannerViewHolder.
 */
package com.dorvavo.app2.appUseCases.v2.widget.horizontalScroll

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorvavo.app2.appUseCases.v2.widget.views.BannerWidget
import com.dorvavo.app2.appUseCases.v2.widgets.BaseSubWidgetBean
import com.dorvavo.app2.appUseCases.widgets.carousel.BannerViewHolder

class HorizontalScrollAdapter(
    private val horizontalScrollItems: List<BaseSubWidgetBean.HorizontalScrollItemBean>,
    private val onWidgetClick: (clickBean: String) -> Unit
) : RecyclerView.Adapter<BannerViewHolder>() {

    override fun getItemCount(): Int = horizontalScrollItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {

        // Every call builds a new BannerWidget, set to MATCH_PARENT in both width and height.
        val widget = BannerWidget(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

        }

        return BannerViewHolder(widget)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
    }
}

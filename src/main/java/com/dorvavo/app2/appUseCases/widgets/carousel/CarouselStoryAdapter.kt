/*
 * Shows story items in a carousel through full-size StoryWidget holders, forwarding clicks to
 * onWidgetClick the same way the banner adapter does. CarouselItemDecorator sets the spacing:
 * inner sides get margin, and the outer edges of the first and last items get negative offsets
 * that pull them outward.
 */
package com.dorvavo.app2.appUseCases.widgets.carousel

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean
import com.dorvavo.app2.appUseCases.v2.widget.views.StoryWidget
import com.dorvavo.app2.appUseCases.v2.widgets.BaseSubWidgetBean
import com.dorvavo.app2.helperPackages.extensions.dpToPx
import com.dorvavo.app2.helperPackages.utils.logOnFirebase

class CarouselStoryAdapter(
    private var banners: List<BaseSubWidgetBean.StoryItemBean>,
    private val onWidgetClick: (OnClickActionBean) -> Unit,
) : BaseSubListAdapter<BaseSubWidgetBean.StoryItemBean, StoryViewHolder>() {
    /**
     * The count comes from the submitted list, the same list that getItem reads.
     */
    override fun getItemCount(): Int {
        return super.getItemCount()
    }

    override fun onBindViewHolder(holder: StoryViewHolder, position: Int) {
        try{
            // A non-story item makes the cast throw; the error is logged and the holder is left as
            // it was.
            holder.bind(
                getItem(position) as BaseSubWidgetBean.StoryItemBean,
                onViewClick = {
                    onWidgetClick(it)
                }
            )
        }catch (e: Throwable) {
            logOnFirebase(e)
        }
    }
    /**
     * Holds only the most recently created widget, replaced on every onCreateViewHolder call.
     */
    var widget: StoryWidget? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryViewHolder {
        widget = StoryWidget(parent.context).apply {
            // MATCH_PARENT on both axes makes each story as large as the RecyclerView.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        return StoryViewHolder(widget!!)
    }
    /**
     * margin is applied as given, while first and last go through dpToPx before use.
     */
    internal class CarouselItemDecorator(private val margin: Int, val first: Int, val last: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            val itemCount = state.itemCount

            // A lone item gets the negative first offset on both sides; last is not used.
            if (itemCount == 1) {
                outRect.left = -first.dpToPx()
                outRect.right = -first.dpToPx()
            } else {
                // With three items, margin 8 and first 4, position 0 gets left -4.dpToPx() and
                // right 8, the middle item gets 8 on both sides, and the end item gets left 8 and
                // right -last.dpToPx().
                if (position == 0) {
                    outRect.left = -first.dpToPx()
                    outRect.right = margin
                } else if (position == itemCount - 1) {
                    outRect.right = -last.dpToPx()
                    outRect.left = margin
                } else {
                    outRect.right = margin
                    outRect.left = margin
                }
            }
        }
    }
}

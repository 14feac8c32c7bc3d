/*
 * Renders a heading above a horizontally scrolling row of testimony cards and turns card taps into
 * widget events. bindView sets the heading and hands the testimonies to the adapter, which builds
 * a TestimonyHolder for each card; the holder sizes the card, registers the click callback and
 * wires its tap listener. A tap goes through onReviewItemClick, which triggers the
 * "review_clicked" callback for the holder's current position and ends in onReviewClicked, which
 * sends an analytics event and then a deeplink event.
 */
package com.dorvavo.widgets.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorvavo.widgets.R
import com.dorvavo.widgets.adapters.WidgetGenericAdapter
import com.dorvavo.widgets.adapters.WidgetGenericHolder
import com.dorvavo.widgets.databinding.ItemTestimonyBinding
import com.dorvavo.widgets.databinding.TestimonyWidgetBinding
import com.dorvavo.widgets.events.WidgetEvent
import com.dorvavo.widgets.events.WidgetEventListener
import com.dorvavo.widgets.models.ReviewData
import com.dorvavo.widgets.models.TestimonyWidgetData
import com.dorvavo.widgets.utils.loadByGlideWithError
import com.dorvavo.widgets.utils.loadUsingGlide

/**
 * Fraction of the screen width given to each card: on a 1000 px wide screen, mItemWidth = (1000 *
 * 0.65555555).toInt() = 655 px, with the fraction truncated.
 */
private const val WidgetWidthMultiplier = 0.65555555f

class TestimonyWidget @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defRes: Int = 0,
    widgetEventListener: WidgetEventListener? = null
) : BaseWidget<TestimonyWidgetData>(
    context, attributeSet, defRes, widgetEventListener
) {

    /**
     * Inflated without attaching (false), so init adds it explicitly with addView.
     */
    private val mViewBinding =
        TestimonyWidgetBinding.inflate(LayoutInflater.from(context), this, false)

    private val mItemWidth = (context.resources.displayMetrics.widthPixels * WidgetWidthMultiplier).toInt()

    /**
     * Built on first use, which is the adapter assignment in init. The factory ignores the view
     * type and inflates items without a parent, so a card root has no layout params until
     * TestimonyHolder sets them.
     */
    private val mReviewAdapter by lazy {
        WidgetGenericAdapter<ReviewData, ItemTestimonyBinding>(
            mutableListOf(),
            { parent, _ ->
                TestimonyHolder(ItemTestimonyBinding.inflate(LayoutInflater.from(parent.context)))
            }
        )
    }

    /**
     * Read once; every card uses std_margin on its trailing side and adjust_bottom_margin above
     * and below.
     */
    private val mStdMargin = context.resources.getDimensionPixelSize(R.dimen.std_margin)
    private val mHalfStdMargin = context.resources.getDimensionPixelSize(R.dimen.adjust_bottom_margin)

    init {
        addView(mViewBinding.root)

        // Defaults are filled in only when no params exist at construction.
        if (layoutParams == null) {
            layoutParams = getDefaultParams()
        }

        // Cards scroll sideways from left to right (reverseLayout is false).
        mViewBinding.reviewsRv.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = mReviewAdapter
        }
    }

    private fun onReviewClicked(adapter: String, reviewData: ReviewData) {
        // A null or empty deeplink produces no events, so a tap on such a card does nothing.
        // Otherwise the analytics event, which carries the deeplink text as payload_param_1, goes
        // out before the deeplink event.
        if (!reviewData.deeplink.isNullOrEmpty()) {
            widgetEventListener?.onWidgetEvent(WidgetEvent.AnalyticalEvent("app_home", hashMapOf("product" to "app_home", "module" to "testimony_module", "action" to "click", "payload_param_2" to "review", "payload_param_1" to reviewData.deeplink.toString())))
            widgetEventListener?.onWidgetEvent(WidgetEvent.DeeplinkEvent(reviewData.deeplink))
        }
    }

    /**
     * The heading text is always replaced, even by null. A null testimonies list leaves the
     * previous cards in place, while a non-null list, even an empty one, goes to resetData.
     */
    override fun bindView(data: TestimonyWidgetData) {
        mViewBinding.headingTv.text = data.heading

        if (!data.heading.isNullOrEmpty()) {
            mViewBinding.root.tag = "PL_${data.heading}"
        }
        data.testimonies?.let {
            mReviewAdapter.resetData(it)
        }
    }


    /**
     * Inner so that it can reach the widget's adapter, item width and margins.
     */
    inner class TestimonyHolder(viewBinding: ItemTestimonyBinding) :
        WidgetGenericHolder<ReviewData, ItemTestimonyBinding>(viewBinding) {
        init {
            // The key must match the one onReviewItemClick triggers, or taps never reach
            // onReviewClicked.
            mReviewAdapter.addClickCallback("review_clicked", ::onReviewClicked)

            (viewBinding.root.layoutParams?.takeIf {
                it is ViewGroup.MarginLayoutParams
            } as? ViewGroup.MarginLayoutParams ?: getDefaultParams())?.let {
                // The card keeps existing MarginLayoutParams, or else falls back to
                // getDefaultParams(); the parentless inflation above leads to the fallback. Each
                // card gets the fixed width and the margins of a non-first item, and bindView
                // adjusts the first card.
                it.width = mItemWidth
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                it.setMargins(0, mHalfStdMargin, mStdMargin, mHalfStdMargin)
                viewBinding.root.layoutParams = it
            }

            // The listener passes this holder, so the adapter position is read at click time, not
            // at bind time.
            viewBinding.reviewParentLl.setOnClickListener { onReviewItemClick(this, this@TestimonyWidget, it) }
        }

        override fun bindView(data: ReviewData) {
            with(viewBinding) {
                // The tag is cleared for an empty review so a recycled card does not keep the
                // previous review's tag.
                if (!data.review.isNullOrEmpty()) {
                    root.tag = "PL_${data.review}"
                } else {
                    root.tag = null
                }

                reviewTv.text = data.review
                reviewerNameTv.text = data.reviewerName
                // The letter view receives the full reviewerName text.
                firstLetterTv.text = data.reviewerName

                // Exactly one of the letter view and the avatar is visible. If the avatar load
                // fails, ic_user is passed as the error image.
                if (data.imageUrl.isNullOrEmpty()) {
                    firstLetterTv.visibility = View.VISIBLE
                    iconIv.visibility = View.GONE
                } else {
                    iconIv.visibility = View.VISIBLE
                    firstLetterTv.visibility = View.GONE
                    iconIv.loadByGlideWithError(
                        data.imageUrl,
                        R.drawable.ic_user
                    )
                }

                topIv.loadUsingGlide(data.topImageUrl)

                // Recycling can move a holder between position 0 and later positions, so both
                // branches reset all four margins. With std_margin at 16 px, the first card gets
                // 16 left and 16 right, and later cards get 0 left and 16 right, leaving 16 px
                // between neighbours. The cast relies on init having installed MarginLayoutParams.
                if (adapterPosition == 0) {
                    val params = root.layoutParams as ViewGroup.MarginLayoutParams
                    params.setMargins(
                        mStdMargin,
                        mHalfStdMargin,
                        mStdMargin,
                        mHalfStdMargin
                    )
                    root.layoutParams = params
                } else {
                    val params = root.layoutParams as ViewGroup.MarginLayoutParams
                    params.setMargins(0, mHalfStdMargin, mStdMargin, mHalfStdMargin)
                    root.layoutParams = params
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun onReviewItemClick(holder: TestimonyHolder, widget: TestimonyWidget, view: View) {
            // adapterPosition is -1 (RecyclerView.NO_POSITION) when the holder has no current
            // position, so such taps are dropped.
            if (holder.adapterPosition > -1)
                widget.mReviewAdapter.triggerClickCallback("review_clicked", holder.adapterPosition)
        }
    }
}

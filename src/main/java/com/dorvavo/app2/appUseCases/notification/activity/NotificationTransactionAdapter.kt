/*
 * Binds each FullscreenTransactionData to a row of the full-screen notification list and reports
 * row taps back through onItemClicked. The owning activity changes list directly and sends its own
 * notify calls. onBindViewHolder reads list by position through setData, and each holder's card
 * click goes through onCardClick, which looks up the item at the holder's current adapter
 * position.
 */
package com.dorvavo.app2.appUseCases.notification.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorvavo.app2.R
import com.dorvavo.app2.appUseCases.notification.models.FullscreenTransactionData
import com.dorvavo.app2.databinding.ItemNotificationTransactionBinding
import com.dorvavo.app2.helperPackages.utils.CommonUtils
import com.dorvavo.app2.helperPackages.utils.CurrencyUtils

class NotificationTransactionAdapter(private val onItemClicked: (FullscreenTransactionData) -> Unit) :
    RecyclerView.Adapter<NotificationTransactionAdapter.NotificationTransactionViewHolder>() {
    /**
     * Public and mutable, so whoever changes it must send the matching notify call, as the
     * activity does with notifyItemInserted(0).
     */
    var list: MutableList<FullscreenTransactionData> = arrayListOf()

    override fun getItemCount(): Int = list.size

    fun setData(data: FullscreenTransactionData, holder: NotificationTransactionViewHolder) {
        holder.view.run {
            // Any txnType other than the three listed, including an empty one, gets the last icon.
            when(data.txnType) {
                "PAYMENT_RECV" -> iconIv.setImageResource(R.drawable.ic_qr_notification)
                "PAYMENT_LINK" -> iconIv.setImageResource(R.drawable.ic_payment)
                "BHARATSWIPE" -> iconIv.setImageResource(R.drawable.ic_swipe_transaction)
                else -> iconIv.setImageResource(R.drawable.ic_van_transaction)
            }
            // A non-empty amount must parse as a Float; an empty one clears the text.
            amountTv.text = if (data.amount.isNotEmpty()) CurrencyUtils.getFormattedAmount(data.amount.toFloat()) else null
            // A non-empty timestamp must parse as a Long epoch value; an empty one leaves the time
            // blank.
            val time = if (data.timeStamp.isNotEmpty())  CommonUtils.epochToTime(data.timeStamp.toLong()) else ""
            data.paymentSrc
            senderName.text = data.name
            // An empty source still shows the bare "via " prefix.
            senderNameVpa.text = "via ${data.paymentSrc}"
            timeStampTv.text = time
            return
        }
    }

    override fun onBindViewHolder(holder: NotificationTransactionViewHolder, position: Int) {
        setData(list[position], holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationTransactionViewHolder {
        ItemNotificationTransactionBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
            return NotificationTransactionViewHolder(this)
        }
    }

    /**
     * Inner, so its init block can pass the enclosing adapter to onCardClick.
     */
    inner class NotificationTransactionViewHolder(val view: ItemNotificationTransactionBinding) :
        RecyclerView.ViewHolder(view.root) {

        init {
            // The listener is set once when the holder is created, and the item is looked up at
            // tap time, so a recycled holder reports its current row.
            view.cardView.setOnClickListener { onCardClick(this, this@NotificationTransactionAdapter, it) }
        }
    }

    companion object {
        @JvmStatic
        fun onCardClick(holder: NotificationTransactionViewHolder, adapter: NotificationTransactionAdapter, view: View) = with(adapter) {
            val adapterPosition = holder.adapterPosition
            // adapterPosition is -1 (NO_POSITION) while the holder is being removed or its
            // position is not yet known, and such taps are ignored.
            if (adapterPosition >= 0) {
                val item = list[adapterPosition]
                onItemClicked.invoke(item)
            }
        }
    }
}

/*
 * Displays a mutable list of inbox messages in a RecyclerView, styling each row from the message's
 * colour strings, its relative date, an icon and an optional banner. The adapter owns the list in
 * place: add and clear change it and send the matching change notifications. The companion-object
 * click handlers read the holder's current position and ignore the click when it is -1. Otherwise
 * they update the list entry, notify the row change, and only then pass the message and an
 * InboxAction to the callback.
 */
package com.dorvavo.app2.appUseCases.notification.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dorvavo.app2.R
import com.dorvavo.app2.appUseCases.notification.models.InboxAction
import com.dorvavo.app2.appUseCases.notification.models.InboxMessage
import com.dorvavo.app2.databinding.ClevertapNotificationItemBinding
import com.dorvavo.app2.helperPackages.utils.TimeUtils
import com.dorvavo.app2.helperPackages.utils.isValidString
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class InboxMessageAdapter(
    private val messages:MutableList<InboxMessage>,
    private val callback : (message : InboxMessage, action: InboxAction) -> Unit
) : RecyclerView.Adapter<InboxMessageAdapter.InboxMessageViewHolder>() {

    /**
     * Appends at the end and notifies only the new range: with 3 existing and 2 incoming,
     * positions 3 and 4 are reported inserted; previousCount must be read before addAll. Empty
     * input returns early.
     */
    fun add(messages : List<InboxMessage>) {
        if (messages.isEmpty()) return
        val previousCount = this.messages.size
        this.messages.addAll(messages)
        notifyItemRangeInserted(previousCount, messages.size)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        this.messages.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
       return messages.size
    }

    override fun onBindViewHolder(holder: InboxMessageViewHolder, position: Int) {
        val message = messages[position]
        val binding = holder.binding
        // Null or unparseable colour strings fall back to the given hex, so a bad value cannot
        // break binding.
        val parsedBackground = message.background.parseColor(fallbackCode = "#FFFFFF")
        binding.ctParentLl.setBackgroundColor(parsedBackground)
        binding.ctTitleTv.text = message.title
        binding.ctDescriptionTv.text = message.body

        val parsedTitleColor = message.titleTextColor.parseColor(fallbackCode = "#1c1c1c")
        binding.ctTitleTv.setTextColor(parsedTitleColor)

        val parsedBodyColor = message.bodyTextColor.parseColor(fallbackCode = "#1c1c1c")
        binding.ctDescriptionTv.setTextColor(parsedBodyColor)

        // Update Time
        val periodDate = TimeUtils.getPeriod(message.date)
        binding.ctDateTv.text = "${periodDate.period} ${periodDate.periodTypeStr} ago"
        // The date reuses the title colour rather than a colour of its own.
        binding.ctDateTv.setTextColor(parsedTitleColor)

        // Load Image
        if (message.imageUrl.isValidString()) {
            Glide.with(binding.ctMainIv.context)
                .load(message.imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .dontAnimate()
                .into(binding.ctMainIv)
        } else {
            binding.ctMainIv.setImageDrawable(
                ContextCompat.getDrawable(binding.ctMainIv.context, R.mipmap.ic_launcher)
            )
        }

        // Set on every bind, because holders are recycled; the label shows only for unread
        // messages.
        binding.ctMarkReadTv.isVisible = !message.isRead
        // Banner visibility is set in both branches, so a recycled row cannot keep a banner from
        // an earlier message.
        if (message.bannerUrl.isValidString()) {
            binding.ctBannerImageIv.isVisible = true
            Glide.with(binding.ctBannerImageIv)
                .load(message.bannerUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(binding.ctBannerImageIv)
        } else {
            binding.ctBannerImageIv.isVisible = false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = InboxMessageViewHolder(
        ClevertapNotificationItemBinding.inflate(
            LayoutInflater.from(parent.context),parent,false
        )
    )

    inner class InboxMessageViewHolder(
        val binding: ClevertapNotificationItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        // Listeners are attached once per holder, not per bind; the delete handler looks up the
        // position at click time, so it stays correct after rows move.
        init {
            binding.ctDeleteIv.setOnClickListener { onDeleteClick(this, this@InboxMessageAdapter, it) }
            binding.ctMarkReadTv.setOnClickListener(InboxMilestoneClickListener(this, this@InboxMessageAdapter, 0))
            binding.ctCenterLl.setOnClickListener(InboxQrClickListener(this, this@InboxMessageAdapter, 0))
        }
    }

    companion object {
        @JvmStatic
        fun onDeleteClick(holder: InboxMessageViewHolder, adapter: InboxMessageAdapter, view: View) = with(adapter) {
            // -1 means the holder has no current position, for example while its row is being
            // removed, so the click is dropped rather than indexing out of range.
            val adapterPosition = holder.adapterPosition
            if (adapterPosition > -1) {
                // Removed before notifying, so the item count already matches what
                // notifyItemRemoved reports.
                val message = messages.removeAt(index = adapterPosition)
                notifyItemRemoved(adapterPosition)
                callback.invoke(message, InboxAction.Delete)
            }
        }

        @JvmStatic
        fun onMarkReadClick(holder: InboxMessageViewHolder, adapter: InboxMessageAdapter, view: View) = with(adapter) {
            val adapterPosition = holder.adapterPosition
            if (adapterPosition > -1) {
                messages[adapterPosition].isRead = true
                notifyItemChanged(adapterPosition)
                callback.invoke(messages[adapterPosition], InboxAction.MarkRead)
            }
        }

        @JvmStatic
        fun onCenterClick(holder: InboxMessageViewHolder, adapter: InboxMessageAdapter, view: View) = with(adapter) {
            val adapterPosition = holder.adapterPosition
            if (adapterPosition > -1) {
                // Redraws only when the flag actually changes; the Click callback fires either
                // way.
                if(!messages[adapterPosition].isRead) {
                    messages[adapterPosition].isRead = true
                    notifyItemChanged(adapterPosition)
                }
                callback.invoke(messages[adapterPosition], InboxAction.Click)
            }
        }
    }
}

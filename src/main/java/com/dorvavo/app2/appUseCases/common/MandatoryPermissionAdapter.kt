/*
 * Lists PermissionData rows in a RecyclerView and reports taps with the row and its position.
 * Suggestion rows get the error background, an icon and a visible arrow, with no state mark.
 * Permission rows are white and show a success or error mark from permissionState. Each holder
 * attaches its click listener once, and onContainerClick reads the holder's position at tap time,
 * so a recycled holder reports the row it currently shows. The adapter only reads datas, so a
 * changed permissionState appears only after the row is bound again.
 */
package com.dorvavo.app2.appUseCases.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorvavo.app2.R
import com.dorvavo.app2.databinding.ItemMandatoryPermissionBinding
import com.dorvavo.app2.helperPackages.extensions.hide
import com.dorvavo.app2.helperPackages.extensions.show

class MandatoryPermissionAdapter(
    val datas: List<PermissionData>,
    private val onItemClickedCallback: (permissionData: PermissionData, adapterPosition: Int) -> Unit
) :
    RecyclerView.Adapter<MandatoryPermissionAdapter.MandatoryPermissionViewHolder>() {

    override fun getItemCount(): Int = datas.size

    inner class MandatoryPermissionViewHolder(val viewBinding: ItemMandatoryPermissionBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        /**
         * Runs once per holder, so only things that are the same for every row, the click listener
         * and arrow drawable, are set here.
         */
        init {
            viewBinding.containerLl.setOnClickListener { onContainerClick(this, this@MandatoryPermissionAdapter, it) }
            viewBinding.nextIv.setBackground(
                ContextCompat.getDrawable(viewBinding.root.context, R.drawable.ic_blue_arrow_in_white_circle)
            )
        }
    }

    override fun onBindViewHolder(holder: MandatoryPermissionViewHolder, position: Int) {
        val data = datas[position]
        val viewBinding = holder.viewBinding

        viewBinding.titleTv.setText(data.title)
        viewBinding.descriptionTv.setText(data.description)

        // Holders are recycled, so both marks are cleared first; otherwise a mark from an earlier
        // row could stay visible.
        viewBinding.errorIV.hide()
        viewBinding.successIV.hide()


        // Suggestion rows return early, so even an Accepted suggestion shows no success mark.
        if (data.option == Option.Suggestion) {
            viewBinding.containerLl.setBackgroundColor(
                ContextCompat.getColor(
                    viewBinding.root.context,
                    R.color.error_background_color
                )
            )

            viewBinding.iconIv.setBackground(
                ContextCompat.getDrawable(viewBinding.root.context, data.icon)
            )

            viewBinding.nextIv.setVisibility(View.VISIBLE)
            return

        }

        // Reset to white because a recycled holder may still carry a Suggestion row's error
        // background.
        viewBinding.containerLl.setBackgroundColor(
            ContextCompat.getColor(
                viewBinding.root.context,
                R.color.white
            )
        )

        viewBinding.nextIv.setVisibility(View.GONE)

        viewBinding.iconIv.setBackground(
            ContextCompat.getDrawable(viewBinding.root.context, data.icon)
        )


        // None and AlwaysDenied leave both marks hidden.
        when (data.permissionState) {
            PermissionState.Accepted -> viewBinding.successIV.show()
            PermissionState.Denied -> viewBinding.errorIV.show()
            PermissionState.None -> {}
            PermissionState.AlwaysDenied -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MandatoryPermissionViewHolder {
        val binding = ItemMandatoryPermissionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MandatoryPermissionViewHolder(binding)
    }

    companion object {
        @JvmStatic
        fun onContainerClick(holder: MandatoryPermissionViewHolder, adapter: MandatoryPermissionAdapter, view: View) = with(adapter) {
            val adapterPosition = holder.adapterPosition
            // A holder that is not bound, for example during removal, reports -1, and the tap is
            // ignored.
            if (adapterPosition > -1) {
                val data = datas[adapterPosition]
                onItemClickedCallback.invoke(data, adapterPosition)
            }
        }
    }
}

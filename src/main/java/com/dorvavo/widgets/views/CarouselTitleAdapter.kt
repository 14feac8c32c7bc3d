/*
 * Shows the carousel's titles as a horizontal list of TextViews and tracks one selected title. The
 * selection is kept twice: in mCurrentSelectedIndex and in each item's isSelected flag.
 * setCurrentTitle updates both and rebinds the old and new rows, and onBindViewHolder colours the
 * text from the flag. A tap goes through onTitleItemClicked, which highlights the title first and
 * then passes the position to the callback.
 */
package com.dorvavo.widgets.views

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorvavo.widgets.R

class CarouselTitleAdapter(
  private var titles: List<CarouselTitleData>,
  private val itemClickCallback: (position: Int) -> Unit
) : RecyclerView.Adapter<CarouselTitleAdapter.TitleHolder>() {

  /**
   * resetTitles sets this back to 0 without touching the flags, so CarouselWidget flags item 0
   * itself before passing the list in.
   */
  private var mCurrentSelectedIndex = 0

  override fun getItemCount(): Int = titles.size

  @SuppressLint("NotifyDataSetChanged")
  fun resetTitles(titles: List<CarouselTitleData>) {
    this.titles = titles
    mCurrentSelectedIndex = 0
    notifyDataSetChanged()
  }

  inner class TitleHolder(view: View): RecyclerView.ViewHolder(view) {
    val titleTv = view as TextView
    init {
      titleTv.setOnClickListener{
        // adapterPosition is -1 while the holder has no current adapter position, so such taps are
        // ignored.
        if (adapterPosition > -1) {
          onTitleItemClicked(adapterPosition)
        }
      }
    }
  }

  private fun onTitleItemClicked(position: Int) {
    setCurrentTitle(position)
    itemClickCallback.invoke(position)
  }

  fun setCurrentTitle(position: Int) {
    val previousIndex = mCurrentSelectedIndex
    mCurrentSelectedIndex = position

    // Both indices must lie inside titles, or these lookups throw. If position equals the previous
    // index, the flag ends up true.
    titles[previousIndex].isSelected = false
    titles[mCurrentSelectedIndex].isSelected = true

    notifyItemChanged(mCurrentSelectedIndex)
    notifyItemChanged(previousIndex)
  }

  override fun onBindViewHolder(holder: TitleHolder, position: Int) {
    holder.titleTv.text = titles[position].data
    holder.titleTv.setTextColor(
      if (titles[position].isSelected)
        ContextCompat.getColor(holder.titleTv.context, R.color.black)
      else
        ContextCompat.getColor(holder.titleTv.context, R.color.unselected_title_text)
    )
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TitleHolder =
    TitleHolder(
      LayoutInflater.from(parent.context).inflate(
        R.layout.carousel_title_text_view, parent, false
      )
    )
}

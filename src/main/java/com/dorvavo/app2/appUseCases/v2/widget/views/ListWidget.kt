/*
 * A compound view showing a header above a vertical RecyclerView of ListItemData, passing item
 * clicks on as OnClickActionBean to a registered ListViewClickListener. The header comes from the
 * lwHeader XML attribute at inflation or from setHeader later. The click lambda reads listener
 * when a click happens, so setClickListener works before or after setListItems. Clicks are dropped
 * while no listener is set.
 */
package com.dorvavo.app2.appUseCases.v2.widget.views

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvavo.app2.R
import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean
import com.dorvavo.app2.appUseCases.v2.widget.adapter.ListWidgetItemAdapter
import com.dorvavo.app2.appUseCases.v2.widgets.ListItemData
import com.dorvavo.app2.databinding.ListViewLayoutBinding
import com.dorvavo.app2.helperPackages.v2.utility.image_loader.GlideImageLoader

class ListWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var mBinder: ListViewLayoutBinding? = null
    private var listener: ListViewClickListener? = null

    val binding: ListViewLayoutBinding get() = mBinder!!

    init {
        mBinder = ListViewLayoutBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        // attrs is null when the view is built in code; then no styled attributes are read.
        attrs?.let {
            context.obtainStyledAttributes(attrs, R.styleable.ListWidget, 0, 0).apply {
                try {
                    applyAttributes(this)
                } finally {
                    // recycle runs in finally, so the TypedArray is released even if
                    // applyAttributes throws.
                    recycle()
                }
            }
        }
    }

    interface ListViewClickListener {
        fun onListItemClicked(action: OnClickActionBean)
    }

    private fun applyAttributes(attrs: TypedArray) {
        attrs.run {
            var header = getString(R.styleable.ListWidget_lwHeader)
            // "DEFAULT_STRING" marks an unset header attribute
            if (header == "DEFAULT_STRING") {
                header = null
            }
            // Only a real header replaces the layout's text; a missing attribute or the sentinel
            // leaves it alone.
            header?.let { setHeader(it) }
        }
    }

    fun setHeader(header: String?) {
        binding.headerTxt.text = header
    }

    fun setListItems(listItems: ArrayList<ListItemData>) {
        with(binding.listRv) {
            // Each call builds a new layout manager and adapter, so the list is replaced rather
            // than appended to.
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = ListWidgetItemAdapter(listItems, {
                listener?.onListItemClicked(it)
            })
        }
    }

    fun setClickListener(listener: ListViewClickListener) {
        this.listener = listener
    }

    /**
     * color is a packed ARGB colour int, not a resource id.
     */
    fun setRootBackgroundColor(color: Int) {
        binding.root.setBackgroundColor(color)
    }

    fun setRootBackgroundImage(url: String?) {
        GlideImageLoader.load(context, binding.rootImgHolder, url)
    }

    fun setRootBackgroundGif(url: String?) {
        // Images and GIFs load into the same rootImgHolder, so the last call wins. The root's
        // background colour is left unchanged.
        GlideImageLoader.loadGif(context, binding.rootImgHolder, url)
    }
}

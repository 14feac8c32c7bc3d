/*
 * A LinearLayout that shows an optional header above a GridLayout of caller-supplied item views,
 * with an optional color or image background. The layout is inflated once at construction. The
 * gwHeader and gwColumnNum XML attributes hide the header or grid when they are absent.
 * setGridColumns should run before setGridItems, because each item's column and margins come from
 * the grid's columnCount at the moment it is added.
 */
package com.dorvavo.app2.appUseCases.v2.widget.grid_view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout

import com.dorvavo.app2.R
import com.dorvavo.app2.appUseCases.v2.beans.BackgroundBean
import com.dorvavo.app2.appUseCases.v2.beans.BackgroundTypeBean
import com.dorvavo.app2.databinding.WidgetGridBinding
import com.dorvavo.app2.helperPackages.extensions.hide
import com.dorvavo.app2.helperPackages.extensions.show
import com.dorvavo.app2.helperPackages.v2.utility.image_loader.GlideImageLoader

import java.util.ArrayList

class GridWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in init before any member reads it through binding.
     */
    var mBinder: WidgetGridBinding? = null
    private val binding get(): WidgetGridBinding = this.mBinder!!

    init {
        this.mBinder = WidgetGridBinding.inflate(LayoutInflater.from(context), this, false)
        this.addView(this.binding.root)
        attrs?.let {
            // Attributes are read only when the view comes from XML with attributes. The
            // TypedArray is recycled in finally even if applying them throws.
            val typedArray = context.obtainStyledAttributes(it, R.styleable.GridWidget, 0, 0)
            try {
                applyAttributes(typedArray)
            } finally {
                typedArray.recycle()
            }
        }
    }

    private fun applyAttributes(array: TypedArray) = with(binding) {
        // A missing header or the DEFAULT_STRING sentinel hides the header. An empty string is
        // hidden by setHeader. For the column count, getInt falls back to 99 and 99 counts as
        // unset.
        array.getString(
            R.styleable.GridWidget_gwHeader,
        )?.takeIf { it != "DEFAULT_STRING" }
            ?.also { setHeader(it) } ?: header.hide()
        // A set column count is applied to the grid; the grid is hidden when none is given
        array.getInt(
            R.styleable.GridWidget_gwColumnNum,
            99
        ).takeIf { it != 99 }?.also { grid.columnCount = it } ?: grid.hide()
    }

    fun setBackground(bck: BackgroundBean?) {
        val image: ImageView = binding.image
        // Hidden first so a color, NONE or null background does not leave an earlier image
        // showing. Only IMAGE and GIF show it again.
        image.hide()

        bck?.let { background ->
            when (background.type) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
                BackgroundTypeBean.COLOR -> this.setBackgroundColor(Color.parseColor(background.data))
                BackgroundTypeBean.IMAGE -> {
                    binding.image.show()
                    GlideImageLoader.load(this.context, binding.image, background.data)
                }
                BackgroundTypeBean.GIF -> {
                    binding.image.show()
                    GlideImageLoader.load(this.context, binding.image, background.data)
                }
                // Nothing else changes, so a color set by an earlier call stays.
                BackgroundTypeBean.NONE -> println("unknown background type")
            }
        }
    }

    fun setGridColumns(columns: Int) = with(binding) {
        // Children are removed for any count, so items must be added again afterwards.
        grid.removeAllViews()
        when (columns) {
            0 -> grid.hide()
            else -> {
                grid.show()
                grid.columnCount = columns
            }
        }
    }

    fun setGridItems(gridItemWidgets: ArrayList<ViewGroup>) = with(binding) {
        grid.apply {
            when {
                // An empty list hides the grid and keeps its current children. A non-empty list
                // replaces them all.
                gridItemWidgets.size > 0 -> {
                    removeAllViews()
                    show()
                    // Important settings for proper alignment
                    orientation = GridLayout.HORIZONTAL
                    alignmentMode = GridLayout.ALIGN_BOUNDS
                    useDefaultMargins = false

                    // The column is the index modulo columnCount. With 3 columns, indexes 0, 1, 2
                    // map to columns 0, 1, 2 and index 3 wraps to column 0.
                    gridItemWidgets.forEachIndexed { index, widget ->
                        val column = index % binding.grid.columnCount

                        // With an UNDEFINED start, GridLayout places items in order. Weight 1
                        // shares the spare width equally among columns.
                        val columnSpec = GridLayout.spec(
                            GridLayout.UNDEFINED, 1f
                        )

                        val rowSpec = GridLayout.spec(
                            GridLayout.UNDEFINED, 1f
                        )

                        val params = GridLayout.LayoutParams().apply {
                            width = 0  // Use 0 for weight
                            height = ViewGroup.LayoutParams.WRAP_CONTENT
                            this.columnSpec = columnSpec
                            this.rowSpec = rowSpec

                            val numColumn = binding.grid.columnCount

                            // Margins are in pixels: 8 for TextImageVerticalWidget, 16 otherwise.
                            // The first column's left and the last column's right are 0, so only
                            // gaps between items are padded. With 3 columns of other widgets,
                            // column 0 gets left 0 and right 16, column 1 gets 16 and 16, and
                            // column 2 gets 16 and 0.
                            setMargins(
                                when(widget) {
                                    is TextImageVerticalWidget -> if(column == 0) 0 else 8
                                    else -> if(column == 0) 0 else 16
                                },
                                when(widget) {
                                    is TextImageVerticalWidget -> 8
                                    else -> 16
                                },
                                when(widget) {
                                    is TextImageVerticalWidget -> if(column == numColumn - 1) 0 else 8
                                    else -> if(column == numColumn - 1) 0 else 16
                                },
                                when(widget) {
                                    is TextImageVerticalWidget -> 8
                                    else -> 16
                                }
                            )
                        }

                        addView(widget, params)
                    }
                }
                else -> hide()
            }
        }
    }

    /**
     * Null or empty text hides the header instead of showing a blank line.
     */
    fun setHeader(text: String?) = with(binding) {
        when {
            !text.isNullOrEmpty() -> {
                header.show()
                header.text = text
            }
            else -> header.hide()
        }
    }

    /**
     * A null color keeps the current color.
     */
    fun setHeaderTextColor(color: String?) {
        color?.let {
            binding.header.setTextColor(
                Color.parseColor(color)
            )
        }
    }
}

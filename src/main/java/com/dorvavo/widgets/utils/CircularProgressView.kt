package com.dorvavo.widgets.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** A ring that fills clockwise from the top: progress from 0 to 100 over its background ring. */
class CircularProgressView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defRes: Int = 0
) : View(context, attributeSet, defRes) {
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; color = Color.LTGRAY }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; color = Color.DKGRAY }
    private val bounds = RectF()

    var progress: Float = 0f
        set(value) {
            field = value.coerceIn(0f, 100f)
            invalidate()
        }

    fun setProgressWidth(width: Float) {
        backgroundPaint.strokeWidth = width
        progressPaint.strokeWidth = width
        invalidate()
    }

    fun setProgressColor(color: Int) {
        progressPaint.color = color
        invalidate()
    }

    fun setProgressBackgroundColor(color: Int) {
        backgroundPaint.color = color
        invalidate()
    }

    /** A positive value rounds the ends of the progress arc. */
    fun setRounded(rounded: Int) {
        progressPaint.strokeCap = if (rounded > 0) Paint.Cap.ROUND else Paint.Cap.BUTT
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = progressPaint.strokeWidth / 2
        bounds.set(paddingLeft + inset, paddingTop + inset, width - paddingRight - inset, height - paddingBottom - inset)
        canvas.drawArc(bounds, 0f, 360f, false, backgroundPaint)
        canvas.drawArc(bounds, -90f, 360f * progress / 100f, false, progressPaint)
    }
}

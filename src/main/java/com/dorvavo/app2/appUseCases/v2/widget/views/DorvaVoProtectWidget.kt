/*
 * Wraps a layout with one switch. One styled boolean can hide the layout from XML, and switch
 * changes are forwarded to an optional listener. init runs three steps in order: inflate, apply
 * attributes, then attach the switch listener. Because the listener is attached last,
 * setDorvaVoProtectEnable calls that actually change the checked state also reach onProtectClicked
 * once a listener is set.
 */
package com.dorvavo.app2.appUseCases.v2.widget.views

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorvavo.app2.R
import com.dorvavo.app2.databinding.DorvavoProtectViewLayoutBinding
import com.dorvavo.app2.helperPackages.extensions.hide
import com.dorvavo.app2.helperPackages.extensions.show

/**
 * Wraps an inflated layout with one switch whose changes are reported through
 * DorvaVoProtectViewClickListener.
 */
class DorvaVoProtectWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private var listener: DorvaVoProtectViewClickListener? = null

    private var mBinder: DorvavoProtectViewLayoutBinding? = null
    val binding get() = mBinder!!

    init {
        mBinder = DorvavoProtectViewLayoutBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        // attrs is null when the widget is built in code, and in that case it stays visible.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.DorvaVoProtectWidget, 0, 0)

            try {
                applyAttributes(typedArray)
            } finally {
                // Recycling in finally returns the TypedArray even if applying the attributes
                // throws.
                typedArray.recycle()
            }
        }
        setActions()
    }

    private fun applyAttributes(typedArray: TypedArray) {
        // Visible is the default, so only a hidden state needs applying
        typedArray.getBoolean(R.styleable.DorvaVoProtectWidget_bpwProtectVisibility, true)
            .takeUnless { it }?.let {
                setDorvaVoProtectVisibility(it)
            }
    }

    private fun setActions() {
        // The listener is read when the event fires, so setClickListener can be called after
        // construction. With no listener set, events are dropped.
        binding.dorvavoProtectSwitch.setOnCheckedChangeListener { buttonView, isChecked -> listener?.onProtectClicked(isChecked) }
    }

    fun setDorvaVoProtectEnable(isEnable: Boolean) {
        binding.dorvavoProtectSwitch.isChecked = isEnable
    }

    fun setDorvaVoProtectVisibility(show: Boolean) {
        // Visibility is toggled on the inflated child root, not on this widget itself.
        binding.root.apply {
            if (show) {
                this.show()
            } else {
                this.hide()
            }
        }
    }

    fun setClickListener(listener: DorvaVoProtectViewClickListener) {
        this.listener = listener
    }

    interface DorvaVoProtectViewClickListener {
        fun onProtectClicked(isChecked: Boolean)
    }
}

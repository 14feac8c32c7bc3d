package com.dorvavo.app2.helperPackages.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dorvavo.app2.databinding.ErrorViewBinding

class ErrorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    FrameLayout(context, attrs, defStyleAttr) {

    val binding = ErrorViewBinding.inflate(LayoutInflater.from(context), this, true)
}

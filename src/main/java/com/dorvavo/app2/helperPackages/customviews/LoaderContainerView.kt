/*
 * A FrameLayout that holds a centered LoaderView, which starts hidden, and a TimerLoaderView that
 * is built and added the first time timerLoaderView is read. loaderView is assigned only in
 * onFinishInflate, which runs for XML inflation. An instance built in code has no loaderView, and
 * reading it throws UninitializedPropertyAccessException.
 */
package com.dorvavo.app2.helperPackages.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout

class LoaderContainerView : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    lateinit var loaderView : LoaderView
        private set

    val timerLoaderView by lazy {
        TimerLoaderView(context).also {
            addView(it)
        }
    }

    private fun addLoaderView() {
        loaderView =  LoaderView(context)
        addView(loaderView)
        // addView on a FrameLayout gives the child FrameLayout.LayoutParams, which is why this
        // cast holds and gravity can be set.
        val layoutParam = loaderView.layoutParams as LayoutParams
        layoutParam.gravity = Gravity.CENTER
        loaderView.layoutParams = layoutParam
        loaderView.hideLoading()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        addLoaderView()
    }

}

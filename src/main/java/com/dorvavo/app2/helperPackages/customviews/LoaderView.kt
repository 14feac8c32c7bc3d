/*
 * An overlay inflated from LoaderViewV2Binding that switches between a loading panel and an error
 * panel inside one parent container. showLoading and showError each make the parent visible and
 * show exactly one of the two panels. hideLoading hides only the parent and leaves the panels as
 * they were. A tap on the retry text hides the overlay and then runs the callback given to
 * setRetryCallback, if one is set.
 */
package com.dorvavo.app2.helperPackages.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.core.view.isVisible
import com.dorvavo.app2.R
import com.dorvavo.app2.databinding.LoaderViewV2Binding

class LoaderView : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private lateinit var mBinding: LoaderViewV2Binding
    private var retryCallback: (() -> Unit)? = null

    init {
        initView()

    }

    private fun initView() {
        mBinding = LoaderViewV2Binding.inflate(LayoutInflater.from(context), this, false)
        addView(mBinding.root)
        // The listener passes this LoaderView to the companion method, which acts on it through
        // with().
        mBinding.tvRetry.setOnClickListener { retryClicked(this, it) }
        loadGif(R.drawable.app2_loader)
    }

    private fun loadGif(@RawRes gifRes: Int = R.drawable.loader_v2) {

    }


    /**
     * Only the parent container is hidden, so the next show call decides which panel appears.
     */
    fun hideLoading() {
        mBinding.loaderParentContainer.isVisible = false
    }

    fun setRetryCallback(retryCallback: () -> Unit) {
        this.retryCallback = retryCallback
    }

    /**
     * The loading panel is hidden here, so the error message and icon are never shown alongside
     * it.
     */
    fun showError(
        errorMsg: String?,
        @DrawableRes errorIcon: Int,
    ) {
        mBinding.loaderParentContainer.isVisible = true
        mBinding.llLoadingContainer.isVisible = false
        mBinding.llErrorContainer.isVisible = true
        mBinding.tvErrorMsg.text = errorMsg
        mBinding.ivErrorIcon.setImageResource(errorIcon)
    }

    fun showLoading(loadingMsg: String?) {
        mBinding.tvLoadingMessage.isVisible = false
        mBinding.loaderParentContainer.isVisible = true
        mBinding.llLoadingContainer.isVisible = true
        mBinding.tvLoadingMessage.text = loadingMsg
        mBinding.llErrorContainer.isVisible = false


    }

    companion object {
        @JvmStatic
        fun retryClicked(loaderView: LoaderView, view: View) = with(loaderView) {
            hideLoading()
            retryCallback?.invoke()
        }
    }
}

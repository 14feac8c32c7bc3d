/*
 * Base fragment that, once its root view is found to be a LoaderContainerView, forwards
 * showLoading, hideLoading and showError to that container's LoaderView and sends its retry taps
 * to onRetryClicked.
 */
package com.dorvavo.app2.helperPackages.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.dorvavo.app2.helperPackages.customviews.LoaderContainerView
import com.dorvavo.app2.helperPackages.customviews.LoaderView
import com.dorvavo.app2.helperPackages.customviews.LoaderViewContract

open class BaseFragment : Fragment(), LoaderViewContract {

    private var mLoader: LoaderView? = null
    /**
     * The getter throws IllegalStateException while mLoader is unset, so the loader calls only
     * work after onViewCreated has received a LoaderContainerView root.
     */
    private val mLoaderView: LoaderView?
        get() = mLoader
            ?: throw IllegalStateException("Loader is null, did you forgot to add LoaderContainerView as root view ?")

    override fun showLoading(message: String?) {
        if (mLoaderView == null) {
            throw IllegalArgumentException("Parent view should be LoaderContainerView.")
        }
        mLoaderView?.showLoading(message)
    }

    override fun hideLoading() {
        mLoaderView!!.hideLoading()
    }

    override fun showError(message: String?, code: Int) {
        mLoaderView!!.showError(message, code)
    }

    open fun onRetryClicked() {}

    // If root view is loaderContainerView, save it's referencing and also define Retry Callback
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (view is LoaderContainerView) {
            mLoader = view.loaderView
            mLoaderView!!.setRetryCallback(::onRetryClicked)
        }
    }

}

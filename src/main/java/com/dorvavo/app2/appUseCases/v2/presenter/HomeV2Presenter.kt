/*
 * Presents the home screen by reading a HomeBean parcel from the incoming Bundle and passing its
 * parts to the attached view. onAttach sets the view and onDetach clears it. Every callback goes
 * through a nullable reference, so calls made while detached are dropped. fetchHomeDetails sends
 * the whole bean first, then the floating widget and the background. It reports onError for each
 * part that is absent, and logs and reports any exception in simplified form.
 */
package com.dorvavo.app2.appUseCases.v2.presenter

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.dorvavo.app2.appUseCases.v2.beans.HomeBean
import com.dorvavo.app2.appUseCases.v2.contract.HomeV2Contract
import com.dorvavo.app2.appUseCases.v2.repos.HomeV2Repository
import com.dorvavo.app2.appUseCases.v2.widgets.FabBean
import com.dorvavo.app2.helperPackages.base.BasePresenter
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import com.dorvavo.app2.helperPackages.v2.utility.V2Utils

class HomeV2Presenter(lifecycleOwner: LifecycleOwner) : BasePresenter(lifecycleOwner),
    HomeV2Contract.Presenter {

    private val homeV2Repository by lazy { HomeV2Repository() }
    private var view: HomeV2Contract.View? = null

    @SuppressLint("CheckResult")
    override fun fetchHomeDetails(bundle: Bundle?) {
        try {
            // A missing bean throws and is reported through the catch below
            val homeBean: HomeBean = bundle?.getParcelable<HomeBean>("homeWidgets")!!
            homeBean.let { it ->
                view?.onFetchHomeDetails(it)
                val floatingWidget: FabBean? = it.floatingWidget
                // The else branch also runs when no view is attached, but its onError call is then
                // skipped by the safe call.
                if (floatingWidget != null && view != null) {
                    view?.onFetchFAB(floatingWidget)
                } else {
                    view?.onError("FAB is null")
                }
                val background = it.globalSettings?.background
                if (background != null && view != null) {
                    view?.onFetchBackground(background)
                } else {
                    view?.onError("Background is null")
                }
            }
        } catch (e: Exception) {
            e.logOnFirebase()
            view?.onError(with(V2Utils) { e.simplifiedCause() })
        }
    }


    override fun onAttach(view: HomeV2Contract.View) {
        this.view = view
    }

    override fun onDetach() {
        this.view = null
    }
}

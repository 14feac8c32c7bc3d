/*
 * Merchant profile contract: the presenter fetches the profile and reports it to the view as a
 * list of widget data, with separate callbacks for the background, the floating action button and
 * error messages.
 */
package com.dorvavo.app2.appUseCases.v2.contract

import com.dorvavo.app2.appUseCases.v2.beans.BackgroundBean
import com.dorvavo.app2.appUseCases.v2.widgets.BaseWidgetData
import com.dorvavo.app2.appUseCases.v2.widgets.FabBean

import java.util.ArrayList

interface ProfileContract {
    interface View {
        fun onFetchMerchantProfile(list: ArrayList<BaseWidgetData>)
        fun onError(message: String)
        fun onFetchBackground(background: BackgroundBean)
        fun onFetchFAB(widget: FabBean)
    }

    interface Presenter {
        fun onAttach(v: View)
        fun onDetach()
        fun fetchMerchantProfile()
    }
}

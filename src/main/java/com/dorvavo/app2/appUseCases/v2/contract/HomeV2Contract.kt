package com.dorvavo.app2.appUseCases.v2.contract

import android.os.Bundle
import com.dorvavo.app2.appUseCases.v2.beans.BackgroundBean
import com.dorvavo.app2.appUseCases.v2.beans.HomeBean
import com.dorvavo.app2.appUseCases.v2.widgets.FabBean

/**
 * Home screen contract: the presenter fetches home data and reports each result to the view
 * through one callback per kind.
 */
interface HomeV2Contract {
    interface View {
        fun onError(message: String)
        fun onFetchHomeDetails(home: HomeBean)
        fun onFetchBackground(background: BackgroundBean)
        fun onFetchFAB(widget: FabBean)
    }

    interface Presenter {
        fun onAttach(v: View)
        fun onDetach()
        fun fetchHomeDetails(data: Bundle?)
    }
}

package `in`.torvenor.sdk.gateway.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import `in`.torvenor.sdk.esign.model.TorvenorEsignStateObject
import `in`.torvenor.sdk.gateway.model.TorvenorConfig

/**
 * What the gateway screen was started with (its intent extras) and the state its toolbar reports.
 */
class TorvenorViewModel : ViewModel() {
    var aarVersion: String? = null
    var documentId: String? = null
    var identifier: String? = null
    var tokenId: String? = null
    var mode: String? = null
    var txnId: String? = null
    var navigationGraph = 0
    var config = TorvenorConfig()
    var additionalData = HashMap<String, String>()
    val currentState = ObservableField<TorvenorEsignStateObject>()
}

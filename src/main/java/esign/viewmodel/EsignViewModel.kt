package esign.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import `in`.torvenor.sdk.esign.model.EsignEvent
import `in`.torvenor.sdk.esign.model.EsignState

/**
 * The eSign in progress: the page's last request, the state it reported, and whether a face
 * capture waits for the face RD app to be installed.
 */
class EsignViewModel : ViewModel() {
    var event: EsignEvent? = null
    var esignState: EsignState? = null
    var faceRdPending = false

    companion object {
        val Factory: ViewModelProvider.Factory = viewModelFactory { initializer { EsignViewModel() } }
    }
}

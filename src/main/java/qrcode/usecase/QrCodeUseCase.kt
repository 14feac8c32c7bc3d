/*
 * Connects a QR code widget repository to its renderer as a ContentLoader. loadItems suspends on
 * the repository fetch and returns its Result unchanged, while show passes a given Result to the
 * presenter. Each show call launches a coroutine on the main dispatcher in a new scope that is not
 * kept, so rendering is dispatched rather than run immediately and cannot be cancelled from here.
 */
package qrcode.usecase

import android.content.Context
import com.dorvavo.qrcodewidget.data.repository.QrCodeWidgetRepositoryImpl
import com.dorvavo.qrcodewidget.presentation.QrCodeWidgetRenderer
import content.ContentLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import api.model.QrCodeResponse
import repository.QrCodeWidgetRepository
import app.result.Result

class QrCodeUseCase(
    private val presenter: QrCodeWidgetRenderer,
    repositoryImpl: QrCodeWidgetRepositoryImpl
) : ContentLoader<Result<*>> {
    private val repository: QrCodeWidgetRepository = repositoryImpl

    override fun show(
        tag: Int,
        context: Context,
        successData: Result<*>?,
        hasCb: Boolean,
        reset: Boolean
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            presenter.render(context, successData, hasCb, reset, tag)
        }
    }

    override suspend fun loadItems(): Result<QrCodeResponse> {
        return repository.fetchQrCodeData()  // Already a Result<T>
    }
}

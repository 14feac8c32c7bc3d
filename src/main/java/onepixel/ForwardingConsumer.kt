/*
 * Routes each value this RxJava Consumer receives by its integer selector, either straight to the
 * callback or, along with the callback, to a presenter or web-support handler.
 */
package onepixel

import io.reactivex.functions.Consumer
import com.dorvavo.app2.appUseCases.home.presenters.HomeActivityPresenter
import com.dorvavo.app2.websupport.WebSupportHandler

class ForwardingConsumer(
    val selector: Int,
    val callback: (Any?) -> Unit
) : Consumer<Any?> {
    override fun accept(value: Any?) {
        // Negative selectors and those above 5 fall to the else branch.
        when (selector) {
            0, 1, 2, 3 -> callback(value)
            4 -> HomeActivityPresenter.acceptAcknowledgeDone(value, callback)
            5 -> WebSupportHandler.invokeRequestAnyFile(value, callback)
            else -> WebSupportHandler.chooseFileUpload(value, callback)
        }
    }
}

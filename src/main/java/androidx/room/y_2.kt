/*
 * Runs one deferred send-money step chosen by kind. For any non-zero kind it takes a presenter, a
 * map keyed by app package and an API response. It then either opens the selected payment app or
 * reports that no such app is installed.
 */
package androidx.room

import com.dorvavo.app.appUseCases.sendmoney.models.TransactionRedirectInfo
import com.dorvavo.app.appUseCases.sendmoney.presenters.SendMoneyPresenter
import api.response.ApiResponse
import app.sqlite.BindableQuery
import java.util.HashMap

class y_2(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                with(first as d0_2) {
                    with(second as BindableQuery) {
                        third as e0_2
                        getQuery()
                        throw NullPointerException()
                    }
                }
            }

            else -> {
                with(first as SendMoneyPresenter) {
                    with(second as HashMap<String, String>) {
                        with(third as ApiResponse<*>) {
                            // The loader is notified before branching, so both outcomes below
                            // follow the same call.
                            view.notifyLoader(true)
                            // containsKey is checked instead of a null get, so a key mapped to
                            // null still opens the app, passing null; with selectedPackage "p" and
                            // the map {"p" to "x"}, the call is openPspApps("p", "x",
                            // bpTransactionId).
                            if (containsKey(selectedMode.selectedPackage)) {
                                view.openPspApps(
                                    selectedMode.selectedPackage,
                                    get(selectedMode.selectedPackage),
                                    (data as TransactionRedirectInfo).bpTransactionId
                                )
                            } else {
                                view.onNoPspInstalled()
                            }
                        }
                    }
                }

            }
        }


    }

}

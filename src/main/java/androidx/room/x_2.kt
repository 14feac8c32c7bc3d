/*
 * Runs one deferred action on three captured objects chosen by kind; any kind other than 0
 * forwards a JsInterface, a JSONObject and a String to the static JsInterface.b.
 */
package androidx.room

import `in`.juspay.hypersdk.core.JsInterface
import app.sqlite.BindableQuery
import org.json.JSONObject

class x_2(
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
                // Arguments keep constructor order: first is the interface, second the JSON
                // payload, third the string.
                JsInterface.b(
                    first as JsInterface,
                    second as JSONObject,
                    third as String
                )
            }
        }
    }
}

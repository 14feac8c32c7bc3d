/*
 * Sends a request-money call and reflects its outcome on a RequestView, and also checks and routes
 * tagged values. UI calls are wrapped in runOrDefer from the LifecycleTaskQueue base, which is
 * bound to the lifecycle passed in. requestMoney turns the payload into two JSON strings plus
 * session data and enqueues a Retrofit call; success goes to DeferredAction kind 2 and failure
 * shows a generic error. validateRequest and handleRequestTopic both branch on the same tags 1, 3
 * and 4.
 */
package app.presenters

import androidx.collection.x0_2
import androidx.lifecycle.Lifecycle
import app.callbacks3.DeferredAction
import app.config.ConfigRepository
import prefs.PreferenceStore
import app.views.RequestView
import com.dorvavo.app.appUseCases.requestMoney.model.Coordinates
import com.dorvavo.app.appUseCases.requestMoney.model.MoneyRequest
import com.dorvavo.app.appUseCases.requestMoney.model.RequestPayload
import com.dorvavo.app.appUseCases.requestMoney.model.TaggedValue
import com.dorvavo.app.R
import com.dorvavo.app.appUseCases.requestMoney.network.RequestMoneyApi
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.LifecycleTaskQueue
import com.dorvavo.app.helperPackages.bpconfig.models.BPConfigModel
import com.dorvavo.app.helperPackages.networking.ErrorCallback
import com.dorvavo.app.helperPackages.networking.RetrofitFactory
import com.dorvavo.app.helperPackages.networking.enqueueWithListener
import com.dorvavo.app.helperPackages.utils.DeviceParams
import com.dorvavo.app.helperPackages.utils.UserSessionHelper
import com.google.gson.Gson
import java.util.HashMap

class RequestMoneyPresenter(lifecycle: Lifecycle, view: RequestView) : LifecycleTaskQueue(lifecycle) {

    @JvmField val view = view

    /**
     * Builds the request body in order: show the loader, attach stored coordinates as meta,
     * serialise payload and meta with Gson, add key and visa id, then enqueue the call.
     */
    fun requestMoney(moneyRequest: RequestPayload<MoneyRequest>) {
        runOrDefer {
            view.showLoader(null, "only_loader")
        }

        // Either value is null when no preference is stored, and it is carried into meta as null.
        val latitude = PreferenceStore.getString("lat", null)
        val longitude = PreferenceStore.getString("lon", null)

        DeviceParams.getDeviceParams()

        moneyRequest.meta =
            Coordinates(latitude, longitude)

        // Only amount is converted to a string; an amount of 500 is sent inside the payload JSON
        // as "500".
        val moneyRequestMap =
            hashMapOf(
                "amount" to moneyRequest.payload.amount.toString(),
                "customer_name" to moneyRequest.payload.customer_name,
                "customer_number" to moneyRequest.payload.customer_number,
                "customer_id" to moneyRequest.payload.customer_id,
                "notes" to moneyRequest.payload.notes
            )

        val requestParams =
            hashMapOf(
                "lat" to moneyRequest.meta.latitude,
                "lon" to moneyRequest.meta.longitude
            )

        val metaStr = Gson().toJson(requestParams)
        val payloadStr = Gson().toJson(moneyRequestMap)
        // The body has four string entries: key "request_money", the payload JSON, the session
        // visa id and the meta JSON.
        val requestBody = HashMap<String, String>()
        requestBody["key"] = "request_money"
        requestBody["payload"] = payloadStr
        requestBody["visa"] = UserSessionHelper.getVisaId()
        requestBody["meta"] = metaStr
        // endpoint the request is sent to
        val url = x0_2.B().toString()
        // A fresh Retrofit instance is built for each request and a RequestMoneyApi proxy issues
        // sentMoneyRequest with the body.
        val call = RetrofitFactory.buildRetrofit(url, false)
            .create(RequestMoneyApi::class.java)
            .sentMoneyRequest(requestBody)

        // Success responses go to DeferredAction kind 2, which shows the request it made; errors
        // show the generic error text.
        call.enqueueWithListener(
                { response ->
                    runOrDefer(DeferredAction(this, response, 2))
                },
                object : ErrorCallback<Any> {
                    // The loader is hidden before the error text is shown, through two separate
                    // runOrDefer calls made in that order.
                    override fun onErrorResponse(error: Throwable) {
                        runOrDefer {
                            view.hideLoader()
                        }
                        runOrDefer {
                            view.showText(DorvaVoApplication.appContext.getString(R.string.something_went_wrong))
                        }
                    }

                }
            )
    }

    /**
     * Tag 1 with a value clears the input and hides the keyboard, while tag 1 with a null value
     * calls showSuccess. Tag 4 shows the empty state, tag 3 navigates back, and any other tag,
     * such as 2, calls showSuccess.
     */
    fun handleRequestTopic(it: TaggedValue<*>) {
        when (it.tag) {
            1 -> {
                if (it.value != null) {
                    view.clearInput()
                    view.hideKeyboard3()
                } else {
                    view.showSuccess()
                }
            }
            4 -> {
                view.showEmptyState()
            }
            3 -> {
                view.navigateBack()
            }
            else -> {
                view.showSuccess()
            }
        }
    }

    /**
     * Tag 1 passes only when its value is a MoneyRequest with a non-null amount at or under the
     * limit, and then the input is returned unchanged. With the default limit, 99000 passes and
     * 99001 gives TaggedValue(null, 1). Tags 3 and 4 wrap the input under the same tag; anything
     * else becomes TaggedValue(null, 1).
     */
    fun validateRequest(it: TaggedValue<*>) : TaggedValue<*> {
        return when (it.tag) {
            1 -> {
                val message = it.value
                if (message is MoneyRequest) {
                    val regulatoryLimit: Int
                    if (BPConfigModel.isValidBPConfigRequestMoney(ConfigRepository.config)) {
                        regulatoryLimit =
                            ConfigRepository.config!!.requestMoney!!.regulatoryLimit
                    } else {
                        // default limit when no valid config is present
                        regulatoryLimit = 99000
                    }

                    val amount = message.amount
                    if (amount != null && amount.toInt() <= regulatoryLimit) {
                        it
                    } else {
                        TaggedValue(null, 1)
                    }
                } else {
                    TaggedValue(null, 1)
                }
            }
            4 -> {
                TaggedValue(it, 4)
            }
            3 -> {
                TaggedValue(it, 3)
            }
            else -> {
                TaggedValue(null, 1)
            }
        }
    }

}

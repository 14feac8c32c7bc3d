package `in`.torvenor.sdk.gateway.interfaces

import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import `in`.torvenor.sdk.gateway.event.model.GatewayEvent
import org.json.JSONObject

/** Receives the gateway page's events (JSON texts) and hands them to the listener. */
@Keep
class GatewayEventListener(private val listener: Listener) {
    open class Listener {
        open fun onGatewayEvent(event: GatewayEvent) {}
    }

    @JavascriptInterface
    fun sendGatewayEvent(data: String) {
        listener.onGatewayEvent(GatewayEvent(JSONObject(data)))
    }
}

package sdk.callback

import callback.ApiCallBack
import com.cysazo.api.model.SDKRequestModel
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.response.UniversalSDKResponse
import com.cysazo.network.retrofit.UniversalSDKAPI
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.net.SocketTimeoutException

/** How an SDK call that failed or got an unusable reply is reported: which error code, for which request. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResponseCallbackTest {
    private val failures = mutableListOf<UniversalSDKResponse?>()
    private val callback = ResponseCallback(object : ApiCallBack {
        override fun handleApiResponse(response: UniversalSDKResponse) = throw AssertionError("no reply expected")
        override fun onFailure(response: UniversalSDKResponse?, throwable: Throwable?) { failures.add(response) }
    }, "GET_TOKEN", null, null)

    private fun call() = Retrofit.Builder().baseUrl("http://localhost/").addConverterFactory(GsonConverterFactory.create())
        .build().create(UniversalSDKAPI::class.java).getToken(SDKRequestModel(), "c", "i", "seq")

    @Test
    fun failuresAreToldApartByCause() {
        val call = call()
        callback.onFailure(call, SocketTimeoutException("failed to connect to /10.1.2.3 (port 443) after 10000ms"))
        callback.onFailure(call(), SocketTimeoutException("timeout"))
        callback.onFailure(call(), IOException("unexpected end of stream"))
        assertEquals(
            listOf(UniversalSDKException.connectionTimeout, UniversalSDKException.readTimeout, UniversalSDKException.networkError)
                .map { it.errorCode }, failures.map { it!!.response })
        failures.forEach { assertEquals("false", it!!.success); assertEquals("GET_TOKEN", it.reqCode) }
        assertTrue(call.isCanceled)
    }

    @Test
    fun anHttpErrorIsAnInvalidResponse() {
        callback.onResponse(call(), Response.error(500, "".toResponseBody()))
        assertEquals(UniversalSDKException.invalidResponse.errorCode, failures.single()!!.response)
    }
}

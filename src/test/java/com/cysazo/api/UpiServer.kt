package com.cysazo.api

import android.os.Looper
import android.util.Base64
import com.dorvavo.app.helperPackages.networking.ApiUrls
import java.security.KeyPairGenerator
import java.security.spec.MGF1ParameterSpec
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import javax.crypto.spec.SecretKeySpec
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf

/**
 * The UPI servers on this machine, one for the process (the clients are built once): the app's
 * "UPI_PLUGIN" URL setting points the SDK (APIService) and the plugin service here. An SDK request is
 * read with the session key its envelope carries (sealed to [publicKey]) and answered, encrypted with
 * it, by [reply] (its "SEQ" becomes the request's seqNo); a plugin request (/upi/...) gets [plugin]'s
 * answer for its path, else {}. [sent] holds each request with its body (an SDK's decrypted, with the envelope's api).
 */
object UpiServer {
    private val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
    val publicKey: String = Base64.encodeToString(keys.public.encoded, Base64.NO_WRAP)
    val sent = CopyOnWriteArrayList<Pair<RecordedRequest, JSONObject>>()
    @Volatile var reply: String? = null
    val plugin = HashMap<String, String>()

    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                val body = JSONObject(request.body.readUtf8().ifEmpty { "{}" })
                if (path.startsWith("/upi/")) {
                    sent.add(request to body)
                    return MockResponse().setBody(plugin[path] ?: "{}")
                }
                return MockResponse().setBody(try { answer(request, body) } catch (e: Exception) { "{}" })
            }
        }
        start()
    }

    init {
        val url = server.url("/").toString()
        ApiUrls.setUrl("UPI_PLUGIN", url)
        APIService.baseUrl = url
    }

    private fun answer(recorded: RecordedRequest, envelope: JSONObject): String {
        val rsa = Cipher.getInstance("RSA/ECB/OAEPPadding")
        rsa.init(Cipher.DECRYPT_MODE, keys.private, OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT))
        val key = SecretKeySpec(rsa.doFinal(Base64.decode(envelope.getString("sk"), Base64.NO_WRAP)), "AES")
        val iv = IvParameterSpec(Base64.decode(envelope.getString("iv"), Base64.NO_WRAP))
        val aes = Cipher.getInstance("AES/CBC/PKCS5Padding")
        aes.init(Cipher.DECRYPT_MODE, key, iv)
        val request = JSONObject(String(aes.doFinal(Base64.decode(envelope.getString("ct"), Base64.NO_WRAP))))
        sent.add(recorded to request.put("api", envelope.optString("api")))
        aes.init(Cipher.ENCRYPT_MODE, key, iv)
        val text = reply!!.replace("SEQ", request.getString("seqNo"))
        return JSONObject().put("ct", Base64.encodeToString(aes.doFinal(text.toByteArray()), Base64.NO_WRAP)).toString()
    }

    /** Runs the main looper until [done] holds (replies reach their callbacks there), for ten seconds at most. */
    fun await(done: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }
}

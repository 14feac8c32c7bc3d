/*
 * Hosts a payment page in a WebView. It reads a pgRequest map from the launching intent, checks
 * five required fields, takes out the salt, adds a return URL and a checksum, and posts the fields
 * through an auto-submitting HTML form. Navigation to any of a fixed list of payment-app URL
 * schemes is handed to an external activity instead of the WebView. The page reports its outcome
 * through the JavaScript bridge named Android, which checks the returned HASH against a checksum
 * built with the same salt. salt is set in loadPaymentPage and read by the bridge, so a response
 * can only validate after a page load.
 */
package com.dorvavo.pgsdk

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.Pair
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.w_2
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.payment.response.ChecksumUtils
import app.payment.response.IntentExtras
import app.payment.response.PaymentConstants
import app.payment.response.ResponseCode
import app.payment.response.ResponseUtils
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.Objects
import org.json.JSONObject

/**
 * Activity that owns the WebView, the request-building step and the result handling; finishing
 * paths set a TRANSACTION_RESPONSE extra before finishing.
 */
open class DorvaVoPayments : AppCompatActivity(), PaymentConstants {

    private var webView: WebView? = null
    /**
     * Taken out of the request map before the checksum is computed, then reused by the bridge to
     * check the page's reply; null until loadPaymentPage gets past validation.
     */
    private var salt: String? = null
    /**
     * Assigned in onCreate before loadPaymentPage runs, because loadPaymentPage joins it into the
     * request; reading it before assignment throws.
     */
    private lateinit var installedUpiApps : ArrayList<String>

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_bharat_pe_payments)
        webView = findViewById(R.id.webView)
        val progressBar = findViewById<RelativeLayout>(R.id.progressBar)!!
        // Pads the root view by the system-bar insets on left, top and right but leaves the bottom
        // at zero, since edge-to-edge drawing is enabled above.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main)!!) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, 0)
            insets
        }

        try {

            // If this call throws, the catch at the end of onCreate skips the rest of setup,
            // including the page load.
            installedUpiApps = w_2.k(packageManager)

            with(webView!!.settings) {
                // Cached resources are used even when stale, with the network as fallback; the
                // clearCache call below empties the cache first.
                cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                domStorageEnabled = true
                // JavaScript is required both for the form's onload auto-submit and for the page
                // to reach the Android bridge.
                javaScriptEnabled = true
            }
            webView!!.clearCache(true)
            // Remote WebView debugging is on only when the app is built debuggable.
            WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)

            // The page calls Android.process(json) to return the transaction result.
            webView!!.addJavascriptInterface(PaymentResultBridge(), "Android")
            var time = System.currentTimeMillis()
            webView!!.webViewClient = object : WebViewClient() {

                override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    progressBar.visibility = View.VISIBLE
                }

                override fun onReceivedError(
                    view: WebView,
                    request: WebResourceRequest,
                    error: WebResourceError
                ) {
                    super.onReceivedError(view, request, error)
                    Objects.toString(error)
                }


                override fun onPageFinished(view: WebView, url: String?) {
                    progressBar.visibility = View.GONE
                    val time2 = System.currentTimeMillis()
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    request.url.toString()
                    // Matches the full URL string by case-sensitive prefix against the scheme
                    // list; a match is opened externally with request code 999, and any other URL
                    // loads in the WebView as usual.
                    if(request.url.toString().startsWith("upi://")||request.url.toString().startsWith("paytmmp://")
                        ||request.url.toString().startsWith("phonepe://")||request.url.toString().startsWith("gpay://")
                        ||request.url.toString().startsWith("postpe://")||request.url.toString().startsWith("bhim://")
                        ||request.url.toString().startsWith("amazon://")||request.url.toString().startsWith("imobile://")
                        ||request.url.toString().startsWith("axismobile://")||request.url.toString().startsWith("yesbank://")
                        ||request.url.toString().startsWith("hdfcbank://")||request.url.toString().startsWith("kotak://")
                        ||request.url.toString().startsWith("yonosbi://")||request.url.toString().startsWith("idfcfirst://")
                        ||request.url.toString().startsWith("indusind://")||request.url.toString().startsWith("hsbc://")
                        ||request.url.toString().startsWith("federalbank://")||request.url.toString().startsWith("csb://")
                        ||request.url.toString().startsWith("fi://")||request.url.toString().startsWith("groww://")
                        ||request.url.toString().startsWith("freecharge://")||request.url.toString().startsWith("airtel://")
                        ||request.url.toString().startsWith("jio://")||request.url.toString().startsWith("mobikwik://")
                        ||request.url.toString().startsWith("truecaller://")||request.url.toString().startsWith("tataneu://")
                        ||request.url.toString().startsWith("slice://")||request.url.toString().startsWith("niyo://")) {
                        try{
                            // The external app's return is handled in onActivityResult under the
                            // same code 999.
                            startActivityForResult(Intent(Intent.ACTION_VIEW, request.url), 999)
                        }catch (e:Exception){
                            // Reached when the launch throws, for example
                            // ActivityNotFoundException when no installed app handles the scheme;
                            // the caller gets the failure JSON.
                            val intent = Intent()
                            intent.putExtra(
                                "TRANSACTION_RESPONSE",
                                PaymentConstants.failureResponseJson()
                            )
                            setResult(RESULT_OK, intent)
                            finish()
                        }
                        // Returning true stops the WebView from trying to load the custom scheme
                        // itself.
                        return true
                    }
                    return super.shouldOverrideUrlLoading(view, request)
               }
            }
            loadPaymentPage()
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // If the page title is INVALID_REQUEST the activity closes. Otherwise the
                    // callback disables itself, so this press is consumed and later presses go to
                    // the default back handling.
                    if("INVALID_REQUEST".equals(webView!!.title)){
                        finish()
                    }else{
                        isEnabled = false
                    }
                }
            })

        } catch (e: Exception) {
            // Setup errors are ignored
        }
    }

    /* Append hidden values to html view */
    fun loadPaymentPage() {

        // Holds only the RESPONSE message used by the failure branches.
        val response = HashMap<String, String>()
        // The labelled block yields a Pair. If first is false, second holds RESPONSE. If first is
        // true, second is the full request map including HASH_VAL.
        val responseVerification = run verify@{
            if (intent.hasExtra("pgRequest")) {

                /* Decode intent data and convert to hash map*/
                val requestMap: HashMap<String, String> = HashMap<String, String>()
                // This is inserted before the caller's entries are copied, so a caller key with
                // the same name overwrites it.
                val installedUPIApps = installedUpiApps.joinToString(",")
                requestMap["INSTALLED_UPI_APPS"] = installedUPIApps
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    (IntentExtras.getPgRequest(intent) as? Map<String, String>)
                        ?.let { requestMap.putAll(it) }
                else {
                    // Older API levels copy the serializable map entry by entry through toString,
                    // so a null value becomes the text "null".
                    val serializable: Any? = intent.getSerializableExtra("pgRequest")
                    if (serializable is HashMap<*, *>) {
                        for ((key, value) in serializable) {
                            requestMap[key.toString()] = value.toString()
                        }
                    }
                }
                // INSTALLED_UPI_APPS is always present, so size > 1 means at least one other
                // entry. An empty pgRequest gives size 1 and reports
                // BLANK_OR_INVALID_REQUEST_PAYLOAD.
                if (requestMap.size > 1) {
                    /* The first of the five required fields that is absent or empty is reported */
                    var requiredValue: Pair<Boolean, String> = Pair.create(false, "")
                    // Checks the first five REQUIRED_FIELDS in order and records only the first
                    // one that is null or empty. If the third is blank, RESPONSE becomes the
                    // PARAMETER_MISSING text followed by " : " and that field name.
                    for (index in 0 until 5) {
                        val field = PaymentConstants.REQUIRED_FIELDS[index]
                        if (requestMap[field].isNullOrEmpty()) {
                            requiredValue = Pair.create(true, field)
                            break
                        }
                    }
                    requestMap.toString()
                    if (requiredValue.first) {
                        response["RESPONSE"] =
                            (ResponseCode.PARAMETER_MISSING.description + " : " + requiredValue.second)
                        Pair.create(false, response)
                    } else {
                        // Removing SALT keeps it out of both the posted fields and the checksum
                        // input; salt becomes null if the key is absent.
                        salt = requestMap.remove("SALT")
                        /* Prepare request map: return url and hash value */
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) requestMap["RETURN_URL"] = ResponseUtils.getSdkResponseUrl(
                            StandardCharsets.UTF_8
                        ) else try {
                            // The pre-33 path URL-decodes a fixed literal. An encoding failure
                            // returns DECODE_ERROR straight out of the verify block.
                            requestMap["RETURN_URL"] = URLDecoder.decode(
                                "https://order.paygateway.example/order/v1/sdkResponse.jsp",
                                "UTF-8"
                            )
                        } catch (e: UnsupportedEncodingException) {
                            response["RESPONSE"] =
                                (ResponseCode.DECODE_ERROR.description + " : RETURN_URL")
                            return@verify Pair.create(false, response)
                        }
                        // The checksum covers every remaining entry, including RETURN_URL and
                        // INSTALLED_UPI_APPS but not SALT, and is stored under HASH_VAL until the
                        // form is built.
                        requestMap["HASH_VAL"] = ChecksumUtils.computeChecksum(
                            salt,
                            requestMap
                        )
                        Pair.create(true, requestMap)
                    }
                } else {
                    response["RESPONSE"] =
                        ResponseCode.BLANK_OR_INVALID_REQUEST_PAYLOAD.description
                    Pair.create(false, response)
                }
            } else {
                response["RESPONSE"] = ResponseCode.INVALID_REQUEST.description
                Pair.create(false, response)
            }
        }

        /* If parameters are not valid or parameter missing return to terminate sdk */
        if (!responseVerification.first) {
            // Validation failures return result code 200 with the plain RESPONSE text, while the
            // other exits use RESULT_OK with JSON.
            val intent = Intent()
            intent.putExtra(
                "TRANSACTION_RESPONSE",
                responseVerification.second["RESPONSE"]
            )
            setResult(200, intent)
            finish()
            return
        }

        /* Build Request url to load post data*/
        val builder:Uri.Builder = Uri.Builder().scheme("https://order.paygateway.example/order/v1/payment")

        /* Append request data to html */
        val html: StringBuilder =StringBuilder("<html><body onload=\"onLoadEvent();\" ><form name=\"pgForm\" action=\"https://order.paygateway.example/order/v1/payment\" method=\"post\">")
        val requestPayload =
            (responseVerification.second)
        // HASH_VAL is read and then removed so that it is not posted as an ordinary field; it is
        // sent once, as HASH, after the loop.
        val checksum :String? = requestPayload["HASH_VAL"]
        requestPayload.remove("HASH_VAL")
        for (key in requestPayload.keys) {
            // Names and values are HTML-encoded so that quotes or angle brackets cannot end the
            // value attribute; field order follows HashMap iteration.
            html.append("<input type=\"hidden\" name=\"").append(TextUtils.htmlEncode(key)).append("\" value=\""
            ).append(TextUtils.htmlEncode(requestPayload[key].toString())).append("\">")
        }
        html.append("<input type=\"hidden\" name=\"HASH\" value=\"").append(checksum).append("\">")
            .append("</form><script language=\"Javascript\">function onLoadEvent(){document.pgForm.submit();}</script></body></html>")
        // The HTML is Base64-encoded without padding and loaded with the base64 encoding flag, so
        // characters such as # or % in values are not read as URL syntax.
        val encodedData: String = Base64.encodeToString(html.toString().toByteArray(),Base64.NO_PADDING)
        webView!!.loadData(encodedData, "text/html", "base64")
    }


    override fun onDestroy() {
        // Nulling the field after destroy makes the later webView?. calls in onPause and onResume
        // do nothing.
        webView?.let {
            it.destroy()
            webView = null
        }
        super.onDestroy()
    }

    inner class PaymentResultBridge {
        @JavascriptInterface
        fun process(json: String) {
            /* Handle response from web pg page */
             val response = HashMap<String, String>()
             var checksum = ""
            try {
                // Every key except HASH is copied as a string via optString into response; HASH is
                // kept apart, and it stays "" if the reply has none.
                val jsonObject = JSONObject(json)
                val jsonArray = jsonObject.names()
                if (jsonArray != null) {
                    for (index in 0 until jsonArray.length()) {
                        val key = jsonArray.getString(index)
                        if ("HASH".equals(key)) checksum = jsonObject.optString(
                            key
                        ) else response[key] = jsonObject.optString(key)
                    }
                }

                /* Compare checksum; a mismatch is reported as a failure */
                val validateResponse = checksum == ChecksumUtils.computeChecksum(
                    salt,
                    response
                )
                /* return response to callback receiver */
                val intent = Intent()
                // The reply is accepted only when its HASH equals the checksum of the other keys
                // under the same salt; then the original JSON, HASH included, is returned, and
                // otherwise the generic failure JSON is returned.
                if (validateResponse) {
                    intent.putExtra("TRANSACTION_RESPONSE", jsonObject.toString())
                } else {
                    intent.putExtra(
                        "TRANSACTION_RESPONSE",
                        PaymentConstants.failureResponseJson()
                    )
                }
                // Both outcomes use RESULT_OK, so the caller must read TRANSACTION_RESPONSE to
                // tell success from failure.
                setResult(RESULT_OK, intent)
                finish()
            } catch (e: Exception) {
                /* A malformed response is ignored */
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Forwards the activity's pause to the WebView so page work pauses with it.
        webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Resumes the WebView to match the activity resume.
        webView?.onResume()
    }

    companion object {
        const val NO_ERROR_CODE = 0
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any return from the external app under code 999 reports the failure JSON, whatever
        // resultCode or data it brings.
        if(requestCode == 999) {
            val intent = Intent()
            intent.putExtra(
                "TRANSACTION_RESPONSE",
                PaymentConstants.failureResponseJson()
            )
            setResult(RESULT_OK, intent)
            finish()
        }
    }
}

/*
 * Runs a flow driven by a navigation graph and hands each outcome back to the caller as an
 * activity result. onCreate installs a crash handler, copies the launch extras into the view
 * model, calls super and then inflates the graph named by "navigation_graph". Fragments end the
 * flow by posting a "torvenor_result" fragment result, which handleResult returns as the result
 * before clearing the "torvenor" cache folder and finishing. onResume shows the toolbar buttons
 * only when the config gives them a drawable, and their clicks broadcast "toolbar_item_click" with
 * the current state. sendIntentResult merges the launch identifiers with each bundle and uses its
 * "response_code" as the result code.
 */
package `in`.torvenor.sdk.gateway

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.annotation.Keep
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import base.BaseActivity
import `in`.torvenor.sdk.gateway.model.TorvenorConfig
import `in`.torvenor.sdk.gateway.viewmodel.TorvenorViewModel
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.util.HashMap

@Keep
internal class TorvenorActivity : BaseActivity(R.layout.torvenor_activity) {

    private val viewModel: TorvenorViewModel by viewModels()
    private var faqButton: ImageView? = null
    private var closeButton: ImageView? = null

    /**
     * Captured when the instance is built, before onCreate replaces the handler, so onStop can
     * restore it and the crash handler can pass main-thread crashes on to it.
     */
    val defaultUncaughtExceptionHandler: Thread.UncaughtExceptionHandler? =
        Thread.getDefaultUncaughtExceptionHandler()

    companion object {

        // Only notifies listeners; the flow keeps running, unlike handleCloseClick.
        @JvmStatic
        fun handleFaqClick(activity: TorvenorActivity, _view: View) {
            val intent = Intent()
            intent.setAction("toolbar_item_click")
            intent.putExtra("itemClick", "faq")
            intent.putExtra("currentState", activity.viewModel.currentState.get())
            activity.sendBroadcast(intent)
        }

        @JvmStatic
        fun handleCloseClick(activity: TorvenorActivity, _view: View) {
            val intent = Intent()
            intent.setAction("toolbar_item_click")
            intent.putExtra("itemClick", "close")
            intent.putExtra("currentState", activity.viewModel.currentState.get())
            activity.sendBroadcast(intent)
            // A "response_code" of -1000 becomes the result code in sendIntentResult, so a close
            // tap returns -1000 with the user_cancel text.
            activity.sendIntentResult(
                bundleOf(
                    "response_code" to -1000,
                    "message" to activity.resources.getString(R.string.user_cancel)
                )
            )
            activity.finish()
        }

        @JvmStatic
        fun handleResult(activity: TorvenorActivity, _object: String, bundle: Bundle) {
            activity.sendIntentResult(bundle)
            try {
                // Any exception from the delete is swallowed, so finish still runs with the result
                // already set.
                File(activity.cacheDir.path + File.separator + "torvenor").deleteRecursively()
            } catch (e: java.lang.Exception) {
                // ignore
            }
            activity.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Replaces the process-wide handler, so an uncaught throwable on any thread reports
        // response code 1004 with its message and stack trace.
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            val stackTrace = try {
                val sw = StringWriter()
                val pw = PrintWriter(sw)
                throwable.printStackTrace(pw)
                sw.toString()
            } catch (e: Exception) {
                ""
            }
            sendIntentResult(
                bundleOf(
                    "response_code" to 1004,
                    "message" to throwable.message,
                    "stack_trace" to stackTrace
                )
            )
            finish()
            // A dead main thread cannot deliver that result, so its crash goes on to the
            // previous handler.
            if (thread === Looper.getMainLooper().thread) defaultUncaughtExceptionHandler?.uncaughtException(thread, throwable)
        }

        // These extras are required: a missing "document_id" throws here, after the handler above
        // is installed, so the caller gets 1004 before the crash goes on to the previous handler.
        viewModel.aarVersion = intent.getStringExtra("aar_version")!!
        viewModel.documentId = intent.getStringExtra("document_id")!!
        viewModel.identifier = intent.getStringExtra("customer_identifier")!!
        viewModel.tokenId = intent.getStringExtra("token_id")
        viewModel.mode = intent.getStringExtra("mode")
        // 0 means no graph was supplied, and the check further down ends the flow in that case.
        viewModel.navigationGraph = intent.getIntExtra("navigation_graph", 0)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // for api 33 above
            // A missing extra keeps the view model's current value.
            viewModel.config =
                intent.getSerializableExtra("config", TorvenorConfig::class.java) ?: viewModel.config
            viewModel.additionalData =
                (intent.getSerializableExtra("additional_data", HashMap::class.java) as HashMap<String, String>?)
                    ?: viewModel.additionalData
        } else {
            // Here config is required, because a missing extra makes the non-null cast throw.
            viewModel.config = intent.getSerializableExtra("config") as TorvenorConfig
            val serializable = intent.getSerializableExtra("additional_data")
            if (serializable != null)
                viewModel.additionalData = serializable as HashMap<String, String>
        }



        // Fragments restored from savedInstanceState are created inside super.onCreate, so filling
        // the view model first lets them read these values.
        super.onCreate(savedInstanceState)

        // Bound to this activity's lifecycle; a fragment posting "torvenor_result" ends the flow.
        supportFragmentManager.setFragmentResultListener(
            "torvenor_result",
            this
        ) { object_, bundle ->
            handleResult(this, object_, bundle)
        }


        // The cast throws if nav_host_container does not hold a NavHostFragment.
        val navHost = supportFragmentManager
            .findFragmentById(R.id.nav_host_container) as NavHostFragment
        val controller = navHost.navController

        if (viewModel.navigationGraph != 0) {
            val graph =
                controller.navInflater.inflate(viewModel.navigationGraph)
            controller.graph = graph
        } else {
            // With no graph there is nothing to show, so the flow ends with code 1002 and only the
            // identifiers.
            sendIntentResult(bundleOf("response_code" to 1002))
            finish()
        }

    }

    override fun onResume() {
        super.onResume()

        // Looked up on every resume, and the listeners are set again each time, replacing the
        // earlier ones.
        closeButton = findViewById(R.id.toolbar_close)
        faqButton = findViewById(R.id.toolbar_faq)

        viewModel.config.faqButton
        if (viewModel.config.faqButton != null) {
            faqButton?.setBackgroundResource(viewModel.config.faqButton!!)
            faqButton?.visibility = View.VISIBLE
            faqButton?.setOnClickListener {
                handleFaqClick(this, it)
            }
        } else {
            faqButton?.visibility = View.GONE
        }

        if (viewModel.config.closeButton != null) {
            closeButton?.setBackgroundResource(viewModel.config.closeButton!!)
            closeButton?.visibility = View.VISIBLE
            closeButton?.setOnClickListener {
                handleCloseClick(this, it)
            }
        } else {
            closeButton?.visibility = View.GONE
        }
    }

    override fun onStop() {
        // Puts back the handler captured at construction, so crashes after the activity stops no
        // longer report through this one.
        Thread.setDefaultUncaughtExceptionHandler(defaultUncaughtExceptionHandler)
        super.onStop()
    }

    private fun sendIntentResult(bundle: Bundle) {
        // A launch extra wins, and the view model value fills in only when it is absent; txn_id
        // always comes from the view model.
        intent.putExtra("document_id", intent.getStringExtra("document_id") ?: viewModel.documentId)
        intent.putExtra("txn_id", viewModel.txnId)
        intent.putExtra(
            "customer_identifier",
            intent.getStringExtra("customer_identifier") ?: viewModel.identifier
        )
        intent.putExtra("token_id", intent.getStringExtra("token_id") ?: viewModel.tokenId)
        intent.putExtra("mode", intent.getStringExtra("mode") ?: viewModel.mode)

        // Put last, so bundle keys override same-named extras, for example a bundle that carries
        // its own "txn_id".
        intent.putExtras(bundle)
        // A bundle without "response_code" gives 0, which is Activity.RESULT_CANCELED.
        setResult(bundle.getInt("response_code"), intent)
    }


}

/*
 * Hosts the payment gateway's web pages in a WebView inside a fragment and turns page, network and
 * file events into on-screen state. Most state lives in a WebViewModel scoped to the parent
 * fragment; the fragment registers data-binding callbacks on its observable fields in onCreate,
 * and each change is applied to the views on the main thread. Page loads are driven by writing to
 * viewModel.url: any reload first writes "about:blank", and onPageStarted answers that blank page
 * by writing the real gateway url back. A 40 second timer, a network callback and WebView error
 * callbacks all end in showWebViewError, and the callbacks are removed again in onDestroy.
 */
package `in`.torvenor.sdk.gateway.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Message
import android.provider.DocumentsContract
import android.text.TextUtils
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.DownloadListener
import android.webkit.GeolocationPermissions
import android.webkit.JsResult
import android.webkit.RenderProcessGoneDetail
import android.webkit.SafeBrowsingResponse
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebChromeClient.FileChooserParams
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.Keep
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import co.quarofen.offlineaadhaar.findChildViewById

import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.progressindicator.LinearProgressIndicator

import `in`.torvenor.sdk.gateway.R
import `in`.torvenor.sdk.gateway.binding.loadUrl
import `in`.torvenor.sdk.gateway.interfaces.GatewayEventListener
import `in`.torvenor.sdk.gateway.model.JSInterface
import `in`.torvenor.sdk.gateway.viewmodel.TorvenorViewModel
import `in`.torvenor.sdk.gateway.viewmodel.WebViewModel

import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import viewbinding.ErrorScreenBinding
import viewbinding.WebviewBinding

/**
 * Fragment that acts as the WebView's callback target for the view model's clients and as its
 * download listener; subclasses can override viewModel and close to change where state lives and
 * how the flow ends.
 */
@Keep
open class WebviewFragment : BaseFragment(R.layout.webview), WebViewCallback, DownloadListener {
    /**
     * Built once in onViewCreated by looking up each child view by id; null before then, so every
     * access goes through safe calls.
     */
    var binding: WebviewBinding? = null
    private var webViewErrorDialog: AlertDialog? = null
    private var cancelDialog: AlertDialog? = null
    /**
     * Pending delayed error display from onReceivedError; it is cancelled whenever a newer error
     * arrives, so only the latest error is shown.
     */
    private var pageLoadErrorJob: Job? = null

    /**
     * This timeout is used to initialise the timeout of 40sec in which if the page is not loaded
     * we show the error screen to the User.
     * It will be cancelled when the 40sec is passed or when page is loaded
     * */
    var timeout: CountDownTimer? = null
    /**
     * WebView created for a page-opened window; it sits inside webViewLayout, and a non-empty
     * webViewLayout is how the back handler and network callback tell that a popup is open.
     */
    var webViewPopup: WebView? = null
    /**
     * Kept in a field so close can disable it, which hands later back presses to the next handler
     * in the activity's dispatcher.
     */
    var onBackPressedCallback: OnBackPressedCallback? = null
    /**
     * Registered in a property initialiser so it exists before the fragment is created, as the
     * Activity Result API needs. It receives the document picked in onFileDownload and copies the
     * cached download into it.
     */
    var fileSaveActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Nothing is written when the user backs out of the picker or no file was cached by
            // onDownloadStart.
            if (it.resultCode == Activity.RESULT_OK && viewModel.downloadedFile != null) {
                try {
                    val documentUri: Uri? = it.data?.data
                    if (documentUri != null) {
                        val output: OutputStream? =
                            requireContext().contentResolver.openOutputStream(documentUri)
                        // The stream may be null if the provider cannot open the document; use
                        // closes both streams even when the copy throws.
                        output?.use { out ->
                            FileInputStream(viewModel.downloadedFile).use { out.write(it.readBytes()) }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    /**
     * Shared with the host activity; supplies the gateway configuration, including the theme
     * colours used on the error screen.
     */
    private val torvenorViewModel by activityViewModels<TorvenorViewModel>()

    /**
     * Scoped to the parent fragment, so requireParentFragment throws unless this fragment is added
     * as a child, and the model outlives this fragment's own lifecycle.
     */
    open val viewModel: WebViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = {
            WebViewModel.Factory
        }
    )

    /**
     * This monitors any changes in the page loading status through the data binding library.
     * The latest status of [WebViewModel.loading] is either true, which means the page is loading,
     * or false, which means the page loading has finished.
     * [ProgressVisibilityUpdate] handles the updation of views on the basis of that status.
     * */
    private val progressChangeObservable = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // Data-binding callbacks can fire on any thread that sets the field, so the view work
            // is posted to the main dispatcher.
            lifecycleScope.launch(Dispatchers.Main) {
                ProgressVisibilityUpdate(sender, this@WebviewFragment).update()
            }
        }
    }

    /**
     * This monitors any changes to [WebViewModel.url] and loads the url in the
     * webview automatically when it changes.
     * */
    private val loadUrlObservable = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // ObservableField only notifies when the new value differs from the old one, so
            // setting the same url twice does not reload; this is why reloads go through
            // "about:blank" first.
            loadWebviewWithGivenUrl()
        }
    }

    /**
     * This monitors the changes in the [WebViewModel.loadingMessage] through the
     * data binding library.
     * [LoadingMessageUpdate] handles the updation of views on the basis of the value set to it.
     * */
    private val loadingMsgObservable = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // The loading message must never be set to null, since the cast to String would throw
            // here.
            val value = (sender as ObservableField<*>).get() as String
            lifecycleScope.launch(Dispatchers.Main) {
                LoadingMessageUpdate(this@WebviewFragment, value).update()
            }
        }
    }

    /**
     * This monitors any changes to the internet availability status through the data
     * binding library. The latest status of [WebViewModel.internet] is either true, which means
     * the connection is available, or false, which means the connection is lost.
     * [InternetStatusUpdate] handles the updation of views on the basis of that status.
     * */
    private val internetObservable = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            lifecycleScope.launch(Dispatchers.Main) {
                InternetStatusUpdate(sender, this@WebviewFragment).update()
            }
        }
    }

    /**
     * This monitors any changes to [WebViewModel.progress] through the data binding library.
     * [ProgressUpdate] handles the updation of views on the basis of the latest progress.
     * */
    private val progressObservable = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // The value is read at notification time, before the coroutine runs, so each update
            // carries the progress that triggered it.
            val value = (sender as ObservableInt).get()
            lifecycleScope.launch(Dispatchers.Main) {
                ProgressUpdate(this@WebviewFragment, value).update()
            }
        }
    }
    /**
     * Keeps viewModel.internet and the error screen in step with the device's network state;
     * registered in onCreate and unregistered in onDestroy.
     */
    private val networkCallback: ConnectivityManager.NetworkCallback =
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                lifecycleScope.launch(Dispatchers.Main) {
                    // If an earlier failure left the error screen up, writing "about:blank"
                    // triggers a reload that ends on the real url once the blank page starts.
                    if (binding?.errorScreen?.errorScreen?.visibility == View.VISIBLE) {
                        viewModel.url.set("about:blank")
                        binding?.webView?.visibility = View.VISIBLE
                        binding?.errorScreen?.errorScreen?.visibility = View.GONE
                    }
                    viewModel.internet.set(true)
                    // Pull-to-refresh is allowed only while no popup WebView is open in
                    // webViewLayout; with no binding the value is true, though there is then no
                    // view to apply it to.
                    binding?.swipeRefresh?.isEnabled = binding?.run {
                        webViewLayout?.childCount == 0
                    } ?: true
                }
            }

            override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities
            ) {
                super.onCapabilitiesChanged(network, networkCapabilities)
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                lifecycleScope.launch(Dispatchers.Main) {
                    // Waits 2 seconds and rechecks, so a short hand-over between networks, such as
                    // from wifi to cellular, does not mark the device offline.
                    delay(2000)
                    if (!isConnected()) {
                        viewModel.internet.set(false)
                        binding?.swipeRefresh?.isRefreshing = false
                        // The offline error is shown only while a page is still loading and the
                        // error screen is not already up, so a finished page stays visible when
                        // the network drops.
                        if (viewModel.loading.get() && binding?.errorScreen?.errorScreen?.visibility == View.GONE)
                            showWebViewError(
                                -2, "net::ERR_INTERNET_DISCONNECTED"
                            )
                        binding?.swipeRefresh?.isEnabled = false
                    }
                }
            }
        }

    /**
     * Completes the file chooser started in onShowFileChooser; the WebView's callback is always
     * answered, with an empty array when nothing was picked, so the page is not left waiting for a
     * result.
     */
    private val fileChooserActivity: ActivityResultLauncher<Intent?> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            val data = result.data
            if (data?.data != null) {
                val filePaths =
                    FileChooserParams.parseResult(result.resultCode, data)
                viewModel.filePathCallback?.onReceiveValue(filePaths)
            } else viewModel.filePathCallback?.onReceiveValue(arrayOf<Uri>())
        }

    /**
     * Wires the view model before any view exists: initial loading state, callbacks on its fields,
     * the JavaScript bridge and the back handler.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts in the loading state so the progress views show until the first page reports
        // progress.
        viewModel.loading.set(true)
        viewModel.loadingMessage.set(getString(R.string.starting_torvenor))
        viewModel.webViewCallback = this
        viewModel.loading.addOnPropertyChangedCallback(progressChangeObservable)
        viewModel.url.addOnPropertyChangedCallback(loadUrlObservable)
        viewModel.loadingMessage.addOnPropertyChangedCallback(loadingMsgObservable)
        viewModel.internet.addOnPropertyChangedCallback(internetObservable)
        viewModel.progress.addOnPropertyChangedCallback(progressObservable)
        // Appended on every onCreate; since the view model outlives the fragment, a recreated
        // fragment adds this interface to the same list again.
        viewModel.jsInterfaces.add(
            JSInterface(
                "androidGatewayEventListener",
                GatewayEventListener(object : GatewayEventListener.Listener() {})
            )
        )

        // Back press order: close an open popup first, then go back in WebView history off the
        // gateway's own pages, otherwise ask whether to cancel.
        onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Closing the popup also resets loading and progress to 100 so the progress views
                // do not stay up for the popup's unfinished load.
                if (binding?.webViewLayout != null && binding!!.webViewLayout.childCount > 0) {
                    binding?.webViewLayout?.removeAllViews()
                    viewModel.loading.set(false)
                    viewModel.progress.set(100)
                    webViewPopup?.destroy()
                } else if (!isTorvenorPage() && binding?.webView?.canGoBack() == true) binding?.webView?.goBack()
                else showCancel()
            }
        }
        // Tied to this fragment's lifecycle, so the handler is removed automatically when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            onBackPressedCallback!!
        )
        // Uses context, which is attached by onCreate, so the network callback is registered here.
        createInternetConnectivityObserver()
    }

    /**
     * Inflating a WebView throws when no WebView implementation is usable; the dialog then offers
     * an update and null is returned, leaving the fragment with no view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            return getPersistentView(inflater, container, R.layout.webview)
        } catch (e: Exception) {
            openDialogForError(R.string.webview_error, R.string.webview_not_installed, true)
        }
        return null
    }

    /**
     * getPersistentView can hand back a previously built view, so the binding, first url and
     * WebView clients are set up only on the first call; later calls only refresh the loading text
     * and listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!hasInitializedRootView) {
            hasInitializedRootView = true
            val errorScreenView = findChildViewById<View>(R.id.error_screen, view)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.error_screen))
            val errorCodeText = findChildViewById(R.id.error_code_text, errorScreenView) as AppCompatTextView?
                ?: throw NullPointerException("Missing required view with ID: " + errorScreenView.resources.getResourceName(R.id.error_code_text))
            val errorDescriptionText = findChildViewById(R.id.error_description_text, errorScreenView) as AppCompatTextView?
                ?: throw NullPointerException("Missing required view with ID: " + errorScreenView.resources.getResourceName(R.id.error_description_text))
            val errorHeadingText = findChildViewById(R.id.error_heading_text, errorScreenView) as AppCompatTextView?
                ?: throw NullPointerException("Missing required view with ID: " + errorScreenView.resources.getResourceName(R.id.error_heading_text))
            val errorPageIcon = findChildViewById(R.id.error_page_icon, errorScreenView) as AppCompatImageView?
                ?: throw NullPointerException("Missing required view with ID: " + errorScreenView.resources.getResourceName(R.id.error_page_icon))
            val errorScreenLayout = errorScreenView as ConstraintLayout
            val reloadButton = findChildViewById(R.id.reload_button, errorScreenView) as MaterialButton?
                ?: throw NullPointerException("Missing required view with ID: " + errorScreenView.resources.getResourceName(R.id.reload_button))
            val errorScreen = ErrorScreenBinding(
                errorScreenLayout,
                errorCodeText,
                errorDescriptionText,
                errorHeadingText,
                errorPageIcon,
                errorScreenLayout,
                reloadButton
            )
            val internetText = findChildViewById(R.id.internet_text, view) as AppCompatTextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.internet_text))
            val internetView = findChildViewById(R.id.internet_view, view) as ConstraintLayout?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.internet_view))
            val loadingMessage = findChildViewById(R.id.loading_msg_txtV, view) as AppCompatTextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.loading_msg_txtV))
            val progressBar = findChildViewById(R.id.progressBar, view) as LinearProgressIndicator?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.progressBar))
            val progressBarLayout = findChildViewById(R.id.progress_bar_layout, view) as LinearLayoutCompat?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.progress_bar_layout))
            // The layout's root must itself be the SwipeRefreshLayout; any other root makes this
            // cast throw.
            val swipeRefresh = view as SwipeRefreshLayout
            val webView = findChildViewById(R.id.webView, view) as WebView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.webView))
            val webViewLayout = findChildViewById(R.id.webViewLayout, view) as RelativeLayout?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.webViewLayout))
            binding = WebviewBinding(
                swipeRefresh,
                errorScreen,
                internetText,
                internetView,
                loadingMessage,
                progressBar,
                progressBarLayout,
                swipeRefresh,
                webView,
                webViewLayout
            )
            // Setting the first url triggers loadUrlObservable, which starts the initial load
            // before the clients below are attached.
            viewModel.url.set(viewModel.getUrl(torvenorViewModel, requireContext()))
            // The view model must already hold both clients; a null value makes the !! throw.
            binding?.webView?.webViewClient = viewModel.webViewClient.get()!!
            binding?.webView?.webChromeClient = viewModel.webChromeClient.get()!!
        }
        // Restores the last loading message on every view creation, because the callback only
        // fires on later changes.
        binding?.loadingMessage?.text = viewModel.loadingMessage.get()
        initListeners()
    }

    /**
     * this function is used to monitor the availability of internet as soon as the
     * object is initialised.
     * It adds a networkCallback to keep updating the internet status for a [NetworkRequest]
     * with internet capability over wifi, cellular, ethernet or VPN transports.
     * */
    private fun createInternetConnectivityObserver() {
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_VPN)
            .build()
        // When the fragment is not attached, context is null and no callback is registered.
        val connectivityManager: ConnectivityManager? =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        connectivityManager?.registerNetworkCallback(request, networkCallback)
    }

    /**
     * Called from every onViewCreated; each setter replaces the previous listener, so repeated
     * calls do not stack.
     */
    private fun initListeners() {
        binding?.webView?.setDownloadListener(this)
        binding?.swipeRefresh?.setOnRefreshListener {
            // Both refresh and reload go through "about:blank" so that onPageStarted writes the
            // real url back and loads it fresh.
            viewModel.url.set("about:blank")
        }
        binding?.errorScreen?.reloadButton?.setOnClickListener {
            viewModel.url.set("about:blank")
        }
    }

    /**
     * We initialise a timeout with countDownTimer where after 40sec we cancel all pending
     * operations and notify only if the page didnt finish loading in that time.
     * We also update the UI by enabling the swipe to refresh and stopping the webview laoding.
     * */
    private fun initialiseTimeOutObject() {
        timeout?.cancel()
        // Runs 40000 ms with a tick every 10000 ms, so four empty onTick calls happen before
        // onFinish; cancelling the previous timer first keeps only one countdown alive.
        timeout = object : CountDownTimer(40000, 10000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            // Runs only if neither onPageFinished nor showWebViewError cancelled the timer within
            // the 40 seconds.
            override fun onFinish() {
                binding?.swipeRefresh?.isEnabled = true
                binding?.webView?.stopLoading()
                showWebViewError(
                    -8,
                    "net::ERR_CONNECTION_TIMED_OUT"
                )
            }

        }.start()
    }

    /**
     * this function calls the check the provided network capabilities and return back it's
     * connection status
     * */
    fun isConnected(): Boolean {
        // With no context, the device is treated as connected, so callers never show an offline
        // state while the fragment is detached.
        val service = context?.getSystemService(Context.CONNECTIVITY_SERVICE)
            ?: return true
        val connectivityManager = service as ConnectivityManager
        val networkCapabilities: NetworkCapabilities? =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // Connected means the active network has internet capability over one of the same four
        // transports the NetworkRequest asks for; no active network gives false.
        return networkCapabilities?.run {
            this.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                    (this.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            this.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            this.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ||
                            this.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        } ?: false
    }

    /**
     * this function is used to check if the current page is one of the gateway's own pages
     * */
    fun isTorvenorPage(): Boolean {
        // Compares the current page's url against the gateway's two host prefixes,
        // case-sensitively; a null url counts as not a gateway page.
        if (binding?.webView?.url?.startsWith("https://app.gateway.example", false) == true) return true
        return binding?.webView?.url?.startsWith("https://ext.gateway.example", false) == true
    }

    /**
     * responsible for loading the required **url** to the webview. This method is responsible for
     * initialising the timeout initialisation object at first
     * */
    private fun loadWebviewWithGivenUrl() {
        // The timer is started before the load is posted, so the timeout also covers the time
        // until the coroutine runs.
        initialiseTimeOutObject()
        binding?.swipeRefresh?.isEnabled = false
        // Posted to the main dispatcher because url changes can be notified from any thread, and
        // WebView must be used on the main thread.
        lifecycleScope.launch(Dispatchers.Main) {
            viewModel.timedOut = false
            binding?.errorScreen?.errorScreen?.visibility = View.GONE
            val url = viewModel.url.get()
            binding?.webView?.visibility = View.VISIBLE
            binding?.progressContainer?.visibility = View.VISIBLE
            binding?.webView?.loadUrl(url, viewModel.jsInterfaces)
        }
    }

    /**
     * With shouldUpdateWebview the button opens the store page for the system WebView and ends the
     * flow with code 1003; otherwise it retries by reloading through "about:blank".
     */
    private fun openDialogForError(title: Int, message: Int, shouldUpdateWebview: Boolean) {
        val alertBuilder = MaterialAlertDialogBuilder(requireContext())
        alertBuilder.setTitle(title)
        alertBuilder.setMessage(message)
        alertBuilder.setCancelable(false)
        alertBuilder.setIcon(R.drawable.ic_page_load_error)
        alertBuilder.setPositiveButton(if (shouldUpdateWebview) R.string.update else R.string.retry) { dialog: DialogInterface?, which: Int ->
            if (shouldUpdateWebview) {
                // Package name of the Android System WebView, whose update is offered when the
                // WebView cannot be inflated or its renderer crashed.
                openPlayStore("com.google.android.webview")
                val msg = getString(message)
                close(
                    1003,
                    msg,
                    1003,
                    viewModel.getUrl(torvenorViewModel, requireContext())
                )
            } else viewModel.url.set("about:blank")
        }
        webViewErrorDialog = alertBuilder.create()
        webViewErrorDialog?.show()
    }

    /**
     * This function opens the Play Store page of the given package, falling back to the
     * web page when no store app can handle the request
     */
    private fun openPlayStore(packageName: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, "market://details?id=$packageName".toUri()))
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    "https://play.google.com/store/apps/details?id=$packageName".toUri()
                )
            )
        }
    }

    /**
     * Cancel confirmation shown by the back handler on a gateway page or at the start of history.
     */
    private fun showCancel() {
        val alertBuilder = MaterialAlertDialogBuilder(requireContext())
        val message = viewModel.cancelMessage
        alertBuilder.setMessage(message)
        // The keep-going button has an empty handler, so pressing it only dismisses the dialog.
        alertBuilder.setPositiveButton(R.string.do_not_cancel) { dialog: DialogInterface?, which: Int -> }
        alertBuilder.setNegativeButton(
            R.string.cancel
        ) { dialog: DialogInterface?, which: Int ->
            val userCancel = resources.getString(R.string.user_cancel)
            // Ends the flow with -1000 as both code and error code, together with the message and
            // the starting url.
            close(
                -1000,
                userCancel,
                -1000,
                viewModel.getUrl(torvenorViewModel, requireContext())
            )
        }
        this.cancelDialog = alertBuilder.create()
        this.cancelDialog?.show()
    }

    /**
     * Shows the error screen for a failed page load
     * @param errorCode a **Int** that specifies the type of error thhat has occured on the webview page
     * @param description a **String** which specifies a brief description of the error
     * */
    fun showWebViewError(errorCode: Int, description: String?) {
        // Callers include the network callback, the timer and onReceivedError, so all view changes
        // are posted to the main dispatcher.
        lifecycleScope.launch(Dispatchers.Main) {
            binding?.swipeRefresh?.isRefreshing = false
            binding?.webView?.visibility = View.GONE
            binding?.progressContainer?.visibility = View.GONE
            binding?.progress?.visibility = View.GONE
            binding?.errorScreen?.errorScreen?.visibility = View.VISIBLE
            // For example "net::ERR_INTERNET_DISCONNECTED" is shown as
            // "ERR_INTERNET_DISCONNECTED".
            binding?.errorScreen?.errorCodeText?.text = description?.replace("net::", "")
            // Heading and icon come from maps keyed by the error code; a code missing from the
            // maps gives an empty heading and keeps the previous icon.
            binding?.errorScreen?.errorHeadingText?.text = viewModel.errorHeadingTextMap[errorCode]
            viewModel.errorIconMap[errorCode]?.let {
                binding?.errorScreen?.errorPageIcon?.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), it)
                )
            }
            // Codes in neither list leave the description text from the previous error in place.
            when (errorCode) {
                -16, -15, -14, -13, -12, -10, -9, -5, -4, -3 -> {
                    binding?.errorScreen?.errorDescriptionText?.text =
                        "Please check your internet connection and try again"
                }
                -11, -8, -7, -6, -2, -1 -> {
                    binding?.errorScreen?.errorDescriptionText?.text =
                        "Try\n   1. Please check your internet connectivity.\n" +
                                "   2. Turn on/off airplane mode.\n" +
                                "   3. Reload the page and try again."
                }
            }
            // The error screen replaces the page, so the timeout and any load still in progress
            // are stopped here.
            timeout?.cancel()
            binding?.webView?.stopLoading()
            // The numeric theme colour is applied first; a non-empty hex colour below is applied
            // after it, so the hex value wins when both are set.
            if (torvenorViewModel.config.theme?.primaryColor != null && torvenorViewModel.config.theme?.primaryColor!! > 0) {
                val colorStateList = resolveColorStateList(
                    torvenorViewModel.config.theme?.primaryColor!!, requireContext()
                )
                binding?.errorScreen?.reloadButton?.let {
                    ViewCompat.setBackgroundTintList(it, colorStateList)
                }
            }

            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB".
            if (!TextUtils.isEmpty(torvenorViewModel.config.theme?.primaryColorHex)) {
                val colorStateList =
                    ColorStateList.valueOf(
                        Color.parseColor(
                            torvenorViewModel.config.theme?.primaryColorHex
                        )
                    )
                binding?.errorScreen?.reloadButton?.let {
                    ViewCompat.setBackgroundTintList(it, colorStateList)
                }
            }
        }
    }

    /**
     * Only gateway-host failures reach the error screen; failures on other hosts only re-enable
     * pull-to-refresh.
     */
    override fun onReceivedError(errorCode: Int, description: String?, failingUrl: String?) {
        binding?.swipeRefresh?.isEnabled = true
        if (failingUrl?.startsWith("https://ext.gateway.example", false) == true ||
            failingUrl?.startsWith("https://app.gateway.example", false) == true
        ) {
            // A missing favicon does not stop the page itself, so it is ignored.
            if (failingUrl.contains("favicon", ignoreCase = false)) return
            // Login-page failures are retried silently while the retry counter is at most 4; once
            // it passes 4 they fall through to the error screen.
            if (failingUrl.contains(
                    "gateway/login",
                    ignoreCase = false
                ) && viewModel.retry <= 4
            ) {
                // The counter lives in the view model, so it keeps counting across fragment
                // recreation.
                viewModel.retry++
                lifecycleScope.launch(Dispatchers.Main) {
                    binding?.webView?.stopLoading()
                    delay(2000)
                    viewModel.url.set("about:blank")
                }
                binding?.webView?.visibility = View.VISIBLE
                return
            }
            // The 2 second delay lets a retry or a later successful load happen first; a newer
            // error replaces an older pending one.
            pageLoadErrorJob?.cancel()
            pageLoadErrorJob = lifecycleScope.launch {
                delay(2000)
                showWebViewError(errorCode, description)
            }
        }
    }

    /**
     * A new window request is first offered to another app; the popup WebView is built only when
     * the url is null or no app can open it.
     */
    override fun onCreateWindow(url: Uri?, resultMsg: Message?) {
        // Returning after startActivity leaves resultMsg unsent, so no popup is created for links
        // opened outside.
        if (url != null) try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setData(url)
            startActivity(intent)
            return
        } catch (e: Exception) {
            // no app can open the link, so it is shown in a popup webview instead
        }
        if (resultMsg != null) {
            // A null url is turned into the text "null" here, which picks the generic loading
            // message.
            viewModel.loadingMessage.set(if (url.toString().contains("npci")) getString(R.string.starting_npci) else getString(R.string.loading))
            viewModel.loading.set(true)
            viewModel.progress.set(0)
            // Any earlier popup is removed before the new one is added, so at most one popup is
            // shown.
            binding?.webViewLayout?.removeAllViews()
            webViewPopup = WebView(requireContext())
            webViewPopup!!.settings.javaScriptEnabled = true
            webViewPopup!!.settings.javaScriptCanOpenWindowsAutomatically = true
            // Multiple windows are off, so the popup cannot open further windows of its own.
            webViewPopup!!.settings.setSupportMultipleWindows(false)
            webViewPopup!!.settings.useWideViewPort = false
            webViewPopup!!.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    viewModel.loading.set(false)
                }
            }
            webViewPopup!!.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    viewModel.progress.set(newProgress)
                }
            }
            webViewPopup!!.layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
            binding?.webViewLayout?.addView(webViewPopup)
            // The new window is delivered to the opening page by putting the popup into the
            // message's WebViewTransport and sending the message.
            val transport: WebView.WebViewTransport = resultMsg.obj as WebView.WebViewTransport
            transport.setWebView(webViewPopup)
            resultMsg.sendToTarget()
        }
    }

    /**
     * Base behaviour only disables the back handler; subclasses receive the result codes used
     * above (-1000 for user cancel, 1003 after the WebView update prompt).
     */
    open fun close(code: Int, message: String, errorCode: Int, url: String?) {
        onBackPressedCallback?.isEnabled = false
    }

    override fun onRequestFocus(view: WebView?) {
    }

    /**
     * Dropping the popup also clears the loading state it set in onCreateWindow.
     */
    override fun onCloseWindow() {
        binding?.webViewLayout?.removeAllViews()
        viewModel.loading.set(false)
    }

    override fun onJsAlert() {
    }

    /**
     * Second half of every reload: the blank page makes this write the real url, whose own start
     * then only restarts the timer.
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        if (url == "about:blank") {
            viewModel.url.set(viewModel.getUrl(torvenorViewModel, requireContext()))
        } else initialiseTimeOutObject()
    }

    /**
     * Only the timer is cancelled; loading state is left to the view model's own clients.
     */
    override fun onPageFinished(url: String?) {
        timeout?.cancel()
    }

    override fun onJsPrompt() {
    }

    override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult?) =
        false

    override fun shouldInterceptRequest(
        request: WebResourceRequest?,
        response: WebResourceResponse?
    ) {
    }

    /**
     * The callback is kept in the view model until fileChooserActivity reports a result.
     */
    override fun onShowFileChooser(
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ) {
        this.viewModel.filePathCallback = filePathCallback
        this.viewModel.fileChooserParams = fileChooserParams
        fileChooserActivity.launch(fileChooserParams?.createIntent())
    }

    override fun onSafeBrowsingHit(
        request: WebResourceRequest?,
        threatType: Int,
        callback: SafeBrowsingResponse?
    ) {
        println("threatType = $threatType")
    }

    /**
     * didCrash is false when the system killed the renderer to reclaim memory, which gets a retry
     * dialog instead of an update dialog.
     */
    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?) {
        if (detail != null && detail.didCrash()) {
            openDialogForError(R.string.webview_error, R.string.webview_error_version, true)
        } else {
            openDialogForError(R.string.webview_error, R.string.webview_error_low_memory, false)
        }
    }

    companion object {
        private val TAG = WebviewFragment::class.simpleName

        // The error screen's reload button (app.ui.handlers.DispatchingClickListener kind 16).
        @JvmStatic fun V(fragment: WebviewFragment, view: View) = fragment.viewModel.url.set("about:blank")
    }

    /**
     * Dismisses dialogs tied to this view's window before the view goes away.
     */
    override fun onDestroyView() {
        webViewErrorDialog?.cancel()
        cancelDialog?.cancel()
        super.onDestroyView()
    }

    /**
     * Teardown order: stop the timer and WebView, then detach the callbacks, because the
     * parent-scoped view model outlives this fragment and would otherwise keep it reachable.
     */
    override fun onDestroy() {
        timeout?.cancel()
        binding?.webView?.stopLoading()
        binding?.webView?.destroy()
        viewModel.loading.removeOnPropertyChangedCallback(progressChangeObservable)
        viewModel.url.removeOnPropertyChangedCallback(loadUrlObservable)
        viewModel.loadingMessage.removeOnPropertyChangedCallback(loadingMsgObservable)
        viewModel.internet.removeOnPropertyChangedCallback(internetObservable)
        viewModel.progress.removeOnPropertyChangedCallback(progressObservable)
        // Matches the registration in createInternetConnectivityObserver; context is null here
        // when the fragment is already detached.
        val connectivityManager: ConnectivityManager? =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        connectivityManager?.unregisterNetworkCallback(networkCallback)
        super.onDestroy()
    }

    /**
     * Pausing the WebView with the fragment suspends its page activity while the screen is hidden.
     */
    override fun onPause() {
        binding?.webView?.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding?.webView?.onResume()
    }

    /**
     * Only base64 data urls for PDF or plain text are saved; other urls leave strInfo empty, so
     * reading strInfo[1] throws, the catch logs it and nothing is saved.
     */
    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        if (url != null) {
            var strInfo: Array<String> = arrayOf()
            // Splitting "data:text/plain;base64,<payload>" on the prefix gives ["", "<payload>"],
            // so index 1 holds the encoded bytes.
            if (url.contains("data:application/pdf;base64,"))
                strInfo = url.split("data:application/pdf;base64,").toTypedArray()
            else if (url.contains("data:text/plain;base64,"))
                strInfo = url.split("data:text/plain;base64,").toTypedArray()
            // Each step from decoding to writing the cache file shares one catch, so a bad payload
            // or a write failure only logs a stack trace.
            try {
                val inputStream: InputStream =
                    ByteArrayInputStream(Base64.decode(strInfo[1], Base64.DEFAULT))
                val prefix =
                    "FILE_" + SimpleDateFormat("dd_MM_yyyy", Locale.ENGLISH).format(Date()) + "_"
                val myCacheDir = File(
                    requireActivity().cacheDir.path + File.separator + "torvenor"
                )
                if (!myCacheDir.exists()) myCacheDir.mkdir()
                // createTempFile appends a random number to the "FILE_" plus date prefix, and the
                // empty suffix leaves the name without an extension.
                val file = File.createTempFile(prefix, "", myCacheDir)
                val output: OutputStream = FileOutputStream(file.path)
                output.write(inputStream.readBytes())
                output.close()
                inputStream.close()
                // Must be set before onFileDownload, because the save launcher's result copies
                // from this file.
                viewModel.downloadedFile = file
                onFileDownload(file, mimetype)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * The picker proposes the cached file's name, and the chosen document is filled in by
     * fileSaveActivityLauncher.
     */
    override fun onFileDownload(file: File, mimetype: String?) {
        Toast.makeText(requireContext(), getString(R.string.save_as), Toast.LENGTH_SHORT).show()
        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.setType(mimetype)
        intent.putExtra(Intent.EXTRA_TITLE, file.name)
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse("/Documents"))
        fileSaveActivityLauncher.launch(intent)
    }

    override fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: GeolocationPermissions.Callback?
    ) {
        // Every origin is denied location access, and false for retain means the page is asked
        // again next time.
        callback?.invoke(origin, false, false)
    }
}

/*
 * Base activity that gives subclasses a loader overlay, snackbar and toast helpers,
 * connection-status banners and a notification-permission sync. Each content view set through
 * setContentView is checked for a LoaderContainerView root. That root's LoaderView then backs
 * showLoading, hideLoading and showError, and its retry taps call onRetryClicked. Network
 * callbacks update isNetworkAvailable and show a top banner. onResume rechecks connectivity,
 * reattaches the location receiver and sends the notification permission states when they differ
 * from the saved ones.
 */
package com.dorvavo.app2.helperPackages.base

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dorvavo.app2.R
import com.dorvavo.app2.helperPackages.customviews.ConnectionStatusSnackbar
import com.dorvavo.app2.helperPackages.customviews.LoaderContainerView
import com.dorvavo.app2.helperPackages.customviews.LoaderView
import com.dorvavo.app2.helperPackages.customviews.LoaderViewContract
import com.dorvavo.app2.helperPackages.extensions.lokalise
import com.dorvavo.app2.helperPackages.location.handlers.LocationHandler
import com.dorvavo.app2.helperPackages.location.interfaces.LocationHandlerCallback
import com.dorvavo.app2.helperPackages.managers.appinfo.AppInfoManager
import com.dorvavo.app2.helperPackages.managers.config.AppConfigurationManager
import com.dorvavo.app2.helperPackages.receivers.BpNetworkReceiver
import com.dorvavo.app2.helperPackages.receivers.interfaces.NetworkStateReceiverListener
import com.dorvavo.app2.helperPackages.utils.ScreenRouter
import com.dorvavo.app2.helperPackages.utils.ToastHelper
import unnamed.EmptyViewModel
import com.dorvavo.app2.websupport.FullScreenPermissionHelper
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.lokalise.sdk.o_2
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class BaseActivity : PermissionsActivity(), LoaderViewContract, LocationHandlerCallback,
    NetworkStateReceiverListener {

    private var mLoader: LoaderView? = null
    /**
     * The getter throws IllegalStateException until a LoaderContainerView root has been set, so
     * showLoading, hideLoading and showError only work after setContentView with such a root.
     */
    private val mLoaderView: LoaderView
        get() = mLoader
            ?: throw IllegalStateException("Loader is null, did you forgot to add LoaderContainerView as root view ?")
    /**
     * Set here only by the single-argument setContentView; as a lateinit property, reading it
     * before then throws UninitializedPropertyAccessException.
     */
    lateinit var loaderContainerView: LoaderContainerView
    /**
     * Keeps the latest connection banner so onResume can dismiss it once connectivity returns;
     * each call to showConnectionStatusSnackbar replaces it.
     */
    private var connectionStatusSnackbar: ConnectionStatusSnackbar? = null

    companion object {
        const val FEEDBACK_CODE_ON_ACTIVITY_RESULT = 9178
        const val FROM_DEEPLINK = "fromDeepLink"
    }

    /**
     * Obtained lazily from the activity's ViewModelProvider and used here only for its
     * viewModelScope, so launched syncs are cancelled when that ViewModel is cleared.
     */
    private val viewModel: EmptyViewModel by lazy { ViewModelProvider(this).get(EmptyViewModel::class.java) }
    val screenRouter: ScreenRouter by lazy { ScreenRouter(this) }

    override fun showLoading(message: String?) {
        mLoaderView.showLoading(message)
    }

    override fun hideLoading() {
        mLoaderView.hideLoading()
    }

    override fun showError(message: String?, code: Int) {
        mLoaderView.showError(message, code)
    }

    open fun onRetryClicked() {}

    override fun setContentView(layoutResID: Int) {
        // Inflating here sends the layout through the View overload, where a LoaderContainerView
        // root is detected; with a null parent, the root's layout_ attributes from the XML are not
        // applied.
        val layout = layoutInflater.inflate(layoutResID, null)
        setContentView(layout)
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        if (view is LoaderContainerView) {
            loaderContainerView = view
            mLoader = view.loaderView
            // A retry tap on the loader then calls whatever onRetryClicked override the subclass
            // provides.
            mLoaderView.setRetryCallback(::onRetryClicked)
        }
    }

    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        super.setContentView(view, params)
        if (view is LoaderContainerView) {
            mLoader = view.loaderView
            mLoaderView.setRetryCallback(::onRetryClicked)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!AppConfigurationManager.isLokaliseEnabled()) {
            lokalise()
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // Lokalise has to be initialised before its context wrapper can be used
        if (!com.lokalise.sdk.a_2.v) {
            throw app.lokalise.text.SdkException("Lokalise SDK was not initialised! Please call 'Lokalise.init(<sdkToken>, <projectId>)' first.")
        }
        // o_2 is applied to the incoming context first and ViewPumpContextWrapper wraps the
        // result, so the ViewPump wrapper is the outermost layer.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(o_2(newBase)))
    }

    /**
     * Anchors a new banner to the decor view and moves it to the top by setting its FrameLayout
     * gravity. The cast assumes the banner view's layout params are FrameLayout.LayoutParams. The
     * background uses the given colour resource, and the banner fades in and out.
     */
    open fun showConnectionStatusSnackbar(message: String?, @ColorRes colorId: Int, duration: Int) {
        connectionStatusSnackbar = ConnectionStatusSnackbar.make(window.decorView, duration)
        connectionStatusSnackbar!!.apply {
            setText(message.orEmpty())
            view.layoutParams = (view.layoutParams as (FrameLayout.LayoutParams)).apply {
                gravity = Gravity.TOP
            }
            view.setBackgroundColor(ContextCompat.getColor(this@BaseActivity, colorId))
            animationMode = BaseTransientBottomBar.ANIMATION_MODE_FADE
            addCallback(object : BaseTransientBottomBar.BaseCallback<ConnectionStatusSnackbar>() {
                override fun onDismissed(snackbar: ConnectionStatusSnackbar, event: Int) {
                    window.decorView.systemUiVisibility =
                        (window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                }

                override fun onShown(snackbar: ConnectionStatusSnackbar) {
                    // onShown toggles the light-status-bar flag with xor while onDismissed sets it
                    // with or: if the flag was set, it is cleared while the banner shows and set
                    // again afterwards.
                    window.decorView.systemUiVisibility = window.decorView.systemUiVisibility xor View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
            })
            show()
        }
    }

    /**
     * Does nothing when either view or message is null; otherwise it shows a short or long
     * snackbar with the primary colour background and white text.
     */
    open fun showMessage(view: View?, message: String?, isLong: Boolean = false) {
        view?.let { v ->
            message?.let { m ->
                val duration = if (isLong) Snackbar.LENGTH_LONG else Snackbar.LENGTH_SHORT
                val snackBar = Snackbar.make(v, m, duration)
                snackBar.view.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryV2))
                val textView = snackBar.view.findViewById<TextView>(R.id.snackbar_text)!!
                textView.setTextColor(Color.WHITE)
                textView.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY)
                snackBar.show()
            }
        }
    }

    /**
     * Unlike showMessage, a null view or message throws NullPointerException. The background is
     * red when isError is true and green otherwise, and the text is centred.
     */
    open fun showSnackBar(view: View?, message: String?, isLong: Boolean, isError: Boolean) {
        val duration = if (isLong) {
            Snackbar.LENGTH_LONG
        } else {
            Snackbar.LENGTH_SHORT
        }
        val snackBar = Snackbar.make(view!!, message!!, duration)
        snackBar.view.setBackgroundColor(if (isError) {
            resources.getColor(R.color.red)
        } else {
            resources.getColor(R.color.green)
        })
        val textView = snackBar.view.findViewById<TextView>(R.id.snackbar_text)!!
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
        snackBar.show()
    }

    /**
     * A null message is ignored.
     */
    open fun showToast(message: String?) {
        message?.let { ToastHelper.showToast(this, it) }
    }

    override fun onNetworkAvailable() {
        isNetworkAvailable = true
        showConnectionStatusSnackbar(getString(R.string.back_online), R.color.green, BaseTransientBottomBar.LENGTH_SHORT)
    }

    override fun onNetworkUnavailable() {
        isNetworkAvailable = false
        // LENGTH_INDEFINITE keeps the offline banner up until it is dismissed or replaced, for
        // example by the back-online banner or by onResume once BpNetworkReceiver reports a
        // connection.
        showConnectionStatusSnackbar(getString(R.string.no_internet_connection), R.color.red, BaseTransientBottomBar.LENGTH_INDEFINITE)
    }

    /**
     * Changed only by the network callbacks; it starts true, so it reads as online until
     * onNetworkUnavailable runs.
     */
    var isNetworkAvailable = true
    override fun onResume() {
        super.onResume()
        LocationHandler.attachReceiver(this)
        // When connected, any banner still shown or queued is dismissed; when not, the offline
        // banner is shown again on every resume and isNetworkAvailable is set to false.
        if (BpNetworkReceiver.isNetworkConnected) {
            connectionStatusSnackbar?.apply {
                if (isShownOrQueued) {
                    dismiss()
                }
            }
        } else {
            onNetworkUnavailable()
        }
        notificationStatusDataSync()
    }


    /**
     * Compares the current push-notification permission status with its saved value, and the
     * full-screen notification state, as "ACTIVE" or "INACTIVE", with its saved value. Both
     * current values go to notificationPermissionStatus on Dispatchers.IO only when at least one
     * differs and a user is logged in.
     */
    fun notificationStatusDataSync() {
        val dataPushSavedPermissionStatus =
            AppConfigurationManager.pushNotificationPermissionCurrentStatus(applicationContext)
        val savedPushPermission = AppConfigurationManager.pushNotificationPermissionSavedStatus()

        // Despite its name, currentPushPermission holds the full-screen notification state,
        // checked against DorvaVoApplication.context rather than this activity.
        val currentPushPermission = if (FullScreenPermissionHelper.isFullScreenNotificationEnabled(
                DorvaVoApplication.context)){
            "ACTIVE"
        }else{
            "INACTIVE"
        }
        val savedFullPermission = AppConfigurationManager.fullScreenNotificationPermissionSavedStatus()
        if ((dataPushSavedPermissionStatus != savedPushPermission
                    || currentPushPermission != savedFullPermission  )
            && AppInfoManager.isLoggedIn()) {
            viewModel.viewModelScope.launch(Dispatchers.IO)
            {
                notificationPermissionStatus(dataPushSavedPermissionStatus, currentPushPermission)
            }
        }

    }

    /**
     * Calls callback only when permissionsManager reports the permissions granted and location is
     * enabled; otherwise it opens the permissions screen and does not call callback.
     */
    fun onAllPermissions(permissions: Array<String>, callback: () -> Unit) {
        when {
            permissionsManager.hasPermission(permissions) && LocationHandler.isLocationEnabled() -> callback.invoke()
            else -> screenRouter.openPermissionsScreen()
        }
    }
}

/*
 * Shows the merchant's QR code fetched from the server and lets the user save it to storage or
 * share it as an image through a FileProvider URI. The "isNewOrderPlaced" intent extra and the
 * "register_session" preference together pick the analytics screen names, the header text and
 * which sections setState shows. initViews binds every view before setState and addListeners use
 * them, then builds a DownloadQrPresenter with this activity as its QrCodeView and requests the QR
 * details when the network is up. Download and share both go through
 * checkForExternalStoragePermission, which stores the chosen action in isActionTypeDownload before
 * asking, so performAction reads the right flag when the permission request emits.
 */
package com.dorvavo.app.appUseCases.downloadQRV2.activities

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.collection.x0_2
import androidx.compose.ui.graphics.colorspace.m_2
import androidx.core.content.FileProvider
import com.dorvavo.app.appUseCases.downloadQRV2.api.DownloadQRApi
import com.dorvavo.app.appUseCases.orderQRV2.activities.ActivityOrderQrStatus
import com.dorvavo.app.helperPackages.baseClasses.BaseLoaderActivity
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.extensions.LifecycleDisposables
import com.dorvavo.app.helperPackages.networking.NetworkUtils
import com.dorvavo.app.helperPackages.networking.RetrofitFactory
import com.dorvavo.app.helperPackages.utils.AppRouter
import com.dorvavo.app.helperPackages.utils.DismissClickListener
import com.dorvavo.app.helperPackages.utils.FileCleaner
import com.dorvavo.app.helperPackages.utils.GrantResult
import com.dorvavo.app.helperPackages.utils.GrantResult2
import com.dorvavo.app.helperPackages.utils.HelperUtils
import com.dorvavo.app.helperPackages.utils.MerchantInfo
import com.dorvavo.app.helperPackages.utils.StringUtils2 as StringUtils
import com.dorvavo.app2.R
import app.lifecycle.ThemeResources
import io.reactivex.internal.observers.ConsumerSingleObserver
import java.io.File
import network.NetworkStateReceiver
import prefs.PreferenceStore
import qrcallbacks.QrDetailsErrorListener
import qrpresenter.DownloadQrPresenter
import qrview.QrCodeView
import rxutils.RxFunctions
import com.dorvavo.app2.helperPackages.share.enums.EShareAppType as ShareTarget
import sharemodel.ShareContent

class ActivityDownloadQRV2 : BaseLoaderActivity(), QrCodeView {
    /**
     * Request code passed to permissionsManager so this storage request can be told apart from
     * other permission requests.
     */
    private val REQUEST_STORAGE_PERMISSION: Int = 99

    private lateinit var dorvavoQR: ImageView
    private lateinit var orderQrBackSection: LinearLayout
    private lateinit var qrUndeliverableMsgSection: LinearLayout
    private lateinit var topRightActionSection: LinearLayout
    private lateinit var topRightActionImage: ImageView
    private lateinit var textOrderQROrGoHome: TextView
    private lateinit var orderQrSection: LinearLayout
    private lateinit var downloadOrGoHomeSection: LinearLayout
    private lateinit var shareOrSendQR: CardView
    private lateinit var downloadQR2: CardView

    private lateinit var btnDownloadQr: Button
    private lateinit var btnGoHome: Button

    /**
     * Read once in onCreate. When true, the screen shows the undeliverable message and the
     * download and go-home buttons instead of the order-QR section.
     */
    private var isNewOrderPlaced : Boolean = false

    /**
     * Written just before each permission request and read by performAction when the grant emits.
     * True saves the bitmap and false shares it.
     */
    private var isActionTypeDownload : Boolean = false
    private val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_download_qr_v2)
        initLoader()
        // When the activity is started without extras, this is null and isNewOrderPlaced keeps its
        // default of false.
        val extras: Bundle? = intent.extras
        if (extras != null) {
            isNewOrderPlaced = extras.getBoolean("isNewOrderPlaced", false)
        }
        // Screen name: a new order in a registration session gives "signup_cannot_deliver_screen",
        // a new order outside one gives "orderqr_cannot_deliver_screen", and any other case gives
        // "download_qr_screen".
        if (isNewOrderPlaced) {
            if(PreferenceStore.getBoolean("register_session", false)) {
                trackScreenView("signup_cannot_deliver_screen")
            }else {
                trackScreenView("orderqr_cannot_deliver_screen")
            }
        } else {
            trackScreenView("download_qr_screen")
        }
        // This runs after setContentView because every findViewById in initViews needs the
        // inflated layout.
        initViews()
    }

    private fun initViews(){
        orderQrBackSection = findViewById(R.id.order_qr_back_section)
        qrUndeliverableMsgSection = findViewById(R.id.qr_undeliverable_msg_section)
        val textViewHeader: TextView = findViewById(R.id.textViewHeader)
        val tvSubHeader: TextView = findViewById(R.id.tvSubHeader)
        if(PreferenceStore.getBoolean("register_session", false)) {
            textViewHeader.setText(R.string.download_qr)
            tvSubHeader.text  = ""
        }else{
            textViewHeader.setText(R.string.order_qr)
            tvSubHeader.setText(R.string.enjoy_the_benefits_of_dorvavo)
        }
        topRightActionSection = findViewById(R.id.top_right_action_section)
        topRightActionImage = findViewById(R.id.top_right_action_image)
        dorvavoQR = findViewById(R.id.dorvavo_qr)
        shareOrSendQR = findViewById(R.id.share_or_send_qr)
        downloadQR2 = findViewById(R.id.download_qr)
        orderQrSection = findViewById(R.id.order_qr_section)
        textOrderQROrGoHome = findViewById(R.id.text_order_qr_or_go_home)
        downloadOrGoHomeSection = findViewById(R.id.download_or_go_home_section)
        btnDownloadQr = findViewById(R.id.btnDownloadQr)
        btnGoHome = findViewById(R.id.btnGoHome)
        // Both calls read lateinit view fields, so they must stay after all the assignments above.
        // Moving them earlier throws UninitializedPropertyAccessException.
        setState()
        addListeners()
        // The presenter receives the activity lifecycle and this activity as its QrCodeView, which
        // is how renderQrCode, showLoader and showMessage below are exposed to it.
        val downloadQrPresenter = DownloadQrPresenter(
            this.lifecycle,
            this
        )
        val progressView = downloadQrPresenter.progressView
        // The request is made only when connected. Otherwise the no-internet text is shown through
        // the presenter's progress view, and nothing here retries later.
        if(NetworkStateReceiver.isConnected) {
            progressView.showLoader(null, "only_loader")
            val successListener = m_2(downloadQrPresenter, 1)
            val errorListener = QrDetailsErrorListener(downloadQrPresenter, 2)
            val apiMerchantUrl = x0_2.n().toString()
            // Builds an authenticated Retrofit service for the base URL string above and takes its
            // qrDetails call without running it yet.
            val qrDetails = RetrofitFactory.createAuthRetrofit(apiMerchantUrl).create(DownloadQRApi::class.java)
                .qrDetails
            // The call is enqueued with the two listeners built above rather than executed
            // synchronously, so the UI thread is not blocked.
            NetworkUtils.enqueueWithListener(qrDetails, successListener, errorListener)
        }else {
            progressView.showMessage(
                DorvaVoApplication.appContext.resources.getString(R.string.no_internet),
                true,
                true
            )
        }
    }

    private fun checkForExternalStoragePermission(isActionTypeDownload : Boolean) {
        this.isActionTypeDownload = isActionTypeDownload
        // Asks for every entry in permissions under REQUEST_STORAGE_PERMISSION. The returned
        // single does nothing until it is subscribed below.
        val grantRequest = permissionsManager.requestPermissions(REQUEST_STORAGE_PERMISSION, permissions, true)
        // Runs the chosen download or share action once the permission request emits
        val observer = ConsumerSingleObserver<GrantResult>({ grantResult: GrantResult ->
            performAction()
        }, RxFunctions.defaultErrorHandler)
        grantRequest.subscribe(observer)
        // The observer is registered for disposal when the activity is destroyed, so a late
        // emission does not run performAction on a dead screen. Its grantResult is never
        // inspected, so any success emission runs the action.
        LifecycleDisposables.disposeWhenDestroyed(observer, this)
    }

    /**
     * Both branches work on whatever drawable dorvavoQR holds at that moment. If the image has not
     * been loaded yet, the user gets the failure message instead.
     */
    private fun performAction(){
        if(isActionTypeDownload) {
            recordEvent("donwload_qr_clicked")
            // Before an image is loaded this may be null, or a non-bitmap drawable. Either case
            // fails the check below and falls through to the last else.
            val drawableTop: Drawable? = dorvavoQR.getDrawable()
            if (drawableTop is BitmapDrawable) {
                val bitmapTop: Bitmap? = drawableTop.getBitmap()
                if (bitmapTop != null) {
                    // saveBitmap reports success as a Boolean. Only true shows the confirmation
                    // dialog, whose OK button just dismisses it.
                    val saved = HelperUtils.saveBitmap(bitmapTop)
                    if (saved) {
                        val message: String = resources.getString(R.string.msg_qr_downloaded)
                        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
                        builder.setTitle("QR Code Downloaded").setMessage(message)
                            .setPositiveButton(android.R.string.ok, DismissClickListener())
                            .show()
                    } else {
                        showMessage("Unable to download QR, try again later", true, true)
                    }
                } else {
                    showMessage("Unable to download QR, try again later", true, true)
                }
            } else {
                showMessage("Unable to download QR, try again later", true, true)
            }
        }else{
            recordEvent("share_qr_clicked")
            // With a valid merchant name such as "Demo Store", the text reads "...to me (Demo
            // Store) scan this QR code...". With an invalid one, a single space is inserted in its
            // place.
            var shareMsg = String.format(
                "Dear customer, to make a payment to me %s " +
                        "scan this QR code using any UPI app (like PhonePe, Google Pay, Paytm, etc.)",
                if (StringUtils.isValidText(MerchantInfo.merchantName)) "(" + MerchantInfo.merchantName + ")" else " "
            )
            val drawableBottom = dorvavoQR.drawable
            if (drawableBottom is BitmapDrawable) {
                val bitmapBottom = drawableBottom.bitmap
                var qrUri: Uri? = null
                try {
                    // The image is written under the app-internal filesDir in "SharedImages" so it
                    // can be exposed through FileProvider. If the folder is missing and mkdir
                    // fails, qrUri stays null.
                    val directory = File(filesDir, "SharedImages")
                    if (directory.exists() || directory.mkdir()) {
                        var fileName = FileCleaner.writeImage(directory, bitmapBottom)
                        // A null file from the first write clears the folder and retries once. A
                        // second null also leaves qrUri null.
                        if (fileName == null) {
                            FileCleaner.clearDirectory(directory)
                            fileName = FileCleaner.writeImage(directory, bitmapBottom)
                        }
                        if (fileName != null) {
                            // FileProvider throws IllegalArgumentException when the authority or
                            // file path is not configured for it. The catch below logs that and
                            // leaves qrUri null.
                            qrUri = FileProvider.getUriForFile(
                                this,
                                "com.dorvavo.app.fileprovider",
                                fileName
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Any failure in the directory, write or URI steps ends up here. The user then
                    // sees "Unable to share QR" because qrUri is still null.
                    HelperUtils.logException(e)
                }
                if (qrUri != null) {
                    // The share carries the message text and the content URI with target Other. A
                    // false return shows the snackbar anchored on the QR image.
                    val shareHandler = shareUtils.get()
                    val shareContent = ShareContent()
                    shareContent.target = ShareTarget.Other
                    shareContent.text = shareMsg
                    shareContent.uri = qrUri
                    val didUMShare: Boolean = shareHandler.share(shareContent)
                    if (!didUMShare) {
                        showSnackBar(dorvavoQR, "Install whatsapp to continue.", true, true)
                    }
                } else {
                    showMessage("Unable to share QR, try again later", true, true)
                }
            } else {
                showMessage("Unable to share QR, try again later", true, true)
            }
        }

    }

    override fun finish()
    {
        // During a registration session every finish() also opens home first.
        if(PreferenceStore.getBoolean("register_session", false))
        {
            AppRouter.openHome(this, null)
        }
        super.finish()
    }

    private fun addListeners() {

        // Clicks delegate to the companion functions with this activity, so the branching for each
        // control lives in one static function.
        orderQrBackSection.setOnClickListener { onBackClick(this, it) }

        topRightActionSection.setOnClickListener { onOrderQrShareClick(this, it) }
        // The share card asks for storage with the share action and records no analytics event
        // itself.
        shareOrSendQR.setOnClickListener {
            checkForExternalStoragePermission(false)
        }

        downloadQR2.setOnClickListener { onDownloadClick(this, it) }

        textOrderQROrGoHome.setOnClickListener { onNewOrderStatusClick(this, it) }

        btnDownloadQr.setOnClickListener { onDownloadTrackedClick(this, it) }

        // A cannot-deliver home event is logged only for a new order. redirectToHome then always
        // logs its own event and closes the screen.
        btnGoHome.setOnClickListener {
            if(isNewOrderPlaced)
            {
                if(PreferenceStore.getBoolean("register_session", false))
                {
                    recordEvent("signup_cannot_deliver_screen_home_clicked")
                }
                else {
                    recordEvent("orderqr_cannot_deliver_screen_home_clicked")
                }
            }
            redirectToHome()
        }
    }

    /**
     * This calls super.finish directly and bypasses the finish override. In a registration
     * session, home is therefore opened once here, not a second time by the override.
     */
    private fun redirectToHome() {
        recordEvent("go_home_download_qr")
        if(PreferenceStore.getBoolean("register_session", false))
        {
            AppRouter.openHome(this, null);
        }
        super.finish()
    }

    /**
     * For a new order, the undeliverable message and download/home section show, the order-QR
     * section and text link hide, and the filled info icon is used. Otherwise the reverse applies,
     * and the link reads "home" in a registration session or "order qr" outside one.
     */
    private fun setState()
    {
        qrUndeliverableMsgSection.visibility = if(isNewOrderPlaced){View.VISIBLE}else{View.GONE}
        topRightActionImage.setImageDrawable(
            ThemeResources.DrawableLoader.getDrawable(
                this,
                if (isNewOrderPlaced) R.drawable.ic_filled_info_white_24dp else R.drawable.ic_text_info_msg_white_24dp
            )
        )
        textOrderQROrGoHome.visibility = if(isNewOrderPlaced){View.GONE}else{View.VISIBLE}
        if(!isNewOrderPlaced && PreferenceStore.getBoolean("register_session", false))
        {
            textOrderQROrGoHome.setText(R.string.home)
        }else{
            textOrderQROrGoHome.setText(R.string.order_qr_lower_case)
        }
        orderQrSection.visibility = if(isNewOrderPlaced){View.GONE}else{View.VISIBLE}
        downloadOrGoHomeSection.visibility = if(isNewOrderPlaced){View.VISIBLE}else{View.GONE}
    }

    override fun renderQrCode(qrImageUrl: String) {
        // The drawable this loads into dorvavoQR is the bitmap that performAction later saves or
        // shares.
        HelperUtils.loadImageUrl(this, dorvavoQR, qrImageUrl)
    }

    override fun showLoader(title: String?, viewType: String?) {
        // viewType is ignored, so every loader request shows the base loader with only the title.
        showLoader(title)
    }

    override fun showMessage(msg: String, isLong: Boolean, isError: Boolean) {
        // Messages are shown as a snackbar on the window's decor view, so they appear on any part
        // of this screen.
        showSnackBar(window.decorView, msg, isLong, isError)
    }

    companion object {
        /** The share control: asks for storage, then shares the QR. */
        @JvmStatic
        fun onSharePermissionClick(activity: ActivityDownloadQRV2, view: View) = activity.checkForExternalStoragePermission(false)

        /**
         * For a new order, a back event is logged according to the registration session. In every
         * case it then defers to onBackPressed.
         */
        @JvmStatic
        fun onBackClick(activity: ActivityDownloadQRV2, view: View) = with(activity) {
            if(isNewOrderPlaced)
            {
                if(PreferenceStore.getBoolean("register_session", false))
                {
                    recordEvent("signup_cannot_deliver_screen_back_clicked")
                }
                else {
                    recordEvent("orderqr_cannot_deliver_screen_back_clicked")
                }
            }
            onBackPressed()
        }

        @JvmStatic
        fun onOrderQrShareClick(activity: ActivityDownloadQRV2, view: View) = with(activity) {
            if(isNewOrderPlaced)
            {
                if(PreferenceStore.getBoolean("register_session", false))
                {
                    recordEvent("signup_cannot_deliver_screen_share_clicked")
                }
                else {
                    recordEvent("orderqr_cannot_deliver_screen_share_clicked")
                }
                checkForExternalStoragePermission(false)
            }else{
                redirectToHome()
            }
        }

        @JvmStatic
        fun onDownloadClick(activity: ActivityDownloadQRV2, view: View) = activity.checkForExternalStoragePermission(true)

        // setState hides this view when isNewOrderPlaced is true, so in practice only the
        // home or order-status branches are reachable from a tap.
        @JvmStatic
        fun onNewOrderStatusClick(activity: ActivityDownloadQRV2, view: View) = with(activity) {
            if(isNewOrderPlaced)
            {
                checkForExternalStoragePermission(true)
            }else if(PreferenceStore.getBoolean("register_session", false)){
                redirectToHome()
            }else{
                startActivity(Intent(this, ActivityOrderQrStatus::class.java))
                finish()
            }
        }

        @JvmStatic
        fun onDownloadTrackedClick(activity: ActivityDownloadQRV2, view: View) = with(activity) {
            if(isNewOrderPlaced)
            {
                if(PreferenceStore.getBoolean("register_session", false))
                {
                    recordEvent("signup_cannot_deliver_screen_download_clicked")
                }
                else {
                    recordEvent("orderqr_cannot_deliver_screen_download_clicked")
                }
            }
            checkForExternalStoragePermission(true)
        }

        /** The storage permission's answer (androidx.compose.ui.graphics.n0_2): runs the chosen action. */
        @JvmStatic
        fun handlePermissionResult(activity: ActivityDownloadQRV2, result: GrantResult2) = activity.performAction()
    }
}

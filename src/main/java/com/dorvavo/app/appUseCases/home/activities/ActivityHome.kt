/*
 * Runs the merchant home screen: it hosts FragmentHome in main_container, fills a navigation
 * drawer with the merchant's QR card, a server-driven side menu and a bottom section, and routes
 * deeplinks from push extras, launch data, banners and menu rows. onCreate first runs
 * checkNotificationBundle, which sends a user with no session to auth and finishes. It then
 * inflates the layout, wires the views and consumes a stored campaign deeplink. Deeplinks go
 * through performDeeplinkAction, which may look up a required permission in ConfigRepository's
 * dynamic list and request it before DeepLinkRouter opens the link. deeplinkString and the
 * companion's permissionRequiredFor keep the pending target across the permission and
 * location-activation round trip. Scanning a QR compares its pa= value with the session UPI id and
 * opens ActivityBusinessAddress or posts the new id to HomeApi, while a lazily built
 * AppUpdateHelper and presenter drive in-app updates.
 */
package com.dorvavo.app.appUseCases.home.activities

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.feed.ui.OptionsAdapter
import listeners.OptionsListenerImpl
import app.feed.ui.SideMenuAdapter
import androidx.collection.x0_2
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.functions.Consumer
import com.dorvavo.app.R
import com.dorvavo.app.appUseCases.home.api.HomeApi
import com.dorvavo.app.appUseCases.home.fragments.FragmentHome
import com.dorvavo.app.appUseCases.home.models.BannerModel
import com.dorvavo.app.appUseCases.home.models.FeedsMenuResponse.ResponseFeedSideMenuOption
import com.dorvavo.app.appUseCases.home.models.ResponseBottomFixedSection
import com.dorvavo.app.appUseCases.home.models.ResponseUpdateUpiid
import com.dorvavo.app.appUseCases.home.presenters.AppUpdatePresenter
import com.dorvavo.app.appUseCases.home.presenters.HomePresenter
import com.dorvavo.app.appUseCases.garroRoMap.activities.ActivityBusinessAddress
import com.dorvavo.app.appUseCases.orderQRV2.activities.ActivityOrderQrAddress
import com.dorvavo.app.helperPackages.baseClasses.BaseActivity
import com.dorvavo.app.helperPackages.bpconfig.models.BPConfigModel
import com.dorvavo.app.helperPackages.bpconfig.models.ResponseDynamicPermissionType
import com.dorvavo.app.helperPackages.extensions.disposeWhenDestroyed
import com.dorvavo.app.helperPackages.location.handlers.LocationHelper
import com.dorvavo.app.helperPackages.networking.ErrorCallback
import com.dorvavo.app.helperPackages.networking.NetworkUtils
import com.dorvavo.app.helperPackages.networking.RetrofitFactory
import com.dorvavo.app.helperPackages.utils.AppRouter
import com.dorvavo.app.helperPackages.utils.BooleanCheck
import com.dorvavo.app.helperPackages.utils.DeviceParams
import com.dorvavo.app.helperPackages.utils.FileCleaner
import com.dorvavo.app.helperPackages.utils.GrantResult2
import com.dorvavo.app.helperPackages.utils.HelperUtils
import com.dorvavo.app.helperPackages.utils.ListUtils
import com.dorvavo.app.helperPackages.utils.MerchantInfo
import com.dorvavo.app.helperPackages.utils.QrCodeTask
import com.dorvavo.app.helperPackages.utils.ResponseUtils
import com.dorvavo.app.helperPackages.utils.StringUtils2
import com.dorvavo.app.helperPackages.utils.UpiUriUtils
import com.dorvavo.app.helperPackages.utils.UserSessionHelper
import com.dorvavo.app.helperPackages.utils.ViewUtils
import com.dorvavo.app2.helperPackages.managers.appinfo.AppInfoManager
import com.dorvavo.app2.helperPackages.managers.deeplink.DeeplinkManager
import com.dorvavo.app2.helperPackages.scanner.CustomScannerActivity
import com.dorvavo.app2.helperPackages.utils.NotificationUtils
import com.dorvavo.app2.helperPackages.utils.ScreenRouter
import com.dorvavo.app2.websupport.generated.WebSupportCallback
import com.bumptech.glide.Glide
import com.google.android.material.navigation.NavigationView
import com.google.android.play.core.install.model.AppUpdateType
import com.google.zxing.WriterException
import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.integration.android.IntentResult
import app.config.ConfigRepository
import app.deeplink.DeepLinkRouter
import app.clicks.InstallDialog
import io.reactivex.disposables.CompositeDisposable
import app.home.HomeRepository
import inappupdate.AppUpdateHelper
import inappupdate.AppUpdateListener
import inappupdate.InstallStatus
import java.lang.ref.WeakReference
import java.util.Locale
import lazy.LazyValue
import network.NetworkStateReceiver
import prefs.PreferenceStore
import retrofit2.Response
import inappupdate.UpdateType

/**
 * Acts as the drawer's item listener, as FragmentHome's host (it fills the side menu and bottom
 * section and opens the drawer on request) and as the app-update view and install-status listener.
 */
class ActivityHome : BaseActivity(), NavigationView.OnNavigationItemSelectedListener,
    FragmentHome.FragmentHomeListener, AppUpdatePresenter.AppUpdateView,
    AppUpdateListener {
    /**
     * Configured in initializeViews. onLocationCheck and proceedWhenLocationPermissionIsAvailable
     * call it, so those paths need initializeViews to have run first.
     */
    private lateinit var qrScan: IntentIntegrator

    private lateinit var drawer: DrawerLayout
    private lateinit var iOrderQrView: LinearLayout
    private lateinit var iQrView: LinearLayout
    private lateinit var iMerchantName: TextView
    private lateinit var iAccountNum: TextView
    private lateinit var iQrImage: ImageView
    private lateinit var iBusinessName: TextView
    private lateinit var iBankLogo: ImageView
    private lateinit var iSupportEmail: TextView
    private lateinit var iSideMenuView: RecyclerView
    private lateinit var iAppVersion: TextView
    private lateinit var ibanner: ImageView
    private lateinit var iSupportEmailSection: LinearLayout
    private lateinit var legalSection: RelativeLayout
    private lateinit var iLegalTermsNConditions: TextView
    private lateinit var iHelpSection: LinearLayout
    private lateinit var fixedOptionListView: RecyclerView
    private lateinit var bottomOptionTitle: TextView
    /**
     * Holds the last non-dynamic deeplink given to performDeeplinkAction. Permission callbacks and
     * the location-activation result read it later, so a newer deeplink replaces one that is still
     * waiting.
     */
    private var deeplinkString: String? = ""

    /**
     * The scanner asks for camera and fine location together in one request.
     */
    private var permissions: Array<String> = arrayOf("android.permission.CAMERA", "android.permission.ACCESS_FINE_LOCATION")
    private var locationPermission: Array<String> = arrayOf("android.permission.ACCESS_FINE_LOCATION")
    private var cameraPermission: Array<String> = arrayOf("android.permission.CAMERA")
    private var phonePermission: Array<String> = arrayOf("android.permission.READ_PHONE_STATE")
    private var calendarPermission: Array<String> = arrayOf("android.permission.READ_CALENDAR")
    private var storagePermission: Array<String> = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")
    /**
     * Only assigned when getPermissionType finds a matching key; the no-match fallback passes ""
     * as an argument and leaves this field as it was.
     */
    private var requiredPermissionType: String = ""

    private var fragmentHome: FragmentHome? = null
    private var deeplinkManager = DeepLinkRouter()
    /**
     * The observer in onCreate casts each value to BannerModel, so posting anything else throws
     * ClassCastException on the main thread.
     */
    @JvmField
    var homeLiveData = MutableLiveData<Any>()

    /**
     * Built on the first get(); createAppUpdateHelper adds the helper as a lifecycle observer at
     * that moment, not at construction.
     */
    private val mAppUpdateManager: LazyValue<AppUpdateHelper> = LazyValue.of { createAppUpdateHelper() }

    private val mHomePresenter: LazyValue<AppUpdatePresenter> = LazyValue.of { AppUpdatePresenter(lifecycle, this) }

    /**
     * Anchor view for update-status snackbars, looked up on first use, so it must not be read
     * before setContentView.
     */
    private val mContainer: LazyValue<FrameLayout> = LazyValue.of { findViewById<FrameLayout>(R.id.main_container) }

    /**
     * Called from onCreate before setContentView and from onNewIntent. It opens push or launch
     * deeplinks when a visa id is stored in the session; otherwise it opens auth, clears the
     * session and finishes.
     */
    private fun checkNotificationBundle(intent: Intent?) {
        if(intent == null) {
            return
        }

        // callingActivity is non-null only when the activity was started for a result; a caller
        // from another package finishes this screen.
        callingActivity?.let {
            if ("com.dorvavo.app" != it.packageName) {
                finish()
                return
            }
        }

        val bundle = intent.extras
        if (bundle != null) {
            // Push data arrives as a nested bundle under "pushBundle" inside the intent extras.
            val msgBundle = bundle.getBundle("pushBundle")
            // Defaults to false when either the nested bundle or the flag is missing.
            var isCleverTapNotification = msgBundle?.getBoolean("isFromCleverTap")?:false
            msgBundle?.let {
                // Marks the push as opened from the background and copies the outer "callback"
                // extra into the nested bundle.
                it.putBoolean("foreground", false)
                it.putBoolean("coldstart", false)
                it.putString("actionCallback",bundle.getString("callback"))
                if (StringUtils2.isValidText(UserSessionHelper.getVisaId())) {
                    if(isCleverTapNotification){
                        // This kind of push carries a full deeplink under this key and is opened
                        // with no params bundle and type 2.
                        val dorvaVoDeeplink = it.getString("wzrk_dl")
                        deeplinkManager.openDeeplink(
                            this,
                            dorvaVoDeeplink,
                            null,
                            2
                        )
                    }
                    else{
                        // The other push kind carries only a path. For example, url "home?key=abc"
                        // becomes DORVAVO_HOST + "home?key=abc", and its query is parsed into a
                        // params bundle.
                        val dorvaVoDeeplink = "$DORVAVO_HOST${it.getString("url")}"
                        deeplinkManager.openDeeplink(
                            this,
                            dorvaVoDeeplink,
                            HelperUtils.parseDeeplinkParams(dorvaVoDeeplink),
                            2
                        )
                    }
                } else {
                    // A push without a session cannot be routed, so the user is sent to auth with
                    // a cleared session.
                    ScreenRouter(this).openAuth()
                    UserSessionHelper.clearSession()
                    finish()
                    return
                }
            }
        }
        // This check applies even when there were no extras, so any intent reaching this point
        // without a visa id closes the screen.
        if(StringUtils2.isValidText(UserSessionHelper.getVisaId())){
            if(intent.data!=null){
                val deepLinkData=intent.data.toString()
                // This local shadows the outer extras bundle and holds the params parsed from the
                // launch URI, which is opened with type 3.
                val bundle=HelperUtils.parseDeeplinkParams(deepLinkData)
                deeplinkManager.openDeeplink(
                    this,
                    deepLinkData,
                    bundle,
                    3
                )

            }
        }else{
            ScreenRouter(this).openAuth()
            UserSessionHelper.clearSession()
            finish()
        }
    }



    /**
     * Adds FragmentHome under the FRAGMENT_HOME tag, sets up the scanner and binds the drawer's QR
     * card views. It uses fixedOptionListView, so onCreate must look that view up before calling
     * this method.
     */
    private fun initializeViews() {
        fragmentHome = FragmentHome()
        supportFragmentManager.beginTransaction()
            .add(R.id.main_container, fragmentHome!!, FRAGMENT_HOME)
            .commit()

        // The scanner launches CustomScannerActivity, and orientation is left unlocked.
        qrScan = IntentIntegrator(this)
        qrScan.setOrientationLocked(false)
        qrScan.setCaptureActivity(CustomScannerActivity::class.java)
        if (resources.getString(R.string.scan_desc) != null) {
            qrScan.setPrompt(resources.getString(R.string.scan_desc))
        }
        iBankLogo = findViewById(R.id.bank_logo)
        ibanner = findViewById(R.id.iv_banner)
        iOrderQrView = findViewById(R.id.lin_order_qr_view)
        iQrView = findViewById(R.id.lin_qr_view)

        val claimQr: TextView = findViewById(R.id.side_menu_claim_qr_btn)
        val orderQr: TextView = findViewById(R.id.tv_rate_app)
        iMerchantName = findViewById(R.id.tv_merchant_name)
        iBusinessName = findViewById(R.id.tv_business_name)
        iQrImage = findViewById(R.id.side_menu_qr_img)
        iAccountNum = findViewById(R.id.tv_account_num)
        iSupportEmailSection = findViewById(R.id.support_link)
        iHelpSection = findViewById(R.id.help_link)
        iSupportEmail = findViewById(R.id.tv_support_mail)
        legalSection = findViewById(R.id.sec_legal)
        bottomOptionTitle = findViewById(R.id.tvHelpTitle)
        iLegalTermsNConditions = findViewById(R.id.tv_legal)
        iAppVersion = findViewById(R.id.tv_app_version)
        iAppVersion.text = String.format("v%s", "7.2.95")

        // Only the major version matters. "1.4.0" splits to "1", which hides the order view and
        // shows the QR card; "2.0" keeps the order view's space (INVISIBLE) and hides the QR card.
        // An empty version splits to [""], so it takes the second path.
        iOrderQrView.visibility = if(MerchantInfo.getAppVersion().split(".")[0] == "1")
            View.GONE else View.INVISIBLE

        iQrView.visibility = if(MerchantInfo.getAppVersion().split(".")[0] == "1")
            View.VISIBLE else View.GONE

        // The claim button scans, the order button opens the order flow, and tapping the version
        // label opens the store page.
        claimQr.setOnClickListener { v -> onScannerClicked(v) }
        orderQr.setOnClickListener { v -> onOrderQrClicked(v) }
        iAppVersion.setOnClickListener { v -> onRateAppClicked(v) }

        // Only the layout manager is set here; the adapter comes later from
        // setSideMenuBottomFixedSection.
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        fixedOptionListView.setLayoutManager(layoutManager)
    }

    /**
     * Runs when the scanner's permission request emits, without looking at the grant result. If
     * location services are off, it asks to enable them and returns without scanning. A later
     * RESULT_OK for REQUEST_LOCATION_ACTIVATE starts the scan through permissionRequiredFor.
     */
    private fun onLocationCheck(result: GrantResult2) {
        LocationHelper.getInstance()
        if (!LocationHelper.isLocationEnabled()) {
            LocationHelper.getInstance().enableLocation()
            return

        }
        LocationHelper.getInstance().requestLocation()
        qrScan.initiateScan()
    }

    private fun onScannerClicked(v: View?) {
        // Set before the request so a later location-activation result knows to start the scanner
        // rather than a deeplink.
        permissionRequiredFor = SCANNER
        // The subscription is tied to this activity and disposed when it is destroyed.
        permissionsManager.requestPermissions(REQUEST_LOCATION_PERMISSION, permissions, true)
            .subscribe(Consumer(::onLocationCheck))
            .disposeWhenDestroyed(this)
    }

    private fun onOrderQrClicked(v: View) {
        // Without a connection, a no-internet snackbar anchored on the tapped view is shown
        // instead of navigating.
        if (NetworkStateReceiver.isConnected) {
            startActivity(Intent(this, ActivityOrderQrAddress::class.java))
        } else {
            showSnackBar(v, resources.getString(com.dorvavo.app2.R.string.no_internet), true, true)
        }
    }

    fun onRateAppClicked(v: View?) {
        val intent = Intent(Intent.ACTION_VIEW)
        // Tries the store app's market: scheme first. If no activity handles it,
        // ActivityNotFoundException falls back to the web store URL.
        intent.data =
            Uri.parse(PLAYSTORE_LINK)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.dorvavo.app")))
        }
    }


    override fun onStart() {
        super.onStart()
        // Location is requested again every time the screen becomes visible.
        LocationHelper.getInstance().requestLocation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the layout is inflated, so deeplinks and the auth redirect start before any
        // view exists.
        checkNotificationBundle(intent)
        MerchantInfo.loadMerchantInfo()
        setContentView(R.layout.activity_home)
        // These lookups must come before initializeViews, which configures fixedOptionListView.
        iSideMenuView = findViewById(R.id.side_menu_view)
        fixedOptionListView = findViewById(R.id.rvHelpOptions)

        drawer = findViewById(R.id.drawer_main)
        val navigationView: NavigationView = findViewById(R.id.nav_view)
        // A null tint list keeps the drawer icons' own colours.
        navigationView.itemIconTintList = null
        DeviceParams.getDeviceParams()
        initializeViews()
        // The observer is bound to this activity's lifecycle; each banner's deeplink goes through
        // the type-1 path.
        homeLiveData.observe(this) { performDeeplinkAction((it as BannerModel).deeplink) }
        // The stored campaign deeplink is used once: the "v2" app type hands it to
        // DeeplinkManager, anything else to DeepLinkRouter with type 3. The key is then removed so
        // the next creation does not replay it.
        val deeplink = PreferenceStore.getString("bp_campaign_key", null)
        if(StringUtils2.isValidText(deeplink)){
            if("v2" == AppInfoManager.appType){
                DeeplinkManager.performAction(this, deeplink)
            }else{
                DeepLinkRouter().openDeeplink(this, deeplink, null, 3)
            }
            PreferenceStore.getInstance().remove("bp_campaign_key")
        }

        NotificationUtils.refreshNotificationChannel(this, "dorvavo_notification")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_home, menu)
        return true
    }

    /**
     * Restart goes through runOrDefer to show the install dialog, and Normal shows its message
     * only through runNowIfResumed. Any other status is ignored.
     */
    override fun onInstallStatus(status: InstallStatus, msg: String?) {
        if (status == InstallStatus.Restart) {
            val presenter = mHomePresenter.get()
            val view = presenter.view
            presenter.runOrDefer(Runnable { view.showAppUpdateRestartView() })
        } else if (status == InstallStatus.Normal) {
            val presenter = mHomePresenter.get()
            presenter.runNowIfResumed(Runnable { presenter.view.showAppUpdateStatus(msg, false) })
        }
    }

    /**
     * Sets the height from the current measured width. At width 900px, 900 / 2.25 gives a height
     * of 400px; before measurement the width is 0, so the height becomes 0.
     */
    private fun setBannerHeight() {
        val aspectRatio = standardBannerAspectRatio
        val actualWidth = ibanner.measuredWidth
        val actualHeight: Int = (actualWidth / aspectRatio).toInt()
        ibanner.layoutParams.height = actualHeight
        ibanner.requestLayout()
    }

    /**
     * Each call builds a new adapter and layout manager. A click hands the same list and the
     * clicked position to onSideMenuItemClicked.
     */
    fun setSideMenu(list: List<ResponseFeedSideMenuOption>) {
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val sideMenuAdapter = SideMenuAdapter(list, { position: Int -> onSideMenuItemClicked(list, position) })
        iSideMenuView.setAdapter(sideMenuAdapter)
        iSideMenuView.setLayoutManager(layoutManager)
    }

    /**
     * Closes the drawer instantly, records an event with the row's deeplink key under "source",
     * then routes through performDeeplinkAction with parsed params and type 1. An index outside
     * the list throws.
     */
    private fun onSideMenuItemClicked(list: List<ResponseFeedSideMenuOption>, i: Int) {
        closeDrawerWithoutAnimation()
        val item = list[i]
        val deeplink = item.deeplink
        logClevertapEvent(
            "side_menu_clicked",
            "source",
            deeplink
        )
        performDeeplinkAction(
            this,
            deeplink,
            HelperUtils.parseDeeplinkParams(deeplink),
            1
        )
    }

    override fun setSideMenuItems(list: List<ResponseFeedSideMenuOption>) {
        // Repeats the major-version visibility rule from initializeViews each time the fragment
        // supplies menu items.
        iOrderQrView.visibility = if(MerchantInfo.getAppVersion().split(".")[0] == "1")
            View.GONE else View.INVISIBLE
        iQrView.visibility = if(MerchantInfo.getAppVersion().split(".")[0] == "1")
            View.VISIBLE else View.GONE
        setSideMenu(list)
    }

    /**
     * Fills the drawer's QR card from MerchantInfo.
     */
    override fun setSidebarQrSectionValues() {
        iMerchantName.text = MerchantInfo.merchantName.uppercase(Locale.getDefault())
        iBusinessName.text = MerchantInfo.businessName
        // Shows a masked prefix before the stored number, for example "XXXX 1234" for
        // accountNumber "1234".
        iAccountNum.text = String.format("%s %s", "XXXX", MerchantInfo.accountNumber)
        Glide.with(this)
            .load(MerchantInfo.ifscLogo).into(iBankLogo)

        // The QR is drawn as a square with the screen's pixel width on both sides.
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val size: Int = outMetrics.widthPixels

        // An invalid QR string is replaced by "" before generation.
        var text =
            if (StringUtils2.isValidText(MerchantInfo.getQrString())) MerchantInfo.getQrString() else ""
        try {
            val imgView = iQrImage
            HomeRepository.getInstance()
            // A cached bitmap in HomeRepository is reused; only a cache miss starts QrCodeTask.
            val bitmap: Bitmap? = HomeRepository.cachedBitmap
            if (bitmap != null) {
                imgView.setImageBitmap(bitmap)
            } else {
                QrCodeTask(imgView, text, size, size).execute()
            }

        } catch (e: WriterException) {
            HelperUtils.logException(e)
        }
    }

    override fun showAppUpdateRestartView() {
        // Confirming the dialog calls completeAppUpdate to install the downloaded update.
        InstallDialog(this) { completeAppUpdate() }.show()
    }

    override fun showAppUpdateStatus(message: String?, isError: Boolean) {
        showSnackBar(mContainer.get(), message, true, isError)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Every item only closes the drawer with animation and reports the item as handled.
        val drawer: DrawerLayout = findViewById(R.id.drawer_main)
        drawer.closeDrawer(Gravity.START, true)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id: Int = item.getItemId()
        //noinspection SimplifiableIfStatement
        return if (id == R.id.action_settings) {
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * Dispatches on request code. Whatever branch ran, the result is then also forwarded to the
     * fragment's web support controller when one exists.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if(requestCode == CAMERA_REQUEST) {
            if (resultCode == RESULT_OK) {
                // The camera returns a bitmap under "data"; it is converted to a string and passed
                // to the fragment's web view callback. A missing intent, extras or fragment throws
                // here.
                val photo = intent!!.extras!!["data"] as Bitmap?
                val file = FileCleaner.bitmapToString(photo)
                WebSupportCallback.callBackCamera(fragmentHome!!.webView, true, false, file)
            }
        }else if (requestCode == REQUEST_ACTIVITY_HOME_FINISH) {
            // Reopens home through AppRouter and closes this instance.
            AppRouter.openHome(this, null)
            finish()
        }else if (requestCode == REQUEST_LOCATION_ACTIVATE){
            if (resultCode == RESULT_OK) {
                // Uses the shared permissionRequiredFor to resume either the scanner or the
                // pending deeplink.
                proceedWhenLocationPermissionIsAvailable(permissionRequiredFor)
            }
        } else {
            // Every other code is treated as a possible scanner result; parseActivityResult
            // returns null when it is not one.
            val result: IntentResult? =
                IntentIntegrator.parseActivityResult(requestCode, resultCode, intent)
            if (result != null) {
                val scannedData: String? = result.contents
                if (scannedData != null) {
                    val upiid: String = getUPIID(scannedData, "pa=")
                    // A scanned id equal to the session's UPI id goes straight to the
                    // business-address screen; any other id, including "", is sent to the server
                    // first.
                    if (upiid == UserSessionHelper.getUpiId()) {
                        startActivity(Intent(this, ActivityBusinessAddress::class.java))
                    } else {
                        updateNewUpiid(upiid)
                    }
                } else {
                    super.onActivityResult(requestCode, resultCode, intent)
                }
            } else {
                super.onActivityResult(requestCode, resultCode, intent)
            }
        }
        // Runs after every branch above, including the scanner and camera branches.
        fragmentHome?.webSupportController?.onActivityResult(
            requestCode,
            resultCode,
            intent
        )
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The base class handles the result first, then the fragment's web support controller gets
        // the same data.
        fragmentHome?.webSupportController?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onNewIntent(intent: Intent) {
        try {
            // Errors while routing the new intent are logged rather than thrown, so
            // super.onNewIntent still runs.
            checkNotificationBundle(intent)
        } catch (e: Throwable) {
            HelperUtils.logException(e)
        }
        super.onNewIntent(intent)
    }

    // Extracts the value of the given query parameter (e.g. "pa=") from the scanned UPI string
    private fun getUPIID(contents: String, requiredData: String): String {
        var reqIndex = -1
        var ampIndex = -1
        var reqUPIID = ""
        // Finds the first occurrence of requiredData anywhere in contents.
        reqIndex = contents.indexOf(requiredData)
        if (reqIndex > -1) {
            ampIndex = contents.indexOf('&', reqIndex)
        }
        if (reqIndex > -1 && ampIndex > -1) {
            reqUPIID = contents.substring(reqIndex + requiredData.length, ampIndex)
        } else if (reqIndex > -1) {
            reqUPIID = contents.substring(reqIndex + requiredData.length)
        }
        return if (StringUtils2.isValidText(reqUPIID)) {
            reqUPIID
        } else {
            ""
        }
    }

    /**
     * Posts the scanned id with the session's full UPI id and visa id, under form key
     * "allreadyqr", to HomeApi.updateUpiid on a client from RetrofitFactory.createRetrofit. A
     * network failure shows the generic error snackbar on the drawer.
     */
    private fun updateNewUpiid(scannedUpiid: String) {
        val failureCallback = object : ErrorCallback<Any> {
            override fun onErrorResponse(t: Throwable) {
                showSnackBar(drawer, resources.getString(R.string.might_error), true, true)
            }
        }
        val params: HashMap<String, String> = HashMap<String, String>()
        params["key"] = "allreadyqr"
        params["scannedupiid"] = scannedUpiid
        params["fullupiid"] = UserSessionHelper.getUpiId()
        params["visa"] = UserSessionHelper.getVisaId()
        val home = RetrofitFactory.createRetrofit(x0_2.B().toString())
        val apiSingle = home.create(HomeApi::class.java)

        val call = apiSingle.updateUpiid(params)
        // The listener's response is cast to the expected body type before it is handled.
        NetworkUtils.enqueueWithListener(call, { response -> onUpdateUpiidResponse(response as Response<ResponseUpdateUpiid>?) }, failureCallback)
    }

    /**
     * "success" opens the business-address screen. "failed" with reason ALREADY_ALLOTED shows the
     * already-allotted text; any other failure shows the server's alert message or "Something went
     * wrong". Other response strings do nothing, and a non-successful HTTP response is only logged
     * with its code.
     */
    private fun onUpdateUpiidResponse(result: Response<ResponseUpdateUpiid>?) {
        try {
            if (ResponseUtils.isSuccessful(result)) {
                // A null response or body throws at the !! checks, and the catch below turns that
                // into the generic snackbar.
                if (StringUtils2.isValidText(result!!.body()!!.getResponse())) {
                    when (result.body()!!.getResponse()) {
                        "success" -> {
                            startActivity(Intent(this, ActivityBusinessAddress::class.java))
                        }

                        "failed" -> if (StringUtils2.isValidText(result.body()!!.getReason())
                            && result.body()!!.getReason() == ALREADY_ALLOTED
                        ) {
                            showSnackBar(
                                drawer,
                                resources.getString(R.string.already_alloted),
                                true,
                                true
                            )
                        } else {
                            showSnackBar(
                                drawer,
                                if (StringUtils2.isValidText(result.body()!!.getAlertmsg())) result.body()!!.getAlertmsg() else "Something went wrong",
                                true,
                                true
                            )
                        }
                    }
                }
            } else {
                HelperUtils.logException(Throwable("API UPDATE NEW UPIID FAILURE : " + (result?.code() ?: "")))
            }
        } catch (e: Exception) {
            showSnackBar(
                drawer,
                resources.getString(R.string.might_error),
                true,
                true
            )
        }
    }

    override fun onNavMenuIconClicked() {
        // Called by the fragment's menu icon; the drawer slides in from the start edge.
        drawer.openDrawer(Gravity.START)
    }

    private fun closeDrawerWithoutAnimation() {
        val drawer = findViewById<DrawerLayout>(R.id.drawer_main)
        // The drawer is closed without animation, and only when it is open.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START, false)
        }
    }

    /**
     * Each of the three drawer sections is shown only when its check passes, and onVisible fills
     * it. Options need a non-empty list, the banner a valid URL, and the legal row valid left
     * text.
     */
    override fun setSideMenuBottomFixedSection(data: ResponseBottomFixedSection) {
        ViewUtils.applyVisibility(iHelpSection, object : BooleanCheck {
            override fun check(): Boolean
                    = ListUtils.isNotEmpty(data.getOptionItems())

            override fun onVisible() {
                val options = data.getOptionItems()
                val optionsAdapter = OptionsAdapter()
                // A row click routes its own deeplink, while the listener gets a SectionBinder
                // wrapping this activity.
                optionsAdapter.itemListener = { option: ResponseBottomFixedSection.OptionItems -> onOptionSelected(option) }
                optionsAdapter.listener = OptionsListenerImpl(SectionBinder(this@ActivityHome))
                optionsAdapter.options = options
                fixedOptionListView.setAdapter(optionsAdapter)
                ViewUtils.setTextOrHide(bottomOptionTitle, data.getHeaderTitle())
            }
        }, true)
        ViewUtils.applyVisibility(ibanner, object : BooleanCheck {
            override fun check(): Boolean
                    = StringUtils2.isValidText(data.getBannerUrl())

            override fun onVisible() {
                ibanner.setOnClickListener { onBannerClicked(data) }
                // The height is set before the image loads, so the space is reserved from the
                // measured width.
                setBannerHeight()
                val url = data.getBannerUrl()
                HelperUtils.loadImageUrl(this@ActivityHome, ibanner, url)
            }
        }, true)
        ViewUtils.applyVisibility(legalSection, object : BooleanCheck {
            override fun check(): Boolean
                    = StringUtils2.isValidText(data.getLegalLeftText())

            override fun onVisible() {
                legalSection.setVisibility(View.VISIBLE)
                legalSection.setOnClickListener { onOpenTermsAndConditionsClicked(data) }
                ViewUtils.setTextOrHide(iLegalTermsNConditions, data.getLegalLeftText())
            }
        }, true)
    }

    private fun onBannerClicked(data: ResponseBottomFixedSection) {
        // A null banner deeplink does nothing; routeWithDeeplink also rejects empty or invalid
        // text.
        if (data.getBannerDeepLink() == null) {
            return
        }
        routeWithDeeplink(data.getBannerDeepLink())
    }

    private fun onOptionSelected(option: ResponseBottomFixedSection.OptionItems) {
        routeWithDeeplink(option.optionDeepLink)
    }

    private fun onOpenTermsAndConditionsClicked(data: ResponseBottomFixedSection) {
        routeWithDeeplink(data.getLegalDeepLink())
    }

    /**
     * Opens with type 2 and no params, bypassing the dynamic-permission lookup in
     * performDeeplinkAction.
     */
    private fun routeWithDeeplink(dl: String?) {
        if (StringUtils2.isValidText(dl)) {
            deeplinkManager.openDeeplink(this, dl, null, 2)
        }
    }

    /**
     * The helper starts with no listener, update type 0 and no update manager, and it holds this
     * activity weakly. Registering it on the lifecycle lets it follow this screen's lifecycle
     * events.
     */
    private fun createAppUpdateHelper(): AppUpdateHelper {
        val helper = AppUpdateHelper()
        helper.listener = WeakReference(null)
        helper.updateType = 0
        helper.disposables = CompositeDisposable()
        helper.appUpdateManager = null
        helper.activity = WeakReference(this)
        lifecycle.addObserver(helper)
        return helper
    }

   /**
    * The flexible flow sets this activity as listener so onInstallStatus receives progress; the
    * immediate flow leaves the listener unchanged. Any other config value starts no update.
    */
   override fun onAppUpdateAvailable(rootModel: BPConfigModel) {
        if (rootModel.inAppUpdate == UpdateType.FlexibleUpdate.getUpdateType()) {
            mAppUpdateManager.get().apply {
                requestCode = IN_APP_UPDATE
                updateType = AppUpdateType.FLEXIBLE
                listener = WeakReference(this@ActivityHome)
            }.startUpdate()
        } else if (rootModel.inAppUpdate == UpdateType.ImmediateUpdate.getUpdateType()) {
            mAppUpdateManager.get().apply {
                requestCode = IN_APP_UPDATE
                updateType = AppUpdateType.IMMEDIATE
            }.startUpdate()
        }
    }

    private fun completeAppUpdate() {
        // Does nothing when the helper has no update manager.
        mAppUpdateManager.get().appUpdateManager?.completeUpdate()
    }

    override fun onBackPressed() {
        val drawer = findViewById<DrawerLayout>(R.id.drawer_main)
        // Back first closes an open drawer; only with the drawer closed does it reach the
        // double-back handling.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START, true)
        } else {
            onDoubleBackPressed()
        }
    }

    /**
     * Overload for banners and resumed permissions: always this context, parsed params and type 1.
     */
    private fun performDeeplinkAction(deeplink: String?) {
        performDeeplinkAction(
            this,
            deeplink,
            HelperUtils.parseDeeplinkParams(deeplink),
            1
        )
    }

    /**
     * Invalid text is ignored, and dynamic deeplinks open at once. Otherwise the link is stored
     * and its "key" query value (e.g. "scan" for "...?key=scan") is matched against the config's
     * dynamic permission list. Without a key or a non-empty list it opens directly.
     */
    override fun performDeeplinkAction(
        context: Context,
        deeplink: String?,
        bundle: Bundle?,
        type: Int
    ) {
        if (!StringUtils2.isValidText(deeplink)) {
            return
        }
        // handling for dynamic deeplinks

        if (HelperUtils.isDynamicDeeplink(deeplink)) {
            deeplinkManager.openDeeplink(context, deeplink, bundle, type)
            return
        }

        // Stored because the permission callbacks and the location-activation result open this
        // field later, not the argument.
        deeplinkString = deeplink // storing deeplink
        val deeplinkKey = UpiUriUtils.getQueryParam(deeplink, "key")
        val config = ConfigRepository.config

        if(StringUtils2.isValidText(deeplinkKey) && config != null && ListUtils.isNotEmpty(config.dynamicPermissionsList)) {
            // to check if permission needs to be requested or not
            getPermissionType(deeplinkKey, bundle, type, config.dynamicPermissionsList!!)
        } else {
            deeplinkManager.openDeeplink(context, deeplink, bundle, type)
        }
    }

    /**
     * Scans the enabled, non-null entries in order, and the first entry whose keys contain
     * deeplinkKey decides the permission type. A null keys list counts as empty, and no match
     * falls back to opening without a permission.
     */
    private fun getPermissionType(deeplinkKey: String, bundle: Bundle?, type: Int, dynamicPermissionsList: List<ResponseDynamicPermissionType?>) {

        for (permissionType in dynamicPermissionsList) {
            if(permissionType == null || !permissionType.isEnable)
                continue

            for (dynamicKey in permissionType.dynamicKeysList.orEmpty()) {
                if(StringUtils2.isValidText(dynamicKey) && dynamicKey == deeplinkKey) {
                    // if the current deeplink key matches any one of the configured keys in the api response for a particular permission_type
                    requiredPermissionType = permissionType.permissionType
                    requestRequiredPermission(bundle, type, requiredPermissionType)
                    return
                }
            }
        }

        // fallback for when no permissions are required
        requestRequiredPermission(bundle, type, "")
    }

    // requests the permission needed for the deeplink, or opens it directly when none is required
    private fun requestRequiredPermission(bundle: Bundle?, type: Int, requiredPermissionType: String) {
        // Maps the type to its permission array and request code and marks permissionRequiredFor
        // as DYNAMIC_FEATURE. A type not listed below leaves callback null, so nothing is
        // requested and the deeplink is not opened.
        if(StringUtils2.isValidText(requiredPermissionType)) {
            permissionRequiredFor = DYNAMIC_FEATURE
            var permissionsToBeRequested: Array<String> = arrayOf()
            var requestCode: Int = 0
            var callback: Consumer<GrantResult2>? = null

            when(requiredPermissionType) {
                "PERMISSION_LOCATION" -> {
                    permissionsToBeRequested = locationPermission
                    requestCode = REQUEST_LOCATION_PERMISSION
                    // With location services off it asks to enable them and stops; the later
                    // activation result re-runs performDeeplinkAction on deeplinkString, which
                    // repeats the lookup.
                    callback = Consumer {
                        LocationHelper.getInstance()
                        if (!LocationHelper.isLocationEnabled()) {
                            LocationHelper.getInstance().enableLocation()
                            return@Consumer
                        }
                        else {
                            deeplinkManager.openDeeplink(this, deeplinkString, bundle, type)
                        }
                    }
                }
                "PERMISSION_CAMERA" -> {
                    permissionsToBeRequested = cameraPermission
                    requestCode = REQUEST_CAMERA_PERMISSION
                    callback = Consumer {
                        // Like the other branches, this reads deeplinkString when the request
                        // emits, so a deeplink that arrived in between is the one opened.
                        deeplinkManager.openDeeplink(this, deeplinkString, bundle, type)
                    }
                }
                "PERMISSION_CALENDAR" -> {
                    permissionsToBeRequested = calendarPermission
                    requestCode = REQUEST_CALENDAR_PERMISSION
                    callback = Consumer {
                        deeplinkManager.openDeeplink(this, deeplinkString, bundle, type)
                    }
                }
                "PERMISSION_PHONE" -> {
                    permissionsToBeRequested = phonePermission
                    requestCode = REQUEST_PHONE_PERMISSION
                    callback = Consumer {
                        deeplinkManager.openDeeplink(this, deeplinkString, bundle, type)

                    }
                }
                "PERMISSION_STORAGE" -> {
                    permissionsToBeRequested = storagePermission
                    requestCode = REQUEST_EXTERNAL_STORAGE
                    callback = Consumer {
                        deeplinkManager.openDeeplink(this, deeplinkString, bundle, type)

                    }
                }
            }

            if(callback != null)
            {
                permissionsManager.requestPermissions(requestCode, permissionsToBeRequested, true)
                    .subscribe(callback)
                    .disposeWhenDestroyed(this)
            }
        } else {
            // No permission is needed, so the stored deeplink opens at once with the caller's
            // bundle and type.
            deeplinkManager.openDeeplink(this, deeplinkString, bundle, type)
        }
    }

    /**
     * SCANNER starts the scan, and DYNAMIC_FEATURE replays the stored deeplink through the type-1
     * overload. Any other value, including the initial "", does nothing.
     */
    private fun proceedWhenLocationPermissionIsAvailable(permissionRequiredFor: String?) {
        when(permissionRequiredFor) {
            SCANNER -> {
                qrScan.initiateScan()
            }
            DYNAMIC_FEATURE -> {
                performDeeplinkAction(deeplinkString)
            }
        }
    }

    /**
     * Records an event whose map has one entry, the key mapped to the key extracted from the
     * deeplink. An invalid deeplink records nothing.
     */
    private fun logClevertapEvent(
        clevertapEventName: String,
        key: String,
        deeplink: String?
    ) {
        if (StringUtils2.isValidText(deeplink)) {
            val deeplinkKey = HelperUtils.extractDeeplinkKey(deeplink)
            val clevertapEventMap: HashMap<String, Any> = HashMap()
            clevertapEventMap[key] = deeplinkKey
            recordEventWithParams(clevertapEventName, clevertapEventMap)
        }
    }

    /**
     * Acts only when the fragment is visible and was marked offline. It clears the flag, marks a
     * refresh as pending, resets the progress view and reloads data and the web view at homeUrl.
     * Later availability callbacks do nothing until the network is lost again.
     */
    override fun onNetworkAvailable() {
        super.onNetworkAvailable()
        val fragmentHome = fragmentHome
        if (fragmentHome != null && fragmentHome.isVisible) {
            if (fragmentHome.isOffline) {
                fragmentHome.isOffline = false
                fragmentHome.isRefreshPending = true
                fragmentHome.progressView.reset()
                fragmentHome.presenter.initData()
                HomePresenter.loadWebView(fragmentHome.webView, FragmentHome.homeUrl)
            }
        }
    }

    override fun onNetworkUnavailable() {
        super.onNetworkUnavailable()
        val fragmentHome = fragmentHome
        if (fragmentHome != null && fragmentHome.isVisible) {
            // Marks the visible fragment offline so the next onNetworkAvailable reloads it, and
            // shows the no-internet state.
            fragmentHome.isOffline = true
            fragmentHome.progressView.showState(null, "no_internet_without_back")
        }
    }

    /** The side menu's bottom section, as its options' clicks reach the screen. */
    class SectionBinder(@JvmField val activity: ActivityHome)

    /**
     * Holds request codes, shared state and static bridges that let other classes reach this
     * activity's private members through an instance.
     */
    companion object {
        private const val PLAYSTORE_LINK = "market://details?id=com.dorvavo.app"
        /**
         * Request code passed to the update helper for in-app update flows.
         */
        private const val IN_APP_UPDATE = 2134
        /**
         * Prefix that turns a push payload's path into a full deeplink in checkNotificationBundle.
         */
        private const val DORVAVO_HOST = "dorvavo://"
        @JvmField
        var isBusinessCardOpen = false
        private var LOG_TAG = "APPSFLYER"
        /**
         * Width-to-height ratio used by setBannerHeight.
         */
        private var standardBannerAspectRatio = 2.25f
        /**
         * Static, so it is shared by every instance. onScannerClicked and
         * requestRequiredPermission set it, and the REQUEST_LOCATION_ACTIVATE branch reads it.
         */
        @JvmField
        var permissionRequiredFor = ""

        /** The lazy app-update helper's value. */
        @JvmStatic
        fun getInitialValue(activity: ActivityHome) = activity.createAppUpdateHelper()

        /** The lazy app-update presenter's value. */
        @JvmStatic
        fun getCurrentValue(activity: ActivityHome) = AppUpdatePresenter(activity.lifecycle, activity)

        /**
         * These codes must stay distinct from CAMERA_REQUEST and REQUEST_ACTIVITY_HOME_FINISH,
         * because onActivityResult branches on the code and sends unmatched ones to the scanner
         * parser.
         */
        private const val REQUEST_LOCATION_PERMISSION = 198
        private const val REQUEST_LOCATION_ACTIVATE = 199
        private const val REQUEST_EXTERNAL_STORAGE = 299
        private const val REQUEST_CALENDAR_PERMISSION = 300
        private const val REQUEST_CONTACTS_PERMISSION = 301
        private const val REQUEST_PHONE_PERMISSION = 302
        private const val REQUEST_CAMERA_PERMISSION = 303
        const val DYNAMIC_FEATURE = "dynamic_feature"
        private const val ALREADY_ALLOTED = "Already_alloted"
        private const val CAMERA_REQUEST = 1888
        private const val FRAGMENT_HOME = "FragmentHome"
        const val SCANNER = "scanner"
        private const val REQUEST_ACTIVITY_HOME_FINISH = 10001

        /** A side-menu row's click (app.callbacks.HomeItemSelectionListener). */
        @JvmStatic
        fun onSideMenuItemClicked(activity: ActivityHome, list: List<ResponseFeedSideMenuOption>, i: Int) =
            activity.onSideMenuItemClicked(list, i)

        /** What a side-menu option's click (app.feed.ui.OptionClickHandler) needs of the screen. */
        @JvmStatic
        fun getDrawer(activity: ActivityHome): DrawerLayout = activity.drawer

        @JvmStatic
        fun getSupportEmailView(activity: ActivityHome): TextView = activity.iSupportEmail

        /**
         * Gives outside handlers the same router instance this activity opens deeplinks with.
         */
        @JvmStatic
        fun getDeeplinkManager(activity: ActivityHome): DeepLinkRouter = activity.deeplinkManager

        /** The side menu's claim-QR control (app.ui.handlers.SwitchClickListener kind 1). */
        @JvmStatic
        fun handleViewClick(activity: ActivityHome, view: View) = activity.onScannerClicked(view)

        /** The side menu's order-QR control (app.ui.ClickDispatcher2 kind 1). */
        @JvmStatic
        fun onViewClicked(activity: ActivityHome, view: View) = activity.onOrderQrClicked(view)

        /** The response of updateNewUpiid's call, as CallbackAdapter hands it on. */
        @JvmStatic
        fun handleHomeResponse(activity: ActivityHome, result: Response<*>) {
            // The cast is unchecked. A body of another type fails only when onUpdateUpiidResponse
            // reads it inside its try, which ends in the generic error snackbar.
            @Suppress("UNCHECKED_CAST")
            activity.onUpdateUpiidResponse(result as Response<ResponseUpdateUpiid>)
        }
    }
}

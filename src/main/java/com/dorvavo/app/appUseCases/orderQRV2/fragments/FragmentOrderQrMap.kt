/*
 * Map screen for confirming an address and then either ordering a QR or going on without one.
 * onCreateView binds the views, builds a MapPresenter whose view is this fragment, and starts a
 * permission check through the host, which must implement MapCallbacks because listener is
 * dereferenced with !!. updateMapLocation builds the MapView on its first call and only moves the
 * camera once a GoogleMap is held, while isMapViewCreated decides whether lifecycle events reach
 * the MapView. submitQrAddress sends qrAddress with callbacks bound to the presenter, so presenter
 * and qrAddress must both be set before it runs.
 */
package com.dorvavo.app.appUseCases.orderQRV2.fragments

import android.content.Context
import android.location.Geocoder
import android.os.Bundle
import android.os.StrictMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.g0_2
import androidx.collection.x0_2
import app.ui.ClickDispatcher
import com.dorvavo.app.appUseCases.orderQRV2.api.OrderQrApi
import com.dorvavo.app.helperPackages.baseClasses.BaseApiFragment
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.networking.MerchantApiCalls
import com.dorvavo.app.helperPackages.networking.NetworkUtils
import com.dorvavo.app.helperPackages.networking.RetrofitFactory
import com.dorvavo.app.helperPackages.utils.HelperUtils
import com.dorvavo.app.helperPackages.utils.MerchantInfo
import com.dorvavo.app.helperPackages.utils.UserSessionHelper
import com.dorvavo.app2.R
import com.google.android.gms.dynamic.DeferredLifecycleHelper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.LatLng
import app.views.MapView as OrderQrMapView
import dialog.OrderQrBottomSheetDialog
import dialog.OrderQrDialog
import app.handler.OrderQrDismissListener
import app.handler.OrderQrMapReadyListener
import lazy.LazyValue
import app.ui.handlers.DispatchingClickListener
import orderqr.QrAddressModel
import app.permission.QrStep
import network.NetworkStateReceiver
import paywall.PaywallFlags
import prefs.PreferenceStore
import app.geo.DeferredAction
import app.geo.HideLoaderCallback
import app.geo.MapPresenter
import app.geo.OrderQrMapErrorCallback
import app.geo.OrderQrMapRetryErrorCallback
import app.geo.OrderQrMapSuccessCallback
import app.clicks.ClickRouter

open class FragmentOrderQrMap : BaseApiFragment(), OrderQrMapView, OrderQrBottomSheetDialog.Listener,
    OrderQrDialog.Listener {
    /**
     * Sent as OrderQRAddress or handed to MerchantApiCalls.submitQrAddress; submitQrAddress
     * dereferences it with !!, so it must be set before that call.
     */
    @JvmField var qrAddress: QrAddressModel? = null
    val researchLog = StringBuilder()
    /**
     * Saved state from onCreateView, handed to mapView.onCreate when the map is first built.
     */
    var savedBundle: Bundle? = null
    @JvmField var latitude = 0.0
    @JvmField var longitude = 0.0
    @JvmField var previousLatitude = 0.0
    @JvmField var previousLongitude = 0.0
    /**
     * Together with isReturnFromSettings, lets onResume run the check again after the user comes
     * back from app settings.
     */
    var isLocationPermissionChecked = false
    /**
     * Set by openBottomSheetDialogFragment; onPermissionDenied reads it to choose between opening
     * app settings and asking again.
     */
    var allowRedirectToSettings = false
    var isReturnFromSettings = false
    var latLng: LatLng? = null
    lateinit var mapView: MapView
    /**
     * True only after mapView.onCreate returns; onResume, onPause and onDestroyView forward to the
     * MapView only while it holds, and onDestroyView clears it so a new view builds a new map.
     */
    private var isMapViewCreated = false
    lateinit var continueButton: Button
    lateinit var userLineText: TextView
    /**
     * While null, updateMapLocation builds the MapView; once set, updateMapLocation only moves the
     * camera.
     */
    var mGoogleMap: GoogleMap? = null
    lateinit var yesLayout: LinearLayout
    lateinit var noLayout: LinearLayout
    /**
     * Assigned in onAttach only when the host implements MapCallbacks; left null otherwise, and
     * the !! calls below would then throw.
     */
    @JvmField var listener: MapCallbacks? = null
    val bottomSheet = LazyValue.create { OrderQrBottomSheetDialog(this) }
    val noQrDialog = LazyValue.create { OrderQrDialog(this) }
    /**
     * Assigned in onCreateView, so submitQrAddress can only run after the view exists.
     */
    lateinit var presenter: MapPresenter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_order_qr_map, container, false)
        // The register_session flag picks signup or order-QR wording here, and the event names in
        // submitQrAddress.
        val isNewRegister = PreferenceStore.getBoolean("register_session", false)
        trackScreenView(if (isNewRegister) "signup_map_location_screen" else "orderqr_map_location_screen")
        savedBundle = savedInstanceState
        val headerTitle: TextView = view.findViewById(R.id.header_title)
        val headerSubtitle: TextView = view.findViewById(R.id.header_sub_title)
        if (isNewRegister) {
            //for new register flow
            headerTitle.setText(R.string.please_confirm_your_map_address)
            headerSubtitle.text = ""
        } else {
            headerTitle.setText(R.string.order_qr)
            headerSubtitle.setText(R.string.please_confirm_yout_map_location_before_proceeding)
        }
        mapView = view.findViewById(R.id.map)
        yesLayout = view.findViewById(R.id.layout_yes)
        noLayout = view.findViewById(R.id.layout_no)
        continueButton = view.findViewById(R.id.button_continue)
        userLineText = view.findViewById(R.id.text_user_line)
        yesLayout.setOnClickListener(ClickRouter(this, 1))
        noLayout.setOnClickListener(ClickDispatcher(this, 1))
        continueButton.setOnClickListener(DispatchingClickListener(this, 5))

        // The dismiss listener is attached here, before openBottomSheetDialogFragment can show the
        // sheet.
        bottomSheet.get().setOnDismissListener(OrderQrDismissListener(this))

        // The view is set before any request so callbacks can reach this fragment through
        // presenter.view, which the offline branches of submitQrAddress cast back to
        // FragmentOrderQrMap.
        val mapPresenter = MapPresenter(lifecycle)
        mapPresenter.view = this
        presenter = mapPresenter
        // Runs last because checkLocationPermission disables continueButton, which must already be
        // bound.
        checkLocationPermission()
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MapCallbacks) {
            listener = context
        }
    }

    /**
     * Marks the check as started and disables continue before asking the host, passing false for
     * allowRedirectToSettings.
     */
    fun checkLocationPermission() {
        isLocationPermissionChecked = true
        continueButton.isEnabled = false
        listener!!.checkForLocationPermission(false)
    }

    override fun onResume() {
        super.onResume()
        // Re-checks once after a return from the app settings opened by onPermissionDenied; the
        // flag is cleared first so later resumes skip this.
        if (isLocationPermissionChecked && isReturnFromSettings) {
            isReturnFromSettings = false
            checkLocationPermission()
        }
        if (isMapViewCreated) {
            mapView.onResume()
        }
    }

    override fun onPause() {
        if (isMapViewCreated) {
            mapView.onPause()
        }
        super.onPause()
    }

    override fun onDestroyView() {
        if (isMapViewCreated) {
            mapView.onDestroy()
            isMapViewCreated = false
        }
        super.onDestroyView()
    }

    /**
     * Records an event named by register_session and the choice, dismisses noQrDialog, then either
     * creates a QR order or saves the address without one. Offline, neither request is sent and a
     * no_internet snackbar is shown instead.
     */
    fun submitQrAddress(shouldProceedWithQr: Boolean) {
        if (PreferenceStore.getBoolean("register_session", false)) {
            recordEvent(if (shouldProceedWithQr) "signup_need_qr_yes" else "signup_need_qr_no")
        } else {
            recordEvent(if (shouldProceedWithQr) "orderqr_need_qr_yes" else "orderqr_need_qr_no")
        }
        noQrDialog.get().dismiss()
        if (shouldProceedWithQr) {
            // Both flags are written by FragmentOrderQrStatus.showOrderStatus; reorder_paywall is
            // true only when isReorder is true and the status answer enabled the paywall.
            val reorderPaywall = PaywallFlags.isReorder && PaywallFlags.isPaywallEnabled
            val mapPresenter = presenter
            val address = qrAddress
            if (NetworkStateReceiver.isConnected) {
                mapPresenter.runOrDefer(DeferredAction(mapPresenter, 0))
                val settlementApi = MerchantApiCalls.settlementApi
                val onSuccess = OrderQrMapSuccessCallback(mapPresenter, reorderPaywall)
                val onError = OrderQrMapErrorCallback(mapPresenter)
                val params = HashMap<String, Any>()
                params["mobile"] = MerchantInfo.getMobileSuffix()
                params["vpa"] = UserSessionHelper.getUpiId()
                val businessName = MerchantInfo.userData?.businessname
                params["businessname"] = businessName ?: ""
                params["OrderQRAddress"] = address!!
                params["reorder_paywall"] = reorderPaywall
                val url = x0_2.p().toString()
                val call = RetrofitFactory.buildRetrofit(url, false).create(OrderQrApi::class.java)
                    .createQrOrder(UserSessionHelper.getVisaId(), params)
                // Sent asynchronously; onSuccess and onError report to the presenter, not back to
                // this method.
                NetworkUtils.enqueueWithListener(call, onSuccess, onError)
            } else {
                val message = DorvaVoApplication.appContext.resources.getString(R.string.no_internet)
                (mapPresenter.view as FragmentOrderQrMap).showMessage(message, true, true)
            }
        } else {
            val mapPresenter = presenter
            val address = qrAddress
            // The without-QR source differs for the registration flow.
            val source =
                if (PreferenceStore.getBoolean("register_session", false)) "REGISTRATION_WITHOUT_QR" else "WITHOUT_QR"
            if (NetworkStateReceiver.isConnected) {
                mapPresenter.runOrDefer(g0_2(mapPresenter, 3))
                MerchantApiCalls.submitQrAddress(
                    address!!,
                    source,
                    HideLoaderCallback(mapPresenter),
                    OrderQrMapRetryErrorCallback(mapPresenter)
                )
            } else {
                val message = DorvaVoApplication.appContext.resources.getString(R.string.no_internet)
                (mapPresenter.view as FragmentOrderQrMap).showMessage(message, true, true)
            }
            // Runs right after the request is queued, and also when offline, so the host moves to
            // HOME without waiting for the result.
            listener!!.redirectTo(QrStep.HOME)
        }
    }

    /**
     * Stores latLng; while no GoogleMap is held, it creates and resumes the MapView and requests
     * the map asynchronously through OrderQrMapReadyListener, and on later calls it moves the
     * camera to latLng at zoom 18.
     */
    fun updateMapLocation(latLng: LatLng) {
        this.latLng = latLng
        val map = mGoogleMap
        if (map == null) {
            // MapView creation runs under a permissive thread policy
            val threadPolicy = StrictMode.getThreadPolicy()
            StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build())
            try {
                mapView.onCreate(savedBundle)
                isMapViewCreated = true
            } finally {
                StrictMode.setThreadPolicy(threadPolicy)
            }
            mapView.onResume()
            try {
                // context!! throws if the fragment is detached; an initializer failure is only
                // logged and getMapAsync still runs.
                MapsInitializer.initialize(context!!)
            } catch (e: Exception) {
                HelperUtils.logException(e)
            }
            // Gets to GoogleMap from the MapView and does initialization stuff
            mapView.getMapAsync(OrderQrMapReadyListener(this))
        } else {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18f))
        }
    }

    /**
     * Records whether a denial should open app settings, sets the sheet's button label and shows
     * the sheet.
     */
    fun openBottomSheetDialogFragment(btnText: String, shouldRedirectToAppSettings: Boolean) {
        allowRedirectToSettings = shouldRedirectToAppSettings
        val sheet = bottomSheet
        sheet.get().actionButton.text = btnText
        sheet.get().show()
    }

    /**
     * Host contract: this fragment calls checkForLocationPermission with false and redirectTo with
     * the next step.
     */
    interface MapCallbacks {
        fun checkForLocationPermission(allowRedirectToSettings: Boolean)
        fun redirectTo(step: QrStep)
        val geoCoder: Geocoder?
    }

    /**
     * With settings allowed, it flags the return so onResume checks again, then opens app
     * settings; otherwise it checks again at once.
     */
    override fun onPermissionDenied() {
        if (allowRedirectToSettings) {
            isReturnFromSettings = true
            context?.let { HelperUtils.openAppSettings(it) }
        } else {
            checkLocationPermission()
        }
    }

    override fun onBottomSheetClosed() {
    }

    companion object {
        const val TYPE_INITIAL_STATE = 0
    }

    /**
     * isLong and isError are not passed on; the snackbar always gets true for both.
     */
    override fun showMessage(message: String, isLong: Boolean, isError: Boolean) {
        showSnackBar(view, message, true, true)
    }

    override fun showLoader(title: String, viewType: String?) {
        throw NullPointerException()
    }
}

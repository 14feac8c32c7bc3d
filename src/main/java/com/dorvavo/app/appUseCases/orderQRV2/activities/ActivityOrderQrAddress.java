/*
 * Hosts the order-QR address flow. It shows an address form fragment first and swaps in a map
 * fragment when gotoMapScreen is called. Location permission and update callbacks all end in
 * returnCallbackToFragment, and the isFromFragmentAddress flag set by the last
 * checkForLocationPermission call picks which fragment gets updated. For the form, it
 * reverse-geocodes the device location into pincode, state and city. For the map, it
 * forward-geocodes the entered shop address and centres the map there, falling back to the device
 * location. Geocoding runs on background threads, and results are written back on the UI thread.
 */
package com.dorvavo.app.appUseCases.orderQRV2.activities;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.dorvavo.app.appUseCases.downloadQRV2.activities.ActivityDownloadQRV2;
import com.dorvavo.app.appUseCases.orderQRV2.fragments.FragmentOrderQrAddress;
import com.dorvavo.app.appUseCases.orderQRV2.fragments.FragmentOrderQrMap;
import com.dorvavo.app.helperPackages.baseClasses.BaseLoaderActivity;
import com.dorvavo.app.helperPackages.location.handlers.LocationHelper;
import com.dorvavo.app.helperPackages.utils.AppRouter;
import com.dorvavo.app.helperPackages.utils.ListUtils;
import com.dorvavo.app.helperPackages.utils.StringUtils2;
import com.dorvavo.app2.R;
import app.permission.PermissionState;
import app.permission.QrStep;
import com.dorvavo.app2.helperPackages.location.enums.LocationUpdateType;
import orderqr.QrAddressModel;
import prefs.PreferenceStore;
import lazy.LazyValue;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class ActivityOrderQrAddress extends BaseLoaderActivity implements FragmentOrderQrAddress.AddressScreenListener,
        FragmentOrderQrMap.MapCallbacks {

    /**
     * Created in onCreate, so it is set before any location callback can use it.
     */
    private FragmentOrderQrAddress fragmentOrderQrAddress;
    /**
     * Stays null until gotoMapScreen runs, which is why the map branch checks it before use.
     */
    private FragmentOrderQrMap fragmentOrderQrMap;

    /**
     * Lazy, so findViewById runs only on the first get(), which comes after setContentView has
     * inflated the layout.
     */
    private final LazyValue<FrameLayout> orderQrFragmentContainer = LazyValue.of(() -> findViewById(R.id.fl_order_qr_fragment_container));
    /**
     * Defaults to true because the form is shown first. Each checkForLocationPermission call
     * overwrites it, and it stays in force for all later callbacks until the next call.
     */
    private boolean isFromFragmentAddress = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before addFragmentOrderQrAddress, since the lazy container lookup needs the
        // inflated layout.
        setContentView(R.layout.activity_order_qr_v2);
        initLoader();

        addFragmentOrderQrAddress();
    }

    private void addFragmentOrderQrAddress() {
        fragmentOrderQrAddress = new FragmentOrderQrAddress();

        replaceFragment(orderQrFragmentContainer.get().getId(), fragmentOrderQrAddress, "FragmentOrderQrV2");
    }

    @Override
    public void finish() {
        // When the register_session preference is true, the home screen is opened before this
        // activity closes. Paths that must not open home call super.finish() directly to skip
        // this.
        if (PreferenceStore.getBoolean("register_session", false)) {
            AppRouter.openHome(this, null);
        }
        super.finish();
    }

    @Override
    public void redirectTo(QrStep redirectTo) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isNewOrderPlaced", true);

        // There is no default branch, so any other QrStep value leaves the activity as it is.
        switch (redirectTo) {
            case ORDER_STATUS:
                Intent intent = new Intent(this, ActivityOrderQrStatus.class);
                intent.putExtras(bundle);
                startActivity(intent);
                super.finish();
                break;
            case DOWNLOAD_QR:
                Intent intentDownloadQR = new Intent(this, ActivityDownloadQRV2.class);
                intentDownloadQR.putExtras(bundle);
                startActivity(intentDownloadQR);
                super.finish();
                break;

            case HOME:
                finish();
                break;
        }
    }

    /**
     * Routes one permission or location outcome to whichever fragment asked, as chosen by
     * isFromFragmentAddress. The form branch also requires that the form fragment exists;
     * otherwise control falls to the map branch.
     */
    private void returnCallbackToFragment(PermissionState enumLocationPermission) {
        if (isFromFragmentAddress && fragmentOrderQrAddress != null) {
            switch (enumLocationPermission) {
                case ALLOWED:
                    // If no location has been recorded yet, the ALLOWED case fills nothing and
                    // shows no message.
                    Location location = LocationHelper.getInstance().lastLocation;
                    if (location != null) {
                        String lastLatitude = String.valueOf(location.getLatitude());
                        // Writes into the fragment's own model object, so the coordinates are
                        // visible to the form without being copied back.
                        QrAddressModel addressModel = fragmentOrderQrAddress.addressModel;
                        addressModel.setLatitude(lastLatitude);
                        addressModel.setLongitude(String.valueOf(location.getLongitude()));

                        // Without a Geocoder backend on the device or a fragment listener, nothing
                        // can be looked up, so the user is told instead.
                        if (Geocoder.isPresent() && fragmentOrderQrAddress.listener != null) {
                            Geocoder geoCoder = fragmentOrderQrAddress.listener.getGeoCoder();
                            // The lookup waits on the network, so it runs off the main thread and
                            // fills the form back on it.
                            new Thread(() -> {
                                // Returns null on an I/O failure or an empty result, and in that
                                // case the form is left untouched.
                                Address addressObject = fetchAddressFromMaps(geoCoder, location.getLatitude(), location.getLongitude());

                                if (addressObject != null) runOnUiThread(() -> {
                                    addressModel.setPincode(addressObject.getPostalCode());
                                    addressModel.setState(addressObject.getAdminArea());
                                    // The sub-admin area is what goes into the city field.
                                    addressModel.setCity(addressObject.getSubAdminArea());

                                    fragmentOrderQrAddress.pincodeInput.setText(addressObject.getPostalCode());
                                    fragmentOrderQrAddress.stateInput.setText(addressObject.getAdminArea());
                                    fragmentOrderQrAddress.cityInput.setText(addressObject.getSubAdminArea());
                                });
                            }).start();
                        } else {
                            fragmentOrderQrAddress.showMessage("Unable to auto fill address, Please try again later", true, true);
                        }
                    }
                    break;
                case NEVER_ASK:
                    // For the form, a never-ask result only shows the fragment's loader dialog.
                    // DENIED and NOT_ENABLED do nothing here.
                    fragmentOrderQrAddress.loaderDialog.get().show();
                    break;
            }
        } else {
            // Skips updates when the map fragment was never created or is no longer attached,
            // since the calls below need its context and resources.
            if(fragmentOrderQrMap == null || fragmentOrderQrMap.getContext() == null)
                return;

            switch (enumLocationPermission) {
                case DENIED:
                    fragmentOrderQrMap.openBottomSheetDialogFragment(fragmentOrderQrMap.getResources().getString(R.string.grant_permission), false);
                    break;
                case ALLOWED:
                    // Continue is enabled as soon as permission is granted, even if no location
                    // has been recorded yet.
                    fragmentOrderQrMap.continueButton.setEnabled(true);

                    Location location = LocationHelper.getInstance().lastLocation;
                    if (location != null) {
                        fragmentOrderQrMap.latitude = location.getLatitude();
                        fragmentOrderQrMap.longitude = location.getLongitude();

                        fragmentOrderQrMap.qrAddress.setLatitude(String.valueOf(location.getLatitude()));
                        fragmentOrderQrMap.qrAddress.setLongitude(String.valueOf(location.getLongitude()));
                        // Once a device location is known, the permission or enable prompt is
                        // closed.
                        fragmentOrderQrMap.getBottomSheet().get().dismiss();
                    }

                    // Builds a single comma-separated query in the form shop, address, city,
                    // state, pincode, for example "Shop 4, MG Road, Pune, Maharashtra, 411001".
                    StringBuilder builder = new StringBuilder();

                    if (fragmentOrderQrMap.qrAddress != null) {
                        builder.append(fragmentOrderQrMap.qrAddress.getShopAddress()).append(", ").append(fragmentOrderQrMap.qrAddress.getAddress()).append(", ").append(fragmentOrderQrMap.qrAddress.getCity()).append(", ").append(fragmentOrderQrMap.qrAddress.getState()).append(", ").append(fragmentOrderQrMap.qrAddress.getPincode());

                        if (Geocoder.isPresent() && fragmentOrderQrMap.listener != null) {
                            Geocoder geoCoder = fragmentOrderQrMap.listener.getGeoCoder();
                            // The lookup waits on the network, so it runs off the main thread and
                            // moves the map back on it, to the device location when it finds no shop.
                            new Thread(() -> {
                                Address addressObject = fetchAddressFromGeocodedAddressString(geoCoder, builder.toString());

                                runOnUiThread(() -> {
                                    // The fragment may have detached while the lookup was running,
                                    // so the result is dropped in that case.
                                    if (fragmentOrderQrMap.getContext() == null)
                                        return;

                                    if (addressObject != null) {
                                        // A geocoded shop position is used only if the presenter
                                        // accepts it. It is then stored both as
                                        // previousLatitude/previousLongitude and as the model's
                                        // shop coordinates before the map moves.
                                        if (fragmentOrderQrMap.presenter.isValidLatLng(addressObject.getLatitude(), addressObject.getLongitude())) {
                                            fragmentOrderQrMap.previousLatitude = addressObject.getLatitude();
                                            fragmentOrderQrMap.previousLongitude = addressObject.getLongitude();

                                            fragmentOrderQrMap.qrAddress.setShopLatitude(String.valueOf((fragmentOrderQrMap.previousLatitude)));
                                            fragmentOrderQrMap.qrAddress.setShopLongitude(String.valueOf((fragmentOrderQrMap.previousLongitude)));

                                            fragmentOrderQrMap.updateMapLocation(new LatLng(fragmentOrderQrMap.previousLatitude, fragmentOrderQrMap.previousLongitude));
                                            return;
                                        }
                                    }

                                    // Fallback when the shop address gave no valid result: the map
                                    // is centred on the device location, if that is valid.
                                    if (fragmentOrderQrMap.presenter.isValidLatLng(fragmentOrderQrMap.latitude, fragmentOrderQrMap.longitude)) {
                                        fragmentOrderQrMap.updateMapLocation(new LatLng(fragmentOrderQrMap.latitude, fragmentOrderQrMap.longitude));
                                    }
                                });
                            }).start();
                            // Returns here so the synchronous fallback below does not also move
                            // the map while the background lookup is still pending.
                            return;
                        }
                    }

                    // Reached only when there is no address model, no Geocoder backend or no
                    // listener, so the map goes straight to the device location.
                    if (fragmentOrderQrMap.presenter.isValidLatLng(fragmentOrderQrMap.latitude, fragmentOrderQrMap.longitude)) {
                        fragmentOrderQrMap.updateMapLocation(new LatLng(fragmentOrderQrMap.latitude, fragmentOrderQrMap.longitude));
                    }
                    break;
                case NOT_ENABLED:
                    fragmentOrderQrMap.openBottomSheetDialogFragment(fragmentOrderQrMap.getResources().getString(R.string.enable_location), false);
                    break;
                case NEVER_ASK:
                    fragmentOrderQrMap.openBottomSheetDialogFragment(fragmentOrderQrMap.getResources().getString(R.string.grant_permission), true);
                    break;
            }
        }
    }

    @Override
    public void onLocationPermissionDenied() {
        returnCallbackToFragment(PermissionState.DENIED);
    }

    @Override
    public void onLocationEnableDenied() {
        returnCallbackToFragment(PermissionState.NOT_ENABLED);
    }

    @Override
    public void onLocationPermissionNeverAsk() {
        returnCallbackToFragment(PermissionState.NEVER_ASK);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        LocationHelper.getInstance().onRequestPermissionsResult(requestCode,
                permissions, grantResults);
    }

    @Override
    public void checkForLocationPermission(boolean isFromFragmentAddress) {
        // The flag is set before the request so that the resulting callbacks reach the fragment
        // that asked.
        this.isFromFragmentAddress = isFromFragmentAddress;
        LocationHelper.getInstance().requestLocation();
    }

    @Override
    public Geocoder getGeoCoder() {
        // Both fragments share one Geocoder, created on first use with the device's default
        // locale.
        return lGeocoder.get();
    }

    /**
     * Reverse-geocodes a coordinate and keeps only the first match. It returns null on an empty
     * result or an IOException.
     */
    private Address fetchAddressFromMaps(Geocoder coder, double lat, double lng) {
        try {
            List<Address> result = coder.getFromLocation(lat, lng, 1);
            if (ListUtils.isNotEmpty(result)) {
                return result.get(0);
            }
        } catch (IOException ex) {
            // geocoding failed; treated as no result
        }

        return null;
    }

    /**
     * Forward-geocodes a free-text address and keeps only the first match. It returns null on an
     * empty result or an IOException.
     */
    private Address fetchAddressFromGeocodedAddressString(Geocoder coder, String address) {
        try {
            List<Address> result = coder.getFromLocationName(address, 1);
            if (ListUtils.isNotEmpty(result)) {
                return result.get(0);
            }
        } catch (IOException ex) {
            // geocoding failed; treated as no result
        }

        return null;
    }

    @Override
    public void onLocationChange(Location location, LocationUpdateType type) {
        returnCallbackToFragment(PermissionState.ALLOWED);
    }

    @Override
    public void gotoMapScreen(QrAddressModel qrAddressModel) {
        // Each call creates a new map fragment and replaces the old reference, so later callbacks
        // go only to the newest one.
        fragmentOrderQrMap = new FragmentOrderQrMap();
        transactFragment(orderQrFragmentContainer.get().getId(), fragmentOrderQrMap, "FragmentOrderQrMap");

        // The caller's model is shared by reference, so coordinates written later in
        // returnCallbackToFragment land in that same object.
        fragmentOrderQrMap.qrAddress = qrAddressModel;

        if (qrAddressModel != null) {
            String shopName = qrAddressModel.getShopAddress();

            StringBuilder logBuilder = fragmentOrderQrMap.getResearchLog();
            // Appends a multi-line address to the fragment's log builder. For example, "Shop
            // 4,\nMG Road,\nNear Park,\nPune, Maharashtra, 411001", where the landmark line
            // appears only when it is valid text.
            logBuilder.append(shopName).append(",\n").append(qrAddressModel.getAddress()).append(",\n");

            if (StringUtils2.isValidText(qrAddressModel.getLandmark())) {
                logBuilder.append(qrAddressModel.getLandmark()).append(",\n");
            }

            logBuilder.append(qrAddressModel.getCity()).append(", ").append(qrAddressModel.getState()).append(", ").append(qrAddressModel.getPincode());
        }
    }

    /**
     * Declared after its use in getGeoCoder, but it is built only on the first get(), by which
     * point the activity exists as a Context.
     */
    private final LazyValue<Geocoder> lGeocoder = LazyValue.of(() -> new Geocoder(this, Locale.getDefault()));
}

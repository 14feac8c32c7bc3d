/*
 * Runs the registration screen, which needs fine-location permission before it shows merchant
 * details. It reads bank details stored as JSON in PreferenceStore, turns them into a BankItem and
 * places a FragmentMerchantDetails in R.id.container. That same path runs from onCreate when
 * permission is already held, after the permission is granted with location on, after request 1120
 * succeeds, and after the category screen returns a "cat_bundle". As the fragment's listener it
 * releases a fragment waiting for a location fix and routes to the category, order-QR or deeplink
 * screens. A refused permission, or an unmatched activity result, leads to
 * ActivityLocationPermission.
 */
package com.dorvavo.app.appUseCases.registration.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.m_2;
import androidx.activity.t;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorvavo.app.R;
import com.dorvavo.app.appUseCases.category.ui.ActivityBusinessCategory;
import com.dorvavo.app.appUseCases.locationPermission.ActivityLocationPermission;
import com.dorvavo.app.appUseCases.login.activities.ActivityLogin;
import com.dorvavo.app.appUseCases.orderQRV2.activities.ActivityOrderQrAddress;
import com.dorvavo.app.appUseCases.registration.fragments.FragmentMerchantDetails;
import com.dorvavo.app.appUseCases.registration.models.BankItem;
import com.dorvavo.app.helperPackages.analytics.BPAnalyticsHelper;
import com.dorvavo.app.helperPackages.baseClasses.BaseActivity;
import com.dorvavo.app.helperPackages.location.handlers.LocationHelper;
import com.dorvavo.app.helperPackages.utils.HelperUtils;
import com.dorvavo.app.helperPackages.utils.PermissionHelper;
import com.dorvavo.app.helperPackages.utils.StringUtils2;
import app.deeplink.DeepLinkRouter;
import prefs.PreferenceStore;
import com.dorvavo.app2.helperPackages.location.enums.LocationUpdateType;
import common.MainThreadPoster;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityRegistration extends BaseActivity implements FragmentMerchantDetails.MerchantDetailsListener {
    private static final String FRAGMENT_MERCHANT_DETAILS = "FragmentMerchantDetails";
    /**
     * The category screen is started with this code, and onActivityResult matches the same code to
     * attach the chosen category to the fragment.
     */
    private static final int CATEGORY_REQUEST_CODE = 1001;
    FragmentMerchantDetails fragmentMerchantDetails;
    private static final String FROM_KEY = "FROM";
    /**
     * Put into the extras sent to ActivityOrderQrAddress under FROM_KEY.
     */
    private static final String FROM_ACTIVITY = "REGISTRATION";
    /**
     * goBack uses this router, while redirectToDeeplink builds a new router each time.
     */
    private DeepLinkRouter deeplinkManager = new DeepLinkRouter();

    /**
     * This is the only permission checked, both here and in hasLocationPermission.
     */
    String [] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        // When the permission is not held yet, no fragment is added here. The container stays
        // empty until onRequestPermissionsResult handles code 198.
        if(!PermissionHelper.areAllGranted(permissions)){
            // 198: location permission request
            permissionsManager.sendPermissionRequest(permissions, 198);
        }else {
            String bankData = PreferenceStore.getString("user_bank_details", "");

            // When the stored text fails isValidText, nothing is added and the screen stays empty.
            if (StringUtils2.isValidText(bankData)){
                try {

                    // Location is requested before the fragment exists. onLocationChange ignores
                    // any fix until the fragment reports that it is waiting.
                    LocationHelper.getInstance().requestLocation();
                    JSONObject bankDetails = new JSONObject(bankData);
                    fragmentMerchantDetails = new FragmentMerchantDetails();
                    // getBankItem throws if any of its seven keys is missing. That skips the
                    // transaction and goes to handleException.
                    fragmentMerchantDetails.setBankItem(getBankItem(bankDetails));
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction supportFragmentTransaction = fragmentManager.beginTransaction();
                    supportFragmentTransaction.replace(R.id.container, fragmentMerchantDetails, FRAGMENT_MERCHANT_DETAILS);
                    supportFragmentTransaction.addToBackStack(FRAGMENT_MERCHANT_DETAILS);
                    supportFragmentTransaction.commit();

                } catch (JSONException e) {
                    handleException(e);

                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1120: bank details request
        if (requestCode == 1120 && resultCode == RESULT_OK){
            // The details are read again from preferences rather than from the result intent.
            String bankData = PreferenceStore.getString("user_bank_details", "");

            if (StringUtils2.isValidText(bankData)){
                try {
                    JSONObject bankDetails = new JSONObject(bankData);
                    fragmentMerchantDetails = new FragmentMerchantDetails();
                    fragmentMerchantDetails.setBankItem(getBankItem(bankDetails));
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction supportFragmentTransaction = fragmentManager.beginTransaction();
                    supportFragmentTransaction.replace(R.id.container, fragmentMerchantDetails, FRAGMENT_MERCHANT_DETAILS);
                    supportFragmentTransaction.addToBackStack(FRAGMENT_MERCHANT_DETAILS);
                    supportFragmentTransaction.commit();

                } catch (JSONException e) {
                    // This path only logs the failure. The bad stored details stay in place and no
                    // login redirect happens, unlike the other parse paths.
                    HelperUtils.logException(e);

                }
            }


            // LocationHelper gets the activity result only in this branch.
            LocationHelper.getInstance().onActivityResult(requestCode,resultCode);
        } else if (requestCode == CATEGORY_REQUEST_CODE) {
            // A cancelled category pick, or a result without the bundle, changes nothing.
            if (data != null && data.getBundleExtra("cat_bundle") != null) {
                String bankData = PreferenceStore.getString("user_bank_details", "");

                if (StringUtils2.isValidText(bankData)){
                    try {

                        LocationHelper.getInstance().requestLocation();
                        JSONObject bankDetails = new JSONObject(bankData);
                        // The existing fragment is reused when there is one. commit only schedules
                        // the transaction, so the two setters below run before the fragment is
                        // attached unless it was already shown.
                        if(fragmentMerchantDetails == null) fragmentMerchantDetails = new FragmentMerchantDetails();
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        FragmentTransaction supportFragmentTransaction = fragmentManager.beginTransaction();
                        supportFragmentTransaction.replace(R.id.container, fragmentMerchantDetails, FRAGMENT_MERCHANT_DETAILS);
                        supportFragmentTransaction.addToBackStack(FRAGMENT_MERCHANT_DETAILS);
                        supportFragmentTransaction.commit();
                        Bundle b = data.getBundleExtra("cat_bundle");
                        fragmentMerchantDetails.setCategoryData(b);
                        fragmentMerchantDetails.setBankItem(getBankItem(bankDetails));

                    } catch (JSONException e) {
                        handleException(e);

                    }
                }
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isLocationTotallyDenied", false);
            Intent intent = new Intent(this, ActivityLocationPermission.class);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // Updates are restarted on every resume, not only the first time the screen appears.
        LocationHelper.getInstance().startLocationUpdates();
    }

    @Override
    public void onPause() {
        super.onPause();
        LocationHelper locationHelper = LocationHelper.getInstance();
        MainThreadPoster.post(new t(locationHelper, 7));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 198) {
            // An empty grantResults array, such as from an interrupted request, is treated as a
            // refusal by the branches below.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // When location services are off, the user is only asked to turn them on. No
                // fragment is added in this call.
                if (LocationHelper.getInstance().isLocationEnabled()) {

                    String bankData = PreferenceStore.getString("user_bank_details", "");

                    if (StringUtils2.isValidText(bankData)) {
                        try {
                            JSONObject bankDetails = new JSONObject(bankData);
                            fragmentMerchantDetails = new FragmentMerchantDetails();
                            fragmentMerchantDetails.setBankItem(getBankItem(bankDetails));
                            FragmentManager fragmentManager = getSupportFragmentManager();
                            FragmentTransaction supportFragmentTransaction = fragmentManager.beginTransaction();
                            supportFragmentTransaction.replace(R.id.container, fragmentMerchantDetails, FRAGMENT_MERCHANT_DETAILS);
                            supportFragmentTransaction.addToBackStack(FRAGMENT_MERCHANT_DETAILS);
                            supportFragmentTransaction.commit();
                            LocationHelper.getInstance().startLocationUpdates();

                        } catch (JSONException e) {
                            handleException(e);
                        }
                    }
                } else {
                    LocationHelper.getInstance().enableLocation();
                }
            } else if (permissions.length > 0 && !shouldShowRequestPermissionRationale(permissions[0])) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isLocationTotallyDenied", true);
                Intent intent = new Intent(this, ActivityLocationPermission.class);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            } else {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isLocationTotallyDenied", false);
                Intent intent = new Intent(this, ActivityLocationPermission.class);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        } else if (requestCode == 1130 || requestCode == 1140) {
            // These two codes are passed on to LocationHelper unchanged.
            LocationHelper.getInstance().onRequestPermissionsResult(requestCode,permissions,grantResults);
        }
    }

    @Override
    public boolean hasLocationPermission() {
        // This uses the same check as onCreate.
        return PermissionHelper.areAllGranted(permissions);
    }

    @Override
    public void onLocationChange(Location location, LocationUpdateType type) {
        // The flag is cleared before onLocationReady, so a later fix does not call it again. The
        // location and type values themselves are not used.
        if(null != fragmentMerchantDetails && fragmentMerchantDetails.isWaitingForLocation) {
            BPAnalyticsHelper.getInstance().trackEventFirebase("fmd_reg_aft_loc_rdy", null);
            fragmentMerchantDetails.isWaitingForLocation = false;
            fragmentMerchantDetails.onLocationReady();
        }

    }

    @Override
    public void onLocationEnableDenied() {
        // Each refusal to enable location leads straight to another enable request.
        LocationHelper.getInstance().enableLocation();
    }

    @Override
    public void onLocationPermissionDenied() {
        LocationHelper.getInstance().startLocationUpdates();
    }

    @Override
    public void onLocationPermissionNeverAsk() {
        LocationHelper.getInstance().startLocationUpdates();
    }

    @Override
    public void redirectToCategoryScreen() {
        // The result comes back through the CATEGORY_REQUEST_CODE branch of onActivityResult.
        startActivityForResult(new Intent(this, ActivityBusinessCategory.class), CATEGORY_REQUEST_CODE);
    }

    @Override
    public void redirectToOrderQrScreen() {
        final Bundle bundle = m_2.c(FROM_KEY, FROM_ACTIVITY);
        // Clearing both keys means a later visit shows no fragment and goBack does nothing until
        // new details or a new deeplink are stored.
        PreferenceStore.getInstance().remove("change_bank_deeplink_registration");
        PreferenceStore.getInstance().remove("user_bank_details");
        PreferenceStore.getInstance().putBoolean("analytics_profile_login", true);
        Intent addOrderQrIntent = new Intent(this, ActivityOrderQrAddress.class);
        addOrderQrIntent.putExtras(bundle);
        startActivity(addOrderQrIntent);
        finish();
    }

    @Override
    public void redirectToDeeplink(String deeplink) {
        // The activity closes whether or not the router opens anything.
        new DeepLinkRouter().openDeeplink(this, deeplink, null, 1);
        finish();
    }

    @Override
    public void onBackPressedFromFragment() {
        goBack();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key neither pops the fragment's back-stack entry nor
        // closes the screen unless a change-bank deeplink is stored.
        goBack();
    }

    private void goBack() {
        // When no deeplink is stored, the call does nothing and the user stays on this screen.
        if(StringUtils2.isValidText(PreferenceStore.getString("change_bank_deeplink_registration", ""))){
            deeplinkManager.openDeeplink(this, PreferenceStore.getString("change_bank_deeplink_registration", ""), null, 1);
            finish();
        }
    }

    /**
     * getString throws JSONException for any missing key, so all seven keys must be present for a
     * BankItem to be built.
     */
    private BankItem getBankItem(JSONObject bankDetails) throws JSONException {
        BankItem item = new BankItem();
        item.setBankName(bankDetails.getString("bank"));
        item.setIfsc(bankDetails.getString("ifsc"));
        item.setImageURL(bankDetails.getString("imageURL"));
        item.setAccNo(bankDetails.getString("accountNumber"));
        item.setMobile(bankDetails.getString("mobile"));
        item.setBranch(bankDetails.getString("branch"));
        item.setBeneficiaryName(bankDetails.getString("beneficiaryName"));
        return item;
    }

    /**
     * The bad JSON is removed first so the next visit does not fail the same way. Login opens as
     * the root of a new task, so the old screens are cleared.
     */
    private void handleException(JSONException ex) {
        Toast.makeText(this, getString(R.string.default_error_message), Toast.LENGTH_LONG).show();
        PreferenceStore.getInstance().remove("user_bank_details");
        HelperUtils.logException(ex);
        Intent intent1 = new Intent(this, ActivityLogin.class);
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent1);
        finish();
    }
}

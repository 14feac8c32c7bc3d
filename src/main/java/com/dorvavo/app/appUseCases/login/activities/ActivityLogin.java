/*
 * Runs the phone-number login flow, hosting the request and verify OTP screens in R.id.container
 * and switching between them through the listener callbacks the fragments call. On create it
 * builds and connects a credentials-API client. Once connected, it opens the phone-number hint
 * picker. A picked hint comes back through onActivityResult, is normalized and handed to the
 * request screen's presenter. An OTP result passed to dispatchOtpResult fills the verify screen
 * and starts verification with the static PHONE_NUMBER and UUID. After login it routes to
 * registration when the response carries a deep link and to home otherwise, then finishes.
 */
package com.dorvavo.app.appUseCases.login.activities;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import androidx.compose.ui.graphics.colorspace.m_2;
import androidx.fragment.app.Fragment;
import androidx.room.b0_2;

import api.response.ApiResponse;

import app.auth.result.OtpResult;
import app.callbacks3.OtpRequestPresenter;
import app.deeplink.DeepLinkRouter;
import app.home.HomeRepository;
import app.otp.SmsOtpRetriever;
import app.ui.callbacks.ActionCallback;

import com.dorvavo.app.R;
import com.dorvavo.app.appUseCases.login.fragments.FragmentRequestOtp;
import com.dorvavo.app.appUseCases.login.fragments.FragmentVerifyOtp;
import com.dorvavo.app.appUseCases.login.models.ResponseLoginData;
import com.dorvavo.app.helperPackages.baseClasses.BaseActivity;
import com.dorvavo.app.helperPackages.utils.AppRouter;
import com.dorvavo.app.helperPackages.utils.HelperUtils;
import com.dorvavo.app.helperPackages.utils.StringUtils2;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import prefs.PreferenceStore;

import lazy.LazyValue;
import common.MainThreadPoster;

/**
 * Activity hosting the login flow: phone number, then OTP verification.
 */

@Deprecated
public class ActivityLogin extends BaseActivity implements FragmentRequestOtp.RequestOtpListener,
        FragmentVerifyOtp.VerifyOtpListener, GoogleApiClient.OnConnectionFailedListener
        , GoogleApiClient.ConnectionCallbacks {

    // lazily initiated
    private final LazyValue<FragmentRequestOtp> fragmentRequestOtp = LazyValue.of(() -> new FragmentRequestOtp());

    /**
     * Used only by redirectToHomeOrRegistration to open the registration deep link.
     */
    private DeepLinkRouter deeplinkManager = new DeepLinkRouter();

    /**
     * Static, so FragmentVerifyOtp reads it for its header and onOtpResult sends it with the OTP.
     * The verify call is skipped while it fails StringUtils2.isValidText.
     */
    public static String PHONE_NUMBER = "";
    /**
     * Set by saveUUID from the request screen and sent with each auto-read verification in
     * onOtpResult.
     */
    public static String UUID ="";

    /**
     * Created on the first get(), which onCreate makes before connecting, so
     * requestShowUserPhoneNumber and onDestroy reuse that same client.
     */
    private LazyValue<GoogleApiClient> lApiClient = LazyValue.of(() -> createGoogleApiClient(this));
    /**
     * Request code that ties the hint picker launched in requestShowUserPhoneNumber to its result
     * in onActivityResult.
     */
    private static final int RESOLVE_HINT = 1099;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the transaction so that R.id.container exists for the
        // first fragment.
        setContentView(R.layout.activity_login);

        requestLocation();

        SmsOtpRetriever.create(this, new m_2(this, 2));
        // The request screen is shown first; the same lazy instance is later read for its
        // presenter and phone input.
        transactFragment(R.id.container, fragmentRequestOtp.get(), "FragmentRequestOtp");

        // Connecting is what leads to onConnected, which opens the hint picker.
        lApiClient.get().connect();
    }

    /**
     * Registers this activity for both connection callbacks, so onConnected and onConnectionFailed
     * receive this client's events.
     */
    private GoogleApiClient buildGoogleApiClient(){
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addApi(Auth.CREDENTIALS_API);
        builder.addConnectionCallbacks(this);
        builder.addOnConnectionFailedListener(this);
        return builder.build();
    }

    /**
     * Static entry used by the lApiClient supplier; it only delegates to buildGoogleApiClient.
     */
    public static GoogleApiClient createGoogleApiClient(ActivityLogin activityLogin) {
        return activityLogin.buildGoogleApiClient();
    }

    /**
     * Reads the picked credential, whose id holds the phone number, and normalizes it. The number
     * is passed to presenter.runOrDefer only if both the raw and the normalized number pass
     * StringUtils2.isValidText; a missing credential or a failing number is dropped silently.
     */
    private static void handleCredential(Intent data, OtpRequestPresenter presenter){
        Credential credential = data.getParcelableExtra("com.google.android.gms.credentials.Credential");
        if(credential != null){
            String phoneNumber = credential.getId();
            if(StringUtils2.isValidText(phoneNumber)){
                phoneNumber = HelperUtils.normalizePhoneNumber(phoneNumber);
                // Checked again because normalization may turn a valid raw id into text that no
                // longer passes.
                if(StringUtils2.isValidText(phoneNumber)){
                    presenter.runOrDefer(new b0_2(presenter, phoneNumber, 1));
                }
            }
        }
    }

    /**
     * Public static entry to handleCredential, reached from onActivityResult through
     * MainThreadPoster.
     */
    public static void dispatchCredential(Intent data, OtpRequestPresenter presenter){
        handleCredential(data,presenter);
    }



    @Override
    public void onNetworkUnavailable() {
        super.onNetworkUnavailable();
        // Both network callbacks forward to whichever fragment currently fills the container, but
        // only if it implements ActionCallback.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if(fragment instanceof ActionCallback) ((ActionCallback) fragment)
                .onError();
    }

    @Override
    public void onNetworkAvailable() {
        super.onNetworkAvailable();
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if(fragment instanceof ActionCallback) ((ActionCallback) fragment)
                .onReady();
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        // On the verify screen back takes the default path; on the request screen it goes through
        // onDoubleBackPressed instead.
        if (fragment instanceof FragmentVerifyOtp) {
            super.onBackPressed();
        } else {
            onDoubleBackPressed();
        }
    }

    @Override
    public void saveUUID(String uuid) {
        UUID = uuid;
    }

    @Override
    public void redirectToHomeOrRegistration(ApiResponse<ResponseLoginData> response) {
        // Without data the user is sent back as if back were pressed, and the activity is not
        // finished.
        if (response.getData() == null) {
            onBackPressed();
        } else {
            String deeplink = response.getData().getDeepLink();
            // A non-empty deep link marks a new user, and the link is stored under
            // change_bank_deeplink_registration before it is opened. Otherwise the user already
            // exists, so home data is fetched and home is opened.
            if (StringUtils2.isValidText(deeplink)) {
                recordEvent("login_new_user");
                //Registration
                PreferenceStore.getInstance().putString("change_bank_deeplink_registration", deeplink);
                deeplinkManager.openDeeplink(this, deeplink, null, 1);
            } else {
                recordEvent("login_old_user");
                //Home
                HomeRepository.getInstance().fetchHomePageData(null, null);
                AppRouter.openHome(this, null);
                PreferenceStore.getInstance().putBoolean("analytics_profile_login", true);
            }
            // Both successful branches close the login screen so that back does not return to it.
            finish();
        }
    }

    public static void dispatchOtpResult(ActivityLogin activityLogin, OtpResult otpResult) {
        activityLogin.onOtpResult(otpResult);
    }

    /**
     * Acts only on success, and only while FragmentVerifyOtp is in the container with its views
     * created. Setting the text also triggers that fragment's text watcher, and the button state
     * is set here as well. Example: "1234" enables the button at alpha 255, while "123" leaves it
     * disabled at 128. Verification is requested whatever the length, as long as the presenter
     * exists and PHONE_NUMBER is valid.
     */
    private void onOtpResult(OtpResult otpResult) {
        if (otpResult.success) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
            if (fragment instanceof FragmentVerifyOtp) {
                FragmentVerifyOtp verifyFragment = (FragmentVerifyOtp) fragment;
                verifyFragment.recordEvent("login_verify_otp_autoread");
                if(verifyFragment.otpInput != null){
                    verifyFragment.otpInput.setText(otpResult.otp);
                    verifyFragment.otpCode = otpResult.otp;
                    verifyFragment.verifyButton.setEnabled(otpResult.otp.length() == 4);
                    verifyFragment.verifyButton.getBackground().setAlpha(otpResult.otp.length() == 4
                            ? 255 : 128);
                    if(verifyFragment.presenter != null && StringUtils2.isValidText(PHONE_NUMBER)){
                        verifyFragment.presenter.verifyOtp2(PHONE_NUMBER,verifyFragment.otpCode,UUID);
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, and picks that did not return RESULT_OK, are ignored.
        if(requestCode == RESOLVE_HINT) {
            if(resultCode == RESULT_OK) {
                // The credential is delivered to the request screen's presenter through
                // MainThreadPoster rather than handled inline.
                MainThreadPoster.post(fragmentRequestOtp.get().presenter, presenter -> dispatchCredential(data, presenter));
            }
        }
    }

    @Override
    public void showVerifyOtpFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        // Only switches from the request screen, so a repeated call while verifying adds no second
        // verify screen. Clearing the phone input first also resets the request screen's cached
        // number and continue button through its text watcher.
        if(fragment instanceof FragmentRequestOtp){
            fragmentRequestOtp.get().phoneInput.setText("");
            transactFragment(R.id.container, new FragmentVerifyOtp(), "FragmentVerifyOtp");
        }

    }

    @Override
    public void onConnected(Bundle bundle) {
        requestShowUserPhoneNumber();
    }

    /**
     * Asks the credentials API for a phone-number hint picker and launches it, with RESOLVE_HINT
     * routing the result back. A failed launch is only logged, and the user types the number
     * instead.
     */
    private void requestShowUserPhoneNumber() {
        HintRequest.Builder builder = new HintRequest.Builder();
        builder.setPhoneNumberIdentifierSupported(true);
        HintRequest request = builder.build();
        PendingIntent intent = Auth.CredentialsApi.getHintPickerIntent(lApiClient.get(), request);
        try {
            startIntentSenderForResult(intent.getIntentSender(), RESOLVE_HINT, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException ex) {
            HelperUtils.logException(ex);
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * A failed connection is ignored, so onConnected never runs and no hint picker appears.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onDestroy() {
        // Callbacks are removed before disconnecting, so this destroyed activity receives no
        // further connection events.
        GoogleApiClient apiClient = lApiClient.get();
        apiClient.unregisterConnectionCallbacks(this);
        apiClient.unregisterConnectionFailedListener(this);
        apiClient.disconnect();
        super.onDestroy();
    }
}

/*
 * Runs one mandate registration and keeps its outcome for retries. onCreate builds the presenter
 * from the launch bundle and calls fetchStatus. nachIntentReadyWithData then launches the payment
 * screen with request code 7281, and onActivityResult sorts the returned checkout into success or
 * failure. The five result strings and isNachFailed are shared state: each result branch sets them
 * before submitting, and onRetryClick reads them later to either fetch status again or resend a
 * success. redirectWithDeeplink moves to the UI thread through ActionRunnable code 0 before
 * opening the link and finishing.
 */
package com.dorvavo.app.appUseCases.belbevel.taltaRo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.dorvavo.app.appUseCases.belbevel.taltaRo.model.ResponseInititateNachData;
import com.dorvavo.app.helperPackages.baseClasses.BaseActivity;
import com.dorvavo.app.helperPackages.helperViews.LoaderView;
import com.dorvavo.app.helperPackages.utils.HelperUtils;
import com.dorvavo.app.helperPackages.utils.StringUtils2;
import com.dorvavo.app2.R;
import com.belbevel.android.payment.PaymentModesActivity;
import com.belbevel.android.payment.model.Checkout;

import java.util.Map;

import app.deeplink.DeepLinkRouter;
import app.nach.callbacks.NachMandateSubmitter;
import app.belbevel.callbacks.NachPaymentCallbacks;

/**
 * Screen that starts the taltaRo mandate flow. The presenter fetches status and reports back through
 * NachPaymentCallbacks. This screen launches PaymentModesActivity and sends whatever result comes
 * back to submitMandateResponse.
 */
public class ActivityInitiateNach extends BaseActivity implements NachPaymentCallbacks {

    /**
     * Created in onCreate; retry and every result branch call it, so those paths assume onCreate
     * has run.
     */
    private NachMandateSubmitter iPresenterInitiateNach;
    String TAG = "";
    private LoaderView iloaderView;
    private DeepLinkRouter deeplinkManager = new DeepLinkRouter();
    /**
     * This and the next four strings hold the last values sent to submitMandateResponse, so a
     * retry after a success can resend the same values.
     */
    private String merchantResponsePayload;
    private String merchantTransactionIdentifier;
    private String identifier;
    private String txnID;
    private String message;
    /**
     * Set on the first network loss and not cleared in this class.
     */
    private Boolean networkLost = Boolean.FALSE;
    /**
     * Starts true, so a retry before any result fetches status again; each submitting branch of
     * onActivityResult sets it first.
     */
    private Boolean isNachFailed = Boolean.TRUE;
    /**
     * Stays null until the presenter calls nachIntentReadyWithData; result branches then fall back
     * to "0" for the ids, and a RESULT_OK while it is null shows the error view.
     */
    private ResponseInititateNachData responseInititateNachData;

    /**
     * Converts the nested bundle under the "extra" key into a map; returns null when the intent,
     * its extras or that bundle is missing, and onCreate then leaves the presenter's params and
     * endpoint unset.
     */
    private Map<String, String> getDynamicParam() {
        Bundle extra;
        Bundle b;
        if (getIntent() != null && getIntent().getExtras() != null) {
            if ((extra = getIntent().getExtras()) != null) {
                if ((b = extra.getBundle("extra")) != null) return HelperUtils.bundleToMap(b);
            }
        }
        return null;
    }

    private String getPlatform() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            return getIntent().getExtras().getBundle("extra").getString("platform");
        }
        return "";
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        trackScreenView("taltaRo_sdk");
        recordEvent("taltaro_inititated");
        // initView runs before the presenter is created so iloaderView is set for hideLoader,
        // which does not look the view up itself.
        initView();
        Map<String, String> dynamicParam = getDynamicParam();
        NachMandateSubmitter presenter = new NachMandateSubmitter();
        // Dots are stripped, so the presenter gets "7295".
        presenter.apiPath = "7.2.95".replace(".", "");
        presenter.provider = "TECHPROCESS";
        presenter.view = this;
        if (dynamicParam != null) {
            presenter.params = dynamicParam;
            // The endpoint comes from the "platform" entry of the launch bundle.
            presenter.endpointUrl = dynamicParam.get("platform");
        }
        presenter.checkout = new Checkout();
        presenter.fetchStatus();
        this.iPresenterInitiateNach = presenter;
    }

    @Override
    public void onNetworkAvailable() {
        super.onNetworkAvailable();
        networkAvailable();
    }

    @Override
    public void onNetworkUnavailable() {
        super.onNetworkUnavailable();
        networkUnavailable();
    }

    /**
     * A true flag shows the retry-error text with the given screen type; false shows that screen
     * type with no message. The view is looked up here if it is still null.
     */
    @Override
    public void showLoader(Boolean isSomethingWrong, String screenTye) {
        if (iloaderView == null)
            iloaderView = findViewById(R.id.view_loader);
        if (isSomethingWrong)
            iloaderView.showState(getResources().getString(R.string.oops_something_went_wrong_retry), screenTye);
        else iloaderView.showState(null, screenTye);
    }

    @Override
    public void hideLoader() {
        // Depends on iloaderView having been set by initView or showLoader.
        iloaderView.reset();
    }

    @Override
    public void dataNotFound() {
        // Closes the screen when the presenter reports there is no data to proceed with.
        finish();
    }

    public void initView() {
        setContentView(R.layout.activity_initiate_nach);


        iloaderView = findViewById(R.id.view_loader);
        // The loader's retry and back buttons route to onRetryClick and onBackLoaderClick.
        iloaderView.setRetryListener(() -> onRetryClick());
        iloaderView.setBackButtonListener(() -> onBackLoaderClick());

    }

    public void networkAvailable() {
        // Since networkLost is set and not cleared here, after the first loss every later
        // reconnect resets the loader.
        if(networkLost) {
            iloaderView.reset();
        }
    }

    public void networkUnavailable() {
        networkLost = Boolean.TRUE;
        // This screen type has no back button, unlike "error_view_with_back" used when a result
        // cannot be read.
        iloaderView.showState(null, "no_internet_without_back");
    }

    @Override
    public void nachIntentReadyWithData(Checkout checkoutObject, ResponseInititateNachData responseInititateNachData) {
        // Kept for the result handler, which reads the application and transaction identifiers
        // from it.
        this.responseInititateNachData = responseInititateNachData;
        checkoutObject.getMerchantRequestPayload().toString();
        final Intent belbeVelIntent = new Intent(this, PaymentModesActivity.class);
        belbeVelIntent.putExtra("checkoutData", checkoutObject);
        belbeVelIntent.putExtra("belbevel.payment.publicKey", "");
        belbeVelIntent.putExtra("belbevel.payment.requestedPaymentMode", "Netbanking");
        // 7281 must match the request code checked in onActivityResult, or the result is ignored.
        startActivityForResult(belbeVelIntent, 7281);
    }

    private void onBackLoaderClick() {
        recordEvent("taltaro_back_loader_clicked");
        finish();
    }

    private void onRetryClick() {
        // After a failure a retry starts over with fetchStatus; after a success it resends the
        // stored values with success true, which needs responseInititateNachData to be set.
        if (isNachFailed) {
            recordEvent("taltaro_retry_clicked");
            iPresenterInitiateNach.fetchStatus();
        }
        else {
            iPresenterInitiateNach.submitMandateResponse(true,String.valueOf(responseInititateNachData.getApplicationId()),merchantResponsePayload,merchantTransactionIdentifier,identifier,txnID,message);
        }
    }

    private void openDeeplinkAndFinish(String deeplink) {
        // Opens the link through DeepLinkRouter and then finishes this screen.
        deeplinkManager.openDeeplink(this, deeplink, null, 1);
        finish();
    }

    /**
     * Static entry used by ActionRunnable code 0 so the private helper can be run on the UI
     * thread.
     */
    public static void openDeeplink(ActivityInitiateNach activity, String deeplink) {
        activity.openDeeplinkAndFinish(deeplink);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the launch in nachIntentReadyWithData are handled; RESULT_OK, -2 and
        // RESULT_CANCELED are acted on and any other result code is ignored.
        if (requestCode == 7281) {
            if (resultCode == RESULT_OK) {
                // Without returned data or stored response data nothing is submitted; the error
                // view with back is shown and retry will fetch status.
                if(data!= null && responseInititateNachData!=null) {
                    try {
                        // The checkout read back from the result carries the merchant response
                        // payload used below.
                        Checkout checkoutObject = (Checkout) data.getSerializableExtra("checkoutData");
                        // Any null along these getter chains throws, and the catch below logs it
                        // and shows the error view instead of submitting.
                        checkoutObject.getMerchantResponsePayload().toString();
                        checkoutObject.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getStatusCode();
                        checkoutObject.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getStatusMessage();
                        checkoutObject.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getErrorMessage();
                        checkoutObject.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getAmount();
                        checkoutObject.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getDateTime();
                        checkoutObject.getMerchantResponsePayload().getMerchantTransactionIdentifier();
                        checkoutObject.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getIdentifier();
                        checkoutObject.getMerchantResponsePayload().getPaymentMethod().getBankSelectionCode();
                        checkoutObject.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getBankReferenceIdentifier();
                        checkoutObject.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getRefundIdentifier();
                        checkoutObject.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getBalanceAmount();
                        checkoutObject.getMerchantResponsePayload().getPaymentMethod().getInstrumentAliasName();

                        checkoutObject.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getInstruction().getId();
                        checkoutObject.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getInstruction().getStatusCode();
                        checkoutObject.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getInstruction().getErrorcode();

                        // "0300" and "0398" with a non-empty instruction id are treated as a registered mandate.

                        if(checkoutObject.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getStatusCode().equalsIgnoreCase("0300") ){
                            // With "0300", a non-null but empty instruction id is recorded as not
                            // initiated and submitted as a failure carrying the error message; a
                            // null id matches neither branch and nothing is submitted.
                            if(checkoutObject.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getInstruction().getId() != null && checkoutObject.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getInstruction().getId().isEmpty()) {
                                recordEvent("taltaro_txn_not_initiated");
                                isNachFailed = Boolean.TRUE;
                                this.merchantResponsePayload = checkoutObject.getMerchantResponsePayload().toString();
                                // Each stored field keeps its value when non-empty and becomes ""
                                // otherwise; a null value throws on length and reaches the catch.
                                this.merchantTransactionIdentifier = checkoutObject.getMerchantResponsePayload().getMerchantTransactionIdentifier().length() != 0 ? checkoutObject.getMerchantResponsePayload().getMerchantTransactionIdentifier() : "";
                                this.identifier = checkoutObject.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getIdentifier().length() != 0 ? checkoutObject.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getIdentifier() : "";
                                this.txnID = checkoutObject.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getInstruction().getId().length() != 0 ? checkoutObject.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getInstruction().getId() : "";
                                this.message = checkoutObject.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getErrorMessage().length() !=0 ? checkoutObject.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getErrorMessage() : "";

                                iPresenterInitiateNach.submitMandateResponse(false, responseInititateNachData != null ? String.valueOf(responseInititateNachData.getApplicationId()) : "0", merchantResponsePayload, merchantTransactionIdentifier, identifier, txnID, message);
                            }
                            else if(checkoutObject.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getInstruction().getId() != null && !checkoutObject.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getInstruction().getId().isEmpty())
                            {

                                // With "0300", a non-empty instruction id counts as success, and
                                // the status message rather than the error message becomes the
                                // stored message.
                                recordEvent("taltaro_si_status_success");
                                isNachFailed = Boolean.FALSE;
                                this.merchantResponsePayload = checkoutObject.getMerchantResponsePayload().toString();
                                this.merchantTransactionIdentifier = checkoutObject.getMerchantResponsePayload().getMerchantTransactionIdentifier().length() != 0 ? checkoutObject.getMerchantResponsePayload().getMerchantTransactionIdentifier() : "";
                                this.identifier = checkoutObject.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getIdentifier().length() != 0 ? checkoutObject.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getIdentifier() : "";
                                this.txnID = checkoutObject.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getInstruction().getId().length() != 0 ? checkoutObject.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getInstruction().getId() : "";
                                this.message = checkoutObject.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getStatusMessage().length() != 0 ? checkoutObject.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getStatusMessage() : "";

                                iPresenterInitiateNach.submitMandateResponse(true, responseInititateNachData != null ? String.valueOf(responseInititateNachData.getApplicationId()) : "0", merchantResponsePayload, merchantTransactionIdentifier, identifier, txnID, message);
                            }

                        }
                        else if(checkoutObject.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getStatusCode().equalsIgnoreCase("0398")  ){
                            // With "0398", a non-empty instruction id is submitted as success; a
                            // null or empty one goes to the failure branch.
                            if (checkoutObject.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getInstruction().getId() != null && !checkoutObject.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getInstruction().getId().isEmpty()) {
                                recordEvent("taltaro_txn_initiated");
                                isNachFailed = Boolean.FALSE;
                                this.merchantResponsePayload = checkoutObject.getMerchantResponsePayload().toString();
                                this.merchantTransactionIdentifier = checkoutObject.getMerchantResponsePayload().getMerchantTransactionIdentifier().length() != 0 ? checkoutObject.getMerchantResponsePayload().getMerchantTransactionIdentifier() : "";
                                this.identifier = checkoutObject.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getIdentifier().length() != 0 ? checkoutObject.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getIdentifier() : "";
                                this.txnID = checkoutObject.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getInstruction().getId().length() != 0 ? checkoutObject.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getInstruction().getId() : "";
                                this.message = checkoutObject.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getStatusMessage().length() != 0 ? checkoutObject.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getStatusMessage() : "";

                                iPresenterInitiateNach.submitMandateResponse(true, responseInititateNachData != null ? String.valueOf(responseInititateNachData.getApplicationId()) : "0", merchantResponsePayload, merchantTransactionIdentifier, identifier, txnID, message);
                            } else {
                                recordEvent("taltaro_si_status_failure");
                                isNachFailed = Boolean.TRUE;
                                this.merchantResponsePayload = checkoutObject.getMerchantResponsePayload().toString();
                                this.merchantTransactionIdentifier = checkoutObject.getMerchantResponsePayload().getMerchantTransactionIdentifier().length() != 0 ? checkoutObject.getMerchantResponsePayload().getMerchantTransactionIdentifier() : "";
                                this.identifier = checkoutObject.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getIdentifier().length() != 0 ? checkoutObject.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getIdentifier() : "";
                                // This branch checks the instruction id for null before reading
                                // its length, so a missing id still submits a failure with txnID
                                // "".
                                this.txnID = checkoutObject.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getInstruction().getId() != null && checkoutObject.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getInstruction().getId().length() != 0 ? checkoutObject.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getInstruction().getId() : "";
                                this.message = checkoutObject.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getErrorMessage().length() != 0 ? checkoutObject.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getErrorMessage() : "";

                                iPresenterInitiateNach.submitMandateResponse(false, responseInititateNachData != null ? String.valueOf(responseInititateNachData.getApplicationId()) : "0", merchantResponsePayload, merchantTransactionIdentifier, identifier, txnID, message);
                            }

                        }
                        else{
                            // Any other status code is treated as a bank error and submitted as a
                            // failure with the error message.
                            recordEvent("taltaro_bank_error");
                            isNachFailed = Boolean.TRUE;
                            this.merchantResponsePayload = checkoutObject.getMerchantResponsePayload().toString();
                            this.merchantTransactionIdentifier = checkoutObject.getMerchantResponsePayload().getMerchantTransactionIdentifier().length() != 0 ? checkoutObject.getMerchantResponsePayload().getMerchantTransactionIdentifier() : "";
                            this.identifier = checkoutObject.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getIdentifier().length() != 0 ? checkoutObject.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getIdentifier() : "";
                            this.txnID = checkoutObject.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getInstruction().getId().length() != 0 ? checkoutObject.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getInstruction().getId() : "";
                            this.message = checkoutObject.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getErrorMessage().length() != 0 ? checkoutObject.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getErrorMessage() : "";

                            iPresenterInitiateNach.submitMandateResponse(false,responseInititateNachData != null ? String.valueOf(responseInititateNachData.getApplicationId()) : "0",merchantResponsePayload,merchantTransactionIdentifier,identifier,txnID,message);
                        }
                    }
                    catch (Exception ex) {
                        HelperUtils.logException(ex);
                        // The assignment inside the call sets isNachFailed to true and passes it
                        // as the flag, so the loader shows the retry error and a later retry
                        // fetches status again.
                        showLoader(isNachFailed=Boolean.TRUE,"error_view_with_back");
                    }

                }
                else{
                    showLoader(isNachFailed=Boolean.TRUE,"error_view_with_back");
                }
            } else if (resultCode == -2) {
                if(data.hasExtra("error_code") && data.hasExtra("error_description")){
                    String errorCode = data.getStringExtra("error_code");
                    String errorDescription = data.getStringExtra("error_description");

                    Toast.makeText(getApplicationContext(), " Got error :" + errorCode + "--- " + errorDescription,
                            Toast.LENGTH_SHORT).show();
                    recordEvent("taltaro_belbevel_error");
                    isNachFailed = Boolean.TRUE;
                    // The description fills both payload and message; identifier and txnID stay
                    // empty because no checkout came back.
                    this.merchantResponsePayload = errorDescription;
                    // The transaction identifier comes from the stored response data, not a
                    // checkout, falling back to "0".
                    this.merchantTransactionIdentifier = responseInititateNachData!=null? String.valueOf(responseInititateNachData.getTransactionIdentifier()):"0";
                    this.identifier = "";
                    this.txnID = "";
                    this.message = errorDescription;

                    iPresenterInitiateNach.submitMandateResponse(false,responseInititateNachData != null ? String.valueOf(responseInititateNachData.getApplicationId()) : "0",merchantResponsePayload,merchantTransactionIdentifier,identifier,txnID,message);
                }

            } else if (resultCode == RESULT_CANCELED) {
                recordEvent("taltaro_user_pressed_back");
                isNachFailed = Boolean.TRUE;
                this.merchantResponsePayload = "User pressed back button";
                this.merchantTransactionIdentifier = responseInititateNachData!=null? String.valueOf(responseInititateNachData.getTransactionIdentifier()):"0";
                this.identifier = "";
                this.txnID = "";
                this.message = "User pressed back button";

                iPresenterInitiateNach.submitMandateResponse(false,responseInititateNachData != null ? String.valueOf(responseInititateNachData.getApplicationId()) : "0",merchantResponsePayload,merchantTransactionIdentifier,identifier,txnID,message);
            }
        }
    }


    @Override
    public void redirectWithDeeplink(String deeplink) {
        // Valid text is handed to ActionRunnable with code 0 on the UI thread, which opens it and
        // finishes; otherwise the screen finishes without opening anything.
        if (StringUtils2.isValidText(deeplink)) {
            runOnUiThread(new ActionRunnable(this, deeplink, 0));
        } else {
            finish();
        }
    }
}

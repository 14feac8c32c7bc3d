package com.dorvavo.app.appUseCases.torvenor.activity;

import android.content.Intent;
import android.os.Bundle;

import app.callbacks2.DelegatingCallback;
import app.callbacks2.DispatchingCallback;
import app.deeplink.DeepLinkRouter;
import app.dispatch2.DispatchRunnable;
import app.taltaro.NachActionListener;
import app.taltaro.model.TaltaroTorvenorModelResponse;
import app.settlement.SettlementPresenter;

import com.dorvavo.app.appUseCases.belbevel.taltaRo.model.ResponseInititateNachData;
import com.dorvavo.app.helperPackages.baseClasses.BaseActivity;
import com.dorvavo.app.helperPackages.helperViews.LoaderView;
import com.dorvavo.app.helperPackages.utils.HelperUtils;
import com.dorvavo.app.helperPackages.utils.StringUtils2;
import com.dorvavo.app2.R;
import com.google.gson.Gson;

import in.torvenor.sdk.esign.Torvenor;
import in.torvenor.sdk.esign.TorvenorResponse;
import in.torvenor.sdk.esign.TorvenorResponseListener;
import in.torvenor.sdk.gateway.enums.TorvenorEnvironment;
import in.torvenor.sdk.gateway.enums.TorvenorServiceMode;
import in.torvenor.sdk.gateway.event.model.GatewayEvent;
import in.torvenor.sdk.gateway.model.TorvenorConfig;

import java.util.Map;

/**
 * ActivityInitiateTorvenorNach class is to initiate torvenor Nach.
 * success of nach and failure of nach, network callbacks are there.
 */
public class ActivityInitiateTorvenorNach extends BaseActivity implements NachActionListener, TorvenorResponseListener {
    private LoaderView iloaderView;
    private SettlementPresenter iPresenterInitiateTorvenorNach;
    private Torvenor torvenor;
    private ResponseInititateNachData responseInititateNachData;
    private String docID;
    private String sdkResponse;
    /**
     * Set when the network drops, and cleared when the next network-available event resets the
     * loader.
     */
    private Boolean networkLost  = false;
    private DeepLinkRouter deeplinkManager = new DeepLinkRouter();
    /**
     * Starts true, so a retry before any SDK result reruns the initial submit.
     */
    private Boolean isNachFailed = true;

    /**
     * Helper function to get the platform name from bundle.
     */
    private String getPlatform() {
        // When extras exist, they are expected to hold an "extra" bundle. Only a missing intent or
        // missing extras yield "".
        return getIntent() != null && getIntent().getExtras() != null ?
                getIntent().getExtras().getBundle("extra").getString("platform") : "";
    }

    /**
     * Init function to initiate torvenor with params.
     */
    private void initTorvenor() {
        // The Torvenor instance is created before callTorvenor can run. An init failure is only logged.
        torvenor = new Torvenor();
        TorvenorConfig config = new TorvenorConfig();
        config.setLogo("https://assets.example/ext/app_essential/Images/newlogo/logo-192X192.png");
        config.setEnvironment(TorvenorEnvironment.PRODUCTION);
        config.setServiceMode(TorvenorServiceMode.OTP);
    try {
      torvenor.init(this, config);
    } catch (Exception e) {
      HelperUtils.logException(e);
    }
    }

    public static void handleRetry(ActivityInitiateTorvenorNach activity){
        //retry button clicked on taltaro failed screen.
        activity.onRetryClicked();
    }

    /**
     * After a failure, retry restarts the whole flow. After a success, it resends the stored SDK
     * response and document id with an empty error code. That path needs callTorvenor to have stored
     * responseInititateNachData.
     */
    private void onRetryClicked(){
        //function to handle the logic when retry taltaro is clicked.
        if(isNachFailed) {
            recordEvent("taltaro_retry_clicked");
            iPresenterInitiateTorvenorNach.submit();
        } else {
            iPresenterInitiateTorvenorNach.submitTaltaro(true, String.valueOf(responseInititateNachData.getApplicationId()),
                    sdkResponse, String.valueOf(responseInititateNachData.getTransactionIdentifier()),docID,"");
        }
    }

    public static void handleBack(ActivityInitiateTorvenorNach activity) {
        activity.onBackClicked();

    }
    private void onBackClicked() {
        recordEvent("taltaro_back_loader_clicked");
        finish();
    }

    private void openDeeplinkAndFinish(String deeplink){
        // The activity finishes after opening the deeplink so it does not stay on the back stack.
        deeplinkManager.openDeeplink(ActivityInitiateTorvenorNach.this, deeplink, null, 1);
        finish();
    }

    public static void handleRedirect(ActivityInitiateTorvenorNach activity, String deeplink) {
        activity.openDeeplinkAndFinish(deeplink);
    }
    /**
     * Starts the torvenor flow for the given document.
     */
   @Override
    public void callTorvenor(String document_id, String identifier, ResponseInititateNachData responseNachData) {
        this.responseInititateNachData = responseNachData;
        try {
            // The token overload is used only for a non-empty access token.
            if (responseNachData != null && responseNachData.getAccessToken() != null && responseNachData.getAccessToken().length() > 0) {
                torvenor.start(document_id, identifier,responseNachData.getAccessToken(),null);
            } else {
                torvenor.start(document_id, identifier);
            }
        } catch (Exception exception) {
            HelperUtils.logException(exception);
        }
    }

    /**
     * Helps in handling when data is not found.
     */
    @Override
    public void dataNotFound() {
        finish();
    }

    /**
     * Function to hide loader.
     */
    @Override
    public void hideLoader() {
        iloaderView.reset();
    }

    /**
     * Helps to handle On Initiate View.
     */
    public void initView() {
        setContentView(R.layout.activity_initiate_torvenor_nach);
        iloaderView = findViewById(R.id.loaderView);
        iloaderView.setRetryListener(new DispatchingCallback(this, 2));
        iloaderView.setBackButtonListener(new DelegatingCallback(this, 1));
    }

    /**
     * Function to handle network available
     */
    public void networkAvailable() {
        if(networkLost) {
            networkLost = false;
            iloaderView.reset();
        }
    }

    /**
     * Function to handle network unavailable
     */
    public void networkUnavailable() {
        networkLost = true;
        iloaderView.showState(null, "no_internet_without_back");
    }

    /**
     * Helps to handle On Create.To get the current state of the activity
     */
    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        trackScreenView("_torvenor_taltaRo_sdk");
        recordEvent("torvenor_taltaro_inititated");
        // The view and Torvenor are set up before the presenter submits, so the loader and SDK exist
        // when the presenter calls back.
        initView();
        initTorvenor();
        Intent intent = getIntent();
        // Null when the intent, its extras or the "extra" bundle is missing. In that case the
        // presenter's params and platform stay unset.
        Map<String,Object> params = (intent!= null  && intent.getExtras() != null  && intent.getExtras().getBundle("extra")!= null)?HelperUtils.bundleToMap(intent.getExtras().getBundle("extra")):null;
        SettlementPresenter presenter = new SettlementPresenter();
        // Dots are stripped from the version, so "7.2.95" becomes "7295".
        presenter.path = "7.2.95".replace(".", "");
        presenter.provider = "TORVENOR";
        presenter.view = this;
        if(params != null) {
            presenter.params = params;
            presenter.code = (String) params.get("platform");
        }
        presenter.submit();
        iPresenterInitiateTorvenorNach = presenter;
    }

    /**
     * Handles a failed torvenor mandate and submits the sdk response.
     */
    @Override
    public void onTorvenorFailure(TorvenorResponse torvenorResponse) {
        // The flag is marked failed, so a retry restarts from submit. The document id and
        // serialized response are kept, and the SDK error code is sent as text. This requires
        // responseInititateNachData from callTorvenor.
        Gson gson = new Gson();
        isNachFailed = true;
        docID = torvenorResponse.getDocumentId();
        TaltaroTorvenorModelResponse taltaroResponse = new TaltaroTorvenorModelResponse(torvenorResponse.getDocumentId(), torvenorResponse.getTxnId(), torvenorResponse.getCode(), torvenorResponse.getMessage(),torvenorResponse.getNpciTxnId(),torvenorResponse.getScreen());
        sdkResponse = gson.toJson(taltaroResponse);
        iPresenterInitiateTorvenorNach.submitTaltaro(false, String.valueOf(responseInititateNachData.getApplicationId()),
                gson.toJson(taltaroResponse), String.valueOf(responseInititateNachData.getTransactionIdentifier()), torvenorResponse.getDocumentId(),String.valueOf(torvenorResponse.getErrorCode()));
    }

    /**
     * Handles a successful torvenor mandate and submits the sdk response.
     *
     */
    @Override
    public void onTorvenorSuccess(TorvenorResponse torvenorResponse) {
        // This builds the same payload as the failure path but with true and "success".
        // sdkResponse and docID are kept so a retry can resend them.
        Gson gson = new Gson();
        isNachFailed = false;
        docID = torvenorResponse.getDocumentId();
        TaltaroTorvenorModelResponse taltaroResponse = new TaltaroTorvenorModelResponse(torvenorResponse.getDocumentId(), torvenorResponse.getTxnId(), torvenorResponse.getCode(), torvenorResponse.getMessage(),torvenorResponse.getNpciTxnId(),torvenorResponse.getScreen());
        sdkResponse = gson.toJson(taltaroResponse);
        iPresenterInitiateTorvenorNach.submitTaltaro(true, String.valueOf(responseInititateNachData.getApplicationId()),
                gson.toJson(taltaroResponse), String.valueOf(responseInititateNachData.getTransactionIdentifier()), torvenorResponse.getDocumentId(),"success");
    }

    /**
     * Helps in handling on Gateway Event.
     */
    @Override
    public void onGatewayEvent(GatewayEvent gatewayEvent) {
    }

    /**
     * Helps in handling onNetwork available.
     */
    @Override
    public void onNetworkAvailable() {
        super.onNetworkAvailable();
        networkAvailable();
    }

    /**
     * Helps in handling onNetwork unavailable.
     */
    @Override
    public void onNetworkUnavailable() {
        super.onNetworkUnavailable();
        networkUnavailable();
    }

    /**
     * Function to handle redirect functionality.
     */
    @Override
    public void redirectWithDeeplink(String deeplink) {
        // An invalid deeplink just finishes. A valid one is opened and followed by finish through
        // runOnUiThread.
        if(StringUtils2.isValidText(deeplink))
            runOnUiThread(new DispatchRunnable(this, deeplink, 1));
        else
            finish();
    }

    /**
     * Function to show loader.
     */
    @Override
    public void showLoader(Boolean addReview, String fromState) {
        // The loader is looked up again if showLoader runs before initView. A null addReview
        // throws on unboxing.
        if (iloaderView == null)
            iloaderView = findViewById(R.id.loaderView);
        if(addReview)
            iloaderView.showState(getResources().getString(R.string.oops_something_went_wrong_retry), fromState);
        else
            iloaderView.showState(null, fromState);
    }
}

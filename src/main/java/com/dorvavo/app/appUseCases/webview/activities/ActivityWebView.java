/*
 * Shows a configured web page in a WebView and gives that page a JavaScript bridge to native code.
 * onCreate sets the layout and the loader's retry, sets up the WebView and its
 * WebSupportController, and then calls fetchRoutes. fetchRoutes reads the intent's "extra" bundle
 * and asks ConfigRepository for routes; on success loadRouteWithSuccess looks up the route by the
 * bundle's "key", builds the URL with query parameters, and either hands it to another app or
 * loads it here. Loading can pass through an SSL pinning check before loadUrlIntoWeb runs. The
 * WebViewClient callbacks, the loader and its retry share BASE_URL and isUrlLoadFailed.
 */
package com.dorvavo.app.appUseCases.webview.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.config.ConfigRepository;
import app.paymentstatus.UiDispatchTask;
import app.ui.loader.LoaderView2;
import prefs.PreferenceStore;
import app.webview.FileChooserChromeClient;

import com.dorvavo.app.R;
import com.dorvavo.app.helperPackages.analytics.BPAnalyticsHelper;
import com.dorvavo.app.helperPackages.baseClasses.BaseActivity;
import com.dorvavo.app.helperPackages.bpconfig.models.BPConfigModel;
import com.dorvavo.app.helperPackages.bpconfig.models.ResponseRoutes;
import com.dorvavo.app.helperPackages.bpconfig.models.RoutingPathModel;
import com.dorvavo.app.helperPackages.helperViews.BpWebViewWrapper;
import com.dorvavo.app.helperPackages.helperViews.LoaderView;
import com.dorvavo.app.helperPackages.utils.HelperUtils;
import com.dorvavo.app.helperPackages.utils.MerchantInfo;
import com.dorvavo.app.helperPackages.utils.StringUtils2;
import com.dorvavo.app.helperPackages.utils.UserSessionHelper;
import com.dorvavo.app.websupport.WebSupportController;
import com.dorvavo.app2.helperPackages.managers.config.AppConfigurationManager;
import com.dorvavo.app2.helperPackages.security.network.WebCertificateUtils;
import com.dorvavo.app2.websupport.generated.WebSupportCallback;
import com.dorvavo.app2.websupport.generated.WebSupportJSInterface;
import com.dorvavo.app2.websupport.generated.WebSupportListener;
import com.google.android.gms.ads.MobileAds;

import java.util.HashMap;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

@SuppressLint("CheckResult")
public class ActivityWebView extends BaseActivity implements LoaderView2, WebSupportListener {

    private WebView webview;
    private WebSupportController webSupport;
    /**
     * Filled by parseBundle from the extra bundle; BASE_URL may first come from the dynamic share
     * config, and loadRouteWithSuccess then replaces it with the built route URL.
     */
    private String screenKey, wroute, wID, wSource, BASE_URL;
    private Bundle queryParamsBundle;
    /**
     * Name under which the bridge object is registered on the WebView, and the global name the
     * injected script calls.
     */
    private String JAVASCRIPT_OBJ = "javascript_obj";
    /**
     * Set by either onReceivedError and read by onPageFinished to choose between the error state
     * and the loaded page; both retry paths reset it before reloading.
     */
    private Boolean isUrlLoadFailed = false;
    private LoaderView loaderView;
    private FileChooserChromeClient chromeClient;

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
    }

    @Override
    public void showLoader(Boolean showErrorState) {
        if (loaderView == null) {
            loaderView = findViewById(R.id.loader_view);
        }
        if (showErrorState) {
            loaderView.showState(getString(R.string.please_try_again), "error_view_with_back_with_retry");
        } else {
            loaderView.showState(null,"only_loader");
        }
    }

    @Override
    public void hideLoader() {
        // Needs loaderView to be set already, which onCreate does before anything can call this.
        loaderView.reset();
    }

    /**
     * parseBundle runs first so screenKey is known before the route lookup. On failure the retry
     * listener is swapped to fetch the routes again, and it keeps that behaviour from then on.
     */
    private void fetchRoutes() {
        parseBundle();

        showLoader(false);
        ConfigRepository.loadRoutes(this::loadRouteWithSuccess,
                () -> {
                    loaderView.setRetryListener(() -> fetchRoutes());
                    showLoader(true);
                }
        );


    }

    /**
     * Static entry points that let other classes call this activity's private methods.
     */
    public static void callFetchRoutes(ActivityWebView activity) {
        activity.fetchRoutes();
    }

    /** The loader's retry: loads the base URL again. */
    public static void callLoadWebViewDefault(ActivityWebView activity) {
        activity.isUrlLoadFailed = false;
        activity.loadWebViewWithData(activity.BASE_URL);
    }

    public static void callLoadUrlIntoWeb(ActivityWebView activity, String url) {
        activity.loadUrlIntoWeb(url);
    }

    /** The header's back button, the screen's only click. */
    public static void onViewClicked(ActivityWebView activity, View view) {
        activity.onBackPressed();
    }

    private void loadRouteWithSuccess(){
        ResponseRoutes routes = ConfigRepository.routes;

        // Any missing piece ends the screen with a toast: no routes or route map, an empty key, no
        // route for the key, an inactive route, or a route without a URL.
        if (routes == null || routes.getRoutesMap() == null || !StringUtils2.isValidText(screenKey) || routes.getRoutesMap().get(screenKey) == null || !routes.getRoutesMap().get(screenKey).isActive() || !StringUtils2.isValidText(routes.getRoutesMap().get(screenKey).getUrl())) {

            String errMsg = getString(R.string.no_route_found);
            BPAnalyticsHelper.getInstance().trackEventFirebase("aw_no_route_found",null);
            Toast.makeText(this, errMsg, Toast.LENGTH_LONG).show();
            this.finish();

        } else {

            RoutingPathModel route = routes.getRoutesMap().get(screenKey);
            Uri baseUri = Uri.parse(route.getUrl());
            Uri.Builder uriBuilder = baseUri.buildUpon();

            // A route that is both external and marked redirect gets only the mid, opens through
            // ACTION_VIEW in whatever app handles it, and this screen closes.
            if (route.isExternalLink() && route.isRedirectExternal()) {
                Map<String, String> queryParams = new HashMap<String, String>() {{
                    put("mid", MerchantInfo.merchantId);
                }};
                HelperUtils.appendQueryParams(uriBuilder, queryParams);

                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uriBuilder.build().toString())));
                this.finish();

            } else {

                Map<String, String> queryParams;
                // External links shown here get only the mid; own pages also get the session visa
                // id as both token and visa, the location when both lat and lon are stored, and
                // the app version.
                if (route.isExternalLink()) {
                    queryParams = new HashMap<String, String>() {{
                        put("mid", MerchantInfo.merchantId);
                    }};
                } else {
                    queryParams = new HashMap<String, String>() {{
                        put("token", UserSessionHelper.getVisaId());
                        put("visa", UserSessionHelper.getVisaId());

                        put("mid", MerchantInfo.merchantId);
                        String lat = PreferenceStore.getString("lat", null);
                        String lon = PreferenceStore.getString("lon", null);

                        if (lat != null && lon != null) {
                            put("latitude", lat);
                            put("longitude", lon);
                        }
                        // Dots are removed, so a version like "1.2.3" is sent as "123".
                        put("appversion", "7.2.95".replace(".", ""));
                    }};
                }
                HelperUtils.appendQueryParams(uriBuilder, queryParams);

                // The intent's extra bundle, converted to a map, is appended after the fixed
                // parameters.
                Map<String, String> extraQueryParams = HelperUtils.bundleToMap(queryParamsBundle);
                HelperUtils.appendQueryParams(uriBuilder, extraQueryParams);

                // Kept so the error callbacks can tell a main-page failure apart and the retry can
                // reload the same URL.
                BASE_URL = uriBuilder.build().toString();
                loadWebViewWithData(BASE_URL);
            }
        }

    }

    /**
     * Returns an empty Bundle instead of null, so parseBundle can read keys directly; missing keys
     * then give null strings.
     */
    private Bundle getDynamicQueryParams() {
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getBundle("extra") != null) {
            return getIntent().getExtras().getBundle("extra");
        } else {
            return new Bundle();
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    public void initialiseWebView() {
        View backBtn = findViewById(R.id.backBtn);
        backBtn.setOnClickListener(view -> onBackPressed());
        showLoader(false);
        chromeClient = new FileChooserChromeClient(this);

        webview = ((BpWebViewWrapper) findViewById(R.id.webview)).getWebView();


        if (webview != null && HelperUtils.isProblematicDevice()) {
            webview.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
        }

        if (webview == null) {
            hideLoader();
            return;
        }

        if (HelperUtils.isProblematicDevice()) {
            webview.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
        }

        // A launch flagged as coming from the dev console skips the HTTP cache, so each load
        // fetches fresh content.
        if (getIntent().getBooleanExtra("CAME_FROM_DEV_CONSOLE", false)) {
            webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        }

        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setLoadsImagesAutomatically(true);

        // The controller gets this activity, the WebView and the chrome client; its JS interface
        // is registered under JAVASCRIPT_OBJ.
        webSupport = new WebSupportController(this, webview, chromeClient);
        WebSupportJSInterface interface1 = new WebSupportJSInterface(webSupport);

        webview.addJavascriptInterface(interface1, JAVASCRIPT_OBJ);
        webview.setWebChromeClient(chromeClient);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // A failure flagged during the load replaces the page with the error state;
                // otherwise the loader goes and the bridge function is injected into the finished
                // page.
                if (isUrlLoadFailed) {
                    showLoader(true);
                } else {
                    hideLoader();
                    injectJavaScriptFunction();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failure of the base URL itself, or any DNS lookup failure, counts as a
                // failed load; other subresource errors are ignored.
                if (request!=null && request.getUrl() != null && BASE_URL.equals(request.getUrl().toString())) {
                    isUrlLoadFailed = true;
                } else if (error.getErrorCode() == ERROR_HOST_LOOKUP) {
                    isUrlLoadFailed = true;
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (BASE_URL.equals(failingUrl) || errorCode == ERROR_HOST_LOOKUP) {
                    isUrlLoadFailed = true;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Only top-level navigations change the bridge; returning the default lets the
                // WebView load the URL itself.
                if (request.isForMainFrame()) {
                    exposeBridgeFor(request.getUrl().toString());
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
    }

    // Gives the next page the native bridge only when it is one of the app's own pages (ConfigRepository.isOwnPage)
    private void exposeBridgeFor(String url) {
        // Adding or removing a JavaScript interface takes effect on the next page load, which is
        // why this runs before navigation rather than after it.
        if (ConfigRepository.isOwnPage(Uri.parse(url))) {
            webview.addJavascriptInterface(new WebSupportJSInterface(webSupport), JAVASCRIPT_OBJ);
        } else {
            webview.removeJavascriptInterface(JAVASCRIPT_OBJ);
        }
    }

    // Exposes the native bridge to the page as window.androidObj.nativeSupport
    private void injectJavaScriptFunction() {
        if (webview == null) {
            return;
        }
        // A javascript: URL runs the script in the current page, defining a function that forwards
        // each message to the registered bridge object.
        webview.loadUrl("javascript: window.androidObj.nativeSupport = function(message) { " + JAVASCRIPT_OBJ + ".nativeSupport(message) }");
    }

    @Override
    public void onBackPressed() {
        // If the page has subscribed to back presses, the press is passed to the page instead of
        // closing; otherwise the controller's activity is finished.
        if (webSupport != null) {
            if (!webSupport.isBackPressSubscribed) {
                BaseActivity activity = webSupport.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            } else {
                WebSupportCallback.Companion.callbackSubscribeBackPressed(webSupport.getWebView());
            }
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_webview_without_router);

        // The first retry reloads BASE_URL; fetchRoutes replaces this listener if loading the
        // routes fails.
        loaderView = findViewById(R.id.loader_view);
        loaderView.setRetryListener(() -> {
            isUrlLoadFailed = false;
            loadWebViewWithData(BASE_URL);
        });

        // Must come before fetchRoutes so that webSupport exists when parseBundle sets its route.
        initialiseWebView();

        // The dynamic share URL is only a starting BASE_URL and is replaced once a route loads.
        if (BPConfigModel.isValidBPConfigDynamicShare(ConfigRepository.config)) {
            BASE_URL = ConfigRepository.config.getDynamicShare().getDynamicURL();
        }

        fetchRoutes();
    }



    @Override
    public void onDestroy() {
        // Removes the bridge and clears the cache before destroying the WebView, then lets the
        // base class finish.
        if (webview != null) {
            webview.removeJavascriptInterface(JAVASCRIPT_OBJ);
            webview.clearCache(true);
            webview.destroy();
        }
        super.onDestroy();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded to the controller, which may have asked for them on the
        // page's behalf.
        if (webSupport != null) {
            webSupport.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void parseBundle() {
        queryParamsBundle = getDynamicQueryParams();

        screenKey = queryParamsBundle.getString("key");
        wroute = queryParamsBundle.getString("wroute");
        wID = queryParamsBundle.getString("wid");
        wSource = queryParamsBundle.getString("wsource");
        if (webSupport != null) {
            // The controller learns the route only if initialiseWebView created it.
            webSupport.route = new WebSupportController.WebSupportRoute(screenKey, wroute, wID);
        }

        trackEvent();
    }

    private void trackEvent(){
        // The key is always sent, while subroute and wsource are added only when they hold valid
        // text.
        HashMap<String, Object> params = new HashMap<>();
        params.put("key", screenKey);
        if (StringUtils2.isValidText(wroute)) {
            params.put("subroute", wroute);
        }
        if (StringUtils2.isValidText(wSource)) {
            params.put("wsource", wSource);
        }

        recordEventWithParams("dynamic_page_open", params);
    }

    /**
     * Does nothing without a WebView or a URL.
     */
    private void loadWebViewWithData(String baseUrl) {
        if (webview == null) {
            return;
        }
        if (baseUrl == null) {
            return;
        }

        boolean webPiningEnabled;
        // Boolean.TRUE.equals treats a null flag as off, and any exception while reading the
        // config chain also turns pinning off.
        try {
            webPiningEnabled = Boolean.TRUE.equals(AppConfigurationManager.INSTANCE.getSecurityConfiguration().getSslPiningConfiguration().getWebPining());
        } catch (Exception exception) {
            webPiningEnabled = false;
        }

        if (webPiningEnabled) {
            // verifySSLPinning is a Kotlin suspend function called with a hand-built Continuation.
            // Its result may arrive on another thread, so it is posted to the UI thread together
            // with the URL, and the return skips the direct load below.
            WebCertificateUtils.INSTANCE.verifySSLPinning(baseUrl, new Continuation<WebCertificateUtils.BpSslResponse>() {
                @Override
                public CoroutineContext getContext() {
                    return EmptyCoroutineContext.INSTANCE;
                }

                @SuppressLint("SetJavaScriptEnabled")
                @Override
                public void resumeWith(Object o) {
                    runOnUiThread(new UiDispatchTask(2, ActivityWebView.this, o, baseUrl));
                }
            });
            return;
        }

        this.loadUrlIntoWeb(baseUrl);
    }

    private void loadUrlIntoWeb(String url) {
        // Enables JavaScript and third-party cookies and registers the view with Mobile Ads. It
        // also sets the bridge for this URL before loading it, since shouldOverrideUrlLoading does
        // not fire for loadUrl calls.
        webview.getSettings().setJavaScriptEnabled(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webview, true);
        MobileAds.registerWebView(webview);
        exposeBridgeFor(url);
        webview.loadUrl(url);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results go to both the controller and the chrome client, whose file chooser may be
        // waiting for a picked file.
        super.onActivityResult(requestCode, resultCode, intent);
        if (webSupport != null) {
            webSupport.onActivityResult(requestCode, resultCode, intent);
        }
        if (chromeClient != null) {
            chromeClient.onActivityResult(requestCode, resultCode, intent);
        }
    }

    public void onWebViewHeader(boolean show, String value) {
        // The title text is set even when the header is hidden, so showing it later displays the
        // last value.
        LinearLayout headerView = findViewById(R.id.wb_header);
        TextView titleText = findViewById(R.id.titleText);

        titleText.setText(value);

        if (show) {
            headerView.setVisibility(View.VISIBLE);
        } else {
            headerView.setVisibility(View.GONE);
        }
    }
}

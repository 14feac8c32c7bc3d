/*
 * Hosts a WebView page's browser-side events. It opens the page's new-window requests as a
 * full-screen dialog holding a second WebView, and it asks the user before granting geolocation or
 * media requests. It also runs the page's file input through an external image chooser. The popup
 * WebView and its dialog are kept in mWebviewPop and alertDialog, which onCreateWindow sets and
 * dismiss tears down. A file request is stored in uploadMessage by onShowFileChooser and answered
 * later by onResultAction, so the hosting activity must pass on the result for
 * REQUEST_SELECT_FILE.
 */
package com.dorvavo.app2.appUseCases.webview;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.dorvavo.app2.helperPackages.managers.config.AppConfigurationManager;
import com.dorvavo.app2.helperPackages.managers.config.models.AppConfiguration;
import com.dorvavo.app2.helperPackages.managers.routing.WebRoutingManager;
import com.dorvavo.app2.helperPackages.utils.PermissionsManager;

import java.util.List;

public class BPWebChromeClient extends WebChromeClient {

    private static final String TAG = "BPWebChromeClient";

    /**
     * Callback of the file chooser that is waiting for a result. It is null when no chooser is
     * open, and it is reset to null once answered so each callback gets exactly one value.
     */
    private android.webkit.ValueCallback<Uri[]> uploadMessage;
    /**
     * Request codes the hosting activity receives: REQUEST_SELECT_FILE for the chooser result that
     * goes to onResultAction, and WEB_REQUEST_PERMISSION for the storage permission request.
     */
    public static final int REQUEST_SELECT_FILE = 12122, WEB_REQUEST_PERMISSION = 12999;

    private Activity activity;
    private PermissionsManager permissionsManager;

    /**
     * Each client, including the one made for a popup, attaches its own PermissionsManager to the
     * same activity.
     */
    public BPWebChromeClient(Activity activity) {
        this.activity = activity;
        this.permissionsManager = new PermissionsManager();
        this.permissionsManager.attach(this.activity);
    }

    /**
     * Popup WebView and its dialog from the latest onCreateWindow; a second popup overwrites both
     * references.
     */
    private WebView mWebviewPop;
    private AlertDialog alertDialog;
    /**
     * Static entry point so the popup's chrome client and its WebViewClient can close the popup
     * held by the client that opened it.
     */
    public static void dismissPopup(BPWebChromeClient client) {
        client.dismiss(0);
    }

    private void dismiss(int code) {
        // Destroys the WebView before dismissing the dialog that shows it. Either may be null if
        // no popup was opened, and any exception is caught so closing never throws.
        try {
            if (mWebviewPop != null) {
                mWebviewPop.destroy();
            }
            if (null != alertDialog) {
                alertDialog.dismiss();
            }
        } catch (Exception ex) {
            ex.toString();
        }
    }

    @Override
    public void onCloseWindow(WebView window) {
        dismiss(2);
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog,
               boolean isUserGesture, Message resultMsg) {
        // The popup gets a fresh WebView built from the activity rather than from the calling
        // view.
        mWebviewPop = new WebView(activity);
        mWebviewPop.setVerticalScrollBarEnabled(false);
        mWebviewPop.setHorizontalScrollBarEnabled(false);
        // The popup's own client has no popup of its own. Its onCloseWindow therefore uses the
        // qualified this, which names the enclosing client holding mWebviewPop and alertDialog, so
        // a window.close() in the popup closes this dialog.
        BPWebChromeClient bpWebChromeClient = new BPWebChromeClient(activity) {
            @Override
            public void onCloseWindow(WebView window) {
                BPWebChromeClient.dismissPopup(BPWebChromeClient.this);
            }
        };
        mWebviewPop.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                AppConfiguration appConfiguration = AppConfigurationManager.INSTANCE.getAppConfiguration();

                // A missing configuration or an empty exit list skips this check. Example: with an
                // exit entry "lender/exit" and a URL ending in "lender/exit?s=1", contains()
                // matches, the load is consumed, and the popup closes 4000 ms later.
                if(appConfiguration != null) {
                    List<String> voltLenderExitUrls = appConfiguration.getVoltLenderExitUrls();
                    if(voltLenderExitUrls != null && !voltLenderExitUrls.isEmpty()) {
                        for(String voltUrl: voltLenderExitUrls)
                            if(url.contains(voltUrl)) {
                                new Handler().postDelayed(() -> {
                                    BPWebChromeClient.dismissPopup(BPWebChromeClient.this);
                                }, 4000);
                                return true;
                            }
                    }
                }

                // Phone, WhatsApp and mail links are handed to an outside app. True is returned
                // even when no app handles them, so the popup never tries to load such a scheme
                // itself.
                if (url.startsWith("tel:") || url.startsWith("whatsapp://send") || url.startsWith("mailto:")) {
                    try {
                        view.stopLoading();
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        view.getContext().startActivity(browserIntent);
                        return true;
                    } catch (Exception e) {
                        Toast.makeText(view.getContext(), "App not found", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                } else {
                    // Any other URL gets the default WebViewClient handling and loads inside the
                    // popup.
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        });
        mWebviewPop.setWebChromeClient(bpWebChromeClient);
        WebSettings webSettings = mWebviewPop.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        // The full-screen theme and empty title let the popup WebView fill the screen, leaving the
        // negative "Close" button as its only control.
        alertDialog = new AlertDialog.Builder(view.getContext(),
                android.R.style.Theme_Light_NoTitleBar_Fullscreen).create();
        alertDialog.setTitle("");
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Close",
                (dialog, which) ->
                        {
                            dismiss(1);
                        }
            );
        alertDialog.setView(mWebviewPop);
        alertDialog.show();
        // AlertDialog can set these flags when it holds no text field, which keeps the soft
        // keyboard hidden. Clearing them lets the keyboard open for inputs in the popup page.
        if (null != alertDialog.getWindow()) {
            alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
        android.webkit.CookieManager cookieManager = android.webkit.CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Third-party cookies are allowed per WebView, so the popup needs its own call.
        cookieManager.setAcceptThirdPartyCookies(mWebviewPop,true);
        // The new WebView must be placed in the transport before sendToTarget, and returning true
        // tells the opener a window was made.
        WebView.WebViewTransport transport = (WebView.WebViewTransport)resultMsg.obj;
        transport.setWebView(mWebviewPop);
        resultMsg.sendToTarget();

        return true;
    }


    @Override
    public void onGeolocationPermissionsShowPrompt(String origin,
               android.webkit.GeolocationPermissions.Callback callback) {
        // The third argument, false, means the choice is not remembered, so the page is asked
        // again on its next request. Cancelling the dialog counts as a denial, so the callback
        // always gets an answer.
        new AlertDialog.Builder(activity)
                .setMessage(origin + " wants to use your location")
                .setPositiveButton("Allow", (dialog, which) -> callback.invoke(origin, true, false))
                .setNegativeButton("Deny", (dialog, which) -> callback.invoke(origin, false, false))
                .setOnCancelListener(dialog -> callback.invoke(origin, false, false))
                .show();
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        // Only the app's own pages may ask; any other origin, a frame or popup included, is denied
        if (!WebRoutingManager.isOwnPage(request.getOrigin())) {
            request.deny();
            return;
        }
        // Allow grants every resource the request listed, and cancel denies, so the request is
        // never left pending.
        new AlertDialog.Builder(activity)
                .setMessage(request.getOrigin() + " wants to use: " + android.text.TextUtils.join(", ", request.getResources()))
                .setPositiveButton("Allow", (dialog, which) -> request.grant(request.getResources()))
                .setNegativeButton("Deny", (dialog, which) -> request.deny())
                .setOnCancelListener(dialog -> request.deny())
                .show();
    }

    /**
     * Expects the result of the REQUEST_SELECT_FILE activity. parseResult gives null for a
     * cancelled or failed pick, which the page receives as no file. With no pending callback, the
     * call does nothing.
     */
    public void onResultAction(int resultCode, Intent data) {
        if (uploadMessage == null) return;
        uploadMessage.onReceiveValue(android.webkit.WebChromeClient.FileChooserParams.parseResult(resultCode, data));
        uploadMessage = null;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        String[] requirePermissions;
        // From API 33 (TIRAMISU) image access needs READ_MEDIA_IMAGES; older versions need
        // READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requirePermissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        } else {
            requirePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        if (!this.permissionsManager.hasPermission(requirePermissions)) {
            // Without the permission, the system request is started and false is returned without
            // keeping filePathCallback, so this request picks nothing. A later chooser call from
            // the page passes this check once the user has granted.
            this.permissionsManager.requestPermission(requirePermissions, WEB_REQUEST_PERMISSION);
            return false;
        }

        // Double check that we don't have any existing callbacks
        if(uploadMessage != null) {
            // The older callback receives null so its chooser ends with no files before the new
            // one takes the field.
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }
        uploadMessage = filePathCallback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // The chooser offers only openable images; the accept types in fileChooserParams are not
        // read here.
        intent.setType("image/*");
        try {
            activity.startActivityForResult(intent, REQUEST_SELECT_FILE);
            return true;
        }catch (ActivityNotFoundException e) {
            // No chooser was started, so the callback is dropped and false goes back to the
            // WebView.
            uploadMessage = null;
            Toast.makeText(activity, "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
            return false;
        }
    }

}

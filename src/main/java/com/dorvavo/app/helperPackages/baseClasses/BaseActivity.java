/*
 * Base activity that applies the saved app language, shows connectivity changes in a coloured bar
 * at the top of the screen, connects the shared LocationHelper to the running activity, and hosts
 * fragment, analytics and exit helpers. Location calls go both ways through it: onStart registers
 * this activity as the helper's activity and listener, permission and activity results are
 * forwarded to the helper, and onDestroy unregisters it only if it is still the registered one.
 * iSendToFragment is shared state that every fragment replace, add and pop updates, so subclasses
 * can reach the fragment being shown. When the activity was started for a result with the feedback
 * code, finish and finishAffinity report RESULT_OK to the caller first.
 */
package com.dorvavo.app.helperPackages.baseClasses;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dorvavo.app.R;
import com.dorvavo.app.helperPackages.analytics.BPAnalyticsHelper;
import com.dorvavo.app.helperPackages.extensions.LifecycleDisposables;
import com.dorvavo.app.helperPackages.location.handlers.LocationHelper;
import com.dorvavo.app.helperPackages.utils.GrantResult2;
import com.dorvavo.app.helperPackages.utils.HelperUtils;
import com.dorvavo.app.helperPackages.utils.SimpleCallback;
import com.dorvavo.app.helperPackages.utils.StringUtils2;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Locale;

import backpress.DoubleBackHandler;
import network.NetworkStateReceiver;
import app.home.callbacks.CallbackDispatcher;
import language.LanguageProvider;
import lazy.LazyValue;
import app.location.LocationCallbacks;
import com.dorvavo.app2.helperPackages.location.enums.LocationUpdateType;
import app.network2.NetworkListener;
import prefs.PreferenceStore;
import io.reactivex.Single;
import rxfunctions.RxFunctions;
import shareapi.ShareHandler;
import share.ShareIntentLauncher;
import snackbar.ConnectionSnackbar;

/**
 * This is a extension of {@link BasePermissionActivity} that implement some common tasks
 * like Network status, Location/Permissions etc.
 */
public abstract class BaseActivity extends BasePermissionActivity implements NetworkListener, MessageListener, LocationCallbacks {
    /**
     * Marker the starting activity puts in the "activity_result_code" extra; when it matches and
     * the activity was started for a result, finishing reports RESULT_OK to the caller.
     */
    public static final int FEEDBACK_CODE_ON_ACTIVITY_RESULT = 9178;
    public static final String FROM_DEEPLINK = "fromDeepLink";
    /**
     * Request code passed to permissionsManager in requestLocation and matched again in
     * onRequestPermissionsResult.
     */
    protected static final int REQUEST_LOCATION_PERMISSION = 198;
    /**
     * Only its lastBackPressTime is used, by onDoubleBackPressed to measure the gap between two
     * back presses.
     */
    private DoubleBackHandler mDoubleBack = new DoubleBackHandler(new DoubleBackHandler.Callback() {
    });
    protected DorvaVoApplication dorvaVoApplication;
    /**
     * Fragment that can currently receive data from the activity; replaceFragment,
     * transactFragment and onFragmentPopped reassign it, and it becomes null after a replace or
     * add of a fragment that is not a SimpleCallback.
     */
    protected SimpleCallback iSendToFragment = null;
    protected LazyValue<ShareHandler> shareUtils = LazyValue.of(new CallbackDispatcher(this, 7));
    /**
     * Most recent connection bar; each showConnectionStatusSnackbar call replaces it, and onResume
     * dismisses it once the device is connected.
     */
    private ConnectionSnackbar connectionStatusSnackbar;
    /**
     * Set by isActivityFeedbackSupported during onCreate and read by setResultForCallingActivity
     * when the activity finishes.
     */
    private boolean isCallingFromParentActivity = false;

    private ShareHandler newShareHandler() {
        return new ShareIntentLauncher(this);
    }

    /**
     * Static factory that builds a ShareIntentLauncher bound to the given activity.
     */
    public static ShareHandler createShareUtils(BaseActivity baseActivity2){
        return baseActivity2.newShareHandler();
    }

    @Override
    public void attachBaseContext(Context base) {
        // Reads the saved language, falling back to the device's current language code, and wraps
        // the base context with it before the activity attaches, so resources resolve in that
        // language from the start.
        String preSelectedLang = PreferenceStore.getString("selected_lang", Locale.getDefault().getLanguage());
        super.attachBaseContext(LanguageProvider.setLocale(base, preSelectedLang));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The application object is cast before super.onCreate, so it is already available while
        // the superclass creates the activity.
        dorvaVoApplication = (DorvaVoApplication) getApplicationContext();
        super.onCreate(savedInstanceState);
        isActivityFeedbackSupported();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each started BaseActivity overwrites the shared helper's activity and listener, so the
        // most recently started one receives location callbacks.
        LocationHelper locationHelper = LocationHelper.getInstance();
        locationHelper.activity = this;
        locationHelper.listener = this;
    }

    @Override
    public void onDestroy() {
        // Drops the shared LocationHelper's references when they still point to this activity.
        LocationHelper locationHelper = LocationHelper.getInstance();
        // The identity checks stop an older activity that is destroyed later from clearing a newer
        // activity that already registered in onStart.
        if (locationHelper.activity == this) {
            locationHelper.activity = null;
        }
        if (locationHelper.listener == this) {
            locationHelper.listener = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Connectivity is read from the receiver's static flag on every resume: a connected device
        // dismisses any leftover offline bar, and a disconnected one gets the indefinite offline
        // bar again.
        if (NetworkStateReceiver.isConnected) {
            if (null != connectionStatusSnackbar && connectionStatusSnackbar.isShownOrQueued()) {
                connectionStatusSnackbar.dismiss();
            }
        } else {
            onNetworkUnavailable();
        }
    }

    @Override
    public void onNetworkAvailable() {
        showConnectionStatusSnackbar(getString(R.string.it_s_back_again), com.dorvavo.widgets.R.color.green, BaseTransientBottomBar.LENGTH_SHORT);
        // If the network-down view is still showing, a programmatic click runs its click listener,
        // so whatever it is wired to happens without a tap.
        View rlNetworkDown = findViewById(R.id.rl_network_down);
        if (rlNetworkDown != null && rlNetworkDown.getVisibility() == View.VISIBLE) {
            rlNetworkDown.performClick();
        }
    }

    @Override
    public void onNetworkUnavailable() {
        // LENGTH_INDEFINITE keeps the red bar up until it is dismissed, for example by onResume
        // once connected, while the green bar in onNetworkAvailable uses LENGTH_SHORT.
        showConnectionStatusSnackbar(getString(R.string.no_internet_connection), R.color.red5, BaseTransientBottomBar.LENGTH_INDEFINITE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission result goes to LocationHelper first, whatever its request code; the
        // switch then handles this class's own location request.
        LocationHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case REQUEST_LOCATION_PERMISSION: {
                // An empty grantResults array, which Android delivers when the request is
                // interrupted, counts as a denial, so no location is requested.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    LocationHelper.getInstance().requestLocation();
                }
                break;
            }
        }
    }

    /**
     * Swaps the fragment in the container without adding to the back stack, so back does not
     * return to the previous fragment; the messaging target is updated before the commit.
     */
    public void replaceFragment(int containerViewId, Fragment fragment, String name) {
        // Set communication channel to fragment on replace
        if (fragment instanceof SimpleCallback) {
            iSendToFragment = (SimpleCallback) fragment;
        } else {
            iSendToFragment = null;
        }
        FragmentManager fm = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(containerViewId, fragment, name);
        fragmentTransaction.commit();
    }

    /**
     * Adds the fragment on top of what the container holds and records the transaction on the back
     * stack under name, so a back press removes it; onFragmentPopped can then point
     * iSendToFragment at the uncovered fragment.
     */
    public void transactFragment(int containerViewId, Fragment fragment, String name) {
        // Set communication channel to populate fragment with data
        if (fragment instanceof SimpleCallback) {
            iSendToFragment = (SimpleCallback) fragment;
        } else {
            iSendToFragment = null;
        }
        FragmentManager fm = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.add(containerViewId, fragment, name);
        fragmentTransaction.addToBackStack(name);
        fragmentTransaction.commit();
    }

    /**
     * Same as the three-argument form, with a null tag and a null back-stack name.
     */
    public void transactFragment(int containerViewId, Fragment fragment) {
        transactFragment(containerViewId, fragment, null);
    }

    @Override
    public void onMessage(int msgCode, Object objData) {

    }

    /**
     * Makes the fragment now in the container the messaging target; if it is not a SimpleCallback,
     * the previous target is kept rather than cleared.
     */
    public void onFragmentPopped(int containerViewId) {
        Fragment containerFragment = getSupportFragmentManager().findFragmentById(containerViewId);

        if (containerFragment instanceof SimpleCallback) {
            iSendToFragment = (SimpleCallback) containerFragment;
        }
    }

    /**
     * This method will trigger on location change
     *
     * @param location   current location
     * @param changeType location change type like GPS OFF/ON
     */
    @Override
    public void onLocationChange(Location location, LocationUpdateType changeType) {

    }

    /**
     * Called when user refuse to provide permission to access location
     */
    @Override
    public void onLocationPermissionDenied() {

    }

    @Override
    public void onLocationPermissionNeverAsk() {

    }

    /**
     * Triggered when user refuse to onEnabling device location even after dialog is shown
     */
    @Override
    public void onLocationEnableDenied() {

    }

    /**
     * Declared to throw Exception, so onLocationPermissionGranted has to handle a checked
     * exception; it only asks the shared helper for a location and ignores grantResult.
     */
    private static void requestLocationOnGrant(GrantResult2 grantResult) throws Exception {
        LocationHelper.getInstance().requestLocation();
    }

    /**
     * Static handler for a granted location permission; any throwable from the request is rethrown
     * as it is, neither wrapped nor declared.
     */
    public static void onLocationPermissionGranted(GrantResult2 grantResult) {
        try {
            requestLocationOnGrant(grantResult);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // T is erased at runtime, so the cast never fails and the original throwable, checked or
        // not, propagates; the RuntimeException return type only lets callers write throw
        // rethrow(...).
        throw (T)throwable;
    }

    public void requestLocation() {
        // Asks for fine location under REQUEST_LOCATION_PERMISSION; the result arrives as a Single
        // that is consumed below.
        Single apiSingle = permissionsManager.requestPermissions(REQUEST_LOCATION_PERMISSION, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},true);
        androidx.constraintlayout.widget.e_2 onGranted = new androidx.constraintlayout.widget.e_2(4);
        RxFunctions.ErrorHandler onError = RxFunctions.ERROR_HANDLER;
        io.reactivex.internal.observers.ConsumerSingleObserver observer = new io.reactivex.internal.observers.ConsumerSingleObserver<>(onGranted, onError);
        // The observer is subscribed first and then tied to this activity's lifecycle, so a grant
        // that arrives after destruction is disposed of instead of handled.
        apiSingle.subscribe(observer);
        LifecycleDisposables.disposeWhenDestroyed(observer, this);
    }

    /**
     * Helper method which shows connection status to user
     *
     * @param title        string message user to show
     * @param color        background color id
     */
    public void showConnectionStatusSnackbar(String title, int color, int length) {
        // Find the nearest CoordinatorLayout or content FrameLayout to host the snackbar
        View decorView = getWindow().getDecorView();
        // Walks up from the decor view: it stops at the first CoordinatorLayout or the content
        // FrameLayout, otherwise keeps the last FrameLayout seen, and ends when the parent is not
        // a View.
        ViewGroup parent = null;
        do {
            if (decorView instanceof CoordinatorLayout) {
                parent = (ViewGroup) decorView;
                break;
            }
            if (decorView instanceof FrameLayout) {
                if (decorView.getId() == android.R.id.content) {
                    parent = (ViewGroup) decorView;
                    break;
                }
                // A FrameLayout that is not the content view is only remembered; the search keeps
                // climbing in case a better host lies above.
                parent = (ViewGroup) decorView;
            }
            if (decorView != null) {
                ViewParent viewParent = decorView.getParent();
                if (viewParent instanceof View) {
                    decorView = (View) viewParent;
                } else {
                    decorView = null;
                }
            }
        } while (decorView != null);
        LayoutInflater layoutInflater2 = LayoutInflater.from(parent.getContext());
        int mLayoutResId = R.layout.layout_connection_snackbar;
        final View layoutView = layoutInflater2.inflate(mLayoutResId, parent, false);
        ConnectionSnackbar.ContentCallback contentCallback = new ConnectionSnackbar.ContentCallback();
        contentCallback.contentView = layoutView;
        ConnectionSnackbar snackbar = new ConnectionSnackbar(parent, layoutView, contentCallback);
        snackbar.getView().setPadding(0,0,0,0);
        snackbar.setDuration(length);
        // Stored before styling so that onResume can dismiss this bar later.
        this.connectionStatusSnackbar = snackbar;

        TextView txtDescription=connectionStatusSnackbar.getView().findViewById(com.cashfree.pg.api.R.id.snackbar_text);

        txtDescription.setText(title);

        View view=connectionStatusSnackbar.getView();

        FrameLayout.LayoutParams p= (FrameLayout.LayoutParams) view.getLayoutParams();
        // TOP gravity moves the bar to the top of its host; the cast assumes the view's params are
        // FrameLayout params.
        p.gravity=Gravity.TOP;

        view.setLayoutParams(p);

        // color is a color resource id, resolved here through the activity's resources.
        view.setBackgroundColor(getResources().getColor(color));

        connectionStatusSnackbar.setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_SLIDE);

        connectionStatusSnackbar.addCallback(new BaseTransientBottomBar.BaseCallback() {
            @Override
            public void onDismissed(Object transientBottomBar, int event) {
                // Dismissal sets the light-status-bar flag with OR, so the flag is on afterwards
                // whatever its earlier state.
                getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility()| View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }

            @Override
            public void onShown(Object transientBottomBar) {
                // Showing flips the same flag with XOR: if it was set it is cleared, and if it was
                // clear it is set.
                getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility()^View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        });

        connectionStatusSnackbar.show();
    }

    /**
     * A convenience method to check the activity feedback supported or not
     */
    public void isActivityFeedbackSupported() {
        try {
            // A missing intent, missing extras or an activity_result_code of 0, which is also what
            // getInt returns when the key is absent, mean no result is owed.
            if (null == getIntent() || null == getIntent().getExtras() || getIntent().getExtras().getInt("activity_result_code") == 0) {
                isCallingFromParentActivity = false;
                return;
            }
            // Example: extra 9178 with startActivityForResult gives true; extra 9178 with a plain
            // startActivity gives false, because getCallingActivity is null; any other non-zero
            // value leaves the flag as it was.
            if (getIntent().getExtras().getInt("activity_result_code") == FEEDBACK_CODE_ON_ACTIVITY_RESULT) {
                if (getCallingActivity() == null) {
                    isCallingFromParentActivity = false;
                } else {
                    isCallingFromParentActivity = true;
                }
            }
        } catch (Exception e) {
            HelperUtils.logException(e);
        }
    }

    /**
     * Helper method to set appropriate data to parent activity from which current activity was called
     */
    private void setResultForCallingActivity() {
        try {
            // Only activities started for a result with the feedback code reply, with RESULT_OK
            // and an empty Intent.
            if (isCallingFromParentActivity) {
                Intent data = new Intent();
                setResult(RESULT_OK, data);
            }
        } catch (Exception e) {
            HelperUtils.logException(e);
        }
    }

    /**
     * Sets the result for the calling activity before finishing through {@link #finish()}
     */
    @Override
    public void finish() {
        // The result must be set before super.finish, because Android sends it back to the caller
        // as the activity finishes.
        setResultForCallingActivity();

        // Finishing calling activity
        super.finish();
    }

    /**
     * Sets the result for the calling activity before finishing through {@link #finishAffinity()}
     */
    @Override
    public void finishAffinity() {
        setResultForCallingActivity();

        // Finishing calling activity
        super.finishAffinity();
    }

    /**
     * Convenience method to handle tap to exit works
     * Displays a confirmation message and then finishes activity stack if pressed again
     */
    public void onDoubleBackPressed() {
        DoubleBackHandler mDoubleBack = this.mDoubleBack;
        // Example: a press at 10,000 ms stores that time and shows the toast; a press at 11,200 ms
        // gives 1,200, which is within 1,500, so the activity and its affinity stack finish and
        // the process exits; a press at 12,000 ms would give 2,000, which shows the toast again
        // and restarts the window.
        long elapsed = System.currentTimeMillis() - mDoubleBack.lastBackPressTime;
        // A second press within 1.5 seconds exits the app
        if (elapsed <= 1500L) {
            finish();
            finishAffinity();
            System.exit(0);
        } else {
            mDoubleBack.lastBackPressTime = System.currentTimeMillis();
            Toast.makeText(this, getString(R.string.tap_again_to_exit), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Manual method to record event to various SDKs
     *
     * @param eventName Event name to track
     */
    public void recordEvent(String eventName) {
        BPAnalyticsHelper.getInstance().recordSimpleEvent(eventName);
    }


    public void recordEventV2(String eventName) {
        BPAnalyticsHelper helper = BPAnalyticsHelper.getInstance();
        // Invalid names are dropped without notice; otherwise the event goes to Firebase only when
        // the helper holds an instance, then to the server, the in-app review check and the
        // remaining analytics channel, all without parameters.
        if (StringUtils2.isValidText(eventName)) {
            FirebaseAnalytics firebaseAnalytics = helper.firebaseAnalytics;
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(eventName, null);
            }
            helper.logEventToServer(eventName, null);
            BPAnalyticsHelper.checkInAppReview(eventName);
            helper.sendMixpanelEvent(eventName, null);
        }
    }

    /**
     * Manual method to record event to various SDKs
     *
     * @param eventName Event name as a String value
     * @param params    Event params as HashMap
     */
    public void recordEventWithParams(String eventName, HashMap<String, Object> params) {
        BPAnalyticsHelper.getInstance().trackEventWithNfcSupport(eventName, params);
    }


    public void recordEventWithParamsV2(String eventName, HashMap<String, Object> params) {
        BPAnalyticsHelper.getInstance().trackEventFirebase(eventName, params);
    }

    /**
     * Track screen view when it is visited
     *
     * @param screenName Screen name to track
     */
    public void trackScreenView(String screenName) {
        BPAnalyticsHelper.getInstance().recordScreenVisited(screenName);
    }

    public void showSnackBar(View coordinatorLayout, String message, Boolean length, Boolean error) {
        // length true picks LENGTH_LONG and false picks LENGTH_SHORT; error true picks red and
        // false picks green; because both are Boolean objects, a null in either throws on
        // unboxing.
        int snackBarTime = Snackbar.LENGTH_SHORT;
        if (length) {
            snackBarTime = Snackbar.LENGTH_LONG;
        }
        Snackbar snackbar = Snackbar.make(coordinatorLayout, message, snackBarTime);
        View snackbarView = snackbar.getView();

        int color = error ? R.color.red5 : com.dorvavo.widgets.R.color.green;

        snackbarView.setBackgroundColor(getResources().getColor(color));
        TextView textView = snackbarView.findViewById(com.cashfree.pg.api.R.id.snackbar_text);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        snackbar.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards only the request and result codes to LocationHelper; the data Intent is not
        // passed on.
        super.onActivityResult(requestCode, resultCode, data);
        LocationHelper.getInstance().onActivityResult(requestCode, resultCode);
    }

}

/*
 * Connects the SMS retriever to an activity's lifecycle and hands each OTP result to a callback.
 * create() wires the observer and callback, runs onResume once, and starts the retriever client,
 * with start failures routed to OtpFailureListener. Results come in through deliverResult, which
 * calls the callback at once only while the activity is resumed. Otherwise it keeps the result in
 * pendingResult until the next onResume. onResume and onPause post main-thread tasks depending on
 * isRegistered, and unregister() detaches everything so that later results are dropped.
 */
package app.otp;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import androidx.activity.ComponentActivity;
import androidx.activity.TaskRunnable2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.navigation.x_2;

import app.auth.result.OtpResult;
import base.BaseActivity;
import app.callback.ItemListener;
import app.callbacks2.DispatchingCallback;
import app.callbacks3.DispatchRunnable;
import lazy.LazyValue;
import common.MainThreadPoster;

import com.google.android.gms.auth.api.phone.SmsRetriever;

public final class SmsOtpRetriever implements LifecycleObserver {
    public BaseActivity activity;
    public ComponentActivity context;
    public boolean isRegistered = false;
    public ItemListener<OtpResult> otpSuccessCallback;
    public OtpResult pendingResult = null;
    /**
     * The intent filter and receiver are both created on first use, not when the retriever is
     * constructed.
     */
    public LazyValue<IntentFilter> filterProvider = (LazyValue) LazyValue.of(new x_2(5));
    public LazyValue<BroadcastReceiver> receiverProvider = LazyValue.of(() -> (BroadcastReceiver) new DispatchingCallback(this, 11).getValue());

    /**
     * The activity must be set before onResume runs, because onResume only posts its task when the
     * activity is non-null.
     */
    public static SmsOtpRetriever create(BaseActivity componentActivity, ItemListener<OtpResult> itemListener) {
        SmsOtpRetriever smsOtpRetriever = new SmsOtpRetriever();
        smsOtpRetriever.activity = componentActivity;
        smsOtpRetriever.context = componentActivity;
        componentActivity.getLifecycle().addObserver(smsOtpRetriever);
        smsOtpRetriever.otpSuccessCallback = itemListener;
        smsOtpRetriever.onResume();
        BaseActivity hostActivity = smsOtpRetriever.activity;
        // Started after the observer and callback are in place, so a failure reported by the
        // retriever client finds a callback to deliver to.
        SmsRetriever.getClient(hostActivity).startSmsRetriever().addOnFailureListener(new OtpFailureListener(smsOtpRetriever));
        return smsOtpRetriever;
    }

    // Delivers right away while the activity is resumed; otherwise keeps the result for onResume.
    public final void deliverResult(OtpResult otpResult) {
        ComponentActivity componentActivity = this.activity;
        // A null result is ignored, which makes onResume a no-op when nothing is pending; after
        // unregister the activity and callback are null, so every result is dropped.
        if (componentActivity != null && this.otpSuccessCallback != null && otpResult != null) {
            if (componentActivity.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                this.otpSuccessCallback.onItemSelected(otpResult);
                // Clearing the pending result means a held result is delivered once, not again on
                // every resume.
                this.pendingResult = null;
                return;
            }
            this.pendingResult = otpResult;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        unregister();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        // Posts only when the activity is present and isRegistered is set, so a pause before
        // anything was registered posts nothing.
        if (this.activity != null && this.isRegistered) {
            MainThreadPoster.post(new DispatchRunnable(this, 6));
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // Any result held while the activity was not resumed is delivered first, now that the
        // state is RESUMED.
        deliverResult(this.pendingResult);
        if (this.activity != null && !this.isRegistered) {
            MainThreadPoster.post(new TaskRunnable2(this, 8));
        }
    }

    public final void unregister() {
        ComponentActivity componentActivity = this.activity;
        if (componentActivity != null) {
            // The observer is removed first, so no lifecycle event can call back into this object
            // while it is being torn down.
            componentActivity.getLifecycle().removeObserver(this);
            if (this.activity != null && this.isRegistered) {
                MainThreadPoster.post(new DispatchRunnable(this, 6));
            }
            // Nulling the activity and the callback makes deliverResult drop any result that
            // arrives later.
            this.activity = null;
        }
        this.otpSuccessCallback = null;
    }
}

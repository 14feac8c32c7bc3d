/*
 * When a request fails, shows the back-only error screen and stops the presenter's countdown timer
 * if one is running.
 */
package app.sim.binding;

import android.os.CountDownTimer;

import com.dorvavo.app.helperPackages.networking.ErrorCallback;

public final class TimerCancelErrorCallback implements ErrorCallback {

    public final SimBindingPresenter owner;

    public TimerCancelErrorCallback(final SimBindingPresenter manager) {
        this.owner = manager;
    }

    @Override
    public final void onErrorResponse(final Throwable t) {
        final SimBindingPresenter owner = this.owner;
        owner.view.showLoader(true, "error_view_with_back");
        final CountDownTimer countDownTimer = owner.countDownTimer;
        // The field is cleared after cancel, so later code sees no timer and a second failure does
        // not cancel it again.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            owner.countDownTimer = null;
        }
        String.valueOf(t);
    }
}

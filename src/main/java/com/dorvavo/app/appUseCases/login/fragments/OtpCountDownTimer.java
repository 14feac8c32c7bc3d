/*
 * Counts down sixty seconds for the verify screen. Each second it writes the remaining seconds
 * into the fragment's timer text, and at the end it shows the resend layout and hides the timer.
 */
package com.dorvavo.app.appUseCases.login.fragments;

import android.os.CountDownTimer;
import android.view.View;

/**
 * Counts down 60 seconds, ticking every second, then shows the resend option.
 */
public final class OtpCountDownTimer extends CountDownTimer {

    public final FragmentVerifyOtp fragment;

    public OtpCountDownTimer(FragmentVerifyOtp fragment) {
        super(60000L, 1000L);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long duration) {
        // Integer division drops the fraction, so 9500 ms left gives 9, padded to "09" and shown
        // as "0:09". 45000 ms gives "0:45".
        int seconds = (int) (duration / 1000L);
        fragment.timerValue = seconds < 10 ? ("0" + seconds) : String.valueOf(seconds);
        fragment.timerText.setText(String.format("0:%s", fragment.timerValue));
    }

    @Override
    public void onFinish() {
        fragment.resendLayout.setVisibility(View.VISIBLE);
        fragment.timerText.setVisibility(View.GONE);
        fragment.countDownTimer.get().cancel();
    }
}

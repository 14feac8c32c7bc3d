/*
 * Shows the OTP screen: a header with the phone number in bold, a four-character OTP field that
 * enables the verify button, and a 60-second OtpCountDownTimer after which the resend option
 * appears. onCreateView wires the views, creates the VerifyOtpPresenter and starts the timer;
 * onDetach cancels the timer and drops the listener. The presenter reports back through
 * VerifyOtpView. ActivityLogin also writes otpInput, otpCode and verifyButton directly when an OTP
 * is read automatically, so those public fields must stay in step with the text watcher.
 */
package com.dorvavo.app.appUseCases.login.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import carbon.widget.DismissOrRetryListener;

import carbon.widget.Button;

import com.dorvavo.app.R;
import com.dorvavo.app.appUseCases.login.activities.ActivityLogin;
import com.dorvavo.app.appUseCases.login.models.ResponseLoginData;
import com.dorvavo.app.helperPackages.baseClasses.BaseFragment;
import com.dorvavo.app.helperPackages.helperViews.LoaderView;
import com.dorvavo.app.helperPackages.utils.StringUtils2;

import api.response.ApiResponse;

import app.callbacks3.VerifyOtpPresenter;
import app.ui.ActionDispatchListener;
import app.ui.callbacks.ActionCallback;
import app.ui.handlers.DispatchingClickListener;

import clicks.DialogClickListener;

import lazy.LazyValue;

/**
 * Second screen that requests for the otp.
 */

@Deprecated
public class FragmentVerifyOtp extends BaseFragment
        implements VerifyOtpPresenter.VerifyOtpView, ActionCallback {

    public static final int DEFAULT_STATE = 0;

    public ViewGroup container;

    // loader view when not ready
    public LoaderView loaderView;

    // our otp <input>
    public EditText otpInput;

    // user's phone number in the top
    public TextView phoneText;

    /**
     * Hint line whose "OTP" word is drawn bold and black in onCreateView.
     */
    public TextView otpHintText;

    // this element is hidden until timer expires
    public LinearLayout resendLayout;

    /**
     * Enabled only when otpCode has exactly four characters, both here and in
     * ActivityLogin.onOtpResult.
     */
    public Button verifyButton;

    // this decrements every 1 second
    public TextView timerText;

    // OTP code cached here as it is typed
    public String otpCode;

    // callbacks for the verify otp screen
    public interface VerifyOtpListener {
        void redirectToHomeOrRegistration(ApiResponse<ResponseLoginData> response);
    }

    // listener of form interactions
    public VerifyOtpListener listener;

    // string representing value of TimeText
    public String timerValue;

    // timer is created lazily, on first use in onCreateView
    public final LazyValue<CountDownTimer> countDownTimer = LazyValue.of(() -> new OtpCountDownTimer(this));

    /**
     * Created in onCreateView with this fragment's lifecycle. ActivityLogin calls verifyOtp2 on it
     * after an auto-read OTP, and skips that call while it is null.
     */
    public VerifyOtpPresenter presenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentVerifyOtp.VerifyOtpListener)
            listener = (VerifyOtpListener) context;
        else
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");

        // The screen view is tracked on every attach.
        trackScreenView("verify_login_otp_screen");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        this.container = container;

        View rootView = inflater.inflate(R.layout.fragment_verify_otp, container, false);

        presenter = new VerifyOtpPresenter(getLifecycle(),this);

        // back button
        ImageView backButton = rootView.findViewById(R.id.backButton);

        // display the user's phone number in the header
        phoneText = rootView.findViewById(R.id.sentToText);

        // wrapper for the resendButton
        resendLayout = rootView.findViewById(R.id.resendLayout);

        // hint asking for the OTP
        otpHintText = rootView.findViewById(R.id.otpSentTo);

        // verify button, disabled until 4 characters are entered
        verifyButton = rootView.findViewById(R.id.verifyButton);

        otpInput = rootView.findViewById(R.id.otpCode);
        timerText = rootView.findViewById(R.id.counter);

        loaderView = rootView.findViewById(R.id.loader);
        loaderView.setRetryListener(new DismissOrRetryListener(this, 3));

        // Dimmed until four characters are typed.
        verifyButton.getBackground().setAlpha(128);

        // set the phone number
        String textHeader = getResources().getString(R.string.its_been_sent_to);

        final String BOLD_TAG = "<strong>";

        // Every 0000000000 placeholder in the resource becomes the bold number. Example: with
        // PHONE_NUMBER "9876543210" it turns into <strong>9876543210</strong>; text without the
        // placeholder is shown unchanged.
        if (textHeader.contains("0000000000")) {
            textHeader = textHeader.replace("0000000000", BOLD_TAG + ActivityLogin.PHONE_NUMBER + "</strong>");
        }

        // Compact mode parses the tags inserted above into styled spans.
        phoneText.setText(
            Html.fromHtml(textHeader, Html.FROM_HTML_MODE_COMPACT)
        );

        // highlight OTP in the hint
        String enterOtpTextHeader = getResources().getString(R.string.enter_2_digit_code);

        // Each "OTP" in the hint is wrapped in a black font tag and a strong tag before parsing.
        if (enterOtpTextHeader.contains("OTP")) {
            enterOtpTextHeader = enterOtpTextHeader.replace(
                    "OTP",
                    "<font color='#000000'>" + BOLD_TAG + "OTP" + "</strong></font>"
            );
        }

        otpHintText.setText(
            Html.fromHtml(enterOtpTextHeader, Html.FROM_HTML_MODE_COMPACT)
        );

        // start the resend countdown in "0:ss" format
        countDownTimer.get().start();

        backButton.setOnClickListener(new DispatchingClickListener(this, 4));

        resendLayout.setOnClickListener(new DialogClickListener(this, 0));

        verifyButton.setOnClickListener(new ActionDispatchListener(this, 2));

        // Long press is disabled so the selection menu cannot open on the OTP field.
        otpInput.setLongClickable(false);

        // enable the verify button only when 4 digits are entered
        otpInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: "12" leaves the button disabled at alpha 128, and "1234" enables it at
                // 255. A fifth character disables it again.
                otpCode = s.toString();
                int otpCodeLength = otpCode.length();
                verifyButton.setEnabled(otpCodeLength == 4);
                verifyButton.getBackground().setAlpha(otpCodeLength == 4 ? 255 : 128);
            }
        });

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDetach() {

        // cancel the timer
        countDownTimer.get().cancel();

        // release the listener
        listener = null;

        super.onDetach();
    }

    @Override
    public void showMessage(String text,boolean wrapText,boolean isErrorMsg) {
        View parent = getView();
        hideKeyboard(getView());
        // Unlike the request screen, isErrorMsg is passed through to the snackbar; wrapText is
        // ignored.
        showSnackBar(parent, text, true, isErrorMsg);
    }

    @Override
    public void showLoader(String message, String key) {
        // hide keyboard, if any
        hideKeyboard(getView());
        if (loaderView == null) {
            View rootView = getLayoutInflater().inflate(R.layout.fragment_request_otp, container, false);
            loaderView = rootView.findViewById(R.id.loader);
        }
        loaderView.showState(null,"only_loader");
    }

    @Override
    public void hideLoader() {
        // hide the loader view
        loaderView.reset();
    }

    /**
     * This no-internet state differs from the request screen's, which also leaves out retry.
     */
    @Override
    public void onError() {
        // show no internet state without back button
        loaderView.showState(null,"no_internet_without_back");
    }

    @Override
    public void onReady() {
        loaderView.reset();
    }

    public void recordEventIfNotEmpty(String event_name){
        // Names that fail StringUtils2.isValidText are skipped instead of recorded.
        if(StringUtils2.isValidText(event_name))
            recordEvent(event_name);
    }
}

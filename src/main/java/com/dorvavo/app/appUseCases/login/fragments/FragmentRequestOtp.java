/*
 * Shows the phone-number screen: it keeps the typed number in phoneNumber, enables the continue
 * button only at exactly ten characters, and creates the OtpRequestPresenter that drives the
 * request. The hosting activity is held as RequestOtpListener. The presenter reports progress back
 * through the View2 methods, which hide the keyboard and switch LoaderView states. Network changes
 * arrive through ActionCallback as onError and onReady.
 */
package com.dorvavo.app.appUseCases.login.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import carbon.widget.Button;

import com.dorvavo.app.R;
import com.dorvavo.app.helperPackages.baseClasses.BaseFragment;
import com.dorvavo.app.helperPackages.helperViews.LoaderView;

import actions.ClickAction;
import clicks.WrappedClickListener;
import app.callbacks3.OtpRequestPresenter;
import app.ui.callbacks.ActionCallback;

/**
 * First screen that requests for the phone number.
 */

@Deprecated
public class FragmentRequestOtp extends BaseFragment
        implements OtpRequestPresenter.View2, ActionCallback {

    public static final int DEFAULT_STATE = 0;

    /**
     * Parent passed to onCreateView, reused by showLoader when loaderView is missing.
     */
    public ViewGroup container;
    //our phone <input>
    public EditText phoneInput;
    //continue button
    public Button continueButton;
    //show loader when not ready
    public LoaderView loaderView;
    // phone number cached here as it is typed
    public String phoneNumber;

    /**
     * Created in onCreateView with this fragment's lifecycle, so it is null until the view exists.
     * The activity reads it to hand over a picked phone hint.
     */
    public OtpRequestPresenter presenter;

    // callbacks for the request otp screen
    public interface RequestOtpListener {
        void saveUUID(String uuid);
        void showVerifyOtpFragment();
    }

    // listener of form interactions
    public RequestOtpListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentVerifyOtp.VerifyOtpListener)
            listener = (RequestOtpListener) context;
        else
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");

        // The screen view is tracked on every attach.
        trackScreenView("login_screen");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_request_otp, container, false);


        // use this for showing/hiding the loader
        this.container = container;

        //view that displays a full screen loading/retry
        loaderView = rootView.findViewById(R.id.loader);

        phoneInput = rootView.findViewById(R.id.phoneNumber);

        continueButton = rootView.findViewById(R.id.continueButton);
        // Dimmed to alpha 128 until a ten-character number is typed; the watcher below keeps alpha
        // and enabled state in step.
        continueButton.getBackground().setAlpha(128);
        WrappedClickListener listener = new WrappedClickListener(new ClickAction(this, 3));
        continueButton.setOnClickListener(listener);

        // Long press is disabled so the text selection menu does not open on the phone field.
        phoneInput.setLongClickable(false);

        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // check if continueButton is enabled (if phoneNumber.length() == 10)
                phoneNumber = s.toString();
                // Example: "98765" has length 5, so the button stays disabled at 128. "9876543210"
                // has length 10 and enables it at 255, and an eleventh character disables it
                // again.
                int phoneNumberLength = phoneNumber.length();
                continueButton.setEnabled(phoneNumberLength == 10);
                continueButton.getBackground().setAlpha(phoneNumberLength == 10 ? 255 : 128);
            }
        });

        presenter = new OtpRequestPresenter(getLifecycle(),this);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Restoring through setText runs the watcher again, so the button state matches the
        // restored number.
        if (savedInstanceState != null) {
            phoneNumber = savedInstanceState.getString("phone");
            phoneInput.setText(phoneNumber);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same "phone" key that onActivityCreated reads.
        outState.putString("phone", phoneNumber);
    }

    @Override
    public void showMessage(String text,boolean wrapText,boolean isErrorMsg) {
        View parent = getView();
        hideKeyboard(getView());
        showSnackBar(parent, text, true, true);
    }

    @Override
    public void showLoader(String message, String key) {
        // hide keyboard, if any
        hideKeyboard(getView());
        // When no loader is set, one is taken from a freshly inflated layout, which this method
        // does not attach.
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
     * The no-internet state here offers neither back nor retry, and onReady clears it.
     */
    @Override
    public void onError() {
        // show the no internet state without retry
        loaderView.showState(null,"no_internet_without_back_without_retry");
    }

    @Override
    public void onReady() {
        loaderView.reset();
    }
}

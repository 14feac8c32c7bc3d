package com.dorvavo.app.appUseCases.garroro.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.dorvavo.app.R;
import com.dorvavo.app.helperPackages.baseClasses.BaseFragment;
import com.dorvavo.app.helperPackages.helperViews.LoaderView;

import app.callbacks2.TaskDispatcher;
import app.garroro.listeners.DispatchingClickListener;
import app.garroro.listeners.ReferralCodeWatcher;
import app.networking.callbacks.ReferralPresenter;

/**
 * Last step of the business sign-up: the referral code. The address comes in the arguments and is
 * sent with the code; the host goes home when the presenter dismisses this step.
 */
public class FragmentReferral extends BaseFragment {

    public interface ReferralListener {
        void redirectToHome();
    }

    public ReferralListener listener;
    public ReferralPresenter presenter;
    public LoaderView loaderView;
    public Button submitButton;
    public String shopNo;
    public String streetAddress;
    public String city;
    public String state;
    public String pincode;
    // the referral code, kept in step with its field by ReferralCodeWatcher
    public String landmark = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (ReferralListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_referral, container, false);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        shopNo = args.getString("shopNo", "");
        streetAddress = args.getString("streetAddress", "");
        city = args.getString("city", "");
        state = args.getString("state", "");
        pincode = args.getString("pincode", "");

        loaderView = rootView.findViewById(R.id.loader);
        loaderView.setBackButtonListener(new TaskDispatcher(this, 3));
        EditText referralInput = rootView.findViewById(R.id.referralCode);
        referralInput.addTextChangedListener(new ReferralCodeWatcher(this));
        submitButton = rootView.findViewById(R.id.submitButton);
        submitButton.getBackground().setAlpha(128);
        submitButton.setEnabled(false);
        submitButton.setOnClickListener(new DispatchingClickListener(this, 0));

        presenter = new ReferralPresenter(getLifecycle(), this, rootView);
        return rootView;
    }

    public void showLoader() {
        loaderView.showState(null, "only_loader");
    }

    public void showLoader(String title, String state) {
        loaderView.showState(title, state);
    }

    public void hideLoader() {
        loaderView.reset();
    }

    public void showMessage(Context context, String message, boolean isError) {
        showSnackBar(getView(), message, true, isError);
    }

    public void showMessage(View rootView, String message, boolean isError) {
        showSnackBar(rootView, message, true, isError);
    }

    public void onDismiss() {
        listener.redirectToHome();
    }
}

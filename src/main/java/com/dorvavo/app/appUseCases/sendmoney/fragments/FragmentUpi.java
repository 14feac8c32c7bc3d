/*
 * Variant of the bank-account fragment whose input area holds a UPI id, a receiver mobile number
 * and a scanner icon. It reuses the base list, lifecycle and shared watcher but replaces the form
 * logic. checkValidity tests the id with ResponseUtils.isValidUpi, and getForm asks the presenter
 * to build the parameters. A UPI id delivered later through onMessage fills the id field and so
 * reruns validation.
 */
package com.dorvavo.app.appUseCases.sendmoney.fragments;

import errors.FormException;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.payment.model.AccountValidationError;

import com.dorvavo.app.R;
import com.dorvavo.app.appUseCases.sendmoney.models.SendMoneyParams;
import com.dorvavo.app.helperPackages.utils.ResponseUtils;

public class FragmentUpi extends FragmentBankAccount {

    private EditText mUpiEt;
    private EditText mMobileEt;
    private TextView mUpiErrorTv;

    public static void onReceiverNumberClicked(FragmentUpi fragmentUpi, View view) {
        fragmentUpi.recordEvent("sm_upi_receiver_number_clicked");
    }

    public static void onScannerClicked(FragmentUpi fragmentUpi, View view) {
        fragmentUpi.recordEvent("sm_scanner_clicked");
        // Sends message id 49374 with no data to the attached host.
        fragmentUpi.iActivity.onMessage(49374, null);
    }


    @Override
    public void addDynamicView(View parentView) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_upi, mInputLl, false);

        mUpiEt = contentView.findViewById(R.id.et_upi_id);
        mMobileEt = contentView.findViewById(R.id.et_upi_mobile_number);
        // Only the UPI and mobile fields get the shared watcher, so editing either one reruns
        // checkValidity.
        mUpiEt.addTextChangedListener(mValidateTextChange);

        mMobileEt.addTextChangedListener(mValidateTextChange);
        mMobileEt.setOnClickListener(v -> onReceiverNumberClicked(this, v));
        ImageView scanIv = contentView.findViewById(R.id.iv_scanner);
        mUpiErrorTv = contentView.findViewById(R.id.et_upi_id_error);
        mInputLl.addView(contentView);

        scanIv.setOnClickListener(v -> onScannerClicked(this, v));
    }

    @Override
    public boolean checkValidity() {
        String upiId =  mUpiEt.getText().toString();
        String mobile = mMobileEt.getText().toString();
        // As in the base class, input rejected by isValidMobileStart is wiped with the watcher
        // detached, so the clearing setText does not recurse into this check.
        if (!ResponseUtils.isValidMobileStart(mobile)) {
            mMobileEt.removeTextChangedListener(mValidateTextChange);
            mMobileEt.setText("");
            mMobileEt.addTextChangedListener(mValidateTextChange);
            return false;
        }
        // Proceed is enabled only when the UPI id passes isValidUpi and the mobile has exactly 10
        // characters.
        return ResponseUtils.isValidUpi(upiId) && mobile.length() == 10;
    }


    @Override
    public void clearForm() {
        if (getContext() == null) {
            return;
        }
        mUpiEt.setText("");
        mMobileEt.setText("");
        mUpiEt.requestFocus();
    }


    @Override
    public void hideAllErrors() {
        // Only the UPI error view exists here, so mobile failures reported by the presenter have
        // no view to show.
        mUpiErrorTv.setVisibility(View.GONE);
    }

    @Override
    public void onMessage(int id, Object data) {
        // The base class handles transaction lists first. Then message id 400 with a String puts
        // that value in the UPI field, and that setText fires the watcher so validity is
        // recomputed.
        super.onMessage(id, data);

        if (id == 400 && data instanceof String) {
            String upiId = (String) data;
            mUpiEt.setText(upiId);
        }
    }

    @Override
    public void onViewCreated(
            View view, Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);
    }

    @NonNull
    @Override
    public SendMoneyParams getForm() throws FormException {
        if (iValidForm == null) {
            throw new FormException("presenter is not attached");
        }
        String upiId =  mUpiEt.getText().toString();
        String mobile = mMobileEt.getText().toString();
        try {
            hideAllErrors();
            return iValidForm.getPresenter().createUpiParams(upiId, mobile);
        } catch (FormException e) {
            // Only InvalidVpa maps to a visible error; every failure is rethrown so the caller
            // sees it.
            if (e.invalidityCode == AccountValidationError.InvalidVpa.ordinal()) {
                mUpiErrorTv.setVisibility(View.VISIBLE);
            }

            throw e;
        }
    }
}

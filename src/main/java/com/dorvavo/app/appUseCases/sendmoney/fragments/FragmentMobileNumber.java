/*
 * Variant of the bank-account fragment whose input area is a single mobile-number field with a
 * contacts shortcut. It keeps the base list, lifecycle and message handling but overrides
 * addDynamicView, checkValidity, clearForm, hideAllErrors and getForm. As a result the base
 * account fields, which stay unassigned here, are never touched. getForm builds the parameters
 * locally rather than through the presenter.
 */
package com.dorvavo.app.appUseCases.sendmoney.fragments;

import errors.FormException;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.payment.model.PaymentMethod;
import app.payment.model.AccountValidationError;

import com.dorvavo.app.R;
import com.dorvavo.app.appUseCases.sendmoney.models.SendMoneyParams;
import com.dorvavo.app.helperPackages.utils.ResponseUtils;

import common.MainThreadPoster;

public class FragmentMobileNumber extends FragmentBankAccount {

    private EditText mMobileEditText;

    public static void onContactsClicked(FragmentMobileNumber fragmentMobileNumber, View view) {
        fragmentMobileNumber.recordEvent("sm_contacts_clicked");
        if (fragmentMobileNumber.iActivity != null) {
            // Message id 203 carries no data and is skipped when no MessageListener host is
            // attached.
            fragmentMobileNumber.iActivity.onMessage(203, null);
        }
    }

    @Override
    public void addDynamicView(View parentView) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_upi_mobile_number, mInputLl, false);

        ImageView contacts = contentView.findViewById(R.id.iv_contacts);

        mMobileEditText = contentView.findViewById(R.id.et_mobile_number);
        mMobileEditText.addTextChangedListener(mValidateTextChange);
        mInputLl.addView(contentView);

        contacts.setOnClickListener(v -> onContactsClicked(this, v));
    }

    /**
     * Unlike the base version, this does not check for an attached form view. After the prefix
     * check the field is valid only at exactly 10 characters, so a 9- or 11-character number keeps
     * proceed disabled.
     */
    @Override
    public boolean checkValidity() {
        String mobile = mMobileEditText.getText().toString();
        if (!ResponseUtils.isValidMobileStart(mobile)) {
            mMobileEditText.removeTextChangedListener(mValidateTextChange);
            mMobileEditText.setText("");
            mMobileEditText.addTextChangedListener(mValidateTextChange);
            return false;
        }

        return mobile.length() == 10;
    }

    @Override
    public void clearForm() {
        if (getContext() == null) {
            return;
        }
        mMobileEditText.setText("");
    }

    /**
     * This layout has no error views, so there is nothing to hide.
     */
    @Override
    public void hideAllErrors() {
    }

    @Override
    public void onMessage(int id, Object data) {
        super.onMessage(id, data);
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
        // The presenter is never called here, but an attached host is still required.
        if (iValidForm == null) {
            throw new FormException("presenter is not attached");
        }
        String mobile = mMobileEditText.getText().toString();
        SendMoneyParams params = new SendMoneyParams();
        // Uses the same 10-character rule as checkValidity. On success only the mobile and the
        // mode are set on the params.
        if (mobile.length() == 10) {
            params.setMobile(mobile);
            params.setMode(PaymentMethod.MOBILE.title);
            return params;
        }
        FormException exception = new FormException("in-correct mobile number length");
        synchronized (MainThreadPoster.class) {
            // The code is set to the InvalidMobileNumber ordinal so callers can tell the failure
            // apart the same way as with the base getForm.
            exception.invalidityCode = AccountValidationError.InvalidMobileNumber.ordinal();
        }
        throw exception;
    }
}

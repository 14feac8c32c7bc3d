/*
 * Shows a bank-account entry form above a searchable list of past transactions, and is the base
 * whose input area subclasses replace. initUI wires the list and calls addDynamicView, which
 * inflates the input fields into mInputLl. Every field shares one text watcher that reruns
 * checkValidity and reports the result to the attached SendMoneyFormView. The host context is held
 * from onAttach to onDetach when it implements SendMoneyFormView or MessageListener. Transaction
 * lists arrive through onMessage, taps go back to the host as numbered messages, and getForm turns
 * the fields into SendMoneyParams through the presenter.
 */
package com.dorvavo.app.appUseCases.sendmoney.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.sendmoney.callbacks.SendMoneyFormView;
import io.reactivex.functions.Predicate;
import app.callback.FormHolder;
import app.callback.ItemAdapter;
import app.payment.ui.TransactionViewHolder;
import app.payment.model.AccountValidationError;

import com.dorvavo.app.R;
import com.dorvavo.app.appUseCases.sendmoney.models.SendMoneyParams;
import com.dorvavo.app.appUseCases.sendmoney.models.TransactionInfo;
import com.dorvavo.app.helperPackages.baseClasses.BaseApiFragment;
import com.dorvavo.app.helperPackages.baseClasses.MessageListener;
import com.dorvavo.app.helperPackages.baseClasses.AmountTextWatcher;
import com.dorvavo.app.helperPackages.baseClasses.ui.SearchListView;
import com.dorvavo.app.helperPackages.utils.ResponseUtils;
import com.google.android.material.textfield.TextInputLayout;

import errors.FormException;

import common.MainThreadPoster;

import java.util.ArrayList;
import java.util.List;

public class FragmentBankAccount extends BaseApiFragment implements
        ItemAdapter<TransactionViewHolder>, Predicate<TransactionInfo>,
        FormHolder<SendMoneyParams> {

    /**
     * One watcher instance is attached to every input field. Code that must change a field's text
     * without triggering revalidation removes and re-adds this same instance.
     */
    AmountTextWatcher mValidateTextChange = new AmountTextWatcher(text -> onFormTextChanged(this, text));
    /**
     * Set in onAttach only if the host implements SendMoneyFormView, and cleared in onDetach.
     * While it is null, checkValidity answers false and getForm throws.
     */
    protected SendMoneyFormView iValidForm;
    ViewGroup mInputLl;
    private ViewGroup mTransactionsLl;
    private ViewGroup mNoTransactionsLl;
    private EditText mAccountEt;
    private EditText mConfirmAccountEt;
    private EditText mIfscEt;
    private EditText mReceiverMobileEt;
    private TextView mAccountErrorTv;
    private TextView mIfscErrorTv;
    private TextView mMobileErrorTv;
    MessageListener iActivity;

    private SearchListView<TransactionInfo, TransactionViewHolder> mSearchListView;

    /**
     * Most of these static handlers only record a named event; the transaction and all-payments
     * handlers also forward to onItemClicked or to the host.
     */
    public static void onConfirmAccountClicked(FragmentBankAccount bankAccountDetailsFragment, View view) {
        bankAccountDetailsFragment.recordEvent("sm_confirm_bank_account_clicked");
    }
    public static void attachItemListener(FragmentBankAccount bankAccountDetailsFragment, TransactionViewHolder transactionViewHolder) {
        // Each created holder routes its taps, by adapter position, through onTransactionClicked
        // to onItemClicked.
        transactionViewHolder.itemListener = position -> onTransactionClicked(bankAccountDetailsFragment, position);
    }
    public static void onAccountNumberClicked(FragmentBankAccount bankAccountDetailsFragment, View view) {
        bankAccountDetailsFragment.recordEvent("sm_enter_bank_account_clicked");
    }
    public static void onReceiverMobileClicked(FragmentBankAccount bankAccountDetailsFragment, View view) {
        bankAccountDetailsFragment.recordEvent("sm_bank_receiver_mobile_clicked");
    }
    public static void onTransactionClicked(FragmentBankAccount bankAccountDetailsFragment, int pos) {
        bankAccountDetailsFragment.onItemClicked(pos);
    }
    public static void onIfscClicked(FragmentBankAccount bankAccountDetailsFragment, View view) {
        bankAccountDetailsFragment.recordEvent("sm_ifsc_code_clicked");
    }
    public static void onAllPaymentsClicked(FragmentBankAccount bankAccountDetailsFragment, View view) {
        bankAccountDetailsFragment.recordEvent("sm_all_payments_clicked");
        // The host is read once into a local and skipped when no MessageListener is attached;
        // message id 5001 carries no data.
        MessageListener activity = bankAccountDetailsFragment.iActivity;
        if (activity != null) {
            activity.onMessage(5001, null);
        }
    }
    /**
     * The text argument is ignored; validity is recomputed from all fields on every change.
     */
    public static void onFormTextChanged(FragmentBankAccount bankAccountDetailsFragment, String text) {
        SendMoneyFormView validForm = bankAccountDetailsFragment.iValidForm;
        if (validForm != null) {
            validForm.onFormValidity(bankAccountDetailsFragment.checkValidity());
        }
    }

    private View initUI(View view) {
        mInputLl = view.findViewById(R.id.ll_input);
        mTransactionsLl = view.findViewById(R.id.ll_transactions);
        mNoTransactionsLl = view.findViewById(R.id.ll_no_transactions);
        mSearchListView = view.findViewById(R.id.searchListView);

        // The fragment serves both as the list's item binder and as its item source, so the search
        // list calls bind, create and test below.
        mSearchListView.adapter.binder = this;
        mSearchListView.itemSource = this;

        // At creation the empty-state block is shown unless the adapter already holds items;
        // onMessage repeats the same switch when a new list arrives.
        if (!mSearchListView.adapter.items.isEmpty()) {
            mNoTransactionsLl.setVisibility(View.GONE);
            mTransactionsLl.setVisibility(View.VISIBLE);
        } else {
            mNoTransactionsLl.setVisibility(View.VISIBLE);
            mTransactionsLl.setVisibility(View.GONE);
        }
        // Subclasses override addDynamicView, so this one call decides which input layout the
        // fragment shows.
        addDynamicView(view);

        view.findViewById(R.id.btn_all_payments).setOnClickListener(v -> onAllPaymentsClicked(this, v));

        return view ;
    }


    public void addDynamicView(View parentView) {
        // Inflated with attachToRoot false so the returned view is the layout's own root. That
        // root is given a fresh id and added to mInputLl by hand at the end.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_account_details, mInputLl, false);
        contentView.setId(View.generateViewId());

        TextInputLayout confirmAccountTil = contentView.findViewById(R.id.til_confirm_account_number);
        TextInputLayout ifscTil = contentView.findViewById(R.id.til_ifsc);
        TextInputLayout mobileTil = contentView.findViewById(R.id.tli_mobile_number);

        mAccountEt = contentView.findViewById(R.id.et_account_number);
        // Focusing the account field makes the confirm, IFSC and mobile inputs visible; losing
        // focus does not hide them again.
        mAccountEt.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                confirmAccountTil.setVisibility(View.VISIBLE);
                ifscTil.setVisibility(View.VISIBLE);
                mobileTil.setVisibility(View.VISIBLE);
            }
        });
        mAccountEt.addTextChangedListener(mValidateTextChange);

        mAccountEt.setOnClickListener(v -> onAccountNumberClicked(this, v));
        mConfirmAccountEt = contentView.findViewById(R.id.et_confirm_account_number);
        mConfirmAccountEt.addTextChangedListener(mValidateTextChange);
        mConfirmAccountEt.setOnClickListener(v -> onConfirmAccountClicked(this, v));
        mIfscEt = contentView.findViewById(R.id.et_ifsc);
        mIfscEt.addTextChangedListener(mValidateTextChange);

        mIfscEt.setOnClickListener(v -> onIfscClicked(this, v));

        mReceiverMobileEt = contentView.findViewById(R.id.et_receiver_mobile);
        mReceiverMobileEt.addTextChangedListener(mValidateTextChange);
        mReceiverMobileEt.setOnClickListener(v -> onReceiverMobileClicked(this, v));

        mAccountErrorTv = contentView.findViewById(R.id.tv_confirm_account_number_error);
        mIfscErrorTv = contentView.findViewById(R.id.tv_ifsc_error);
        mMobileErrorTv = contentView.findViewById(R.id.tli_mobile_number_error);

        mInputLl.addView(contentView);
    }

    public static void onItemClickedMain(FragmentBankAccount fragment, int position) {
        fragment.onItemClicked(position);
    }

    private void onItemClicked(int position) {
        recordEvent("sm_txn_clicked");
        // Reads straight from the adapter's current items, so the position must match the list as
        // last searched. Message id 5000 carries the tapped TransactionInfo.
        TransactionInfo txn = mSearchListView.adapter.items.get(position);
        MessageListener activity = iActivity;
        if (activity != null) {
            activity.onMessage(5000, txn);
        }
    }

    /**
     * This function will be used to enable or disable the proceed button
     */
    public boolean checkValidity() {
        if (iValidForm != null) {
            String account =  mAccountEt.getText().toString();
            String confirmAccount = mConfirmAccountEt.getText().toString();
            String ifsc = mIfscEt.getText().toString();
            String mobile = mReceiverMobileEt.getText().toString();
            // Input rejected by isValidMobileStart is wiped. The watcher is detached around
            // setText because setText fires the watcher, which would call checkValidity again on
            // the emptied field.
            if (!ResponseUtils.isValidMobileStart(mobile)) {
                mReceiverMobileEt.removeTextChangedListener(mValidateTextChange);
                mReceiverMobileEt.setText("");
                mReceiverMobileEt.addTextChangedListener(mValidateTextChange);
                return false;
            }
            // Beyond the mobile prefix check, only non-empty fields are required. For example,
            // account "1234" with confirm "5678" still returns true here; matching and IFSC format
            // are left to the presenter in getForm.
            return account.length() > 0 && confirmAccount.length() > 0
                    && ifsc.length() > 0 && mobile.length() > 0;
        }
        return false;
    }

    @Override
    public void clearForm() {
        // Returns quietly when the fragment is not attached. Each setText below goes through the
        // watcher and so triggers a validity report.
        if (getContext() == null) {
            return;
        }
        mAccountEt.setText("");
        mConfirmAccountEt.setText("");
        mIfscEt.setText("");
        mReceiverMobileEt.setText("");
        mConfirmAccountEt.requestFocus();
    }

    public void hideAllErrors() {
        mAccountErrorTv.setVisibility(View.GONE);
        mIfscErrorTv.setVisibility(View.GONE);
        mMobileErrorTv.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Each interface is checked separately, so a host may provide either, both or neither.
        if (context instanceof SendMoneyFormView) {
            iValidForm = (SendMoneyFormView) context;
        }

        if (context instanceof MessageListener) {
            iActivity = (MessageListener) context;
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        return initUI(inflater.inflate(R.layout.fragment_bank_account, container, false));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that watcher callbacks and clicks arriving after detach do not reach the old
        // host.
        iValidForm = null;
        iActivity = null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onMessage(int id, Object data) {
        // Only message id 5004 is handled. Other ids, non-list data and messages arriving before
        // the view exists are ignored.
        if (id == 5004) {
            if (getView() == null) {
                return;
            }
            if (data instanceof List) {
                List<TransactionInfo> items = (List<TransactionInfo>) data;
                // The incoming list is copied before use, and the copy is what the search list
                // receives.
                ArrayList<TransactionInfo> itemsCopy = MainThreadPoster.copyList(items);

                if (!itemsCopy.isEmpty()) {
                    mNoTransactionsLl.setVisibility(View.GONE);
                    mTransactionsLl.setVisibility(View.VISIBLE);
                    mSearchListView.search(itemsCopy);
                } else {
                    mNoTransactionsLl.setVisibility(View.VISIBLE);
                    mTransactionsLl.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public boolean test(TransactionInfo txn) {
        // Accepts every transaction unconditionally.
        return true;
    }

    @Override
    public void bind(@NonNull TransactionViewHolder holder, int position) {
        // The item is read when bind is called, and the posted task binds that item. Null entries are
        // skipped.
        TransactionInfo txn = mSearchListView.adapter.items.get(position);
        MainThreadPoster.post(() -> {
            if (txn != null) {
                holder.bind(txn);
            }
        });
    }

    @NonNull
    @Override
    public TransactionViewHolder create(ViewGroup parent, int viewType) {
        // Each row inflates layout_transaction without attaching it, and the holder's item
        // listener is set before the holder is returned.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_transaction, parent, false);
        TransactionViewHolder viewHolder = new TransactionViewHolder(view);
        synchronized(MainThreadPoster.class) {
            attachItemListener(this, viewHolder);
        }
        return viewHolder;
    }

    @NonNull
    @Override
    public SendMoneyParams getForm() throws FormException {
        // Throws before reading any field when no presenter host is attached.
        if (iValidForm == null) {
            throw new FormException("no presenter attached");
        }
        String account =  mAccountEt.getText().toString();
        String confirmAccount = mConfirmAccountEt.getText().toString();
        String ifsc = mIfscEt.getText().toString();
        String mobile = mReceiverMobileEt.getText().toString();

        try {
            // Errors are hidden first so that only the field behind the current failure is shown.
            hideAllErrors();
            return iValidForm.getPresenter().createAccountParams(account, confirmAccount, ifsc, mobile);
        } catch (FormException e) {
            // Failures are mapped by comparing invalidityCode with enum ordinals.
            // ShortAccountNumber and AccountNumberMisMatch both show the account error,
            // InvalidIfscCode the IFSC error and InvalidMobileNumber the mobile error; any other
            // code shows nothing.
            if (e.invalidityCode == AccountValidationError.ShortAccountNumber.ordinal() ||
                    e.invalidityCode == AccountValidationError.AccountNumberMisMatch.ordinal()) {
                mAccountErrorTv.setVisibility(View.VISIBLE);
            } else if (e.invalidityCode == AccountValidationError.InvalidIfscCode.ordinal()) {
                mIfscErrorTv.setVisibility(View.VISIBLE);
            } else if (e.invalidityCode == AccountValidationError.InvalidMobileNumber.ordinal()) {
                mMobileErrorTv.setVisibility(View.VISIBLE);
            }
            // Rethrown in every case so the caller still learns the form is invalid.
            throw e;
        }
    }
}

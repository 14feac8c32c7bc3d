package com.dorvavo.app.appUseCases.sendmoney.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvavo.app.R;
import com.dorvavo.app.appUseCases.sendmoney.models.OtpVerifyParams;
import com.dorvavo.app.appUseCases.sendmoney.models.ParamsRequest;
import com.dorvavo.app.appUseCases.sendmoney.models.PaymentOption;
import com.dorvavo.app.appUseCases.sendmoney.models.SendMoneyParams;
import com.dorvavo.app.appUseCases.sendmoney.models.SendMoneyRequest;
import com.dorvavo.app.appUseCases.sendmoney.models.SuggestedBeneficiaryInfo;
import com.dorvavo.app.appUseCases.sendmoney.models.TransactionDetail;
import com.dorvavo.app.appUseCases.sendmoney.presenters.SendMoneyPresenter;
import com.dorvavo.app.helperPackages.baseClasses.BaseLoaderActivity;
import com.dorvavo.app.helperPackages.baseClasses.BasePresenter;
import com.dorvavo.app.helperPackages.networking.MerchantApiCalls;
import com.dorvavo.app.helperPackages.networking.NetworkUtils;
import com.dorvavo.app.helperPackages.utils.StringUtils2;
import com.dorvavo.app.helperPackages.utils.UserSessionHelper;

import java.util.HashMap;
import java.util.List;

import api.response.ApiError;
import api.response.ApiResponse;
import app.callbacks2.CallbackAdapter;
import app.callbacks2.DelegatingCallback;
import app.callbacks2.ListenerAdapter;
import app.deeplink.DeepLinkRouter;
import app.dialogs2.OtpDialog;
import app.dialogs2.PaymentModeDialog;
import app.sendmoney.callbacks.OtpListener;
import callbacks.SuccessCallback;
import lazy.LazyValue;

/**
 * Sends money to the beneficiary that ActivitySendMoney checked ("valid_data"): the amount, an
 * optional note and a payment mode are chosen here, the transaction is created, and its result
 * (deeplink, OTP, UPI app or direct update) goes through SendMoneyPresenter.
 */
public class ActivityCreateTransaction extends BaseLoaderActivity implements SendMoneyPresenter.SendMoneyView {
    public final LazyValue<SendMoneyPresenter> presenter = LazyValue.of(() -> providePresenter(this));
    public final LazyValue<SuggestedBeneficiaryInfo> beneficiary = LazyValue.of(() -> provideViewModel(this));
    public final LazyValue<DeepLinkRouter> deeplinkManager = LazyValue.of(() -> (DeepLinkRouter) createDeeplinkManager());
    public final LazyValue<HashMap<String, Object>> eventParams = LazyValue.of(() -> provideValue(this));
    public EditText amountInput;
    public TextView noteText;
    public TextView paymentMethodText;
    public View sendButton;
    public PaymentOption selectedOption;
    public List<PaymentOption> paymentModes;
    public String amount = "";
    public String bpTransactionId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_transaction);
        initLoader();
        SuggestedBeneficiaryInfo info = beneficiary.get();
        showVisibleText(findViewById(R.id.payeeName), info != null ? info.getBeneficiaryName() : null);
        showVisibleText(findViewById(R.id.payeeVpa), info != null ? info.getVpa() : null);
        amountInput = findViewById(R.id.amountInput);
        noteText = findViewById(R.id.noteText);
        paymentMethodText = findViewById(R.id.paymentMethod);
        sendButton = findViewById(R.id.sendButton);
        sendButton.setEnabled(false);
        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onAmountTextChanged(ActivityCreateTransaction.this, s.toString());
            }
        });
        amountInput.setOnClickListener(v -> onAmountClicked(this, v));
        noteText.setOnClickListener(v -> onMessageNoteClicked(this, v));
        paymentMethodText.setOnClickListener(v -> onPaymentMethodClicked(this, v));
        sendButton.setOnClickListener(v -> onSendMoneyButtonClicked(this, v));

        showLoader("");
        MerchantApiCalls.fetchPaymentModes(new ListenerAdapter(presenter.get(), 0), new CallbackAdapter(presenter.get(), 0));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A UPI app's answer: its extras become the PSP response of the pending transaction.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK && bpTransactionId != null) {
            recordPspResponse(this, SendMoneyPresenter.buildResultExtras(data));
        }
    }

    public static SendMoneyPresenter providePresenter(ActivityCreateTransaction activity) {
        return new SendMoneyPresenter(activity.getLifecycle(), activity);
    }

    public static SendMoneyPresenter getPresenter(ActivityCreateTransaction activity) {
        return activity.presenter.get();
    }

    public static SuggestedBeneficiaryInfo provideViewModel(ActivityCreateTransaction activity) {
        return (SuggestedBeneficiaryInfo) activity.getIntent().getSerializableExtra("valid_data");
    }

    public static Object createDeeplinkManager() {
        return new DeepLinkRouter();
    }

    /** The analytics parameters of this payment. */
    public static HashMap<String, Object> provideValue(ActivityCreateTransaction activity) {
        HashMap<String, Object> params = new HashMap<>();
        SuggestedBeneficiaryInfo info = activity.beneficiary.get();
        if (info != null) params.put("mode", info.getMode());
        params.put("amount", activity.amount);
        return params;
    }

    public static PaymentOption getSelectedValue(ActivityCreateTransaction activity) {
        return activity.selectedOption;
    }

    public static void applyText(TextView view, String text) {
        view.setText(text);
    }

    /** Shows the text, or hides the view when there is none. */
    public static void showVisibleText(TextView view, String text) {
        if (StringUtils2.isValidText(text)) {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public static void onAmountClicked(ActivityCreateTransaction activity, View view) {
        activity.amountInput.requestFocus();
        activity.recordEvent("sm_amount_clicked");
    }

    /** Send is possible only with a positive amount and a chosen mode. */
    public static void onAmountTextChanged(ActivityCreateTransaction activity, String text) {
        activity.amount = text;
        double value;
        try {
            value = Double.parseDouble(text);
        } catch (NumberFormatException e) {
            value = 0;
        }
        activity.sendButton.setEnabled(value > 0 && activity.selectedOption != null);
    }

    public static void onMessageNoteClicked(ActivityCreateTransaction activity, View view) {
        activity.noteText.setHint(null);
        activity.recordEvent("sm_note_clicked");
    }

    /** The modes open in PaymentModeDialog (a mode's UPI app is picked there); its choice comes back through DelegatingCallback. */
    public static void onPaymentMethodClicked(ActivityCreateTransaction activity, View view) {
        List<PaymentOption> modes = activity.paymentModes;
        if (modes == null || modes.isEmpty()) return;
        float amount;
        try {
            amount = Float.parseFloat(activity.amount);
        } catch (NumberFormatException e) {
            amount = 0;
        }
        new PaymentModeDialog(activity, modes, amount, new DelegatingCallback(activity, 0), true).show();
    }

    public static void onPaymentOptionSelected(ActivityCreateTransaction activity, PaymentOption option) {
        if (option == null || !option.isEnable()) return;
        activity.selectedOption = option;
        activity.presenter.get().selectedMode = option;
        applyText(activity.paymentMethodText, option.getName());
        onAmountTextChanged(activity, activity.amount);
    }

    /** Creates the transaction; SendMoneyPresenter follows its redirect. */
    public static void onSendMoneyButtonClicked(ActivityCreateTransaction activity, View view) {
        SendMoneyPresenter presenter = activity.presenter.get();
        SuggestedBeneficiaryInfo info = activity.beneficiary.get();
        SendMoneyParams params = new SendMoneyParams();
        if (info != null) {
            params.setVpa(info.getVpa());
            params.setAccount(info.getAccount());
            params.setIfsc(info.getIfsc());
            params.setMobile(info.getMobile());
            params.setBeneficiaryName(info.getBeneficiaryName());
        }
        params.setMode(activity.selectedOption.getType());
        params.setAmount(Double.parseDouble(activity.amount));
        params.setTransactionNote(activity.noteText.getText().toString());
        SendMoneyRequest request = new SendMoneyRequest();
        request.setCommonParams(BasePresenter.getMetaData());
        request.setTransactionRequestInfo(params);
        presenter.pendingTransaction = request;
        activity.recordEventWithParams("sm_send_money_clicked", provideValue(activity));
        activity.showLoader("");
        SuccessCallback<ApiResponse<?>> onCreated = response -> {
            activity.hideLoader();
            SendMoneyPresenter.handleTransactionResult(presenter, response);
        };
        NetworkUtils.INSTANCE.enqueueWithCallbacks(
                MerchantApiCalls.sendMoneyApi.createTransactionV2(UserSessionHelper.getVisaId(), request),
                onCreated, new CallbackAdapter(presenter, 0));
    }

    /** The two strings are the transaction id and the OTP. */
    public static void fillOtpRequest(String bpTransactionId, String otp, OtpVerifyParams params) {
        params.setBpTransactionId(bpTransactionId);
        params.setOtp(otp);
    }

    /** A UPI app's intent for the payment: its package and the payment uri. */
    public static void configurePspIntent(String packageName, String uri, Intent intent) {
        intent.setData(Uri.parse(uri));
        intent.setPackage(packageName);
    }

    public static void recordPspResponse(ActivityCreateTransaction activity, HashMap<String, String> response) {
        activity.recordEventWithParams("sm_psp_response", new HashMap<>(response));
        fillPspResponse(activity, response, new OtpVerifyParams());
    }

    /** The PSP response of the pending transaction is sent to update it. */
    public static void fillPspResponse(ActivityCreateTransaction activity, HashMap response, OtpVerifyParams params) {
        params.setBpTransactionId(activity.bpTransactionId);
        params.setPspResponse(response);
        activity.presenter.get().updateTransaction(params, false);
    }

    @Override
    public void onPaymentModelSuccess(List<PaymentOption> body) {
        hideLoader();
        paymentModes = body;
        for (PaymentOption option : body) {
            if (option.isDefaultValue()) onPaymentOptionSelected(this, option);
        }
    }

    @Override
    public void onUpdateTransactionSuccess(TransactionDetail response) {
        hideLoader();
        Intent intent = new Intent(this, ActivityTransactionDetail.class);
        intent.putExtra("transaction_data", response);
        startActivity(intent);
        setResult(Activity.RESULT_OK);
        finish();
    }

    /** The transaction asks for an OTP: the dialog verifies it, or has it sent again. */
    @Override
    public void askOtp(String otpId) {
        bpTransactionId = otpId;
        new OtpDialog(this, otpId, new OtpListener() {
            @Override
            public void onResendOtp(String id) {
                ParamsRequest request = new ParamsRequest();
                request.setCommonParams(BasePresenter.getMetaData());
                HashMap<String, String> params = new HashMap<>();
                params.put("bp_txn_id", id);
                request.setParams(params);
                SuccessCallback<ApiResponse<Object>> onSent = ActivityCreateTransaction.this::onOtpResent;
                NetworkUtils.INSTANCE.enqueueWithCallbacks(MerchantApiCalls.sendMoneyApi.resendOtp(UserSessionHelper.getVisaId(), request),
                        onSent, new CallbackAdapter(presenter.get(), 0));
            }

            @Override
            public void onVerifyOtp(String id, String otp) {
                OtpVerifyParams params = new OtpVerifyParams();
                fillOtpRequest(id, otp, params);
                presenter.get().updateTransaction(params, false);
            }
        }).show();
    }

    @Override
    public void onError(ApiError apiError, String tag) {
        hideLoader();
        Toast.makeText(this, apiError.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onNoPspInstalled() {
        hideLoader();
        Toast.makeText(this, R.string.psp_not_found, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onOtpResent(ApiResponse<Object> apiResponse) {
        if (apiResponse != null && StringUtils2.isValidText(apiResponse.getMessage())) {
            Toast.makeText(this, apiResponse.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void openDeeplink(String rawDeepLinkUrl) {
        hideLoader();
        deeplinkManager.get().openDeeplink(this, rawDeepLinkUrl, null, 1);
    }

    /** No result of create_txn here asks for a PIN, so there is nothing to open. */
    @Override
    public void openPinAuth() {
    }

    /** The chosen UPI app pays the transaction; its answer comes back in onActivityResult. */
    @Override
    public void openPspApps(String packageName, String uri, String transactionId) {
        hideLoader();
        bpTransactionId = transactionId;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        configurePspIntent(packageName, uri, intent);
        startActivityForResult(intent, 1001);
    }
}

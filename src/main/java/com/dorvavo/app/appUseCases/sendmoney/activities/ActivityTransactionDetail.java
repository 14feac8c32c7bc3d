/*
 * Shows the details of one money transfer and lets the user share a screenshot of them. onCreate
 * takes one of three paths: it loads a transaction by the id in the "extra" bundle, shows a
 * serialized TransactionDetail from the intent and refreshes it if still pending, or closes with
 * RESULT_CANCELED. Results come back from TransactionStatusPresenter through
 * onTransactionDetailSuccess to replaceView and setData, or through onError. The model field holds
 * the last transaction shown, and fetchTransactionDetail reads it. Both share buttons request
 * storage permission, capture the screen and pass the image to the share handler.
 */
package com.dorvavo.app.appUseCases.sendmoney.activities;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvavo.app.R;
import com.dorvavo.app.appUseCases.components.ActivityFaqApi;
import com.dorvavo.app.appUseCases.requestMoney.constant.TransactionStatus;
import com.dorvavo.app.appUseCases.sendmoney.models.FundSourceBreakup;
import com.dorvavo.app.appUseCases.sendmoney.models.PayeeInfo;
import com.dorvavo.app.appUseCases.sendmoney.models.TransactionDetail;
import com.dorvavo.app.appUseCases.sendmoney.presenters.TransactionStatusPresenter;
import com.dorvavo.app.helperPackages.baseClasses.BaseLoaderActivity;
import com.dorvavo.app.helperPackages.extensions.LifecycleDisposables;
import com.dorvavo.app.helperPackages.utils.CurrencyFormatter;
import com.dorvavo.app.helperPackages.utils.GrantResult;
import com.dorvavo.app.helperPackages.utils.GrantResult2;
import com.dorvavo.app.helperPackages.utils.HelperUtils;
import com.dorvavo.app.helperPackages.utils.StringUtils2;

import app.lifecycle.ThemeResources;
import app.payment.model.PaymentMethod;
import payment.PaymentStatus;
import app.payment.model.TransferMode;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import com.dorvavo.app2.helperPackages.share.enums.EShareAppType;
import shareapi.ShareHandler;
import sharemodel.ShareContent;
import rxutil.RxFunctions;
import lazy.LazyLock;
import lazy.LazyValue;
import api.response.ApiError;

public class ActivityTransactionDetail extends BaseLoaderActivity implements TransactionStatusPresenter.TransactionStatusView {

    /**
     * Built on the first get(), so no presenter exists until fetchTransactionDetail needs one. It
     * is bound to this activity's lifecycle and reports back through the TransactionStatusView
     * callbacks below.
     */
    private LazyValue<TransactionStatusPresenter> mPresenter = LazyValue.of(() -> new TransactionStatusPresenter(getLifecycle(), this));

    private TextView dateTime;
    private TextView name;
    private TextView money;
    private TextView transactionInfo;
    private TextView phoneNumber;
    private TextView message;
    private TextView statusLabel;
    private TextView errorMessage;
    private ImageView statusIcon;
    private ImageView bankLogo;
    private LinearLayout dynamicLayout;
    private ConstraintLayout headerLayout;
    private ConstraintLayout mPaid2ParentCl;
    private ConstraintLayout helpLayout;
    private ImageView mPaymentModeIv;
    private ImageView whatsAppShare;
    private ImageView generalShare;

    private LinearLayout mMessageLl;

    /**
     * Holds the last transaction shown. It is set from the intent in onCreate and replaced by
     * replaceView on every presenter result. fetchTransactionDetail(null) reads its status and id,
     * so it must be set before that call.
     */
    private TransactionDetail model;

    /**
     * The animation view and its overlay container are looked up only when the success animation
     * first plays.
     */
    private LazyValue<LottieAnimationView> lAnimView = LazyValue.of(() -> findViewById(R.id.animation));
    private LazyValue<LinearLayout> lAnimLl = LazyValue.of(() -> findViewById(R.id.lAnimLl));

    /**
     * Static, so every instance of this screen shares one formatter. The doubled quote puts a
     * literal apostrophe before the two-digit year. The time is 12-hour with an AM/PM marker, and
     * month names are always in English whatever the device locale.
     */
    private static SimpleDateFormat mTimeFormat = new SimpleDateFormat("dd MMM ''yy | hh:mm a", Locale.ENGLISH);
    /**
     * Built once per activity on first use. is_from_transaction copies the is_from_create extra
     * and falls back to false when there is no intent. The same map goes with both share-click
     * events.
     */
    private LazyValue<HashMap<String, Object>> mEvent = LazyValue.of(() -> {
        HashMap<String, Object> _event = new HashMap<>();
        _event.put("is_from_transaction", getIntent() != null ? getIntent().getBooleanExtra("is_from_create", false) : false);
        return _event;
    });

    private TextView mTitleTv;

    /** The event parameters of this screen (CallbackAdapter kind 7 provides them). */
    public static HashMap<String, Object> provideTransactionValue(ActivityTransactionDetail activity) {
        // Calling this builds the shared event map if no one has asked for it yet.
        return activity.mEvent.get();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        trackScreenView("sm_txns_details");

        setContentView(R.layout.activity_transaction_detail);

        // initView must run before setAction, because setAction attaches listeners to the views
        // that initView looks up. Both must finish before the views are filled below.
        initLoader();
        initView();
        setAction();

        // With a bundle id, only a network fetch runs and the views stay empty until the presenter
        // answers. With a serialized model, the screen is drawn at once and may then be refreshed.
        // Without either, the caller gets RESULT_CANCELED.
        if(getIntent() != null && getIntent().getExtras() != null && getIntent().getBundleExtra("extra") != null) {
            fetchTransactionDetail(getIntent().getBundleExtra("extra").getString("id"));

        } else if(getIntent() != null && getIntent().getSerializableExtra("transaction_data") instanceof  TransactionDetail) {
            model = (TransactionDetail) getIntent().getSerializableExtra("transaction_data");
            replaceView(model);

            // A null id tells fetchTransactionDetail to use the model just stored rather than
            // fetch by id.
            fetchTransactionDetail(null);
        } else {
            setResult(RESULT_CANCELED, new Intent());
            finish();
        }
    }

    private void fetchTransactionDetail(String txnID) {
        // With no id, a request goes out only while the stored status is PENDING or
        // PENDING_REFUND, and any other status keeps what is on screen. getStatus() must be
        // non-null here, because equals is called on it.
        if(txnID == null) {
            if(model.getStatus().equals("PENDING")||model.getStatus().equals("PENDING_REFUND")){
                TransactionStatusPresenter presenter = mPresenter.get();
                // Each new fetch starts with retryCount at zero, so an earlier attempt's count
                // does not carry over. The third argument is true only on this refresh path and
                // false when loading by id.
                presenter.retryCount = 0;
                presenter.fetchTransactionStatus(model.getTransactionId(), true, true);
            }
        } else {
            TransactionStatusPresenter presenter = mPresenter.get();
            presenter.retryCount = 0;
            presenter.fetchTransactionStatus(txnID, true, false);
        }
    }

    private void initView() {
        statusIcon = findViewById(R.id.statusIcon);
        whatsAppShare = findViewById(R.id.whatsAppShare);
        generalShare = findViewById(R.id.generalShare);
        dateTime = findViewById(R.id.dateTime);
        transactionInfo = findViewById(R.id.transactionInfo);
        name = findViewById(R.id.name);
        money = findViewById(R.id.money);
        phoneNumber = findViewById(R.id.phoneNumber);
        bankLogo = findViewById(R.id.bankLogo);
        message = findViewById(R.id.message);
        statusLabel = findViewById(R.id.status_label);
        dynamicLayout = findViewById(R.id.dynamic_fund_source_container);
        errorMessage = findViewById(R.id.error_message);
        headerLayout = findViewById(R.id.headerLayout);
        helpLayout = findViewById(R.id.help_cl);
        mPaymentModeIv = findViewById(R.id.mPaymentModeIv);
        mMessageLl = findViewById(R.id.mMessageLl);
        mTitleTv = findViewById(R.id.title);
        mPaid2ParentCl = findViewById(R.id.mPaid2ParentCl);

        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
    }

    /** The back button (app.garroro.listeners.DispatchingClickListener kind 3). */
    public static void onViewClicked(ActivityTransactionDetail activity, View view) {
        // Has the same effect as the back_btn listener set in initView.
        activity.finish();
    }

    public static void updatePayeeInfo(ActivityTransactionDetail activity, PayeeInfo payeeInfo) {
        activity.bindPayee(payeeInfo);
    }

    public static TransactionStatusPresenter createPresenter(ActivityTransactionDetail activity) {
        // Builds a new presenter on every call, separate from the one cached in mPresenter.
        return new TransactionStatusPresenter(activity.getLifecycle(), activity);
    }

    /** The share button's storage-permission answer: the screenshot is shared to any app. */
    public static void onGrantResult(ActivityTransactionDetail activity, GrantResult result) {
        // The result is not inspected; the screen is captured as it looks at the moment the answer
        // arrives.
        ShareContent shareContent = new ShareContent();
        shareContent.uri = HelperUtils.captureScreenshot(activity);
        shareContent.target = EShareAppType.Other;
        activity.shareUtils.get().share(shareContent);
    }

    private void bindPayee(PayeeInfo payeeInfo) {

        // Fills the payee name, bank logo and primary info, then picks the payment-mode icon. The
        // constant's title is compared against the mode, so a null mode falls through to the
        // placeholder. For example, ACCOUNT gets the bank icon, while UPI and SCANNER both get the
        // VPA icon.
        name.setText(payeeInfo.getBeneficiaryName());

        String imageUrl = payeeInfo.getBankLogo();
        HelperUtils.loadImageUrl(this, bankLogo, imageUrl);

        phoneNumber.setText(payeeInfo.getPrimaryInfo());

        if(PaymentMethod.ACCOUNT.title.equals(payeeInfo.getPaymentMode())) {
            mPaymentModeIv.setImageDrawable(ThemeResources.DrawableResolver.resolve(this, R.drawable.ic_bank));
        } else if(PaymentMethod.UPI.title.equals(payeeInfo.getPaymentMode()) || PaymentMethod.SCANNER.title.equals(payeeInfo.getPaymentMode())) {
            mPaymentModeIv.setImageDrawable(ThemeResources.DrawableResolver.resolve(this, R.drawable.ic_vpa));
        } else {
            mPaymentModeIv.setImageDrawable(ThemeResources.DrawableResolver.resolve(this, R.drawable.ic_placeholder));
        }

    }

    private void checkPermissionAndShareInfo() {
        // The screenshot is taken only when a grant result arrives. Errors from the permission
        // request go to RxFunctions.DEFAULT_ERROR_CONSUMER.
        ConsumerSingleObserver<GrantResult2> observer = new ConsumerSingleObserver<GrantResult2>(result -> {
            Uri shareUri = HelperUtils.captureScreenshot(this);

            ShareHandler shareHandler = shareUtils.get();
            ShareContent shareContent = new ShareContent();
            shareContent.uri = shareUri;
            shareContent.target = EShareAppType.Other;

            shareHandler.share(shareContent);
        }, RxFunctions.DEFAULT_ERROR_CONSUMER);
        permissionsManager
                .requestPermissions(1891, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, true)
                .subscribe(observer);
        // The subscription is dropped when the activity is destroyed, so a late answer never
        // captures a finished screen.
        LifecycleDisposables.disposeWhenDestroyed(observer, this);
    }

    /** The WhatsApp share's storage-permission answer: the screenshot is shared. */
    public static void handleGrantResult(ActivityTransactionDetail activity, GrantResult2 result) {
        // Works like the general share, except ShareContent.target is left at whatever
        // ShareContent sets by default.
        Uri shareUri = HelperUtils.captureScreenshot(activity);

        ShareHandler shareHandler = activity.shareUtils.get();
        ShareContent shareContent = new ShareContent();
        shareContent.uri = shareUri;

        shareHandler.share(shareContent);
    }

    private void checkPermissionAndShareInfoOnWhatsApp() {
        // Sends the grant result to the static handleGrantResult, so the capture logic lives in
        // one place for this button.
        ConsumerSingleObserver<GrantResult2> observer = new ConsumerSingleObserver<GrantResult2>(result -> handleGrantResult(this, result), RxFunctions.DEFAULT_ERROR_CONSUMER);
        permissionsManager
                .requestPermissions(1891, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, true)
                .subscribe(observer);
        LifecycleDisposables.disposeWhenDestroyed(observer, this);
    }

    private void replaceView(TransactionDetail model) {

        // The field is updated before any rendering, so a later fetchTransactionDetail(null) sees
        // the newest status.
        this.model = model;

        boolean isFromCreate = getIntent().getBooleanExtra("is_from_create", false);

        // The animation plays only when both conditions hold. A successful transfer opened without
        // is_from_create, for example from history, renders at once through setData.
        if(PaymentStatus.SUCCESS.getStatusName().equals(model.getStatus()) && isFromCreate) {
            // play the success animation first, then show the details
            lAnimLl.get().setVisibility(View.VISIBLE);
            lAnimView.get().playAnimation();

            // Handler() with no arguments posts to this thread's looper. The details appear 2000
            // ms later, using the model captured by the lambda rather than the field.
            new Handler().postDelayed(() -> {

                // Skips the view updates if the activity was destroyed while the delay was
                // pending.
                if(getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                    lAnimLl.get().setVisibility(View.GONE);
                    setData(model);
                }

            }, 2000);
        } else {
            setData(model);
        }
    }

    private void setAction() {
        whatsAppShare.setOnClickListener(view -> {
            // Each share click logs its event with the shared parameter map before asking for
            // permission.
            recordEventWithParams("sm_transaction_detail_whatsapp_share_clicked", mEvent.get());
            checkPermissionAndShareInfoOnWhatsApp();
        });
        generalShare.setOnClickListener(view -> {
            recordEventWithParams("sm_transaction_detail_share_clicked", mEvent.get());
            checkPermissionAndShareInfo();
        });
        headerLayout.setOnClickListener(view -> {
            // A tap anywhere on the header acts like the system back action.
            onBackPressed();
        });

        helpLayout.setOnClickListener(v -> {
            recordEvent("sm_help_clicked");
            Intent intent = new Intent(this, ActivityFaqApi.class);
            // The FAQ screen is told which JSON document to load. FLAG_ACTIVITY_SINGLE_TOP reuses
            // an FAQ screen that is already on top instead of stacking a second one.
            intent.putExtra("cdn_api_name", "send_moneyFAQ.json");
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        });
    }

    @Override
    public void onError(ApiError errorDetail, String tag) {
        // Only failures tagged txn_details show a toast and close the screen; errors with other
        // tags are ignored here.
        if("txn_details".equals(tag)) {
            Toast.makeText(this, errorDetail.getMessage(), Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    public void onTransactionDetailSuccess(TransactionDetail responseRequestMoney) {
        // Every successful fetch goes through replaceView, so a SUCCESS that arrives while
        // is_from_create is set also plays the animation.
        replaceView(responseRequestMoney);
    }

    private void setData(TransactionDetail responseRequestMoney) {
        if(responseRequestMoney == null) {
            return;
        }

        // Status, amount, payee, id, note and time are filled only when a transaction id exists.
        // The fund-source section below runs either way.
        if(responseRequestMoney.getTransactionId() != null) {

            // SUCCESS and REFUNDED are the only statuses that show the share buttons. REFUNDED
            // uses the failed label, message and icon.
            if(TransactionStatus.SUCCESS.getVal().equals(responseRequestMoney.getStatus()) || TransactionStatus.REFUNDED.getVal().equals(responseRequestMoney.getStatus())) {

                if(TransactionStatus.SUCCESS.getVal().equals(responseRequestMoney.getStatus())) {
                    statusLabel.setText(getResources().getString(R.string.p2p_success));
                    mTitleTv.setText(getResources().getString(R.string.p2p_success_detail));
                    statusIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_round_right));
                } else {
                    statusLabel.setText(getResources().getString(R.string.p2p_failed));
                    mTitleTv.setText(getResources().getString(R.string.p2p_fail_msg));
                    statusIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_failed));
                }


                whatsAppShare.setVisibility(View.VISIBLE);
                generalShare.setVisibility(View.VISIBLE);
            } else {
                // PENDING, PENDING_REFUNDED and PENDING_ODB all show the clock icon. Any other
                // status, including unknown ones, is shown as cancelled. getStatus() must be
                // non-null, because equals is called on it.
                if(responseRequestMoney.getStatus().equals(TransactionStatus.PENDING.getVal()) || TransactionStatus.PENDING_REFUNDED.getVal().equals(responseRequestMoney.getStatus()) || TransactionStatus.PENDING_ODB.getVal().equals(responseRequestMoney.getStatus())){
                    statusIcon.setImageDrawable(getResources().getDrawable(R.drawable.clock));
                    statusLabel.setText(getResources().getString(R.string.p2p_pending));
                    mTitleTv.setText(getResources().getString(R.string.p2p_pending));
                }else {
                    statusIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_cancelled_));
                    statusLabel.setText(getResources().getString(R.string.p2p_cancelled));
                    mTitleTv.setText(getResources().getString(R.string.p2p_cancelled_msg));
                }
            }

            String errorMessageText = responseRequestMoney.getTransactionMessage();
            // The transaction message fills the error line only when StringUtils2 accepts it as
            // valid text; otherwise the line is hidden.
            if(StringUtils2.isValidText(errorMessageText)) {
                errorMessage.setVisibility(View.VISIBLE);
                errorMessage.setText(errorMessageText);
            } else {
                errorMessage.setVisibility(View.GONE);
            }

            // The amount is turned into a string, then formatted as a whole amount behind the
            // R.string.x prefix.
            String mRupeeAmountWholeText = getResources().getString(R.string.x) + CurrencyFormatter.formatWholeAmount(String.valueOf(responseRequestMoney.getAmount()));

            money.setText(mRupeeAmountWholeText);

            PayeeInfo payee = responseRequestMoney.getPaidToModel();

            synchronized (LazyLock.class) {
                // When getPaidToModel() is null, the payee views keep whatever they showed before.
                if(payee != null) {
                    bindPayee(payee);
                }
            }

            String textTransactionId = getResources().getString(R.string.transaction_id) + responseRequestMoney.getTransactionId();

            transactionInfo.setText(textTransactionId);

            // getMessage() must be non-null. An empty note hides the whole message row.
            if(responseRequestMoney.getMessage().isEmpty()){
                mMessageLl.setVisibility(View.GONE);
            }else {
                mMessageLl.setVisibility(View.VISIBLE);
                message.setText(responseRequestMoney.getMessage());
            }

            try {
                // The timestamp is in seconds and is scaled to the milliseconds the formatter
                // expects; 1,700 seconds becomes 1,700,000 ms. If formatting fails, the date view
                // keeps its old text.
                String finalTimeString = mTimeFormat.format(responseRequestMoney.getTimestamp() * 1000);
                dateTime.setText(finalTimeString);
            } catch (Exception ignored) {
            }

        }

        //adding fund source views
        dynamicLayout.removeAllViews();
        // The container is emptied just above on every render, so repeated results never stack
        // rows. For UPI, one row is added only when the breakup list has at least one entry. Its
        // logo comes from the first entry's source, with ic_vpa as the fallback.
        if (TransferMode.UPI.name().equals(responseRequestMoney.fundSource)) {
            List<FundSourceBreakup> fundSourceBreakupModelList = responseRequestMoney.getFundSourceBreakUpModels();
            if (fundSourceBreakupModelList != null && fundSourceBreakupModelList.size() > 0) {
                View fund_source_layout_view = LayoutInflater.from(this).inflate(R.layout.fund_source_layout, dynamicLayout, false);
                TextView fund_source_value = fund_source_layout_view.findViewById(R.id.fund_source_value_tv);
                TextView source_label = fund_source_layout_view.findViewById(R.id.source_label);
                // For REFUNDED, the row reads "deposited to", the paid-to section is hidden and
                // the amount turns blue. Every other status uses the success colour.
                if (TransactionStatus.REFUNDED.getVal().equals(responseRequestMoney.getStatus())) {
                    source_label.setText(getResources().getString(R.string.deposited_to));
                    mPaid2ParentCl.setVisibility(View.GONE);
                    fund_source_value.setTextColor(ThemeResources.ColorResolver.resolve(this, R.color.blue_v2));
                } else {
                    fund_source_value.setTextColor(ThemeResources.ColorResolver.resolve(this, R.color.success));
                }
                ImageView source_logo = fund_source_layout_view.findViewById(R.id.mPaymentModeIv);

                // Any amount not being returned gets a minus sign. For example, SUCCESS with 500
                // shows "-" plus formatAmount(500), while REFUNDED, PENDING_REFUNDED and
                // PENDING_ODB show the amount with no sign.
                fund_source_value.setText(!TransactionStatus.REFUNDED.getVal().equals(responseRequestMoney.getStatus()) && !TransactionStatus.PENDING_REFUNDED.getVal().equals(responseRequestMoney.getStatus()) && !TransactionStatus.PENDING_ODB.getVal().equals(responseRequestMoney.getStatus())?
                        "-" + CurrencyFormatter.formatAmount(responseRequestMoney.getAmount()):
                                                          CurrencyFormatter.formatAmount(responseRequestMoney.getAmount())
                );
                fund_source_layout_view.setId(View.generateViewId());
                dynamicLayout.addView(fund_source_layout_view);

                HelperUtils.loadImage(this, fundSourceBreakupModelList.get(0).getSource(), source_logo, R.drawable.ic_vpa);
            }
        } else if (TransferMode.BPB.name().equals(responseRequestMoney.fundSource)) {
            // For BPB, a header row with the minus-signed total is always added. One child row per
            // breakup entry follows, and a null list leaves only the header.
            View fund_source_layout_view = LayoutInflater.from(this).inflate(R.layout.fund_source_layout_new, dynamicLayout, false);
            TextView fund_source_value = fund_source_layout_view.findViewById(R.id.bpb_fund_source_value_tv);
            fund_source_value.setText("-" + CurrencyFormatter.formatAmount(responseRequestMoney.getAmount()));
            LinearLayout fundSourceValuesContainer = fund_source_layout_view.findViewById(R.id.fund_source_value_container_ll);
            List<FundSourceBreakup> fundSourceBreakupModelList = responseRequestMoney.getFundSourceBreakUpModels();
            if (fundSourceBreakupModelList != null) {
                for (FundSourceBreakup fundSourceBreakup : fundSourceBreakupModelList) {
                    View fundSourceValuesData = LayoutInflater.from(this).inflate(R.layout.item_fund_source_values, fundSourceValuesContainer, false);
                    TextView fundSourceLabelTv = fundSourceValuesData.findViewById(R.id.fund_source_label_tv);
                    // The same item layout is inflated once for each entry, so each copy gets
                    // fresh ids to avoid repeating one id inside the container.
                    fundSourceLabelTv.setId(View.generateViewId());
                    fundSourceLabelTv.setText(fundSourceBreakup.getSource());
                    TextView fundSourceLabelVl = fundSourceValuesData.findViewById(R.id.fund_source_label_vl);
                    fundSourceLabelVl.setId(View.generateViewId());
                    // If formatting one entry's amount fails, that value stays blank, but the row
                    // is still added.
                    try {
                        fundSourceLabelVl.setText(CurrencyFormatter.formatAmount(fundSourceBreakup.getAmount()));
                    } catch (Exception ignored) {
                    }
                    fundSourceValuesData.setId(View.generateViewId());
                    fundSourceValuesContainer.addView(fundSourceValuesData);
                }
            }
            // The header is attached only after all of its breakup rows are in place.
            dynamicLayout.addView(fund_source_layout_view);
        }
    }
}

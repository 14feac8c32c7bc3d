/*
 * Runs a three-tab send-money screen (bank account, UPI, mobile number) and sends each way of
 * choosing a payee to the presenter's beneficiary lookup. onCreate builds the PagerController,
 * which wires the ViewPager, tab rows and submit button, and then initUI fills the adapter with
 * the three fragments, whose FormHolder callbacks sit in iFragmentCb indexed by the FRAG_
 * constants. Fragments report validity through onFormValidity and ask for a scan, a contact or a
 * list reload through onMessage. The proceed button, a QR scan result and a picked contact all
 * lead to fetchBeneficiaryInfo. The presenter answers through the SendMoneyView callbacks, which
 * pass transaction lists back to the fragments or start the next activity.
 */
package com.dorvavo.app.appUseCases.sendmoney.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.compose.ui.graphics.colorspace.q_2;
import androidx.compose.ui.graphics.colorspace.r_2;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorvavo.app.R;
import com.dorvavo.app.appUseCases.home.activities.CustomScannerActivity;
import com.dorvavo.app.appUseCases.requestMoney.model.Customer;
import com.dorvavo.app.appUseCases.sendmoney.fragments.FragmentBankAccount;
import com.dorvavo.app.appUseCases.sendmoney.fragments.FragmentMobileNumber;
import com.dorvavo.app.appUseCases.sendmoney.fragments.FragmentUpi;
import com.dorvavo.app.appUseCases.sendmoney.models.TransactionDetail;
import com.dorvavo.app.appUseCases.sendmoney.models.TransactionInfo;
import com.dorvavo.app.appUseCases.sendmoney.models.SendMoneyParams;
import com.dorvavo.app.appUseCases.sendmoney.models.SuggestedBeneficiaryInfo;
import com.dorvavo.app.appUseCases.sendmoney.models.PaymentTarget;
import com.dorvavo.app.appUseCases.sendmoney.presenters.SendMoneyPresenter2;
import com.dorvavo.app.helperPackages.baseClasses.BaseLoaderActivity;
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication;
import com.dorvavo.app.helperPackages.extensions.LifecycleDisposables;
import com.dorvavo.app.helperPackages.networking.MerchantApiCalls;
import com.dorvavo.app.helperPackages.utils.StringUtils2;
import com.dorvavo.app.helperPackages.utils.GrantResult2;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adapters.SendMoneyFragmentTabsAdapter;
import api.response.ApiError;
import app.callback.FormHolder;
import lazy.LazyValue;
import common.Scopes;
import app.dialogs2.AppointmentClickListener;
import app.dialogs2.SendMoneyDialog;
import app.dialogs2.SendMoneyModeClickListener;
import app.dialogs2.WidgetClickListener;
import app.sendmoney.callbacks.SendMoneyFormView;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import app.payment.model.PaymentMethod;
import io.reactivex.Single;
import rxfunctions.RxFunctions;
import errors.FormException;

public class ActivitySendMoney extends BaseLoaderActivity implements SendMoneyFormView, SendMoneyPresenter2.SendMoneyView {

    /**
     * Request code for ActivityCreateTransaction. When that screen returns, with any result code,
     * every form is cleared and the lists are reloaded.
     */
    private static final int REQUEST_CODE_TRANS_LIST = 202;
    /**
     * Used twice: fragments send it through onMessage to ask for a contact pick, and
     * ActivityContact's result comes back under it.
     */
    private static final int REQUEST_CODE_PICK_CONTACT = 203;

    /**
     * Tab indexes. They must match the order in which initUI adds the fragments, because they
     * index iFragmentCb and formStatusArr and are passed to setCurrentItem as page positions.
     */
    private static final int FRAG_BANK = 0;
    private static final int FRAG_UPI = 1;
    private static final int FRAG_MOBILE = 2;

    private PagerController mController;
    /**
     * The presenter is built on the first get(). In onCreate that happens in loadTransactions,
     * after the views and fragments exist.
     */
    private LazyValue<SendMoneyPresenter2> mPresenter = LazyValue.of(() -> new SendMoneyPresenter2(getLifecycle(), this));

    /**
     * Slots are filled only in initUI, so any call that reaches a holder before initUI runs finds
     * null.
     */
    private FormHolder<SendMoneyParams>[] iFragmentCb = new FormHolder[3]; // Fragment callbacks
    /**
     * Set by onPageSelected. It starts at 0 (FRAG_BANK) until the first page change.
     */
    private int activeFragmentIndex;
    /**
     * Last validity reported for each tab, so returning to a tab restores its submit-button state.
     * All three start false.
     */
    private boolean[] formStatusArr = new boolean[3];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);

        trackScreenView("send_money");
        setContentView(R.layout.activity_new_send_money);
        initLoader();
        // The controller's constructor calls findViewById, so it must run after setContentView,
        // and initUI reads its pagerAdapter.
        mController = new PagerController();
        initUI();
        // The fetched lists come back through onAccountTransactionsFetched,
        // onUpiTransactionsFetched and onMobileFetched.
        mPresenter.get().loadTransactions();
    }

    private void initUI() {
        // initialize fragments
        ArrayList<Fragment> fragmentList = new ArrayList<>();

        FragmentBankAccount fragmentBank = new FragmentBankAccount();
        iFragmentCb[FRAG_BANK] = fragmentBank;
        fragmentList.add(fragmentBank);

        FragmentUpi fragmentUpi = new FragmentUpi();
        iFragmentCb[FRAG_UPI] = fragmentUpi;
        fragmentList.add(fragmentUpi);

        FragmentMobileNumber fragmentMobileNumber = new FragmentMobileNumber();
        iFragmentCb[FRAG_MOBILE] = fragmentMobileNumber;
        fragmentList.add(fragmentMobileNumber);

        // The adapter's list is replaced in place. notifyDataSetChanged makes the ViewPager pick
        // up the page count, which goes from 0 to 3.
        SendMoneyFragmentTabsAdapter pagerAdapter = mController.pagerAdapter;
        ArrayList pages = pagerAdapter.fragments;
        pages.clear();
        pages.addAll(fragmentList);
        pagerAdapter.notifyDataSetChanged();

        findViewById(R.id.ivBack).setOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Scan and contact results are read only on RESULT_OK. The transaction-list code further
        // down is handled outside this check.
        if (resultCode == Activity.RESULT_OK) {
            PaymentTarget paymentTarget = null;
            // If the scan is cancelled or has empty contents, paymentTarget stays null and a toast
            // is shown instead of a lookup.
            if (requestCode == IntentIntegrator.REQUEST_CODE && data != null) {
                IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                if (result != null && StringUtils2.isNotEmpty(result.getContents())) {
                    paymentTarget = new SendMoneyParams();
                    synchronized (Scopes.class) {
                        paymentTarget.setIntent(result.getContents());
                        paymentTarget.setMode(PaymentMethod.SCANNER.title);
                    }
                }

                if (paymentTarget != null) {
                    mPresenter.get().fetchBeneficiaryInfo(paymentTarget);
                } else {
                    Toast.makeText(this, getString(R.string.toast_invalid_qr), Toast.LENGTH_LONG).show();
                }

            } else if (requestCode == REQUEST_CODE_PICK_CONTACT) {
                // A target is built only when the "contact" extra is a Customer. Otherwise
                // fetchBeneficiaryInfo receives null.
                if (data != null) {
                    Serializable serializableExtra = data.getSerializableExtra("contact");
                    if (serializableExtra instanceof Customer) {
                        Customer contact = (Customer) serializableExtra;
                        paymentTarget = new PaymentTarget();
                        Scopes.apply(paymentTarget, target -> target.setContact(contact));
                    }
                }

                mPresenter.get().fetchBeneficiaryInfo(paymentTarget);
            }
        }

        // This sits outside the RESULT_OK block, so a cancelled return from the create-transaction
        // screen also resets all three forms and reloads.
        if (requestCode == REQUEST_CODE_TRANS_LIST) {
            for (FormHolder<SendMoneyParams> holder : iFragmentCb) {
                holder.clearForm();
            }
            mPresenter.get().loadTransactions();
        }
    }

    /**
     * Opens ActivityContact for a result only when permission is granted. freshGrant limits the
     * accepted event to grants made just now, while every denial is recorded.
     */
    public void onContactPermissionResult(GrantResult2 result) throws Exception {
        if (result.granted) {
            if (result.freshGrant) recordEvent("sm_contact_permission_accepted");
            Intent intent = new Intent(this, ActivityContact.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivityForResult(intent, REQUEST_CODE_PICK_CONTACT);
        } else {
            recordEvent("sm_contact_permission_rejected");
        }
    }

    /**
     * A camera denial ends here with no feedback. The scan is limited to QR codes and uses
     * IntentIntegrator.REQUEST_CODE, so its result reaches the scan branch of onActivityResult.
     */
    private void onCameraPermissionResult(GrantResult2 result) throws Exception {
        if (!result.granted) {
            return;
        }
        IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.setOrientationLocked(false);
        integrator.setCaptureActivity(CustomScannerActivity.class);
        String prompt = DorvaVoApplication.appContext.getString(R.string.scan_qr_prompt);
        integrator.setPrompt(prompt);
        integrator.setBeepEnabled(true);
        integrator.setRequestCode(IntentIntegrator.REQUEST_CODE);
        integrator.setDesiredBarcodeFormats(Arrays.asList(IntentIntegrator.QR_CODE));
        integrator.initiateScan();
    }

    /**
     * Dispatches fragment requests by code. The scan and contact codes are the same ones the
     * activity uses for its own results.
     */
    @Override
    public void onMessage(int request_code, Object data) {
        RxFunctions.ErrorConsumer consumer = RxFunctions.ERROR_CONSUMER;

        switch (request_code) {
            case IntentIntegrator.REQUEST_CODE: {
                // The permission Single emits a GrantResult2 to onCameraPermissionResult and sends
                // errors to the shared error consumer. Tying the observer to the activity's
                // destruction stops the callback after the screen is gone.
                Single<GrantResult2> cameraPermission = permissionsManager.requestPermissions(400, new String[]{Manifest.permission.CAMERA}, true);
                ConsumerSingleObserver<GrantResult2> observer = new ConsumerSingleObserver<>(this::onCameraPermissionResult, consumer);
                cameraPermission.subscribe(observer);
                LifecycleDisposables.disposeWhenDestroyed(observer, this);
                return;
            }

            case REQUEST_CODE_PICK_CONTACT: {
                // Contact permission goes through the same flow as the camera, with request id 401
                // and the third argument false.
                Single<GrantResult2> contactPermission = permissionsManager.requestPermissions(401, new String[]{Manifest.permission.READ_CONTACTS}, false);
                ConsumerSingleObserver<GrantResult2> observer = new ConsumerSingleObserver<>(this::onContactPermissionResult, consumer);
                contactPermission.subscribe(observer);
                LifecycleDisposables.disposeWhenDestroyed(observer, this);
                return;
            }

            // Only a TransactionInfo payload is acted on; any other payload is ignored. The status
            // lookup is keyed by its getBpTxnId.
            case 5000:
                if (data instanceof TransactionInfo) {
                    TransactionInfo transaction = (TransactionInfo) data;
                    mPresenter.get().fetchTransactionStatus(transaction.getBpTxnId(), false, false);
                }
                return;

            // These three codes skip presenter.loadTransactions. They show the loader, clear the
            // presenter's initial-load flag and call the API directly, sending the response and
            // errors to the presenter's static handlers.
            case 5001:
            case 5002:
            case 5003: {
                // reload the transaction lists
                SendMoneyPresenter2 presenter = mPresenter.get();
                presenter.view.showLoader("");
                presenter.setInitialLoad(false);
                MerchantApiCalls.fetchSendMoneyTxns(response -> SendMoneyPresenter2.onReceivedSuccessMsg(presenter, (api.response.ApiResponse) response),
                        (error, tag) -> SendMoneyPresenter2.handleError(presenter, error, tag), false);
                return;
            }

            default:return;
        }
    }

    @Override
    public void onFormValidity(boolean valid) {
        mController.submitButton.setEnabled(valid);
        formStatusArr[activeFragmentIndex] = valid;
    }

    /**
     * Static entry point that lets code outside the class run the same path as the submit button.
     */
    public static void triggerProceed(ActivitySendMoney activity) {
        activity.onProceedClicked();
    }

    /**
     * getForm throws FormException when the input fails validation. The exception is swallowed, so
     * nothing is sent. An index outside 0 to 2 also leaves form null.
     */
    private void onProceedClicked() {
        SendMoneyParams form = null;
        try {
            switch (activeFragmentIndex) {
                case FRAG_BANK:
                    form = iFragmentCb[FRAG_BANK].getForm();
                    break;
                case FRAG_UPI:
                    form = iFragmentCb[FRAG_UPI].getForm();
                    break;
                case FRAG_MOBILE:
                    form = iFragmentCb[FRAG_MOBILE].getForm();
                    break;
            }

            if (form != null) {
                mPresenter.get().fetchBeneficiaryInfo(form);
            }
        } catch (FormException validationException) {
        }
    }

    @Override
    public SendMoneyPresenter2 getPresenter() {
        return mPresenter.get();
    }

    @Override
    public void onError(ApiError apiError, String tag) {
        Toast.makeText(this, apiError.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAccountTransactionsFetched(List<TransactionInfo> list) {
        // Each list goes to the fragment of its own tab under message code 5004.
        iFragmentCb[FRAG_BANK].onMessage(5004, list);
    }

    @Override
    public void onUpiTransactionsFetched(List<TransactionInfo> list) {
        iFragmentCb[FRAG_UPI].onMessage(5004, list);
    }

    @Override
    public void onMobileFetched(List<TransactionInfo> list) {
        iFragmentCb[FRAG_MOBILE].onMessage(5004, list);
    }

    @Override
    public void onValidBeneficiary(SuggestedBeneficiaryInfo beneficiaryDetails) {
        Intent intent = new Intent(this, ActivityCreateTransaction.class);
        synchronized (Scopes.class) {
            putValidBeneficiary(beneficiaryDetails, intent);
        }
        startActivityForResult(intent, REQUEST_CODE_TRANS_LIST);
    }

    @Override
    public void openOtherOption(String[] remPayModes) {
        q_2 onModeSelected = new q_2(this, 4);
        Dialog dialog = new SendMoneyDialog(this);
        dialog.setContentView(R.layout.dialog_payment_mode);
        // The cancel row only dismisses the dialog. Each of the three mode rows gets its own
        // listener type, built with the same dialog, the same handler and 0.
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        LinearLayout ll_account = dialog.findViewById(R.id.ll_account);
        LinearLayout ll_upi = dialog.findViewById(R.id.ll_upi);
        LinearLayout ll_mobile = dialog.findViewById(R.id.ll_mobile);
        ll_account.setOnClickListener(new SendMoneyModeClickListener(dialog, onModeSelected, 0));
        ll_upi.setOnClickListener(new WidgetClickListener(dialog, onModeSelected, 0));
        ll_mobile.setOnClickListener(new AppointmentClickListener(dialog, onModeSelected, 0));

        if (PaymentMethod.UPI.title.equals(remPayModes[0])) {
            ll_upi.setVisibility(View.GONE);
        } else if (PaymentMethod.ACCOUNT.title.equals(remPayModes[0])) {
            ll_account.setVisibility(View.GONE);
        } else {
            ll_mobile.setVisibility(View.GONE);
        }

        TextView textView = dialog.findViewById(R.id.tvAccountNumber);
        textView.setText(remPayModes[1]);

        // When the dialog has a window, it fills the screen on a transparent background so the
        // layout draws its own frame.
        Scopes.configure(dialog.getWindow(), window -> {
            if (window != null) {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        });

        dialog.show();
    }

    @Override
    public void onTransactionDetailSuccess(TransactionDetail txnDetail) {
        Intent intent = new Intent(this, ActivityTransactionDetail.class);
        Scopes.apply(intent, target -> putTransactionDetail(txnDetail, target));
        startActivity(intent);
    }

    /**
     * The receiving activities read these extras by key: "valid_data", "transaction_data" and
     * "transaction_list".
     */
    private static void putValidBeneficiary(SuggestedBeneficiaryInfo details, Intent intent) {
        intent.putExtra("valid_data", details);
    }

    private static void putTransactionDetail(TransactionDetail detail, Intent intent) {
        intent.putExtra("transaction_data", detail);
    }

    private static void putTransactionList(ArrayList<TransactionInfo> list, Intent intent) {
        intent.putExtra("transaction_list", list);
    }


    @Override
    public void onAllTransactionsFetched(ArrayList<TransactionInfo> list) {
        Intent intent = new Intent(ActivitySendMoney.this, ActivityAllTransactions.class);
        Scopes.apply(intent, target -> putTransactionList(list, target));
        startActivity(intent);
    }


    /**
     * Static entry point for outside callers that switches the pager to the tab for a payment
     * method.
     */
    public static void selectPaymentModeTab(ActivitySendMoney activity, PaymentMethod ePaymentMode) {
        activity.onNoMobileLinked(ePaymentMode);
    }

    private void onNoMobileLinked(PaymentMethod ePaymentMode) {
        // Pages 1, 0 and 2 equal FRAG_UPI, FRAG_BANK and FRAG_MOBILE. Any other method leaves the
        // page unchanged.
        if (ePaymentMode == PaymentMethod.UPI) {
            mController.viewPager.setCurrentItem(1);
        } else if (ePaymentMode == PaymentMethod.ACCOUNT) {
            mController.viewPager.setCurrentItem(0);
        } else if (ePaymentMode == PaymentMethod.MOBILE) {
            mController.viewPager.setCurrentItem(2);
        }
    }

    /**
     * Owns the tab views, pager and submit button, and listens for page changes to keep the active
     * index, button state and tab styling in step.
     */
    public final class PagerController implements ViewPager.OnPageChangeListener {
        public final LinearLayout accountTab;
        public final LinearLayout upiTab;
        public final LinearLayout mobileTab;

        public final TextView accountLabel;
        public final TextView mobileLabel;
        public final ImageView accountIcon;
        public final ImageView upiIcon;
        public final ImageView upiLabelIcon;
        public final ImageView mobileIcon;

        public final Button submitButton;
        public final ViewPager viewPager;

        public final SendMoneyFragmentTabsAdapter pagerAdapter;
        /**
         * Kept so holders of the controller can reach the activity it belongs to.
         */
        public final ActivitySendMoney outer = ActivitySendMoney.this;

        public PagerController() {
            accountTab = findViewById(R.id.ll_account);
            upiTab = findViewById(R.id.ll_upi);
            mobileTab = findViewById(R.id.ll_mobile);

            accountLabel = findViewById(R.id.tv_account);
            mobileLabel = findViewById(R.id.tv_mobile);

            accountIcon = findViewById(R.id.iv_account);
            upiIcon = findViewById(R.id.iv_upi);
            upiLabelIcon = findViewById(R.id.iv_upi_label);
            mobileIcon = findViewById(R.id.iv_mobile);

            submitButton = findViewById(R.id.btn_next);

            viewPager = findViewById(R.id.viewpager);

            pagerAdapter = new SendMoneyFragmentTabsAdapter(getSupportFragmentManager(), 1);
            pagerAdapter.fragments = new ArrayList<>();
            // A limit of 3 keeps all three fragments alive, so their forms and reported validity
            // survive tab switches.
            viewPager.setOffscreenPageLimit(3);
            viewPager.setAdapter(pagerAdapter);
            // Tab rows only move the pager. Index tracking and styling happen in onPageSelected.
            accountTab.setOnClickListener(v -> viewPager.setCurrentItem(FRAG_BANK));
            upiTab.setOnClickListener(v -> viewPager.setCurrentItem(FRAG_UPI));
            mobileTab.setOnClickListener(v -> viewPager.setCurrentItem(FRAG_MOBILE));

            viewPager.addOnPageChangeListener(this);

            // The button stays disabled until a fragment reports a valid form through
            // onFormValidity.
            submitButton.setEnabled(false);
            submitButton.setText(getString(R.string.tv_send_money));
            // The button and triggerProceed both reach onProceedClicked.
            submitButton.setOnClickListener(v -> onProceedClicked());
        }

        /**
         * Styles one tab as active or inactive by swapping its icon, row background and text
         * colour. The UPI tab has no text label, so its second image is swapped instead. The
         * default case falls into FRAG_MOBILE, so an unknown index styles the mobile tab.
         */
        public final void highlightTab(int i, boolean highlight) {
            ActivitySendMoney parent = ActivitySendMoney.this;
            switch (i) {
                case FRAG_BANK:
                    Drawable drawableBank = ContextCompat.getDrawable(parent, highlight ? R.drawable.ic_bank_account_selected : R.drawable.ic_bank_account_inactive);
                    accountIcon.setBackground(drawableBank);
                    Drawable backgroundBank = ContextCompat.getDrawable(parent, highlight ? R.drawable.ripple_active_bg : R.drawable.ripple_in_active_bg);
                    accountTab.setBackground(backgroundBank);
                    int textColorBank = ContextCompat.getColor(parent, highlight ? com.dorvavo.widgets.R.color.white : R.color.fill_9);
                    accountLabel.setTextColor(textColorBank);
                    break;
                case FRAG_UPI:
                    Drawable drawableUpi = ContextCompat.getDrawable(parent, highlight ? R.drawable.ic_send_money_upi_active : R.drawable.ic_send_money_upi_inactive);
                    upiIcon.setBackground(drawableUpi);
                    Drawable backgroundUpi = ContextCompat.getDrawable(parent, highlight ? R.drawable.ripple_active_bg : R.drawable.ripple_in_active_bg);
                    upiTab.setBackground(backgroundUpi);
                    Drawable upiDrawable = ContextCompat.getDrawable(parent, highlight ? R.drawable.ic_bhim_upi : R.drawable.ic_bhim_upi_inactive);
                    upiLabelIcon.setBackground(upiDrawable);
                    break;
                default:
                case FRAG_MOBILE:
                    Drawable iconDrawableMobile = ContextCompat.getDrawable(parent, highlight ? R.drawable.ic_mobile_number_selected : R.drawable.ic_mobile_number_inactive);
                    mobileIcon.setBackground(iconDrawableMobile);
                    Drawable backgroundDrawableMobile = ContextCompat.getDrawable(parent, highlight ? R.drawable.ripple_active_bg : R.drawable.ripple_in_active_bg);
                    mobileTab.setBackground(backgroundDrawableMobile);
                    int textColorMobile = ContextCompat.getColor(parent, highlight ? com.dorvavo.widgets.R.color.white : R.color.fill_9);
                    mobileLabel.setTextColor(textColorMobile);
                    break;
            }
        }

        @Override
        public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        /**
         * Runs in this order: record the new index, restore that tab's saved validity to the
         * button, restyle all three tabs, and for the mobile tab ask for contact permission.
         */
        @Override
        public final void onPageSelected(int position) {
            ActivitySendMoney parent = ActivitySendMoney.this;
            parent.activeFragmentIndex = position;
            boolean valid = parent.formStatusArr[position];
            parent.mController.submitButton.setEnabled(valid);

            switch (position) {
                case FRAG_BANK:
                    highlightTab(FRAG_BANK, true);
                    highlightTab(FRAG_UPI, false);
                    highlightTab(FRAG_MOBILE, false);
                    break;
                case FRAG_UPI:
                    highlightTab(FRAG_BANK, false);
                    highlightTab(FRAG_UPI, true);
                    highlightTab(FRAG_MOBILE, false);
                    break;
                // Placing default before FRAG_MOBILE makes any unexpected position highlight the
                // mobile tab.
                default:
                case FRAG_MOBILE:
                    highlightTab(FRAG_BANK, false);
                    highlightTab(FRAG_UPI, false);
                    highlightTab(FRAG_MOBILE, true);
                    break;
            }

            // Every time the mobile tab is selected, contact permission is requested with id 402
            // and the asked event is recorded, even when permission was granted before.
            if (position == FRAG_MOBILE) {
                Single<GrantResult2> contactPermissionSource = parent.permissionsManager.requestPermissions(
                        402, new String[]{Manifest.permission.READ_CONTACTS}, false);
                r_2 onContactPermission = new r_2(this, 6);
                RxFunctions.ErrorConsumer errorConsumer = RxFunctions.ERROR_CONSUMER;
                ConsumerSingleObserver<GrantResult2> observer = new ConsumerSingleObserver<>(onContactPermission, errorConsumer);
                contactPermissionSource.subscribe(observer);
                // Disposal is tied to the activity, not this controller, since the activity's
                // lifecycle ends the subscription.
                LifecycleDisposables.disposeWhenDestroyed(observer, parent);
                parent.recordEvent("sm_contact_permission_asked");
            }
        }

        @Override
        public final void onPageScrollStateChanged(int state) {
        }
    }

}

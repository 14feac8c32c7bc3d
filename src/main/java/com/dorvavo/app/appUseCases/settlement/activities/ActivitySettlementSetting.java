/*
 * Shows settlement bank details and lets the user toggle between the instant and EOD settlement
 * modes behind a confirmation dialog. onCreate builds the UI, which wires the clicks, registers
 * observers on the presenter's email and contact values, and asks the presenter for settlement
 * data and support info. The presenter answers through settlementSettingsFetched, which fills the
 * bank fields and binds the switch. Toggling stores the new state in the presenter and opens the
 * dialog: its yes action sends that state back, and its other action redraws the switch from the
 * fetched data. The presenter, the dialog and the message view are each created lazily on first
 * use.
 */
package com.dorvavo.app.appUseCases.settlement.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.graphics.n0_2;

import app.ui.ViewClickDispatcher;

import com.dorvavo.app.R;
import com.dorvavo.app.helperPackages.baseClasses.BaseLoaderActivity;
import com.dorvavo.app.helperPackages.bpconfig.models.BPConfigModel;
import com.dorvavo.app.helperPackages.utils.HelperUtils;
import com.dorvavo.app.helperPackages.utils.StringUtils2;

import app.lifecycle.ThemeResources;
import app.config.ConfigRepository;
import app.deeplink.DeepLinkRouter;
import dialogactions.NegativeButtonProvider;
import dialogbuttons.PositiveButtonProvider;
import app.click.DialogClickListener;
import app.ui.dialog.StatusDialog;
import dialogviews.MessageViewProvider;
import api.response.ApiError;
import lazy.LazyValue;
import common.MainThreadPoster;

import settlement.SettlementSettingsPresenter;
import settlement.SettlementSettingsPresenter.SettlementSettingsView;
import settings.SettlementSettingsResponse;

public class ActivitySettlementSetting extends BaseLoaderActivity implements SettlementSettingsView {
    /**
     * Checked means the non-instant mode; setSettlementSwitch sets it from the fetched data.
     */
    private SwitchCompat sw;
    private TextView instantSettlementTitle, eodSettlementTitle;

    private final LazyValue<TextView> lSettleMsgTv = LazyValue.of(this::findSettleMsgView);
    /**
     * Created once on first get with this activity as its view, so every later get reaches the
     * same presenter and its stored switch state.
     */
    private final LazyValue<SettlementSettingsPresenter> lSettlementSettingActivityPresenter = LazyValue.of(this::createPresenter);
    private final LazyValue<StatusDialog> lMessageDialog = LazyValue.of(this::createMessageDialog);
    /**
     * Null until the first fetch arrives. setSettlementSwitch dereferences it, so that method must
     * run only after settlementSettingsFetched.
     */
    private SettlementSettingsResponse settlementSettingsData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlement_setting);
        initLoader();
        initUI();
        trackScreenView("settlement_settings");
    }

    /**
     * The three view fields must be assigned before setSettlementTypeVisibility, which
     * dereferences them. The two presenter requests go out last, after the observers are
     * registered.
     */
    private void initUI() {
        findViewById(R.id.ib_back).setOnClickListener(this::handleBackClick);
        findViewById(R.id.ib_settle_settings).setOnClickListener(this::handleSettingClick);
        sw = findViewById(R.id.cb_change_settle);
        instantSettlementTitle = findViewById(R.id.instant_settlement_title);
        eodSettlementTitle = findViewById(R.id.eod_settlement_title);
        setSettlementTypeVisibility();
        findViewById(R.id.ll_contact_container).setOnClickListener(this::onContactClicked);
        findViewById(R.id.ll_email_container).setOnClickListener(this::handleEmailClick);
        setObservers();
        lSettlementSettingActivityPresenter.get().getSettlementSettingsData();
        lSettlementSettingActivityPresenter.get().getSupportInfo();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private TextView findSettleMsgView() {
        return findViewById(R.id.settle_msg_tv);
    }

    public SettlementSettingsPresenter createPresenter() {
        return new SettlementSettingsPresenter(this);
    }

    /**
     * Sends the state captured by the switch listener, so it must run after a toggle has stored
     * mSettlmentSwitchState.
     */
    public void changeSettlementSetting2() {
        lSettlementSettingActivityPresenter.get().changeSettlementSetting(lSettlementSettingActivityPresenter.get().mSettlmentSwitchState);
    }

    /**
     * Builds the confirmation dialog once. The cross and No buttons share one listener, Yes gets
     * its own, and the two actions are assigned only after the views and texts are set.
     */
    private StatusDialog createMessageDialog() {
        StatusDialog dialog = new StatusDialog(this);
        LazyValue titleTv = dialog.titleView = LazyValue.of(() -> (TextView) new n0_2(dialog, 9).getValue());
        LazyValue messageTv = dialog.messageView = LazyValue.of(new MessageViewProvider(dialog, 9));
        LazyValue yesButton = dialog.positiveButton = LazyValue.of(new PositiveButtonProvider(dialog, 4));
        LazyValue noButton = dialog.negativeButton = LazyValue.of(new NegativeButtonProvider(dialog, 9));
        dialog.positiveAction = null;
        dialog.negativeAction = null;
        dialog.setContentView(R.layout.small_alert_double_button);
        // Back presses and outside touches do not dismiss the dialog, so the user must answer
        // through a button.
        dialog.setCancelable(false);
        ViewClickDispatcher cancelListener = new ViewClickDispatcher(dialog, 3);
        View btCrossDismiss = dialog.findViewById(R.id.bt_cross_dismiss);
        btCrossDismiss.setOnClickListener(cancelListener);
        Button btYes = (Button) yesButton.get();
        btYes.setOnClickListener(new DialogClickListener(dialog, 5));
        Button btNo = (Button) noButton.get();
        btNo.setOnClickListener(cancelListener);
        String title = getString(R.string.title_message);
        ((TextView) titleTv.get()).setText(title);
        String msg = getString(R.string.lbl_change_settle_frequency);
        ((TextView) messageTv.get()).setText(msg);
        dialog.positiveAction = this::changeSettlementSetting2;
        // Redraws the switch from the last fetched data, which undoes the pending toggle when this
        // action runs.
        dialog.negativeAction = this::setSettlementSwitch;
        return dialog;
    }


    /**
     * Observer for the presenter's email value; each emission makes ll_eta_msg visible.
     */
    private void showSettleMsg(String msg) {
        ((TextView) findViewById(R.id.ll_eta_msg)).setVisibility(View.VISIBLE);
    }

    /**
     * Appends msg after the need_help string and a space, so for msg "X" the hint ends with " X".
     */
    public void showSupportInfo(String msg) {
        ((TextView) findViewById(R.id.contact_us_hint_tv)).setText(getString(R.string.need_help) + " " + msg);
    }


    @Override
    public void settlementSettingsFetched(SettlementSettingsResponse settlementSettingsData) {
        // A response that arrives after the screen has begun closing is dropped before any view or
        // field is touched.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        this.settlementSettingsData = settlementSettingsData;
        // Each bank field is written only when its text passes isValidText, so empty values leave
        // the layout's default text.
        if (StringUtils2.isValidText(settlementSettingsData.getBankLogo())) {
            com.bumptech.glide.Glide.with(this).load(settlementSettingsData.getBankLogo()).into((ImageView) findViewById(R.id.scan_pay_bank_logo));
        }
        if (StringUtils2.isValidText(settlementSettingsData.getBeneficiaryName())) {
            ((TextView) findViewById(R.id.bank_name)).setText(settlementSettingsData.getBeneficiaryName());
        }
        if (StringUtils2.isValidText(settlementSettingsData.getBranch())) {
            ((TextView) findViewById(R.id.bank_branch)).setText(settlementSettingsData.getBranch());
        }
        if (StringUtils2.isValidText(settlementSettingsData.getAccount())) {
            String accountNumber = settlementSettingsData.getAccount();
            ((TextView) findViewById(R.id.bank_account)).setText(accountNumber);
        }
        if (StringUtils2.isValidText(settlementSettingsData.getIfsc())) {
            ((TextView) findViewById(R.id.bank_ifsc)).setText(settlementSettingsData.getIfsc());
        }
        setSettlementSwitch();
    }

    /**
     * Static entry point for dispatchers that hold the activity, since onSettingClicked is
     * private.
     */
    public static void onSettingsAction(ActivitySettlementSetting activity) {
        activity.onSettingClicked();
    }

    private void onSettingClicked() {
        // Does nothing until the presenter has a support URL.
        if (lSettlementSettingActivityPresenter.get().mSupportUrl == null) {
            return;
        }
        try {
            recordEvent("settlement_change_account_form");
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(lSettlementSettingActivityPresenter.get().mSupportUrl));
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.error_app_launch, Toast.LENGTH_LONG).show();
            HelperUtils.logException(e);
        }
    }

    private void setObservers() {
        lSettlementSettingActivityPresenter.get().mlEmail.observe(this, this::showSettleMsg);
        lSettlementSettingActivityPresenter.get().mlContact.observe(this, this::showSupportInfo);
    }

    /**
     * Syncs the switch with settlementSettingsData. The switch is disabled when the server flag
     * says so, and the settlement text is shown if it is valid. When isInstantSettlement is true,
     * the switch is unchecked, the instant title red and the EOD title gray; otherwise the
     * reverse.
     */
    public void setSettlementSwitch() {
        if (settlementSettingsData.isDisableSettlementButton()) {
            sw.setEnabled(false);
            if (StringUtils2.isValidText(settlementSettingsData.getSettlementText())) {
                lSettleMsgTv.get().setText(settlementSettingsData.getSettlementText());
            }
        } else {
            sw.setEnabled(true);
        }
        // Detached first so the setChecked calls below do not fire the listener and reopen the
        // dialog.
        sw.setOnCheckedChangeListener(null);
        if (settlementSettingsData.isInstantSettlement()) {
            sw.setChecked(false);
            instantSettlementTitle.setTextColor(ThemeResources.Colors.getColor(this, R.color.colorRed));
            eodSettlementTitle.setTextColor(ThemeResources.Colors.getColor(this, com.dorvavo.app2.R.color.gray));
        } else {
            sw.setChecked(true);
            instantSettlementTitle.setTextColor(ThemeResources.Colors.getColor(this, com.dorvavo.app2.R.color.gray));
            eodSettlementTitle.setTextColor(ThemeResources.Colors.getColor(this, R.color.colorRed));
        }
        // A user toggle stores the new state in the presenter, records an event and shows the
        // confirmation dialog.
        sw.setOnCheckedChangeListener((buttonView, isChecked) -> {
            lSettlementSettingActivityPresenter.get().mSettlmentSwitchState = isChecked;
            recordEvent("settlement_change_time");
            lMessageDialog.get().show();
        });
    }

    private void setSettlementTypeVisibility() {
        BPConfigModel config = ConfigRepository.config;
        // A missing config hides the switch and both titles, the same as a false flag.
        boolean enable = config != null && config.getShouldSettlementTypeVisible();
        sw.setVisibility(enable ? View.VISIBLE : View.GONE);
        instantSettlementTitle.setVisibility(enable ? View.VISIBLE : View.GONE);
        eodSettlementTitle.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    private void handleBackClick(View view) {
        onBackPressed();
    }

    /** The back button (app.garroro.listeners.DispatchingClickListener kind 5). */
    public static void onViewClicked(ActivitySettlementSetting activity, View view) {
        // Forwards to handleBackClick, which ends in finish() through onBackPressed.
        activity.handleBackClick(view);
    }

    private void handleSettingClick(View view) {
        onSettingClicked();
    }

    /**
     * Records an event, then hands the email to DeepLinkRouter as the link to open from this
     * activity.
     */
    public void sendSupportEmail(String email) {
        recordEvent("settlement_support_email");
        new DeepLinkRouter().openDeeplink(ActivitySettlementSetting.this, email, null, 1);
    }

    /**
     * Static bridge to the private overload below.
     */
    public static void handleSupportContact(ActivitySettlementSetting activity, String contact) {
        activity.handleSupportContact(contact);
    }

    private void handleSupportContact(String contact) {
        recordEvent("settlement_support_contact");
        HelperUtils.dialNumber(ActivitySettlementSetting.this, contact);
    }

    private void onContactClicked(View view) {
        // Read at click time, so the latest value the presenter posted is used.
        Object contactValue = lSettlementSettingActivityPresenter.get().mlContact.getValue();
        // No value set yet counts as no contact, so nothing is dialed.
        MainThreadPoster.post((String) contactValue, this::handleSupportContact);
    }

    private void handleEmailClick(View view) {
        // Read at click time, like the contact value.
        Object emailValue = lSettlementSettingActivityPresenter.get().mlEmail.getValue();
        // No value set yet counts as no email, so no link opens.
        String email = (String) emailValue;
        synchronized (MainThreadPoster.class) {
            if (email != null) {
                sendSupportEmail(email);
            }
        }
    }

    @Override
    public void onError(ApiError apiErrorDetail, String apiName) {

    }
}

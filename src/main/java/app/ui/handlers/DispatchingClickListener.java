/*
 * Dispatches a click to one of seventeen branches, chosen by the kind fixed at construction and
 * run against a target cast to the type that kind expects. The branches include posting a tapped
 * category row, toggling the audio-alert setting and syncing it to the server, back navigation,
 * dialog dismissal and static handlers on the target's class. Kind and target must be created as a
 * matching pair, because a mismatch fails with a ClassCastException on click. Any kind outside 0
 * to 15 goes to the WebviewFragment branch.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.l_2;

import app.agent.AddAgentDialog;
import app.home.callbacks.HomeHeaderListener;
import app.payment.ui.TransactionViewHolder;

import com.dorvavo.app.appUseCases.components.HomeHeaderDetails;
import com.dorvavo.app.appUseCases.hardUpdate.activities.ActivityHardUpdate;
import com.dorvavo.app.appUseCases.home.fragments.FragmentHome;
import com.dorvavo.app.appUseCases.home.presenters.HomePresenter;
import com.dorvavo.app.appUseCases.home.presenters.SilentErrorCallbackThree;
import com.dorvavo.app.appUseCases.login.fragments.FragmentVerifyOtp;
import com.dorvavo.app.appUseCases.orderQRV2.fragments.FragmentOrderQrMap;
import com.dorvavo.app.appUseCases.paywall.activities.ActivityPaywall;
import com.dorvavo.app.appUseCases.registration.fragments.FragmentMerchantDetails;
import com.dorvavo.app.appUseCases.sendmoney.activities.ActivityCreateTransaction;
import com.dorvavo.app.appUseCases.sendmoney.activities.ActivitySendMoney;
import com.dorvavo.app.appUseCases.sendmoney.fragments.FragmentBankAccount;
import com.dorvavo.app.helperPackages.devConsole.ActivityDevConsole;
import com.dorvavo.app.helperPackages.networking.MerchantApiCalls;
import com.dorvavo.app.helperPackages.utils.ListUtils;
import com.dorvavo.app.helperPackages.utils.TtsManager;
import com.dorvavo.app2.appUseCases.common.PermissionInfoDialog;
import com.ixlatro.androidSDK.viewCrawler.surveyForms.SurveyFormDialog;

import in.torvenor.sdk.gateway.ui.WebviewFragment;

import java.util.HashMap;

import common.MainThreadPoster;
import prefs.PreferenceStore;

// Runs the click action selected by kind on the target object.
public final class DispatchingClickListener implements View.OnClickListener {
    public final int kind;

    /**
     * Stores both values without checking them; the cast for the chosen kind happens only in
     * onClick.
     */
    public DispatchingClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CategoryAdapter.CategoryViewHolder categoryViewHolder = (CategoryAdapter.CategoryViewHolder) this.target;
                int bindingAdapterPosition = categoryViewHolder.getAdapterPosition();
                // A position of -1 means the holder is no longer bound to a row, and such clicks
                // are dropped.
                if (bindingAdapterPosition > -1) {
                    CategoryAdapter categoryAdapter = categoryViewHolder.outer;
                    // Posts the tapped ParentCategory to categoryLiveData. setValue must run on
                    // the main thread, where click callbacks are delivered.
                    categoryAdapter.categoryLiveData.setValue(categoryAdapter.categories.get(categoryViewHolder.getAdapterPosition()));
                    return;
                }
                return;
            case 1:
                HomeHeaderDetails homeHeaderDetails = (HomeHeaderDetails) this.target;
                // Without a header listener the toggle is skipped entirely, so the stored
                // preference, the spoken alert and the icon all stay unchanged.
                if (homeHeaderDetails.headerListener == null) {
                    return;
                }
                // Reads the current setting, defaulting to enabled, and then stores its inverse.
                // For example, a stored true saves false, speaks "Audio alert OFF", logs
                // "Disabled", sends false to the server and sets the icon for off.
                boolean ttsEnabled = PreferenceStore.getBoolean("tts_status", true);
                PreferenceStore.getInstance().putBoolean("tts_status", !ttsEnabled);
                HomeHeaderListener homeHeaderListener = (HomeHeaderListener) homeHeaderDetails.headerListener;
                homeHeaderListener.getClass();
                TtsManager.getInstance().speakText(ttsEnabled ? "Audio alert OFF" : "Audio alert ON");
                FragmentHome fragmentHome = homeHeaderListener.home;
                fragmentHome.recordEvent("bpb_top_menu_navigation_click");
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("isTtsEnable", ttsEnabled ? "Disabled" : "Enabled");
                fragmentHome.recordEventWithParams("bpb_tts_clicked", hashMap);
                HomePresenter homePresenter = fragmentHome.presenter;
                boolean newTtsStatus = !ttsEnabled;
                homePresenter.getClass();
                // The local preference is already flipped before this server update is sent, using
                // the new value.
                MerchantApiCalls.updateTtsStatus(newTtsStatus, new l_2(), new SilentErrorCallbackThree());
                homeHeaderDetails.setHomeTopNavMenuIcon(!ttsEnabled);
                return;
            case 2:
                ActivityHardUpdate.onUpdateClick((ActivityHardUpdate) this.target, view);
                return;
            case 3:
                FragmentHome homeFragment = (FragmentHome) this.target;
                HomePresenter webPresenter = homeFragment.presenter;
                WebView webView = homeFragment.webView;
                String webUrl = FragmentHome.WEB_URL;
                webPresenter.getClass();
                // Reloads the home web view with the fragment's fixed WEB_URL, through the
                // presenter's static loader.
                HomePresenter.loadWebView(webView, webUrl);
                return;
            case 4:
                FragmentVerifyOtp fragmentVerifyOtp = (FragmentVerifyOtp) this.target;
                int defaultState = FragmentVerifyOtp.DEFAULT_STATE;
                ComponentActivity activity = fragmentVerifyOtp.getActivity();
                // The back call runs while holding the MainThreadPoster class lock, and is skipped
                // when the fragment has no activity.
                synchronized (MainThreadPoster.class) {
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                }
                return;
            case 5:
                FragmentOrderQrMap orderQrMap = (FragmentOrderQrMap) this.target;
                int initialState = FragmentOrderQrMap.TYPE_INITIAL_STATE;
                // register_session chooses between the signup and orderqr event names. It is read
                // separately for the click event and for the screen view.
                orderQrMap.recordEvent(PreferenceStore.getBoolean("register_session", false) ? "signup_map_location_continue_clicked" : "orderqr_map_location_continue_clicked");
                orderQrMap.trackScreenView(PreferenceStore.getBoolean("register_session", false) ? "signup_need_qr_bottomsheet_loaded" : "orderqr_need_qr_bottomsheet_loaded");
                // The no-QR dialog is shown only while the activity exists and is not finishing.
                if (orderQrMap.getActivity() == null || orderQrMap.getActivity().isFinishing()) {
                    return;
                }
                orderQrMap.getNoQrDialog().get().show();
                return;
            case 6:
                ((ActivityPaywall) this.target).onGoHomeClicked();
                return;
            case 7:
                FragmentMerchantDetails fragmentMerchantDetails = (FragmentMerchantDetails) this.target;
                // When items are already loaded the picker sheet opens; otherwise the data is
                // reloaded instead.
                if (ListUtils.isNotEmpty(fragmentMerchantDetails.itemList)) {
                    fragmentMerchantDetails.bottomSheet.show();
                    return;
                } else {
                    fragmentMerchantDetails.reloadData();
                    return;
                }
            case 8:
                ActivityCreateTransaction.onSendMoneyButtonClicked((ActivityCreateTransaction) this.target, view);
                return;
            case 9:
                ActivitySendMoney.onBackClicked((ActivitySendMoney) this.target, view);
                return;
            case 10:
                TransactionViewHolder transactionViewHolder = (TransactionViewHolder) this.target;
                // The click is ignored when no item listener is set or when the holder is unbound,
                // which shows as a negative position.
                if (transactionViewHolder.itemListener == null || transactionViewHolder.getAdapterPosition() < 0) {
                    return;
                }
                transactionViewHolder.itemListener.onItemClick(transactionViewHolder.getAdapterPosition());
                return;
            case 11:
                FragmentBankAccount.onReceiverMobileClicked((FragmentBankAccount) this.target, view);
                return;
            case 12:
                Dialog addAgentDialog = (AddAgentDialog) this.target;
                int defaultFlag = AddAgentDialog.DEFAULT_FLAG;
                addAgentDialog.dismiss();
                return;
            case 13:
                ActivityDevConsole activityDevConsole = (ActivityDevConsole) this.target;
                int requestCode = ActivityDevConsole.DEFAULT_CODE;
                activityDevConsole.getClass();
                // Clears the stored dev URL before the console checks it again.
                PreferenceStore.getInstance().remove("dev_url");
                activityDevConsole.checkDevUrl();
                throw null;
            case 14:
                PermissionInfoDialog.onButtonClick((PermissionInfoDialog) this.target, view);
                return;
            case 15:
                SurveyFormDialog.onCloseClick((Dialog) this.target, view);
                return;
            default:
                // Any kind outside 0 to 15 lands here, so the target must be a WebviewFragment.
                WebviewFragment.V((WebviewFragment) this.target, view);
                return;
        }
    }

    /**
     * Typed as Object so one listener class can serve unrelated screens; each branch does its own
     * cast.
     */
    public final Object target;
}

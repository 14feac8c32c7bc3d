/*
 * Routes clicks for many unrelated screens through one OnClickListener. The kind value picks the
 * branch, and target is cast to that branch's type, so the pair given to the constructor must
 * match or the cast throws ClassCastException. Kinds 0 to 10 each have a branch, and any other
 * value treats target as a RetryBanner. Several branches pass the clicked view on to a static
 * onViewClicked or onBackClick method on the target's class.
 */
package app.garroro.listeners;

import android.view.View;

import app.networking.callbacks.ReferralPresenter;
import app.retry.RetryBanner;
import app.video.VideoContainer;
import com.dorvavo.app.appUseCases.garroro.activities.ActivityGarroRo;
import com.dorvavo.app.appUseCases.garroro.fragments.FragmentReferral;
import com.dorvavo.app.appUseCases.orderQRV2.fragments.FragmentOrderQrAddress;
import com.dorvavo.app.appUseCases.selectLanguage.activities.ActivitySelectLanguage;
import com.dorvavo.app.appUseCases.sendmoney.activities.ActivityTransactionDetail;
import com.dorvavo.app.appUseCases.settlement.activities.ActivitySettlementSetting;
import com.dorvavo.app.appUseCases.txnsNSettlements.activities.ActivityFilterTxnsNStlmts;
import com.dorvavo.app.appUseCases.webview.activities.ActivityWebView;
import com.dorvavo.app.helperPackages.customViews.SetlmNTxnRetryView;
import com.dorvavo.app.helperPackages.helperViews.LoaderView;
import com.dorvavo.app.helperPackages.utils.StringUtils2;
import com.cashfree.pg.ui.hidden.checkout.dialog.p_2;

public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * Branch selector; each value goes with exactly one target type in the switch below.
     */
    public final int kind;
    public final Object target;

    public DispatchingClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                FragmentReferral $$this = (FragmentReferral)this.target;
                ReferralPresenter presenter = $$this.presenter;
                String lat = ActivityGarroRo.DEFAULT_LAT;
                String lng = ActivityGarroRo.DEFAULT_LNG;
                String shopNo = $$this.shopNo;
                String streetAddress = $$this.streetAddress;
                String city = $$this.city;
                String state = $$this.state;
                String pincode = $$this.pincode;
                String landmark = $$this.landmark;
                try {
                    // A referral code is a 10 digit number starting with 6 or above
                    if (StringUtils2.isValidText(landmark) && landmark.length() == 10
                            && Integer.parseInt(String.valueOf(landmark.charAt(0))) >= 6) {
                        // Coordinates are the ActivityGarroRo defaults, and the landmark field
                        // carries the referral code.
                        presenter.submit(lat, lng, shopNo, streetAddress, city, state, pincode, landmark);
                    } else {
                        presenter.view.showMessage(presenter.context, "Please enter a valid referral code", true);
                    }
                } catch (Exception e) {
                    presenter.view.showMessage(presenter.context, "Please enter a valid referral code", true);
                    presenter.view.hideLoader();
                }
                break;
            }
            case 1: {
                FragmentOrderQrAddress $$this = (FragmentOrderQrAddress)this.target;
                int flag = FragmentOrderQrAddress.DEFAULT_FLAG;
                $$this.recordEvent("signup_enter_address_skipped");
                // getActivity() is null once the fragment is detached; the skip event is then
                // still recorded, but no activity is finished.
                if ($$this.getActivity() != null)
                    $$this.getActivity().finish();
                break;
            }
            case 2:
                // The clicked view is passed along so the static handler can act on whichever view
                // was tapped.
                ActivitySelectLanguage.onBackClick((ActivitySelectLanguage) this.target, view);
                break;
            case 3:
                ActivityTransactionDetail.onViewClicked((ActivityTransactionDetail) this.target, view);
                break;
            case 4: {
                VideoContainer container = (VideoContainer) this.target;
                int flag = VideoContainer.DEFAULT_FLAG;
                container.handleClick();
                break;
            }
            case 5:
                ActivitySettlementSetting.onViewClicked((ActivitySettlementSetting) this.target, view);
                break;
            case 6:
                ActivityFilterTxnsNStlmts.onViewClicked((ActivityFilterTxnsNStlmts) this.target, view);
                break;
            case 7:
                ActivityWebView.onViewClicked((ActivityWebView) this.target, view);
                break;
            case 8: {
                Runnable retryAction = ((SetlmNTxnRetryView) this.target).retryAction;
                // Both the retry action here and the retry listener below are optional; a tap with
                // none set does nothing.
                if (retryAction != null) {
                    retryAction.run();
                }
                break;
            }
            case 9: {
                LoaderView.RetryListener listener = ((LoaderView) this.target).retryListener;
                if (listener != null) {
                    listener.onRetry();
                }
                break;
            }
            case 10: {
                p_2 dialog = (p_2) this.target;
                int h = p_2.h;
                dialog.dismiss();
                break;
            }
            default: {
                RetryBanner banner = (RetryBanner) this.target;
                // retry() runs before the views switch, so if it throws, the banner keeps its
                // current visibility.
                banner.action.retry();
                banner.progressView.setVisibility(View.VISIBLE);
                banner.errorView.setVisibility(View.GONE);
                break;
            }
        }
    }
}

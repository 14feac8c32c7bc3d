/*
 * Chooses one of twelve click actions by the kind fixed at construction and runs it on a target
 * cast to the type that kind requires. The actions include dismissing a bottom sheet, switching
 * tabs, putting the home screen into its empty state, redirecting a QR order flow, going back,
 * proceeding in send money and delegating to static handlers. Kind and target must match when the
 * listener is created, because a mismatched pair fails with a ClassCastException on click.
 */
package app.ui.handlers;

import android.content.Context;
import android.view.View;

import androidx.activity.ComponentActivity;

import app.permission.QrStep;

import com.dorvavo.app.appUseCases.category.ui.FragmentBusinessCategoryBase;
import com.dorvavo.app.appUseCases.components.Tabs;
import com.dorvavo.app.appUseCases.home.fragments.FragmentHome;
import com.dorvavo.app.appUseCases.paywall.activities.ActivityPaywallPayment;
import com.dorvavo.app.appUseCases.requestMoney.ui.fragment.FragmentRequestMoney;
import com.dorvavo.app.appUseCases.sendmoney.activities.ActivitySendMoney;
import com.dorvavo.app.appUseCases.settings.fragments.FragmentListAlerts;
import com.dorvavo.app.helperPackages.camera.BPCameraActivity;
import com.dorvavo.app2.appUseCases.onboarding.activities.DialogActivity;
import com.dorvavo.widgets.views.DorvavoInNearByWidget;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import common.MainThreadPoster;

import orderqr.CancelOrderDialog;

import fullpage.FullPageDialog;

// Runs the click action selected by kind on the target object.
public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;

    /**
     * Stores both values without checking them; the cast for the chosen kind happens only in
     * onClick.
     */
    public NavigationClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BottomSheetDialog dialog = (BottomSheetDialog) this.target;
                int flag = FragmentBusinessCategoryBase.FLAG;
                dialog.dismiss();
                return;
            case 1:
                Tabs.onFirstTabClicked((Tabs) this.target);
                return;
            case 2:
                FragmentHome fragmentHome = (FragmentHome) this.target;
                // These three steps go together so that isEmptyShown always matches which
                // container is visible.
                fragmentHome.mainContainer.setVisibility(View.GONE);
                fragmentHome.emptyContainer.setVisibility(View.VISIBLE);
                fragmentHome.isEmptyShown = true;
                return;
            case 3:
                ((CancelOrderDialog) this.target).listener.redirectTo(QrStep.DOWNLOAD_QR);
                return;
            case 4:
                ActivityPaywallPayment.onCallUsClick((ActivityPaywallPayment) this.target, view);
                return;
            case 5:
                ((FragmentRequestMoney) this.target).navigator.onBackPressed();
                return;
            case 6:
                // Uses the pager controller's enclosing ActivitySendMoney: it logs the proceed
                // event and then runs the static proceed step.
                ActivitySendMoney sendMoney = ((ActivitySendMoney.PagerController) this.target).outer;
                sendMoney.recordEvent("sm_proceed_after_selecting_mode");
                ActivitySendMoney.triggerProceed(sendMoney);
                return;
            case 7:
                FragmentListAlerts fragmentListAlerts = (FragmentListAlerts) this.target;
                int defaultIndex = FragmentListAlerts.DEFAULT_INDEX;
                ComponentActivity activity = fragmentListAlerts.getActivity();
                // As in DispatchingClickListener kind 4, the back call runs under the
                // MainThreadPoster class lock and only when an activity exists.
                synchronized (MainThreadPoster.class) {
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                }
                return;
            case 8:
                BPCameraActivity.onFlashButtonClick((BPCameraActivity) this.target, view);
                return;
            case 9:
                DialogActivity.onRootClick((DialogActivity) this.target, view);
                return;
            case 10:
                // For this kind the target only needs to be a Context.
                DorvavoInNearByWidget.onMapClicked((Context) this.target, view);
                return;
            // Covers kind 11 and any kind not listed above: a full-page campaign's close icon tells
            // its action listener, which dismisses it.
            default:
                FullPageDialog walletPageBinding = (FullPageDialog) this.target;
                walletPageBinding.actionListener.handleAction(walletPageBinding.campaign.id, null, null, null, true, true, null);
                return;
        }
    }

    /**
     * Typed as Object so one listener class can serve unrelated screens; each branch does its own
     * cast.
     */
    public final Object target;
}

/*
 * One adapter class stands in for many unrelated listener interfaces: each instance wraps a single
 * target and a kind code. Every method casts the target to the type it needs and forwards the
 * call, so only the method that matches the target's real type can be used, and the others fail
 * their cast. The kind code matters only where one method serves two callers. onResult(Object)
 * chooses between the two send-money presenters, and isNetworkConnected chooses between
 * CFCoreModalActivity and a target that implements INetworkDetails.
 */
package app.callbacks2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.e0_2;
import androidx.biometric.BiometricFragment;
import androidx.biometric.BiometricFragmentCalls;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import api.response.ApiResponse;

import com.dorvavo.app.R;
import model.CampaignData;

import com.dorvavo.app.appUseCases.torvenor.activity.ActivityInitiateTorvenorNach;
import com.dorvavo.app.appUseCases.home.activities.ActivityHome;
import com.dorvavo.app.appUseCases.sendmoney.activities.ActivityCreateTransaction;
import com.dorvavo.app.appUseCases.sendmoney.models.PaymentOption;
import com.dorvavo.app.appUseCases.sendmoney.presenters.SendMoneyPresenter;
import com.dorvavo.app.appUseCases.sendmoney.presenters.SendMoneyPresenter2;
import com.dorvavo.app.helperPackages.baseClasses.BaseDialog;
import com.dorvavo.app.helperPackages.helperViews.LoaderView;
import com.dorvavo.app2.helperPackages.v2.utility.V2Utils;
import com.cashfree.pg.core.api.network.request.INetworkDetails;
import com.cashfree.pg.core.api.ui.CFCoreModalActivity;

import app.dispatch3.ActionCallback;
import app.dispatch3.IndexListener;

import geometry.ElementBounds;

import java.util.concurrent.Executor;

import app.video.RectListener;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

import listeners.ResponseListener;

import app.sendmoney.callbacks.SendMoneyResultCallback;

import so.plotline.insights.CampaignLauncher;

public final class DelegatingCallback implements Observer, LoaderView.BackButtonListener, IndexListener, SendMoneyResultCallback, ResponseListener, ActionCallback, ObservableOnSubscribe, com.cashfree.pg.core.api.network.request.INetworkDetails, RectListener {
    public final Object target;
    /**
     * Read only by onResult(Object) and isNetworkConnected; every other method ignores it.
     */
    public final int kind;

    public DelegatingCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onResult(ElementBounds resolver) {
        // Compares the rect the campaign's element now resolves to with the anchor rect that
        // CampaignLauncher recorded, and acts only when they differ.
        CampaignData campaignData = (CampaignData) this.target;
        try {
            RectF anchorRect = CampaignLauncher.getInstance().bounds;
            // With no recorded anchor rect there is nothing to compare, so the method does
            // nothing.
            if (anchorRect != null) {
                RectF resolvedRect;
                // A null resolver counts like a missing element: resolvedRect stays null and the
                // mismatch branch runs.
                if (resolver != null) {
                    CampaignData.Element element = campaignData.element;
                    resolvedRect = resolver.findRect(element.viewId, element.viewTag);
                } else {
                    resolvedRect = null;
                }
                // The anchor moved or vanished, so the shown campaign no longer fits.
                if (resolvedRect == null || !resolvedRect.equals(anchorRect)) {
                    e0_2.Y();
                    // performAction gets the campaign id with the flags true and false, and only
                    // while the launcher's dialog is showing.
                    if (CampaignLauncher.getInstance().dialog.isShowing()) {
                        CampaignLauncher.getInstance().dialog.performAction(campaignData.campaignId, true, false);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception raised on the way, such as one thrown while reaching the launcher's
            // dialog, is printed and swallowed, so the observer never throws to its caller.
            e.printStackTrace();
        }
    }

    @Override
    public final void onChanged(Object obj) {
        BiometricFragment fragment = (BiometricFragment) this.target;
        Boolean authenticationFailed = (Boolean) obj;
        // Only a true value reports a failed authentication to the fragment; false is ignored.
        if (authenticationFailed) {
            BiometricFragmentCalls.onAuthenticationFailed(fragment);
        }
    }

    @Override
    public final void onResult(PaymentOption paymentOption2) {
        // Passes the chosen payment option straight to the static handler on
        // ActivityCreateTransaction.
        ActivityCreateTransaction.onPaymentOptionSelected((ActivityCreateTransaction) this.target, paymentOption2);
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // Leaves both running the target and driving the emitter to V2Utils.runWithEmitter.
        V2Utils.runWithEmitter((Runnable) this.target, emitter);
    }

    @Override
    public final void execute(Object obj) {
        // Makes the dialog's window a full-width sheet at the bottom centre whose height wraps its
        // content, with the confirmation background drawable.
        Dialog dialog = (BaseDialog) this.target;
        Window window = (Window) obj;
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        Context context = dialog.getContext();
        window.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.background_whatsapp_confirmation));
        // The edited attributes are written back last, so all three changes apply together.
        window.setAttributes(attributes);
    }

    @Override
    public final Object getValue() {
        // Reads the current value through a static accessor on ActivityHome.
        return ActivityHome.getCurrentValue((ActivityHome) this.target);
    }

    @Override
    public final void onBackPressed2() {
        ActivityInitiateTorvenorNach.handleBack((ActivityInitiateTorvenorNach) target);
    }

    @Override
    public final void onResult(Object obj) {
        // Kind 4 sends the response to payment-mode handling on SendMoneyPresenter; every other
        // kind sends it to the success handler of SendMoneyPresenter2.
        switch (this.kind) {
            case 4:
                SendMoneyPresenter.handlePaymentModes((SendMoneyPresenter) this.target, (ApiResponse) obj);
                return;
            default:
                SendMoneyPresenter2.onReceivedSuccessMsg((SendMoneyPresenter2) this.target, (ApiResponse) obj);
                return;
        }
    }

    @Override
    public final boolean isNetworkConnected() {
        // Kind 8 asks CFCoreModalActivity.u about the target activity; other kinds forward to a
        // target that itself implements INetworkDetails.
        switch (this.kind) {
            case 8:
                return CFCoreModalActivity.u((CFCoreModalActivity) this.target);
            default:
                return ((INetworkDetails) this.target).isNetworkConnected();
        }
    }
}

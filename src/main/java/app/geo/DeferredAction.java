/*
 * Performs one small step on its payload, picked by kind: loader changes on several screens, an
 * analytics reset with a login redirect, an insights session restart, unmuting a video view, or by
 * default an insights test-mode check. Callers like StatusRetryErrorCallback pass themselves as
 * payload and hand the action to runOrDefer, so run takes no arguments. The payload must be the
 * class its kind expects, or the cast throws ClassCastException.
 */
package app.geo;

import androidx.activity.t;

import com.dorvavo.app.appUseCases.orderQRV2.fragments.FragmentOrderQrMap;
import com.dorvavo.app.appUseCases.requestMoney.ui.fragment.FragmentRequestMoney;
import com.dorvavo.app.appUseCases.sendmoney.presenters.SendMoneyPresenter;
import com.dorvavo.app.appUseCases.settings.fragments.FragmentListAlerts;
import com.dorvavo.app.helperPackages.analytics.BPAnalyticsHelper;
import com.dorvavo.app2.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import app.presenters.ActivityPresenter;
import app.insights.ConfigLoadTask;
import app.insights.EventStore;
import app.video.VideoTextureView;
import app.agent.AgentPresenter;

import org.json.JSONObject;

/**
 * Runs one of several deferred actions on the payload, selected by kind.
 */
public final class DeferredAction implements Runnable {

    public final int kind;
    public final Object payload;

    public DeferredAction(final Object payload, final int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int i = kind;
        Object obj = payload;
        switch (i) {
            case 0:
                ((FragmentOrderQrMap) ((MapPresenter) obj).view).showLoader(null);
                return;
            // Kind 1: the payload is the StatusRetryErrorCallback that queued this action; its
            // OrderStatusPresenter hides the loader and shows the retry message.
            case 1:
                ((StatusRetryErrorCallback) obj).presenter.showRetryError();
                return;
            case 2:
                FragmentRequestMoney fragmentRequestMoney = (FragmentRequestMoney) ((ActivityPresenter) obj).view;
                // A fragment without a context is not attached and requireView would throw, so
                // nothing is shown then. The loader view is looked up once and cached in the
                // fragment's field.
                if (fragmentRequestMoney.getContext() != null) {
                    if (fragmentRequestMoney.loaderView == null) {
                        fragmentRequestMoney.loaderView = fragmentRequestMoney.requireView().findViewById(R.id.loaderview);
                    }
                    fragmentRequestMoney.loaderView.showState(null, "only_loader");
                }
                return;
            case 3:
                ((SendMoneyPresenter.SendMoneyView) obj).hideLoader();
                return;
            // Kind 4 clears the analytics session id and, when Firebase Analytics is set up, its
            // stored data, before sending the alerts fragment's listener to the login screen.
            case 4:
                AgentPresenter agentPresenter = (AgentPresenter) obj;
                FragmentListAlerts fragmentListAlerts = (FragmentListAlerts) agentPresenter.view;
                fragmentListAlerts.getClass();
                BPAnalyticsHelper bPAnalyticsHelper = BPAnalyticsHelper.getInstance();
                bPAnalyticsHelper.sessionId = "";
                FirebaseAnalytics firebaseAnalytics = bPAnalyticsHelper.firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.resetAnalyticsData();
                }
                fragmentListAlerts.fragmentListener.redirectToLogingScreen();
                return;
            case 5:
                so.plotline.insights.ActivityLifecycleTracker tracker = (so.plotline.insights.ActivityLifecycleTracker) obj;
                tracker.getClass();
                try {
                    // Kind 5 marks the next start as a first start and resets the event count to
                    // 0. The session task is posted only when a session exists, and any exception
                    // ends the run quietly.
                    tracker.isFirstStart = true;
                    so.plotline.insights.InsightsManager.getInstance().eventCount = 0;
                    if (so.plotline.insights.InsightsManager.getInstance().session != null) {
                        EventStore eventStore2 = so.plotline.insights.InsightsManager.getInstance().session;
                        eventStore2.getClass();
                        try {
                            eventStore2.executor.execute(new t(eventStore2, 11));
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 6:
                ((VideoTextureView) obj).unmute();
                return;
            // Any kind other than 0 to 6 lands here with a ConfigLoadTask payload. Test mode turns
            // on only when the pending payload maps its region to true; a non-Boolean value throws
            // ClassCastException, which the catch prints.
            default:
                String str = ((ConfigLoadTask) obj).region;
                try {
                    JSONObject jSONObject = so.plotline.insights.InsightsManager.getInstance().pendingPayload;
                    if (jSONObject != null && jSONObject.has(str)) {
                        if (((Boolean) jSONObject.get(str)).booleanValue()) {
                            so.plotline.insights.InsightsManager.getInstance().isTestMode = Boolean.TRUE;
                            so.plotline.insights.CampaignLauncher.showFloatingButton(so.plotline.insights.InsightsManager.getInstance().getActivity());
                        }
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}

/*
 * Serves four callbacks over a target and an extra object fixed at construction, each method
 * casting them to its own types. handleAction carries out a Plotline widget action picked by its
 * action id and then always sends one click flow event for the widget's campaign. accept brings
 * the home list to rest on its first visible row and restarts the fragment's delayed scroll task.
 * execute fills a transaction screen with a PSP response, and onError passes a send-money holder's
 * items on to the extra object.
 */
package app.home.callbacks;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.dispatch3.ActionCallback;
import api.callback.ErrorListener;
import model.CampaignData;
import com.dorvavo.app.appUseCases.home.fragments.FragmentHome;
import com.dorvavo.app.appUseCases.sendmoney.activities.ActivityCreateTransaction;
import com.dorvavo.app.appUseCases.sendmoney.models.OtpVerifyParams;
import com.dorvavo.app.appUseCases.sendmoney.presenters.SendMoneyPresenterHolder;
import api.response.ApiError;
import app.plotline.PermissionHelper;
import app.plotline.PlotlineTracker;
import network2.PlotlineApi;

import java.util.HashMap;

import org.json.JSONObject;

import so.plotline.insights.PlotlineWidget;

public final class MixedCallbackHandler
        implements io.reactivex.functions.Consumer, so.plotline.insights.CampaignLauncher.ActionListener, ActionCallback, ErrorListener {

    public final Object target;
    public final Object extra;

    public MixedCallbackHandler(Object target, Object extra) {
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void handleAction(String widgetId, String clickId, String actionId, String payload,
                  boolean primaryFlag, boolean secondaryFlag, String platform) {
        PlotlineWidget widget = (PlotlineWidget) target;
        CampaignData campaign = (CampaignData) extra;
        // A null action id returns at once, so no action runs and no click event is sent.
        if (actionId == null) return;

        // Only a reward keeps its payload for the click event
        String payloadJson = null;
        // END and REDIRECTANDEND have no case below; they only mark the click event as ending the
        // flow.
        boolean endActions = actionId.equals("END") || actionId.equals("REDIRECTANDEND");

        switch (actionId) {
            case "REWARD":
                // A null payload skips the action but the click event below is still sent; a
                // non-null payload with a null platform throws a NullPointerException here.
                if (payload == null || !platform.equals("ANDROID")) break;
                payloadJson = payload;
                break;
            case "IDENTIFY_USER":
                if (payload == null) break;
                try {
                    JSONObject json = new JSONObject(payload);
                    so.plotline.insights.InsightsManager.identifyUser(json);
                } catch (Exception e) {
                    e.printStackTrace();
                    payloadJson = null;
                }
                break;
            case "TRACK_EVENT":
                if (payload == null) break;
                try {
                    JSONObject json = new JSONObject(payload);
                    // A missing eventName makes getString throw a JSONException, which is caught,
                    // so nothing is tracked.
                    String eventId = json.getString("eventName");
                    JSONObject props;
                    if (json.has("properties")) {
                        props = json.getJSONObject("properties");
                    } else {
                        // Properties default to an empty object, so an event without them is still
                        // tracked.
                        props = new JSONObject();
                    }
                    so.plotline.insights.InsightsManager.trackEvent(eventId, props);
                } catch (Exception e) {
                    e.printStackTrace();
                    payloadJson = null;
                }
                break;
            case "REQUEST_PUSH_PERMISSION":
                if (payload != null) {
                    try {
                        Activity act = PlotlineTracker.findActivity(widget.getContext());
                        PermissionHelper.openPermissionRequest(act);
                    } catch (Exception e) {
                        e.printStackTrace();
                        payloadJson = null;
                    }
                }
                break;
            case "REDIRECT_TO_SETTINGS":
                if (payload != null) {
                    try {
                        Activity act = PlotlineTracker.findActivity(widget.getContext());
                        PermissionHelper.openNotificationSettings(act);
                    } catch (Exception e) {
                        e.printStackTrace();
                        payloadJson = null;
                    }
                }
                break;
            case "COPY_TEXT":
                if (payload != null) {
                    try {
                        JSONObject json = new JSONObject(payload);
                        Activity act = PlotlineTracker.findActivity(widget.getContext());
                        ClipboardManager clipboard = (ClipboardManager)
                                act.getSystemService(Context.CLIPBOARD_SERVICE);
                        // The clip is set before the toast text is read, so a payload with
                        // copyText but no copyToast still copies the text and then fails quietly
                        // without a toast.
                        ClipData clip = ClipData.newPlainText("Plotline", json.getString("copyText"));
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(act, json.getString("copyToast"), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        payloadJson = null;
                    }
                }
                break;
            case "REDIRECT":
                if (payload == null || !platform.equals("ANDROID")) break;
                try {
                    // The payload is opened as a view intent; if no app can handle it,
                    // startActivity throws and the exception is caught.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(payload));
                    Activity act = PlotlineTracker.findActivity(widget.getContext());
                    act.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    payloadJson = null;
                }
                break;
            case "CALLBACK":
                if (payload == null || !platform.equals("ANDROID")) break;
                try {
                    // Only validates the payload and checks the SDK instance
                    new JSONObject(payload);
                    so.plotline.insights.InsightsManager.getInstance().getClass();
                    so.plotline.insights.InsightsManager.getInstance().getClass();
                } catch (Exception e) {
                    e.printStackTrace();
                    payloadJson = null;
                }
                break;
        }

        if (actionId != null) {
            // A widget without a campaign id reports an empty string. For example, a
            // REDIRECTANDEND click sends an event with end set to true and no payload.
            String sid = widget.campaignId != null ? widget.campaignId : "";
            PlotlineApi.trackFlowEvent(sid, campaign.campaignId, null,
                    "click", clickId, payloadJson, endActions);
        }
    }

    @Override
    public void accept(Object _arg) {
        FragmentHome fh = (FragmentHome) this.target;
        LinearLayoutManager llm = (LinearLayoutManager) this.extra;
        LinearLayoutManager llm2 = (LinearLayoutManager) _arg;

        // findFirstVisibleItemPosition gives -1 when no row is visible, so the range check skips
        // the scroll; with 5 items only positions 0 to 4 pass.
        int firstVisible = llm.findFirstVisibleItemPosition();
        if (firstVisible >= 0 && firstVisible <= fh.recyclerView.getAdapter().getItemCount() - 1) {
            fh.recyclerView.smoothScrollToPosition(firstVisible);
        }
        // The pending scroll task is removed before it is posted again, so repeated calls keep a
        // single task due 3000 ms after the latest one.
        fh.recyclerView.removeCallbacks(fh.scrollRunnable);
        fh.recyclerView.postDelayed(fh.scrollRunnable, 3000L);
    }

    @Override
    public void execute(Object arg) {
        ActivityCreateTransaction.fillPspResponse(
                (ActivityCreateTransaction) this.target,
                (HashMap) this.extra,
                (OtpVerifyParams) arg
        );
    }

    @Override
    public void onError(ApiError error, String msg) {
        // The error and message are not used; only the holder's items are handed on to the extra
        // object.
        SendMoneyPresenterHolder holder = (SendMoneyPresenterHolder) this.target;
        ((androidx.compose.ui.graphics.m0_2) this.extra).a(holder.items);
    }
}

/*
 * Builds and sends the SDK's tracking and upload requests. Each sender fills a JSONObject body,
 * attaches the headers from buildParams(null), and enqueues the call on one of RetrofitClient's
 * shared clients; some then record a matching local event through PlotlineViewUtils.trackEvent.
 * All values come from the InsightsManager singleton, which must be set up first. A JSONException
 * while filling a body is printed and the partly filled body is still sent.
 */
package network2;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.l_2;

import java.util.HashMap;
import java.util.Iterator;

import app.fonts.PlotlineViewUtils;

import okhttp3.ResponseBody;

import model.DeviceInfo;
import model.Flow;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.plotline.store.PrefsUtil;
import app.video.DimenUtils;
import app.insights.FutureCompletionCallback;

import so.plotline.insights.InsightsManager;
import so.plotline.insights.Network.ApiService;

public final class PlotlineApi {

    /**
     * Returns the per-request header map. A null context skips the stored-preference fallbacks, so
     * an empty key or app version in InsightsManager is sent empty; every caller shown passes
     * null.
     */
    public static HashMap buildParams(Context ctx) {
        HashMap headers = new HashMap<>();
        InsightsManager manager = InsightsManager.getInstance();
        String apiKey = manager.apiKey;
        if (apiKey.isEmpty() && ctx != null) {
            apiKey = PrefsUtil.readPref(ctx, "apiKey", "");
        }

        headers.put("api-key", apiKey);
        String refId = manager.profile.refId;
        // The ref-id header is left out entirely when no refId is set.
        if (!refId.isEmpty()) {
            headers.put("ref-id", refId);
        }

        headers.put("device-id", manager.profile.deviceId);
        headers.put("locale", InsightsManager.getInstance().locale);
        DeviceInfo deviceInfo = manager.deviceInfo;
        headers.put("sdk", "3.9.8");
        headers.put("platform", "Android");
        String version = deviceInfo.appVersion;
        if (version.isEmpty() && ctx != null) {
            version = PrefsUtil.readPref(ctx, "appVersion", "");
        }

        headers.put("app-version", version);
        headers.put("test-user", manager.enabled ? "yes" : "no");
        // Height and width come from the system display metrics, converted from pixels with
        // DimenUtils.pxToDp.
        headers.put("screen-height-dp", String.valueOf(DimenUtils.pxToDp(Resources.getSystem().getDisplayMetrics().heightPixels)));
        headers.put("screen-width-dp", String.valueOf(DimenUtils.pxToDp(Resources.getSystem().getDisplayMetrics().widthPixels)));
        // Any orientation other than landscape, including undefined, is reported as PORTRAIT.
        headers.put("screen-orientation", Resources.getSystem().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE ? "PORTRAIT" : "LANDSCAPE");
        // The mask keeps only the size-class bits of screenLayout; LARGE and XLARGE report true,
        // while SMALL, NORMAL and UNDEFINED report false.
        int screenSize = Resources.getSystem().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        headers.put("is-tablet", String.valueOf(screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE || screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE));
        headers.put("screen-density", String.valueOf(Resources.getSystem().getDisplayMetrics().density));
        return headers;
    }

    /**
     * Sends the push permission state on the long-timeout client; both the reply and any failure
     * are ignored.
     */
    public static void sendPushPermission(Boolean granted) {
        ApiService client = RetrofitClient.getLongTimeoutRetrofit().create(ApiService.class);
        InsightsManager manager = InsightsManager.getInstance();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("granted", granted);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.updatePushPermission(buildParams(null), jsonObject.toString())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
    }

    /**
     * Reports a control-group assignment as a show action whose flowId and stepId are both the
     * given id, with isCompleted false.
     */
    public static void trackControlGroup(String id) {
        ApiService client = RetrofitClient.getDefaultRetrofit().create(ApiService.class);
        InsightsManager manager = InsightsManager.getInstance();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("flowId", id);
            jsonObject.put("stepId", id);
            jsonObject.put("actionType", "show");
            jsonObject.put("action", "");
            jsonObject.put("isCompleted", false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.trackAction(buildParams(null), jsonObject.toString())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.body() == null) {
                            return;
                        }
                        try {
                            String res = response.body().string();
                            // Expects {"data":{"nextFlow":{...}}}; the single flow is wrapped in a
                            // one-element array for loadFlows, and a missing key throws into the
                            // catch so nothing loads.
                            JSONObject jsonObject = new JSONObject(res).getJSONObject("data");
                            JSONObject obj = jsonObject.getJSONObject("nextFlow");
                            JSONArray arr = new JSONArray();
                            arr.put(obj);
                            InsightsManager.getInstance().carouselState.loadFlows(arr);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
        // Runs straight after enqueue returns, so the local event is tracked whether or not the
        // request later succeeds.
        try {
            Flow flow = (Flow) InsightsManager.getInstance().carouselState.flows.get(id);
            JSONObject eventData = new JSONObject();
            eventData.put("flowId", id);
            PlotlineViewUtils.trackEvent("Plotline Control Group Assigned", eventData);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Uses the long-timeout client since the body carries a whole base64 page image; the reply is
     * ignored.
     */
    public static void uploadPage(String base64Image, String id, int pageHeight, int pageWidth, JSONArray pageElements, String pageOrientation) {
        ApiService client = RetrofitClient.getLongTimeoutRetrofit().create(ApiService.class);
        InsightsManager manager = InsightsManager.getInstance();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("clientPageId", id);
            jsonObject.put("pageImage", base64Image);
            jsonObject.put("pageHeight", pageHeight);
            jsonObject.put("pageWidth", pageWidth);
            jsonObject.put("pageElements", pageElements);
            jsonObject.put("pageOrientation", pageOrientation);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        client.uploadPage(buildParams(null), jsonObject.toString())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        t.toString();
                    }
                });
    }

    /**
     * Sends a story action to the server, ignoring the reply, and then records a local event.
     */
    public static void trackStoryEvent(String storyId, String slideId, String actionType, String action, Boolean isCompleted) {
        ApiService client = RetrofitClient.getDefaultRetrofit().create(ApiService.class);
        InsightsManager manager = InsightsManager.getInstance();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("storyId", storyId);
            jsonObject.put("slideId", slideId);
            jsonObject.put("actionType", actionType);
            jsonObject.put("action", action);
            jsonObject.put("isCompleted", isCompleted);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        client.trackAction(buildParams(null), jsonObject.toString())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
        // Send local event
        try {
            JSONObject eventData = new JSONObject();
            eventData.put("storyId", storyId);
            eventData.put("slideId", slideId);

            // The show action gives a shown event with only the ids, and any other actionType
            // gives an action event that adds actionType and actionId. A null actionType throws
            // here, is caught, and no local event is sent.
            String eventName = "Plotline Story Shown";
            if (!actionType.equals("show")) {
                eventData.put("actionType", actionType);
                eventData.put("actionId", action);
                eventName = "Plotline Story Action";
            }
            PlotlineViewUtils.trackEvent(eventName, eventData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Flow version of the story tracker, with optional journeyId and actionProperties that are
     * added only when non-empty.
     */
    public static void trackFlowEvent(String flowId, String stepId, String journeyId, String actionType, String action, String actionProperties, Boolean isCompleted) {
        ApiService client = RetrofitClient.getDefaultRetrofit().create(ApiService.class);
        InsightsManager manager = InsightsManager.getInstance();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("flowId", flowId);
            jsonObject.put("stepId", stepId);
            jsonObject.put("actionType", actionType);
            jsonObject.put("action", action);
            jsonObject.put("isCompleted", isCompleted);
            // actionProperties is sent to the server as a raw string, not as a nested object.
            if (actionProperties != null && !actionProperties.isEmpty()) {
                jsonObject.put("actionProperties", actionProperties);
            }
            if (journeyId != null && !journeyId.isEmpty()) {
                jsonObject.put("journeyId", journeyId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        client.trackAction(buildParams(null), jsonObject.toString())
                .enqueue(new l_2(0));
        // Send local event
        try {
            Flow flow = (Flow) InsightsManager.getInstance().carouselState.flows.get(flowId);
            JSONObject eventData = new JSONObject();
            eventData.put("flowId", flowId);
            eventData.put("stepId", stepId);

            String eventName = "Plotline Flow Shown";
            if (!actionType.equals("show")) {
                eventData.put("actionType", actionType);
                eventData.put("actionId", action);
                eventName = "Plotline Flow Action";
            }
            // Locally the string is parsed and each top-level key is copied into the event, so
            // {"plan":"pro"} adds plan=pro, and a key such as stepId replaces the value set above.
            // Invalid JSON throws and drops the whole local event.
            if (actionProperties != null && !actionProperties.isEmpty()) {
                JSONObject prop = new JSONObject(actionProperties);
                Iterator<String> keys = prop.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    eventData.put(key, prop.getString(key));
                }
            }
            PlotlineViewUtils.trackEvent(eventName, eventData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a batch of events under eventsData; SendEventsCallback reports the outcome to the
     * given callback.
     */
    public static void sendEvents(JSONArray eventsArray, FutureCompletionCallback callback) {
        ApiService client = RetrofitClient.getDefaultRetrofit().create(ApiService.class);
        InsightsManager manager = InsightsManager.getInstance();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("eventsData", eventsArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.sendEvents(buildParams(null), jsonObject.toString())
                .enqueue(new SendEventsCallback(callback));
    }

}

/*
 * Records a push token once the server accepts it. On a 2xx reply it stores the token under a
 * platform-specific preference key, tracks a token-registered event with platform and token, and
 * saves which user the token belongs to. Non-2xx replies and network failures change nothing.
 */
package network2;

import android.content.Context;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.plotline.store.PrefsUtil;

import so.plotline.insights.InsightsManager;

public final class PushTokenCallback implements Callback<ResponseBody> {
    public final Context context;
    public final String token;
    /**
     * The platform is a fixed constant, so the switch below always takes the case that matches it.
     */
    public final String platform = "fcm";
    public final InsightsManager insights;

    public PushTokenCallback(Context context, String token, InsightsManager insights) {
        this.context = context;
        this.token = token;
        this.insights = insights;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        String platform = this.platform;
        String token = this.token;
        Context context = this.context;
        // isSuccessful is true only for 2xx status codes.
        if (response.isSuccessful()) {
            switch (platform) {
                case "huawei":
                    PrefsUtil.writePref(context, "huaweiToken", token);
                    break;
                case "fcm":
                    PrefsUtil.writePref(context, "fcmToken", token);
                default:
            }
            JSONObject eventData = new JSONObject();
            try {
                eventData.put("platform", platform);
                eventData.put("token", token);
            } catch (JSONException e) {
            }
            InsightsManager.trackEvent("Default: Push Token Registered", eventData);

            // The key is the literal prefix followed by the platform. The value is the refId, or
            // the deviceId when refId is empty, so an anonymous user with refId "" stores its
            // device id.
            String key = "lastKnownUserId" + platform;
            String value = (this.insights.profile.refId.isEmpty()) ? this.insights.profile.deviceId : this.insights.profile.refId;
            PrefsUtil.writePref(context, key, value);
        }

    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
    }
}

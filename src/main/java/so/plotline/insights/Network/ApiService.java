package so.plotline.insights.Network;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Url;

/**
 * The plotline server's endpoints (config, events, event keys, study answers, feedback, ...). Each call takes the SDK's headers (PlotlineApi.buildParams) and
 * a JSON body as a string; uploadImage puts a file to the upload URL the server handed out.
 */
public interface ApiService {
    @POST("push-permission")
    Call<ResponseBody> updatePushPermission(@HeaderMap Map<String, String> headers, @Body String body);

    @POST("action")
    Call<ResponseBody> trackAction(@HeaderMap Map<String, String> headers, @Body String body);

    @POST("page")
    Call<ResponseBody> uploadPage(@HeaderMap Map<String, String> headers, @Body String body);

    @POST("events")
    Call<ResponseBody> sendEvents(@HeaderMap Map<String, String> headers, @Body String body);

    @POST("event-keys")
    Call<ResponseBody> sendEventKeys(@HeaderMap Map<String, String> headers, @Body String body);

    @POST("feedback")
    Call<ResponseBody> sendFeedback(@HeaderMap Map<String, String> headers, @Body String body);

    @POST("init")
    Call<ResponseBody> fetchConfig(@HeaderMap Map<String, String> headers, @Body String body);

    @POST("study-response")
    Call<ResponseBody> submitStudyResponse(@HeaderMap Map<String, String> headers, @Body String body);

    @POST("trigger")
    Call<ResponseBody> evaluateTrigger(@HeaderMap Map<String, String> headers, @Body String body);

    @PUT
    Call<ResponseBody> uploadImage(@Url String url, @Body RequestBody body);
}

/*
 * Callback for a two-step image upload. The first reply must carry a data object with a url; the
 * file at imagePath is then sent to that url on the long-timeout client, and once that second call
 * gets any HTTP reply the listener receives the first reply's data object. Parse and read errors
 * on the first reply are printed, and the listener is not called.
 */
package network2;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tasks.FileCleanupTask;

import so.plotline.insights.Network.ApiService;

public final class ImageUploadCallback implements Callback<ResponseBody> {
    public final String imagePath;
    public final JsonResultListener listener;

    public ImageUploadCallback(String imagePath, JsonResultListener listener) {
        this.imagePath = imagePath;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Retrofit leaves body null for non-2xx replies, so those end here and the listener is
        // never told.
        if (response.body() == null) {
            return;
        }
        try {
            // Expects a reply shaped like {"data":{"url":...}}; a missing key throws JSONException
            // and lands in the catch below.
            JSONObject data = new JSONObject(response.body().string()).getJSONObject("data");
            ApiService client = RetrofitClient.getLongTimeoutRetrofit().create(ApiService.class);
            // The file at imagePath is sent as the request body, typed as a generic image.
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), new File(this.imagePath));
            // Upload the image to the URL returned by the server
            client.uploadImage(data.getString("url"), body).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> uploadCall, Response<ResponseBody> uploadResponse) {
                    // The file is removed whatever the second request's outcome, and also when the
                    // first request fails or its reply cannot be read.
                    new FileCleanupTask(imagePath).execute(new Void[0]);
                    // The listener gets the data from the first reply, not anything from the
                    // upload's own reply.
                    listener.onResult(data);
                }

                @Override
                public void onFailure(Call<ResponseBody> uploadCall, Throwable t) {
                    new FileCleanupTask(imagePath).execute(new Void[0]);
                    t.toString();
                }
            });
        } catch (JSONException e) {
            // A reply that cannot be parsed still starts deleting the local file.
            new FileCleanupTask(this.imagePath).execute(new Void[0]);
            e.printStackTrace();
        } catch (IOException e) {
            new FileCleanupTask(this.imagePath).execute(new Void[0]);
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        new FileCleanupTask(this.imagePath).execute(new Void[0]);
    }

}

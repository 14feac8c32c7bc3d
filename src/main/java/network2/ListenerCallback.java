/*
 * Adapts a Retrofit callback to a JsonResultListener: a successful reply body is parsed into a
 * JSONObject and passed on, while non-2xx replies, unreadable or invalid bodies, and network
 * failures never reach the listener.
 */
package network2;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ListenerCallback implements Callback<ResponseBody> {
    public final JsonResultListener listener;

    public ListenerCallback(JsonResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Retrofit leaves body null for non-2xx replies, so those stop here.
        if (response.body() == null) {
            return;
        } else {

            try {
                String res = response.body().string();
                JSONObject result = new JSONObject(res);
                // Reached only when the whole body parsed as a JSON object.
                this.listener.onResult(result);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
    }
}

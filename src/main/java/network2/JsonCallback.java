/*
 * Reads a successful reply as a JSON object and hands it, with the stored key and listener, to an
 * InitDataPatchTask passed to f_2.a. Read and parse errors are printed, and network failures are
 * dropped.
 */
package network2;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.nach.callbacks.TaggedCallback;
import app.plotline.store.InitDataPatchTask;

public final class JsonCallback implements Callback<ResponseBody> {
    public final String key;
    public final JsonResultListener listener;

    public JsonCallback(String key, TaggedCallback listener) {
        this.key = key;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            // On a non-2xx reply the error body is read, which consumes it, and the text is
            // discarded.
            if (response.body() == null) {
                if (response.errorBody() != null) {
                    response.errorBody().string();
                }

                return;
            }

            // string() consumes the body stream, so it can be read only once per reply.
            String res = response.body().string();
            JSONObject result = new JSONObject(res);
            // Only a fully parsed object reaches this step; any exception above skips it.
            androidx.compose.animation.core.f_2.a(new InitDataPatchTask(this.key, result, this.listener));
        } catch (IOException e) {
            e.toString();
            e.printStackTrace();
        } catch (JSONException e) {
            e.toString();
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (t != null) {
            t.toString();
        }

    }
}

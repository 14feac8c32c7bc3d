/*
 * Resolves a FutureCompletionCallback from the reply to sendEvents. A JSON reply whose status is
 * "success" completes the callback's future with null. Any other status, an unreadable reply or a
 * network failure calls onComplete instead, and with a null listener nothing happens.
 */
package network2;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.insights.FutureCompletionCallback;

public final class SendEventsCallback implements Callback<ResponseBody> {
    public final CompletionCallback listener;

    public SendEventsCallback(FutureCompletionCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        CompletionCallback listener = this.listener;
        if (listener != null) {
            try {
                // Non-2xx replies have a null body, so this throws and the catch below calls
                // onComplete.
                String str = response.body().string();
                JSONObject result = new JSONObject(str);
                // A missing status defaults to "error", so it is handled as a failure.
                if (result.optString("status", "error").equals("success")) {
                    new JSONObject();
                    // Complete the future without providing additional information
                    ((FutureCompletionCallback) listener).future.complete(null);
                } else {
                    ((FutureCompletionCallback) listener).onComplete();
                }
            } catch (Exception e) {
                e.printStackTrace();
                ((FutureCompletionCallback) listener).onComplete();
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        CompletionCallback listener = this.listener;
        if (listener != null) {
            ((FutureCompletionCallback) listener).onComplete();
        }
    }

}

package kotlinx.coroutines;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** A callback for requests whose answer nobody reads. */
public final class IgnoredResponseCallback implements Callback {
    @Override
    public void onResponse(Call call, Response response) {
    }

    @Override
    public void onFailure(Call call, Throwable t) {
    }
}

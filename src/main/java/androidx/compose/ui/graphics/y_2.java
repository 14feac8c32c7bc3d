package androidx.compose.ui.graphics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app's merged helper: the XML naming style that keeps names as the classes give them, and a
 * callback for requests whose answer nobody reads.
 */
public final class y_2 implements Callback {
    @Override
    public void onResponse(Call call, Response response) {
    }

    @Override
    public void onFailure(Call call, Throwable t) {
    }
}

package network2;

import static org.junit.Assert.assertTrue;

import app.insights.FutureCompletionCallback;

import java.io.IOException;
import java.util.concurrent.CompletableFuture;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;

import retrofit2.Response;

/** The event store waits on each batch it sends: every outcome of the send must release it. */
public class SendEventsCallbackTest {

    private static ResponseBody body(String json) {
        return ResponseBody.create(json, MediaType.get("application/json"));
    }

    private static CompletableFuture<Object> send(Response<ResponseBody> response, Throwable failure) {
        CompletableFuture<Object> future = new CompletableFuture<>();
        SendEventsCallback callback = new SendEventsCallback(new FutureCompletionCallback(future));
        if (failure != null) callback.onFailure(null, failure);
        else callback.onResponse(null, response);
        return future;
    }

    @Test
    public void aSuccessfulBatchReleasesTheStore() {
        assertTrue(send(Response.success(body("{\"status\": \"success\"}")), null).isDone());
    }

    @Test
    public void refusedUnreadableAndFailedSendsReleaseItToo() {
        assertTrue(send(Response.success(body("{\"status\": \"error\"}")), null).isDone());
        assertTrue(send(Response.success(body("not json")), null).isDone());
        assertTrue(send(Response.success((ResponseBody) null), null).isDone());
        assertTrue(send(null, new IOException("offline")).isDone());
    }
}

/*
 * Reduces network request lifecycle callbacks to one boolean pushed into resultSink. A response
 * gives TRUE. An error, exhausted retries, no connectivity or cancellation give FALSE. Start and
 * finish are ignored. The constructor also builds a JSON logging request that runs on the supplied
 * executor.
 */
package app.network;

import androidx.compose.ui.graphics.m0_2;

import com.cashfree.pg.core.api.network.request.INetworkDetails;
import com.cashfree.pg.network.l_2;
import com.cashfree.pg.network.n_2;

import fd.b;

import com.dorvavo.app2.appUseCases.home.activities.CapturedPair;

import java.util.concurrent.ExecutorService;

public final class CashfreeResponseCallbacks implements n_2 {
    public final gd.a_2 listener;
    public final INetworkDetails networkClient;
    /**
     * Receives the CapturedPair passed to the constructor and gets exactly one boolean per
     * terminal callback.
     */
    public final com.cashfree.pg.base.b resultSink;
    public final b loggingRequest;

    public CashfreeResponseCallbacks(gd.a_2 listener, ExecutorService executorService, m0_2 networkClient, CapturedPair resultSink) {
        loggingRequest = new b("CFLoggingRequest", com.cashfree.pg.network.b.APPLICATION_JSON, new l_2(), executorService);
        new fd.a_2("CFAnalyticsRequest", com.cashfree.pg.network.b.APPLICATION_JSON, new l_2(), executorService);


        this.listener = listener;
        this.networkClient = networkClient;
        this.resultSink = resultSink;

    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onResponse(byte[] response) {
        // The response bytes are never inspected; any delivered response counts as success.
        resultSink.c(Boolean.TRUE);
    }

    @Override
    public void onError(byte[] error) {
        // The error body is ignored, so all failure kinds look the same to the sink.
        resultSink.c(Boolean.FALSE);
    }

    @Override
    public void onErrorAfterRetry() {
        resultSink.c(Boolean.FALSE);
    }

    @Override
    public void onNetworkNotConnected() {
        resultSink.c(Boolean.FALSE);
    }

    @Override
    public void onRequestCancelled() {
        resultSink.c(Boolean.FALSE);
    }
}

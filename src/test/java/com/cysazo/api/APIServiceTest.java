package com.cysazo.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import callback.ApiCallBack;
import com.cysazo.api.model.accountManagement.request.GetMobileNumberReq;
import com.cysazo.api.model.registration.response.GetTokenMobileAppData;
import com.cysazo.manager.universalException.UniversalSDKException;
import com.cysazo.network.RequestCodes;
import com.cysazo.network.response.UniversalSDKResponse;

import holder.ApplicationHolder;
import okhttp3.mockwebserver.RecordedRequest;
import plugin.config.PluginConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** An SDK call goes out encrypted with its headers, and the callback gets the decrypted reply. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class APIServiceTest {
    @Before
    public void setUp() {
        ApplicationHolder.setContext(RuntimeEnvironment.getApplication());
        PluginConfig.INSTANCE.setPublicKey(UpiServer.INSTANCE.getPublicKey());
    }

    private UniversalSDKResponse[] call(String serverReply) {
        UpiServer.INSTANCE.setReply(serverReply);
        UniversalSDKResponse[] result = new UniversalSDKResponse[2];
        GetMobileNumberReq req = new GetMobileNumberReq();
        req.setSeqNo("seq-1");
        new APIService().getToken(RequestCodes.GET_TOKEN.getRequestCode(), req.getRequestParameters(), new ApiCallBack() {
            @Override public void handleApiResponse(UniversalSDKResponse response) { result[0] = response; }
            @Override public void onFailure(UniversalSDKResponse response, Throwable throwable) { result[1] = response; }
        });
        UpiServer.INSTANCE.await(() -> result[0] != null || result[1] != null);
        return result;
    }

    @Test
    public void theCallbackGetsTheDecryptedReply() {
        UniversalSDKResponse[] result = call("{\"response\":\"0\",\"Success\":\"true\",\"SeqNo\":\"SEQ\",\"message\":\"ok\"}");
        assertNull(result[1]);
        assertEquals("0", result[0].getResponse());
        assertEquals("seq-1", result[0].getSeqNo());
        assertEquals(RequestCodes.GET_TOKEN.getRequestCode(), result[0].getReqCode());
        java.util.List<kotlin.Pair<RecordedRequest, org.json.JSONObject>> sent = UpiServer.INSTANCE.getSent();
        RecordedRequest request = sent.get(sent.size() - 1).getFirst();
        assertEquals(PluginConfig.INSTANCE.getChannelCode() + " " + PluginConfig.INSTANCE.getSdkId() + " /seq-1",
                request.getHeader("channel-code") + " " + request.getHeader("institute") + " " + request.getPath());
    }

    @Test
    public void aTokenReplyWithoutKeyValueStillReachesTheCallback() {
        UniversalSDKResponse[] result = call("{\"response\":\"0\",\"Success\":\"true\",\"SeqNo\":\"SEQ\",\"MobileAppData\":\"<error>token expired</error>\"}");
        assertEquals("", ((GetTokenMobileAppData) result[0].getMobileAppData()).getToken());
    }

    @Test
    public void aReplyWithoutPayloadIsAnInvalidResponse() {
        UniversalSDKResponse[] result = call(null);
        assertNull(result[0]);
        assertEquals(UniversalSDKException.invalidResponse.getErrorCode(), result[1].getResponse());
    }
}

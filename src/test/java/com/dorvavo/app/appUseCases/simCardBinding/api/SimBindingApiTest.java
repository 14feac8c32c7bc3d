package com.dorvavo.app.appUseCases.simCardBinding.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorvavo.app.appUseCases.simCardBinding.models.ResponseInitiateSimBinding;
import com.dorvavo.app.appUseCases.simCardBinding.models.ResponseSimBindingStatus;

import java.util.Collections;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;
import org.junit.Test;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** SIM binding: the SMS the app must send, then the binding's status. */
public class SimBindingApiTest {
    private Request sent;

    /** The binding service answers every request with this JSON (no server is reachable here). */
    private SimBindingApi api(String json) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            sent = chain.request();
            return new okhttp3.Response.Builder().request(sent).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(json, MediaType.get("application/json"))).build();
        }).build();
        return new Retrofit.Builder().baseUrl("http://localhost/").client(client)
                .addConverterFactory(GsonConverterFactory.create()).build().create(SimBindingApi.class);
    }

    @Test
    public void initiatingGivesTheNumberAndTextOfTheBindingSms() throws Exception {
        HashMap<String, HashMap<String, String>> body = new HashMap<>();
        body.put("params", new HashMap<>(Collections.singletonMap("sim_id", "1")));
        ResponseInitiateSimBinding response = api("{\"status\":true,\"data\":{\"request_id\":\"r1\",\"number\":\"+911234\","
                + "\"content\":\"BIND abc\",\"hash\":\"h\"}}").initiateBinding("tok", body).execute().body();

        assertEquals("tok", sent.header("token"));
        assertTrue(response.isStatus());
        assertEquals("r1", response.getData().getRequestId());
        assertEquals("+911234", response.getData().getNumber());
        assertEquals("BIND abc", response.getData().getContent());
    }

    @Test
    public void aStatusWithoutItsFlagsReadsAsNotBound() throws Exception {
        ResponseSimBindingStatus response = api("{\"data\":{\"binding_status\":\"PENDING\"}}")
                .verifyBindingStatus("tok", "r1").execute().body();

        assertEquals("r1", sent.url().queryParameter("request_id"));
        assertFalse(response.isStatus());
        assertFalse(response.getData().isBindingRequired());
        assertEquals("PENDING", response.getData().getBindingStatus());
        assertNull(api("{\"status\":false}").cancelBinding("tok", "r1").execute().body().getData());
    }
}

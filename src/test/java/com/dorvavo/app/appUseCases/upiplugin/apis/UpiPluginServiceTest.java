package com.dorvavo.app.appUseCases.upiplugin.apis;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okio.Buffer;
import org.junit.Test;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The UPI plugin's device binding and account calls, as the plugin service sends them. */
public class UpiPluginServiceTest {
    private Request sent;
    private String sentBody;

    /** The UPI plugin server answers every request with this JSON (no server is reachable here). */
    private UpiPluginService service(String json) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            sent = chain.request();
            sentBody = null;
            if (sent.body() != null) {
                Buffer buffer = new Buffer();
                sent.body().writeTo(buffer);
                sentBody = buffer.readUtf8();
            }
            return new okhttp3.Response.Builder().request(sent).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(json, MediaType.get("application/json"))).build();
        }).build();
        return new Retrofit.Builder().baseUrl("http://localhost/").client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build().create(UpiPluginService.class);
    }

    @Test
    public void theDeviceBindingResultIsPostedAndItsAnswerRead() {
        Response<HashMap<String, Object>> response = service("{\"status\":\"BOUND\"}")
                .postDeviceBindingResponse(Collections.singletonMap("device_binding_id", "db-1")).blockingGet();

        assertEquals("POST", sent.method());
        assertEquals("/upi/onboarding/v1/device-binding", sent.url().encodedPath());
        assertEquals("{\"device_binding_id\":\"db-1\"}", sentBody);
        assertEquals("BOUND", response.body().get("status"));
    }

    @Test
    public void oneDevicePathTakesTheActionFromTheMethodAndDeregisteringDeletesWithABody() {
        service("{}").fetchDeviceBinding().blockingGet();
        assertEquals("GET", sent.method());
        assertEquals("/upi/onboarding/v1/device-binding", sent.url().encodedPath());

        service("{}").updateDeviceBinding(Collections.singletonMap("status", "ok")).blockingGet();
        assertEquals("PUT", sent.method());

        service("{}").deRegisterUser(Collections.singletonMap("profile_id", "p-1")).blockingGet();
        assertEquals("DELETE", sent.method());
        assertEquals("/upi/account/v1/user", sent.url().encodedPath());
        assertEquals("{\"profile_id\":\"p-1\"}", sentBody);
    }
}

package com.cysazo.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;

import callback.ApiCallBack;
import com.cysazo.api.model.accountManagement.request.GetMobileNumberReq;
import com.cysazo.manager.universalException.UniversalSDKException;
import com.cysazo.network.RequestCodes;
import com.cysazo.network.response.UniversalSDKResponse;
import com.sun.net.httpserver.HttpServer;

import holder.ApplicationHolder;
import plugin.config.PluginConfig;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.spec.MGF1ParameterSpec;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.crypto.spec.SecretKeySpec;

/** An SDK call goes out encrypted with its headers, and the callback gets the decrypted reply. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class APIServiceTest {
    private static HttpServer server;
    private static KeyPair keys;
    private static final AtomicReference<String> reply = new AtomicReference<>();
    private static final AtomicReference<String> headers = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        ApplicationHolder.setContext(RuntimeEnvironment.getApplication());
        if (server != null) return;
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        keys = generator.generateKeyPair();
        PluginConfig.INSTANCE.setPublicKey(Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String answer;
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                headers.set(exchange.getRequestHeaders().getFirst("channel-code") + " "
                        + exchange.getRequestHeaders().getFirst("institute") + " " + exchange.getRequestURI().getPath());
                answer = answer(new JSONObject(body.toString("UTF-8")));
            } catch (Exception e) {
                answer = "{}";
            }
            byte[] bytes = answer.getBytes("UTF-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        APIService.Companion.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** The server's side: unwraps the session key, reads the request, encrypts its reply. */
    private static String answer(JSONObject envelope) throws Exception {
        Cipher rsa = Cipher.getInstance("RSA/ECB/OAEPPadding");
        rsa.init(Cipher.DECRYPT_MODE, keys.getPrivate(), new OAEPParameterSpec("SHA-256", "MGF1",
                MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT));
        byte[] key = rsa.doFinal(Base64.decode(envelope.getString("sk"), Base64.NO_WRAP));
        byte[] iv = Base64.decode(envelope.getString("iv"), Base64.NO_WRAP);
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        JSONObject request = new JSONObject(new String(aes.doFinal(Base64.decode(envelope.getString("ct"), Base64.NO_WRAP)), "UTF-8"));
        String text = reply.get().replace("SEQ", request.getString("seqNo"));
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return new JSONObject().put("ct", Base64.encodeToString(aes.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP)).toString();
    }

    @After
    public void tearDown() {
        reply.set(null);
    }

    private UniversalSDKResponse[] call(String serverReply) throws Exception {
        reply.set(serverReply);
        UniversalSDKResponse[] result = new UniversalSDKResponse[2];
        GetMobileNumberReq req = new GetMobileNumberReq();
        req.setSeqNo("seq-1");
        new APIService().getToken(RequestCodes.GET_TOKEN.getRequestCode(), req.getRequestParameters(), new ApiCallBack() {
            @Override public void handleApiResponse(UniversalSDKResponse response) { result[0] = response; }
            @Override public void onFailure(UniversalSDKResponse response, Throwable throwable) { result[1] = response; }
        });
        for (int i = 0; i < 100 && result[0] == null && result[1] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result;
    }

    @Test
    public void theCallbackGetsTheDecryptedReply() throws Exception {
        UniversalSDKResponse[] result = call("{\"response\":\"0\",\"Success\":\"true\",\"SeqNo\":\"SEQ\",\"message\":\"ok\"}");
        assertNull(result[1]);
        assertEquals("0", result[0].getResponse());
        assertEquals("seq-1", result[0].getSeqNo());
        assertEquals(RequestCodes.GET_TOKEN.getRequestCode(), result[0].getReqCode());
        assertEquals(PluginConfig.INSTANCE.getChannelCode() + " " + PluginConfig.INSTANCE.getSdkId() + " /seq-1", headers.get());
    }

    @Test
    public void aReplyWithoutPayloadIsAnInvalidResponse() throws Exception {
        reply.set(null);
        UniversalSDKResponse[] result = call(null);
        assertNull(result[0]);
        assertEquals(UniversalSDKException.invalidResponse.getErrorCode(), result[1].getResponse());
    }
}

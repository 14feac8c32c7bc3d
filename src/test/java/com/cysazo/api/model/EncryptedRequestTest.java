package com.cysazo.api.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.util.Base64;

import com.cysazo.api.model.accountManagement.request.CheckBalanceReq;
import com.cysazo.api.model.accountManagement.request.GenerateQRCodeReq;
import com.cysazo.api.model.accountManagement.request.ListBlockUPIReq;
import com.cysazo.api.model.accountManagement.request.UnblockUPIReq;
import com.cysazo.api.model.beneficiary.request.ManageBeneficiaryReq;
import com.cysazo.api.model.mandate.request.MandateHistoryReq;
import com.cysazo.api.model.payment.request.CollectAuthReq;
import com.cysazo.manager.universalException.UniversalSDKException;
import com.cysazo.network.RequestCodes;
import com.cysazo.network.request.UniversalSDKRequest;
import com.cysazo.network.response.UniversalSDKResponse;

import crypto2.CryptoUtils;
import holder.ApplicationHolder;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.spec.MGF1ParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.crypto.spec.SecretKeySpec;

/** The UPI SDK's encrypted request layer: what the server receives, and how its reply is read. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EncryptedRequestTest {
    private KeyPair server;

    @Before
    public void setUp() throws Exception {
        ApplicationHolder.setContext(RuntimeEnvironment.getApplication());
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        server = generator.generateKeyPair();
    }

    private SDKRequestModel collectAuth(String amount) {
        CollectAuthReq req = new CollectAuthReq();
        req.setPayeeVa("shop@bank");
        req.setAmount(amount);
        req.setPayerAmount(amount);
        String publicKey = Base64.encodeToString(server.getPublic().getEncoded(), Base64.NO_WRAP);
        return RequestBuilder.getEncryptedRequest(RequestCodes.COLLECT_AUTH.getRequestCode(),
                req.getRequestParameters(), publicKey, req.getApiPath());
    }

    private SDKRequestModel encrypted(UniversalSDKRequest request, String apiPath) {
        String publicKey = Base64.encodeToString(server.getPublic().getEncoded(), Base64.NO_WRAP);
        return RequestBuilder.getEncryptedRequest("TEST", request, publicKey, apiPath);
    }

    private JSONObject serverReads(SDKRequestModel model) throws Exception {
        Cipher rsa = Cipher.getInstance("RSA/ECB/OAEPPadding");
        rsa.init(Cipher.DECRYPT_MODE, server.getPrivate(), new OAEPParameterSpec("SHA-256", "MGF1",
                MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT));
        byte[] sessionKey = rsa.doFinal(Base64.decode(model.getSk(), Base64.NO_WRAP));
        assertArrayEquals(model.getSessionKey(), sessionKey);
        assertArrayEquals(model.getInitVector(), Base64.decode(model.getIv(), Base64.NO_WRAP));
        return new JSONObject(CryptoUtils.decryptWithKey(model.getCt(), sessionKey, model.getInitVector()));
    }

    private static String serverReplies(String json, byte[] key, byte[] iv) throws Exception {
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return Base64.encodeToString(aes.doFinal(json.getBytes("UTF-8")), Base64.NO_WRAP);
    }

    @Test
    public void theServerDecryptsTheRequestAndItsReplyIsReadWithTheSameKeys() throws Exception {
        SDKRequestModel model = collectAuth("12.5");
        assertEquals("/api/psp/v2/collect-auth", model.getApi());
        JSONObject body = serverReads(model);
        assertEquals("shop@bank", body.getString("payeeVa"));
        assertEquals("android", body.getString("os"));

        String reply = serverReplies("{\"response\":\"0\",\"Success\":\"true\",\"message\":\"Paid\",\"SeqNo\":\""
                + body.getString("seqNo") + "\",\"MobileAppData\":\"done\"}", model.getSessionKey(), model.getInitVector());
        UniversalSDKResponse response = ResponseBuilder.buildUniversalSDKResponseV2(
                RequestCodes.CHANGE_MPIN.getRequestCode(), reply, model.getSessionKey(), model.getInitVector());
        assertEquals("0", response.getResponse());
        assertEquals(body.getString("seqNo"), response.getSeqNo());
        assertEquals("Paid", response.getMessage());
    }

    @Test
    public void aReplyThatDoesNotDecryptIsTheGenericError() throws Exception {
        SDKRequestModel model = collectAuth("10");
        byte[] sent = Base64.decode(serverReplies("{\"response\":\"0\"}", model.getSessionKey(), model.getInitVector()), 0);
        String reply = Base64.encodeToString(java.util.Arrays.copyOf(sent, sent.length - 1), Base64.NO_WRAP);
        UniversalSDKResponse response = ResponseBuilder.buildUniversalSDKResponseV2(
                RequestCodes.CHANGE_MPIN.getRequestCode(), reply, model.getSessionKey(), model.getInitVector());
        assertEquals(UniversalSDKException.someErrorOccured.getErrorCode(), response.getResponse());
        assertEquals("false", response.getSuccess());
    }

    @Test
    public void eachRequestHasItsOwnSessionKeyAndSequenceNumber() throws Exception {
        SDKRequestModel first = collectAuth("10");
        SDKRequestModel second = collectAuth("10");
        assertNotEquals(Base64.encodeToString(first.getSessionKey(), 0), Base64.encodeToString(second.getSessionKey(), 0));
        assertNotEquals(serverReads(first).getString("seqNo"), serverReads(second).getString("seqNo"));
    }

    @Test
    public void aQrCodeRequestCarriesItsContentAndSize() throws Exception {
        GenerateQRCodeReq req = new GenerateQRCodeReq();
        req.setContent("upi://pay?pa=shop@bank");
        req.setSize(250);
        JSONObject body = serverReads(encrypted(req.getRequestParameters(), req.getApiPath()));
        assertEquals("upi://pay?pa=shop@bank", body.getString("content"));
        assertEquals("250", body.getString("size"));
    }

    @Test
    public void aBeneficiaryChangeGoesToItsOwnPathNotTheList() {
        ManageBeneficiaryReq req = new ManageBeneficiaryReq();
        req.setAction("ADD");
        req.setBeneficiaryVPA("asha@bank");
        assertEquals("/api/psp/v2/manage-beneficiary", encrypted(req.getRequestParameters(), req.getApiPath()).getApi());
    }

    @Test
    public void theBlockListAndAnUnblockGoToTheirOwnPathsNotSetDefaultVpa() {
        ListBlockUPIReq list = new ListBlockUPIReq();
        assertEquals("/api/psp/v2/list-block-upi", encrypted(list.getRequestParameters(), list.getApiPath()).getApi());
        UnblockUPIReq unblock = new UnblockUPIReq();
        unblock.setPayeeVa("asha@bank");
        assertEquals("/api/psp/v2/unblock-upi", encrypted(unblock.getRequestParameters(), unblock.getApiPath()).getApi());
    }

    @Test
    public void aBalanceEnquiryWithoutASelectedAccountSendsItsOwnAccountAndIfsc() throws Exception {
        CheckBalanceReq req = new CheckBalanceReq();
        req.setAccountNumber("1234567890");
        req.setIfsc("BANK0001234");
        JSONObject body = serverReads(encrypted(req.getRequestParameters(), req.getApiPath()));
        assertEquals("1234567890", body.getString("accountNumber"));
        assertEquals("BANK0001234", body.getString("ifsc"));
    }

    @Test
    public void aMandateHistoryRequestNamesTheAddressAndMandate() throws Exception {
        MandateHistoryReq req = new MandateHistoryReq();
        req.setVa("shop@bank");
        req.setUmn("umn1@bank");
        JSONObject body = serverReads(encrypted(req.getRequestParameters(), req.getApiPath()));
        assertEquals("shop@bank", body.getString("va"));
        assertEquals("umn1@bank", body.getString("umn"));
    }

    @Test
    public void amountsGoOutWithTwoDecimals() {
        assertEquals("12.50", amountOf("12.5"));
        assertEquals("12.00", amountOf("12"));
        assertEquals("12.25", amountOf("12.25"));
    }

    private static String amountOf(String amount) {
        CollectAuthReq req = new CollectAuthReq();
        req.setAmount(amount);
        req.setPayerAmount(amount);
        UniversalSDKRequest request = req.getRequestParameters();
        assertEquals(request.getAmount(), request.getPayerAmount());
        return request.getAmount();
    }
}

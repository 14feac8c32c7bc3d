/*
 * Supplies the SDK response URL and reads the "currentState" extra from a result intent as a
 * TorvenorEsignStateObject.
 */
package app.payment.response;

import android.content.Intent;

import in.torvenor.sdk.esign.model.TorvenorEsignStateObject;

import java.io.Serializable;
import java.net.URLDecoder;
import java.nio.charset.Charset;

public final class ResponseUtils {
    public static String getSdkResponseUrl(Charset decodingCharset) {
        // The literal has no percent escapes or plus signs, so decoding returns it unchanged for
        // ASCII-compatible charsets.
        String response_Url = URLDecoder.decode("https://order.merchant.example/order/v1/sdkResponse.jsp", decodingCharset);
        return response_Url;
    }

    public static Serializable getTorvenorEsignState(Intent data) {
        return data.getSerializableExtra("currentState", TorvenorEsignStateObject.class);
    }
}

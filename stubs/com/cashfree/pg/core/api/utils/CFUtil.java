// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.core.api.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class CFUtil {
    /** A failed-status response with the message. */
    public static JSONObject getFailedResponse(String message) {
        try {
            return new JSONObject().put("status", "FAILED").put("code", "request_failed").put("type", "request_failed").put("message", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static CFErrorResponse getResponseFromError(JSONObject error) {
        return new CFErrorResponse(error.optString("status"), error.optString("code"), error.optString("type"), error.optString("message"));
    }

    public static CFErrorResponse getErrorForNoPaymentMode(String mode) {
        return getResponseFromError(getFailedResponse(mode + " is not enabled for this order."));
    }
}

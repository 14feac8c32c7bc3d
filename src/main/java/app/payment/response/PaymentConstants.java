/*
 * Lists the fields a payment request must carry and builds the fixed failure response JSON with
 * code 347 and a failed status.
 */
package app.payment.response;

import org.json.JSONException;
import org.json.JSONObject;

public interface PaymentConstants {
    String[] REQUIRED_FIELDS = new String[]{"PAY_ID", "ORDER_ID", "AMOUNT", "CURRENCY_CODE", "SALT"};

    static String failureResponseJson() {
        JSONObject json = new JSONObject();

        try {
            json.put("RESPONSE_CODE", "347");
            json.put("STATUS", "Transaction Failed.");

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        return json.toString();
    }
}

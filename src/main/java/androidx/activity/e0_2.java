package androidx.activity;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.payment.model.TransactionStatus;
import in.torvenor.sdk.esign.upiflow.TorvenorUpiTransactionDetails;

public final class e0_2 {
    /**
     * A debug trace point whose message the release build dropped: it has nothing left to do.
     */
    public static void Y() {
    }

    /**
     * A UPI app's answer ("txnId=..&responseCode=..&ApprovalRefNo=..&Status=..&txnRef=.."), keys
     * in any case: Status SUCCESS is a success, SUBMITTED pending, anything else a failure.
     */
    public static TorvenorUpiTransactionDetails k(String response) {
        Map<String, String> values = new HashMap<>();
        for (String pair : response.split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length == 2) values.put(keyValue[0].toLowerCase(Locale.ROOT), keyValue[1]);
        }
        String status = values.get("status");
        TransactionStatus transactionStatus = "SUCCESS".equalsIgnoreCase(status) ? TransactionStatus.SUCCESS
                : "SUBMITTED".equalsIgnoreCase(status) ? TransactionStatus.PENDING : TransactionStatus.FAILED;
        return new TorvenorUpiTransactionDetails(values.get("txnid"), values.get("responsecode"),
                values.get("approvalrefno"), transactionStatus, values.get("txnref"), values.get("amount"));
    }
}

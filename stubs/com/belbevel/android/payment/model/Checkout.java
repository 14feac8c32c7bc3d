// Stand-in for the belbevel payment SDK's checkout model (not served): the request the app fills
// in, and the response the SDK's checkout screen gives back (empty, as nothing is paid).
package com.belbevel.android.payment.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Checkout implements Serializable {
    private final LinkedHashMap<String, String> values = new LinkedHashMap<>();
    private final ArrayList<String[]> cartItems = new ArrayList<>();
    private final MerchantResponsePayload merchantResponsePayload = new MerchantResponsePayload();

    private String get(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }

    public String getMerchantIdentifier() { return get("merchantIdentifier"); }

    public void setMerchantIdentifier(String value) { values.put("merchantIdentifier", value); }

    public String getTransactionIdentifier() { return get("transactionIdentifier"); }

    public void setTransactionIdentifier(String value) { values.put("transactionIdentifier", value); }

    public String getTransactionReference() { return get("transactionReference"); }

    public void setTransactionReference(String value) { values.put("transactionReference", value); }

    public String getTransactionType() { return get("transactionType"); }

    public void setTransactionType(String value) { values.put("transactionType", value); }

    public String getTransactionSubType() { return get("transactionSubType"); }

    public void setTransactionSubType(String value) { values.put("transactionSubType", value); }

    public String getTransactionCurrency() { return get("transactionCurrency"); }

    public void setTransactionCurrency(String value) { values.put("transactionCurrency", value); }

    public String getTransactionAmount() { return get("transactionAmount"); }

    public void setTransactionAmount(String value) { values.put("transactionAmount", value); }

    public String getTransactionDateTime() { return get("transactionDateTime"); }

    public void setTransactionDateTime(String value) { values.put("transactionDateTime", value); }

    public String getConsumerIdentifier() { return get("consumerIdentifier"); }

    public void setConsumerIdentifier(String value) { values.put("consumerIdentifier", value); }

    public String getConsumerEmailID() { return get("consumerEmailID"); }

    public void setConsumerEmailID(String value) { values.put("consumerEmailID", value); }

    public String getConsumerMobileNumber() { return get("consumerMobileNumber"); }

    public void setConsumerMobileNumber(String value) { values.put("consumerMobileNumber", value); }

    public String getCartDescription() { return get("cartDescription"); }

    public void setCartDescription(String value) { values.put("cartDescription", value); }

    public String getTransactionMerchantInitiated() { return get("transactionMerchantInitiated"); }

    public void setTransactionMerchantInitiated(String value) { values.put("transactionMerchantInitiated", value); }

    public String getPaymentMethodToken() { return get("paymentMethodToken"); }

    public void setPaymentMethodToken(String value) { values.put("paymentMethodToken", value); }

    public String getPaymentInstructionAction() { return get("paymentInstructionAction"); }

    public void setPaymentInstructionAction(String value) { values.put("paymentInstructionAction", value); }

    public String getPaymentInstructionType() { return get("paymentInstructionType"); }

    public void setPaymentInstructionType(String value) { values.put("paymentInstructionType", value); }

    public String getPaymentInstructionLimit() { return get("paymentInstructionLimit"); }

    public void setPaymentInstructionLimit(String value) { values.put("paymentInstructionLimit", value); }

    public String getPaymentInstructionFrequency() { return get("paymentInstructionFrequency"); }

    public void setPaymentInstructionFrequency(String value) { values.put("paymentInstructionFrequency", value); }

    public String getPaymentInstructionStartDateTime() { return get("paymentInstructionStartDateTime"); }

    public void setPaymentInstructionStartDateTime(String value) { values.put("paymentInstructionStartDateTime", value); }

    public String getPaymentInstructionEndDateTime() { return get("paymentInstructionEndDateTime"); }

    public void setPaymentInstructionEndDateTime(String value) { values.put("paymentInstructionEndDateTime", value); }

    public String getConsumerAccountHolderName() { return get("consumerAccountHolderName"); }

    public void setConsumerAccountHolderName(String value) { values.put("consumerAccountHolderName", value); }

    public String getConsumerAccountNo() { return get("consumerAccountNo"); }

    public void setConsumerAccountNo(String value) { values.put("consumerAccountNo", value); }

    public String getConsumerAccountType() { return get("consumerAccountType"); }

    public void setConsumerAccountType(String value) { values.put("consumerAccountType", value); }

    public String getPaymentInstrumentIFSC() { return get("paymentInstrumentIFSC"); }

    public void setPaymentInstrumentIFSC(String value) { values.put("paymentInstrumentIFSC", value); }

    public String getPaymentInstructionDebitFlag() { return get("paymentInstructionDebitFlag"); }

    public void setPaymentInstructionDebitFlag(String value) { values.put("paymentInstructionDebitFlag", value); }

    /** One cart line: its code and amount first, then the other texts the caller gives. */
    public void addCartItem(String... item) { cartItems.add(item.clone()); }

    /** The request as JSON: every value set, and the cart items. */
    public JSONObject getMerchantRequestPayload() {
        JSONObject payload = new JSONObject(values);
        JSONArray cart = new JSONArray();
        for (String[] item : cartItems) cart.put(new JSONArray(java.util.Arrays.asList(item)));
        try {
            payload.put("cartItems", cart);
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        return payload;
    }

    public MerchantResponsePayload getMerchantResponsePayload() { return merchantResponsePayload; }

    /** A response field set: empty texts until a checkout fills them in. */
    public static class Fields implements Serializable {
        final Map<String, String> values = new LinkedHashMap<>();

        String get(String key) {
            String value = values.get(key);
            return value == null ? "" : value;
        }

        @Override
        public String toString() { return values.toString(); }
    }

    public static class MerchantResponsePayload extends Fields {
        private final PaymentMethod paymentMethod = new PaymentMethod();

        public String getMerchantTransactionIdentifier() { return get("merchantTransactionIdentifier"); }

        public PaymentMethod getPaymentMethod() { return paymentMethod; }

        @Override
        public String toString() { return values + " " + paymentMethod; }
    }

    public static class PaymentMethod extends Fields {
        private final PaymentTransaction paymentTransaction = new PaymentTransaction();

        public String getBankSelectionCode() { return get("bankSelectionCode"); }

        public String getInstrumentAliasName() { return get("instrumentAliasName"); }

        public PaymentTransaction getPaymentTransaction() { return paymentTransaction; }

        @Override
        public String toString() { return values + " " + paymentTransaction; }
    }

    public static class PaymentTransaction extends Fields {
        private final Instruction instruction = new Instruction();

        public String getStatusCode() { return get("statusCode"); }

        public String getStatusMessage() { return get("statusMessage"); }

        public String getErrorMessage() { return get("errorMessage"); }

        public String getAmount() { return get("amount"); }

        public String getDateTime() { return get("dateTime"); }

        public String getIdentifier() { return get("identifier"); }

        public String getBankReferenceIdentifier() { return get("bankReferenceIdentifier"); }

        public String getRefundIdentifier() { return get("refundIdentifier"); }

        public String getBalanceAmount() { return get("balanceAmount"); }

        public Instruction getInstruction() { return instruction; }

        @Override
        public String toString() { return values + " " + instruction; }
    }

    public static class Instruction extends Fields {
        public String getId() { return get("id"); }

        public String getStatusCode() { return get("statusCode"); }

        public String getErrorcode() { return get("errorcode"); }
    }
}

package model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The recent transactions the widget shows: gettxns' answer, whose list the home reads as "transactions" (Gson). */
public class TransactionsData {
    @SerializedName("transactions")
    public List<Item> items;

    public List<Item> items() {
        return items;
    }

    /** One transaction row: payer, amount, time (epoch millis, under the home's key) and the payer's icon. */
    public static class Item {
        public String payerName;
        public String amount;
        @SerializedName(value = "paymentTimeStamp", alternate = "payment_timestamp")
        public String timestamp;
        public String iconUrl;

        public String payerName() { return payerName; }
        public String amount() { return amount; }
        public String timestamp() { return timestamp; }
        public String iconUrl() { return iconUrl; }
    }
}

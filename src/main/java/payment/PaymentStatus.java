package payment;

/**
 * The outcome of a payment as the UPI app reports it. Each status name equals its constant name.
 */
public enum PaymentStatus {

    SUCCESS("SUCCESS"),
    FAILURE("FAILURE"),
    SUBMITTED("SUBMITTED");

    private final String statusName;

    PaymentStatus(String statusName) {
        this.statusName = statusName;
    }

    public String getStatusName() {
        return statusName;
    }
}

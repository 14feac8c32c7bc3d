/*
 * States of a payment transaction, each carrying a status name string.
 */
package app.payment.model;

public enum TransactionStatus {

    PENDING("PENDING"),
    SUCCESS("SUCCESS"),
    FAILED("FAILED"),
    PENDING_REFUND("PENDING_REFUND"),
    REFUNDED("REFUNDED");

    /**
     * This always equals the constant's name.
     */
    private String statusName;

    TransactionStatus(String statusName) {
        this.statusName = statusName;
    }

    public String getStatusName() {
        return statusName;
    }
}

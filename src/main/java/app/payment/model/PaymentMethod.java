/*
 * Ways of choosing a payee, each with a title string.
 */
package app.payment.model;

public enum PaymentMethod {
    ACCOUNT("ACCOUNT"),
    UPI("VPA"),
    MOBILE("MOBILE"),
    SCANNER("SCANNER"),
    GALLERY("GALLERY"),
    INTENT("INTENT");

    /**
     * This is the same as the constant's name except UPI, whose title is "VPA".
     */
    public String title;

    PaymentMethod(String title) {
        this.title = title;
    }
}

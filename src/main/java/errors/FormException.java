package errors;

/**
 * A send-money form that cannot be submitted; the message says which field is wrong.
 */
public class FormException extends Exception {
    /** Which check failed: an AccountValidationError ordinal. */
    public int invalidityCode;

    public FormException(String message) {
        super(message);
    }
}

package errors;

/**
 * A send-money form that cannot be submitted; the message says which field is wrong.
 */
public class FormException extends Exception {
    public FormException(String message) {
        super(message);
    }
}

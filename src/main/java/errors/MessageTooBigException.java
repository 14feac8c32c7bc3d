/*
 * Checked exception whose two constructors both pass close code 1009 to CloseCodeException, with
 * or without a message.
 */
package errors;

/**
 * MessageTooBigException
 */
public final class MessageTooBigException extends CloseCodeException {
    /**
     * the Serialization ID.
     */
    private static final long serialVersionUID = 6908339749836826785L;

    public MessageTooBigException() {
        super(1009);
    }

    public MessageTooBigException(final String message) {
        super(1009, message);
    }
}

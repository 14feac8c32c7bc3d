/*
 * Checked exception fixed at close code 1002 by each of its four constructors, which differ only
 * in whether a message, a cause or both reach CloseCodeException.
 */
package errors;

/**
 * Protocol Exception
 */
public final class ProtocolException extends CloseCodeException {
    /**
     * the Serialization ID.
     */
    private static final long serialVersionUID = -9016496369828887591L;

    public ProtocolException() {
        super(1002);
    }

    public ProtocolException(final String message) {
        super(1002, message);
    }

    public ProtocolException(final Throwable cause) {
        super(1002, cause);
    }

    public ProtocolException(final String message, final Throwable cause) {
        super(1002, message, cause);
    }
}

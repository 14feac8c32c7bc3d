/*
 * Checked exception that carries close code 1002 from each of its four constructors;
 * ProtocolException uses the same code, so getCloseCode alone cannot tell them apart.
 */
package errors;

public final class InvalidFrameException extends CloseCodeException {
    /**
     * the Serialization ID.
     */
    private static final long serialVersionUID = -1426533877490484964L;

    public InvalidFrameException() {
        super(1002);
    }

    public InvalidFrameException(final String message, final Throwable cause) {
        super(1002, message, cause);
    }

    public InvalidFrameException(final String message) {
        super(1002, message);
    }

    public InvalidFrameException(final Throwable cause) {
        super(1002, cause);
    }
}

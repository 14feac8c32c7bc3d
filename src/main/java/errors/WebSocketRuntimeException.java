/*
 * Unchecked exception with no close code, unlike the CloseCodeException family; its four
 * constructors only forward an optional message and cause to RuntimeException.
 */
package errors;

public final class WebSocketRuntimeException extends RuntimeException {
    /**
     * the Serialization ID.
     */
    private static final long serialVersionUID = -6468967874576651628L;

    public WebSocketRuntimeException() {
        super();
    }

    public WebSocketRuntimeException(final String message) {
        super(message);
    }

    public WebSocketRuntimeException(final Throwable cause) {
        super(cause);
    }

    public WebSocketRuntimeException(final String message, final Throwable cause) {
        super(message, cause);
    }
}

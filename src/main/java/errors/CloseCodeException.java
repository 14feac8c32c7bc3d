package errors;

/**
 * This is a checked exception that carries a close code. Subclasses fix the code, such as 1002 for
 * protocol errors and 1009 for oversized messages.
 */
public class CloseCodeException extends Exception {
    /**
     * Serialization ID.
     */
    private static final long serialVersionUID = 3731842424390998726L;

    /**
     * Close code for the exception
     */
    private int closecode;

    /**
     * Creates an exception with the given close code.
     * @param closecode - the close code.
     */
    public CloseCodeException(int closecode) {
        this.closecode = closecode;
    }

    /**
     * The code is set once by a constructor, and nothing here changes it afterwards.
     */
    public int getCloseCode() {
        return closecode;
    }

    public CloseCodeException(int closecode, String message) {
        super(message);
        this.closecode = closecode;
    }

    public CloseCodeException(int closecode, Throwable cause) {
        super(cause);
        this.closecode = closecode;
    }

    public CloseCodeException(int closecode, String message, Throwable cause) {
        super(message, cause);
        this.closecode = closecode;
    }
}

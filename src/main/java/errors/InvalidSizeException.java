package errors;

/**
 * Exception to be called if an invalid buffer size was found.
 */
public final class InvalidSizeException extends RuntimeException {
    /**
     * Serialization ID.
     */
    private static final long serialVersionUID = 7906596804233893092L;

    /**
     * Prefered new size.
     */
    private int newsize;

    /**
     * Create the exception.
     * @param newsize Prefered new size for the buffer.
     */
    public InvalidSizeException(int newsize) {
        this.newsize = newsize;
    }

    /**
     * Returns the prefered size for the buffer on
     * a recall.
     * @return prefered size for the buffer. 0
     * for no prefered size.
     */
    public int getPreferedSize() {
        // Zero means no preferred size. The no-argument constructor sets that value.
        return newsize;
    }

    /**
     * A buffer size was invalid, but no replacement size is suggested.
     */
    public InvalidSizeException() {
        newsize = 0;
    }

}

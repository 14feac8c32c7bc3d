/*
 * An IOException for failed HTTP requests that keeps the numeric status code and also adds it to
 * the message text.
 */
package app.imaging;

import java.io.IOException;

/**
 * An {@link IOException} that carries an HTTP status code.
 */
public final class HttpException extends IOException {
    /**
     * Used by the message-only constructor when no status code is known.
     */
    public static final int UNKNOWN = -1;
    private static final long serialVersionUID = 1L;
    private final int statusCode;

    @Deprecated
    public HttpException(String message) {
        this(message, UNKNOWN);
    }

    public HttpException(int statusCode) {
        this("Http request failed", statusCode);
    }

    public HttpException(String message, int statusCode) {
        this(message, statusCode, null);
    }

    public HttpException(String message, int statusCode, Throwable cause) {
        // For example, code 404 with the default message gives "Http request failed, status code:
        // 404".
        super(message + ", status code: " + statusCode, cause);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}

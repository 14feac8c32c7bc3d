package app.imaging;

import java.io.IOException;

/**
 * An {@link IOException} that carries an HTTP status code.
 */
public final class HttpException2 extends IOException {
    /**
     * Status code used when no code is known.
     */
    public static final int UNKNOWN = -1;
    private static final long serialVersionUID = 1L;
    private final int statusCode;

    @Deprecated
    public HttpException2(String message) {
        this(message, UNKNOWN);
    }

    public HttpException2(int statusCode) {
        this("Http request failed", statusCode);
    }

    public HttpException2(String message, int statusCode) {
        this(message, statusCode, null);
    }

    public HttpException2(String message, int statusCode, Throwable cause) {
        // The code is appended to the message, e.g. "Http request failed, status code: 404".
        super(message + ", status code: " + statusCode, cause);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}

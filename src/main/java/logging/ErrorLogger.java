package logging;

/**
 * The event store's error logger: one shared instance.
 */
public final class ErrorLogger {
    private static final ErrorLogger INSTANCE = new ErrorLogger();

    private ErrorLogger() {
    }

    public static ErrorLogger getInstance() {
        return INSTANCE;
    }
}

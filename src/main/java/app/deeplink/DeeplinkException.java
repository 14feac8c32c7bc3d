package app.deeplink;

/** A deep link whose parameters do not fit the screen it names. */
public class DeeplinkException extends Exception {
    public DeeplinkException(String message) {
        super(message);
    }
}

package co.quarofen.offlineaadhaar;

/** The outcome of a step of the offline Aadhaar flow. */
public final class TextFormatUtils {
    public Status status;

    public enum Status {
        SUCCESSFUL,
        ERROR,
        INTERNET_ERROR
    }
}

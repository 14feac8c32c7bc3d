package in.torvenor.sdk.gateway.enums;

/** The gateway's failures, each with the code and message it reports. */
public enum TorvenorErrorCode {
    INIT_NOT_CALLED(1003, "Torvenor.init must be called first"),
    UNIMPLEMENTED_RESPONSE_LISTENER(1004, "No TorvenorResponseListener is set"),
    TORVENOR_PERMISSIONS_REQUIRED(1005, "Permissions required for the eSign are not granted"),
    ESP_APP_NOT_INSTALLED(1006, "The eSign service app is not installed");

    private final int errorCode;
    private final String message;

    TorvenorErrorCode(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() { return errorCode; }

    public String getMessage() { return message; }
}

package co.quarofen.offlineaadhaar;

/**
 * An enum to list down different types of Error Possible
 */
public enum AuthError {
    /**
     * An error originated from UIDAI's side.
     */
    UIDAI_ERROR,
    /**
     * An error originated from the authentication service.
     */
    INVOID_AUTH_ERROR,
    /**
     * The error happened due to poor internet
     */
    INTERNET_ERROR,
    /**
     * The flow was cancelled by the user.
     */
    USER_CANCELLED
}

/*
 * Request outcome codes, each carrying a short display name and a longer description that repeats
 * the name and adds guidance.
 */
package app.payment.response;

public enum ResponseCode {
    SUCCESS("Success", "Request processed"),
    INVALID_REQUEST("Invalid Request", "Invalid Request Check the request and try again"),
    PARAMETER_MISSING("Parameter missing", "Parameter missing Check the request and try again"),
    BLANK_REQUEST_PAYLOAD("Blank payload received", "Blank payload received. Check the request and try again"),
    BLANK_OR_INVALID_REQUEST_PAYLOAD("Blank or invalid payload received", "Blank or invalid payload received. Check the request and try again"),
    DECODE_ERROR("Unable to decode", "Unable to decode. Please connect with the administrator");

    /**
     * getName returns this label, while the enum's own name() still returns the constant, such as
     * DECODE_ERROR.
     */
    private String name;

    private String description;

    ResponseCode(String name, String description) {
        this.name = name;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }
}

// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.core.api.utils;

/** A failure reported by the gateway: status, code, type and message. */
public class CFErrorResponse {
    private final String status, code, type, message;

    public CFErrorResponse(String status, String code, String type, String message) {
        this.status = status;
        this.code = code;
        this.type = type;
        this.message = message;
    }

    public String getStatus() { return status; }

    public String getCode() { return code; }

    public String getType() { return type; }

    public String getMessage() { return message; }

    @Override
    public String toString() {
        return "{status=" + status + ", code=" + code + ", type=" + type + ", message=" + message + "}";
    }
}

/*
 * A Gson response model for a QR code request. It carries a message, an image URL and a success
 * flag, and each field has only a getter.
 */
package app.qr;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QrCodeResponse implements Serializable {

    @SerializedName("msg")
    private String message;

    @SerializedName("url")
    private String qrImageUrl;

    /**
     * Gson fills success from either "qrStatus" or "response". If neither key is present it stays
     * false.
     */
    @SerializedName(alternate = {"response"}, value = "qrStatus")
    private boolean success;

    public String getMessage() {
        return this.message;
    }

    public String getQrImageUrl() {
        return this.qrImageUrl;
    }

    public boolean isSuccess() {
        return this.success;
    }
}

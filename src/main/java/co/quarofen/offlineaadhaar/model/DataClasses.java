/*
 * Request bodies for the Aadhaar calls. @SerializedName fixes each JSON key, so renaming a field
 * keeps the wire format. Two classes carry @Keep, which keeps the shrinker from removing or
 * renaming them; OTPRequestBody does not.
 */
package co.quarofen.offlineaadhaar.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

public class DataClasses {
    public static class OTPRequestBody {
        @SerializedName("uid")
        public String uid;

        @SerializedName("captchaTxnId")
        public String captchaTxnId;

        @SerializedName("captcha")
        public String captcha;
    }

    @Keep
    public static class OfflineKYCRequestBody {
        @SerializedName("uid")
        public String uid;
        @SerializedName("shareCode")
        public String shareCode;
    }

    @Keep
    public static class OTpValidationRequestBody {
        @SerializedName("captcha")
        public String captcha;
        /**
         * The JSON key is "_csrf" although the field is named csrf.
         */
        @SerializedName("_csrf")
        public String csrf;
        @SerializedName("otp")
        public String otp;
        @SerializedName("submit")
        public String submit;
        @SerializedName("uid")
        public String uid;

        /**
         * The text includes the otp and uid values as they are.
         */
        @Override
        public String toString() {
            return "OTpValidationRequestBody{" +
                    "captcha='" + captcha + '\'' +
                    ", csrf='" + csrf + '\'' +
                    ", otp='" + otp + '\'' +
                    ", submit='" + submit + '\'' +
                    ", uid='" + uid + '\'' +
                    '}';
        }
    }
}

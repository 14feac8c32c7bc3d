package androidx.compose.runtime;

import com.cysazo.api.model.SDKRequestModel;
import com.cysazo.manager.universalException.UniversalSDKException;
import com.cysazo.network.response.UniversalSDKResponse;

/** The app's merged helper for the UPI SDK: error replies and the session key of a request. */
public class f3_2 {

    /** Subclasses pass the kind of task they stand for. */
    public f3_2(int kind) {
    }

    /** Fills response as a failure carrying the exception's message and code. */
    public static void e(UniversalSDKException exception, UniversalSDKResponse response) {
        response.setSuccess("false");
        response.setMessage(exception.getError());
        response.setResponse(exception.getErrorCode());
    }

    /** The session key that encrypted request reqCode; its reply is decrypted with it. */
    public static byte[] f(String reqCode, SDKRequestModel request) {
        return request.getSessionKey();
    }

    /** Opens the checkout's payment row when it is the only one; the base has nothing to open. */
    public void p() {
    }
}

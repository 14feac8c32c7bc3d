/*
 * onResult casts both the stored payload and the incoming result according to type. For type 0 it
 * always hides the presenter's loader first, then calls onInitSuccess with the mid and share code
 * or signals init failure with the retry view. For any other type it either passes the reply to
 * CachedRequests under the message_widget key or sends the listener an ApiData event.
 */
package app.kyc;

import com.dorvavo.app.appUseCases.home.models.ResponseMessages;
import com.dorvavo.app.helperPackages.baseClasses.ValueHolder;
import com.dorvavo.app.helperPackages.cacherepo.utils.CachedRequests;
import api.callback.ResultCallback;
import com.dorvavo.app.helperPackages.utils.ResponseUtils;

import app.cache.ErrorCategory;
import ekycresponse.KycResponse;
import app.kyc.view.KycView;
import app.session.callback.SessionListener;

import retrofit2.Response;

/**
 * Handles the KYC init response (type 0) or the message widget response (any other type).
 */

public final class ResponseHandler implements ResultCallback {
    /**
     * A payload of the wrong class for its type fails with ClassCastException when onResult runs.
     */
    public final int type;
    public final Object payload;
    public ResponseHandler(Object payload, int type) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public final void onResult(Object object) {
        Object obj = this.payload;
        switch(this.type) {
            case 0: {
                ValueHolder valueHolder = (PaperlessKycPresenter) obj;
                Response result = (Response) object;
                ((KycView) valueHolder.value).hideLoader();
                if (ResponseUtils.isSuccessful(result)) {
                    // If ResponseUtils accepts the response but Retrofit's isSuccessful is false,
                    // the method returns having only hidden the loader.
                    if (result.isSuccessful()) {
                        // Success needs a body, a true status and a non-null mid; when the body
                        // has no share code, a fixed fallback string is passed instead.
                        if (result.body() != null && ((KycResponse) result.body()).isStatus() && ((KycResponse) result.body()).getMid() != null) {
                            ((KycView) valueHolder.value).onInitSuccess(((KycResponse) result.body()).getMid(), ((KycResponse) result.body()).getShareCode() != null ? ((KycResponse) result.body()).getShareCode() : "1234");
                            return;
                        } else {
                            ((KycView) valueHolder.value).onInitFailure();
                            ((KycView) valueHolder.value).showLoader(Boolean.TRUE, "error_view_with_back_with_retry");
                            return;
                        }
                    }
                    return;
                } else {
                    ((KycView) valueHolder.value).onInitFailure();
                    ((KycView) valueHolder.value).showLoader(Boolean.TRUE, "error_view_with_back_with_retry");
                    return;
                }
            }
            default: {
                SessionListener listener = (SessionListener) obj;
                Response result2 = (Response) object;
                ResponseMessages messages = (ResponseMessages) result2.body();
                // Accepted only with HTTP 200, a non-null body and isSuccess true; every other
                // reply falls through to the ApiData event.
                if (result2.code() == 200 && messages != null && messages.isSuccess()) {
                    CachedRequests.cacheResponse(listener, "message_widget", result2);
                    return;
                }
                new Exception("invalid message widget response");
                listener.onSessionEvent(ErrorCategory.ApiData);
                return;
            }
        }
    }
}

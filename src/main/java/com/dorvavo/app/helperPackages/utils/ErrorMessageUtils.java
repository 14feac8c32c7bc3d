/*
 * Picks the user-facing error text for a server response: the response's own message when the
 * response exists and its message passes StringUtils2.isValidText, otherwise the app's try_later
 * string resource.
 */
package com.dorvavo.app.helperPackages.utils;

import com.dorvavo.app.R;
import com.dorvavo.app.appUseCases.requestMoney.model.BaseResponse;
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication;

public final class ErrorMessageUtils {

    public static String getErrorMessage(final BaseResponse response) {
        return response != null && StringUtils2.isValidText(response.getMessage()) ? response.getMessage() : DorvaVoApplication.appContext.getString(R.string.try_later);
    }
}

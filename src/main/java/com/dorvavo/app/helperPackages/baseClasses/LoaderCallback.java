/*
 * Contract for showing and hiding a loading overlay and for switching it into a retry state.
 */
package com.dorvavo.app.helperPackages.baseClasses;

import api.callback.ResultListener;

public interface LoaderCallback {
    void hideLoader();

    void notifyLoader(boolean status);

    void retryApi(ResultListener apiRetryCallback, String type);

    void showLoader(String msg);
}

/*
 * Fragment base that passes loader calls to its host activity when the host implements
 * LoaderCallback, and holds the host only between onAttach and onDetach. Before attach, after
 * detach or with any other host, every loader call does nothing, and API errors are always
 * ignored.
 */
package com.dorvavo.app.helperPackages.baseClasses;

import android.content.Context;

import api.callback.ResultListener;
import api.response.ApiError;

public class BaseApiFragment extends BaseFragment implements ApiLoaderView {

    private LoaderCallback iLoader;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof LoaderCallback) {
            iLoader = (LoaderCallback) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the host reference keeps later loader calls from reaching an activity the
        // fragment has left.
        iLoader = null;
    }

    @Override
    public void hideLoader() {
        if (iLoader != null) {
            iLoader.hideLoader();
        }
    }

    @Override
    public void notifyLoader(boolean status) {
        if (iLoader != null) {
            iLoader.notifyLoader(status);
        }
    }

    @Override
    public void onError(ApiError apiErrorDetail, String api) {

    }

    @Override
    public void retryApi(ResultListener apiRetryCallback, String type) {
        if (iLoader != null) {
            iLoader.retryApi(apiRetryCallback, type);
        }
    }

    @Override
    public void showLoader(String msg) {
        if (iLoader != null) {
            iLoader.showLoader(msg);
        }
    }

}

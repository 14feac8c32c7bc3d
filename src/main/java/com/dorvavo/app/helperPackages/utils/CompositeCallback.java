/*
 * Adapts one stored pair of objects to several callback interfaces, with each entry point casting
 * first and second to the types it needs. onResult(Object) treats them as an error listener and a
 * success runnable. It stores user data from a successful response through MerchantInfo and
 * reports every other outcome as the same "Invalid response" error tagged "merchantinfo". accept
 * passes the pair and the emitted value to SimBindingManager.onSimBindingResult.
 * onResult(ElementBounds) treats them as campaign data and a context, and closes the showing
 * campaign dialog when the target element is missing or not visible enough. The casts run before
 * any try block, so a pair built for another entry point throws ClassCastException.
 */
package com.dorvavo.app.helperPackages.utils;

import android.content.Context;
import android.graphics.RectF;

import androidx.activity.e0_2;

import com.dorvavo.app.appUseCases.home.models.ResponseUserData;
import com.dorvavo.app2.helperPackages.managers.simBindingManager.SimBindingManager;

import api.callback.ApiResultCallback;
import api.callback.ErrorListener;
import model.CampaignData;
import app.plotline.PlotlineTracker;
import api.response.ApiError;
import io.reactivex.functions.Consumer;
import app.video.DimenUtils;
import app.video.RectListener;
import geometry.ElementBounds;
import api.response.ApiResponse;
import simbinding.SimBindingCallback;
import so.plotline.insights.CampaignLauncher;

public final class CompositeCallback implements ApiResultCallback, api.callback.ResultCallback, Consumer, RectListener {

    public final Object first, second;

    public CompositeCallback(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void onResult(Object p0) {
        ErrorListener errorListener = (ErrorListener) first;
        Runnable onSuccess = (Runnable) second;
        ApiResponse response = (ApiResponse) p0;

        // Null data, a failed response and any exception thrown while storing all lead to the same
        // onError call, so callers can't tell these cases apart. An exception thrown by onSuccess
        // itself also lands in the catch, so onError can follow an onSuccess that has already
        // started.
        try {
            if (response.isSuccess()) {
                ResponseUserData data = (ResponseUserData) response.getData();
                if (data != null) {
                    // The returned instance is discarded, and the update goes through the static
                    // updateFromUserData.
                    MerchantInfo.getInstance().getClass();
                    MerchantInfo.updateFromUserData(data);
                    onSuccess.run();
                } else {
                    errorListener.onError(new ApiError("Invalid response", 0), "merchantinfo");
                }
            } else {
                errorListener.onError(new ApiError("Invalid response", 0), "merchantinfo");
            }
        } catch (Exception e) {
            errorListener.onError(new ApiError("Invalid response", 0), "merchantinfo");
        }
    }

    @Override
    public void accept(Object p0) {
        SimBindingManager simBindingManager = (SimBindingManager) first;
        SimBindingCallback callback = (SimBindingCallback) second;

        SimBindingManager.onSimBindingResult(simBindingManager, callback, p0);
    }

    @Override
    public void onResult(ElementBounds rect) {
        // first must be the CampaignData and second a Context that PlotlineTracker.findActivity can
        // resolve.
        CampaignData data = (CampaignData) first;
        Context context = (Context) second;
        try {
            // rectF stays null when no bounds were delivered, and the next check treats that the
            // same as an element that could not be found.
            RectF rectF = null;
            if (rect != null) {
                rectF = rect.findRect(data.element.viewId, data.element.viewTag);
            }
            // Dismiss the campaign if the element can't be located or is not visible
            if (rectF == null || !DimenUtils.isRectVisible(PlotlineTracker.findActivity(context), rectF, data.visibilityThreshold)) {
                e0_2.Y();
                // performAction runs only while the dialog is showing, and it gets the campaign id
                // with the flags true and false.
                if (CampaignLauncher.getInstance().dialog.isShowing()) {
                    CampaignLauncher.getInstance().dialog.performAction(data.campaignId, true, false);
                }
            }

        } catch (Exception e) {
            // Failures while locating the element or closing the dialog are printed and swallowed,
            // so nothing reaches the caller.
            e.printStackTrace();
        }
    }
}

/*
 * Packs one of several unrelated small jobs into a Runnable so it can be queued and run later.
 * caseId picks the job, and target carries the object that run casts to the type the job expects.
 * A target of the wrong type for its caseId fails with a ClassCastException when run is called,
 * not when the object is constructed.
 */
package com.dorvavo.app.appUseCases.home.presenters;

import android.content.Context;

import com.dorvavo.app.R;
import com.dorvavo.app.appUseCases.login.fragments.FragmentRequestOtp;
import com.dorvavo.app.appUseCases.settings.fragments.FragmentListAlerts;
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication;
import com.dorvavo.app.helperPackages.cacherepo.utils.FileCache;
import com.dorvavo.app2.websupport.WebSupportHandler;

import in.juspay.hypersdk.analytics.LogSessioniserExp;
import app.callbacks3.OtpRequestPresenter;

import java.io.File;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Runs one of several small tasks on the given target, chosen by caseId.
 */
public final class DelegatingRunnable implements Runnable {

    public final int caseId;

    public final Object target;

    public DelegatingRunnable(final Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }


    @Override
    public final void run() {
        // Any caseId outside 0 to 4 falls to the default branch, so the target must then be a
        // LogSessioniserExp.
        switch (caseId) {
            case 0:
                ((AppUpdatePresenter.AppUpdateView) target).showAppUpdateRestartView();
                return;
            case 1: {
                OtpRequestPresenter otpPresenter = (OtpRequestPresenter) target;
                // Reads the string through DorvaVoApplication.appContext rather than through the
                // view, so that context must already be set when this runs.
                String message = DorvaVoApplication.appContext.getResources().getString(R.string.something_went_wrong);
                ((FragmentRequestOtp) otpPresenter.view).showMessage(message, true, true);
                return;
            }
            case 2:
                ((FragmentListAlerts) target).hideLoader();
                return;
            case 3: {
                // Deletes the named files from the api cache folder
                String[] fileNames = (String[]) target;
                CompositeDisposable cacheStore = FileCache.cacheDisposables;
                Context context = DorvaVoApplication.appContext;
                // Without an application context nothing is deleted. The target must be a String
                // array of plain file names, each resolved inside the bp_api_cache folder under
                // the app's files directory. Names with no matching file are passed over.
                if (context != null) {
                    File cacheDir = new File(context.getFilesDir(), "bp_api_cache");
                    if (cacheDir.exists()) {
                        for (String fileName : fileNames) {
                            File file = new File(cacheDir, fileName);
                            if (file.exists()) {
                                file.delete();
                            }
                        }
                    }
                }
                return;
            }
            case 4:
                ((WebSupportHandler) target).hideHyperSdkOnError();
                return;
            default:
                LogSessioniserExp.d((LogSessioniserExp) target);
                return;
        }
    }
}

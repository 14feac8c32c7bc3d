/*
 * Wraps a call that takes a target, a Serializable value and a flag into a Runnable for later
 * execution. caseId 0 casts target to AppUpdatePresenter and shows data as the status text, with
 * flag as the proceed choice. Any other caseId passes target, data cast to a ConcurrentHashMap,
 * and flag to LogSessioniserExp.c.
 */
package com.dorvavo.app.appUseCases.home.presenters;

import in.juspay.hypersdk.analytics.LogSessioniserExp;

import java.io.Serializable;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Runs one of two tasks on the given target with its data and flag, chosen by caseId.
 */
public final class StatusRunnable implements Runnable {

    public final Object target;

    public final boolean flag;

    public final Serializable data;

    public final int caseId;

    public StatusRunnable(final Object target, final Serializable data, final boolean flag, int caseId) {
        this.caseId = caseId;
        this.target = target;
        this.data = data;
        this.flag = flag;
    }


    @Override
    public final void run() {
        switch (caseId) {
            case 0:
                ((AppUpdatePresenter) target).view.showAppUpdateStatus((String) data, flag);
                return;
            default:
                LogSessioniserExp.c((LogSessioniserExp) target, (ConcurrentHashMap) data, flag);
                return;
        }
    }
}

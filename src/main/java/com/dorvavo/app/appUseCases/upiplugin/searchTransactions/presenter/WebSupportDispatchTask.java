/*
 * An RxJava Action that does nothing when its mode is 0 and calls WebSupportHandler.jsEvents() for
 * any other mode; the mode is fixed when the task is built.
 */
package com.dorvavo.app.appUseCases.upiplugin.searchTransactions.presenter;

import io.reactivex.functions.Action;

import com.dorvavo.app2.websupport.WebSupportHandler;

public final class WebSupportDispatchTask implements Action {
    public final int mode;

    public WebSupportDispatchTask(int i) {
        this.mode = i;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                break;
            default:
                WebSupportHandler.jsEvents();
                break;
        }
    }
}

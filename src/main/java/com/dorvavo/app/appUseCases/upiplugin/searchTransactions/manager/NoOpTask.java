/*
 * An RxJava Action whose run does nothing, for callers that must pass some Action.
 */
package com.dorvavo.app.appUseCases.upiplugin.searchTransactions.manager;

import io.reactivex.functions.Action;

public final class NoOpTask implements Action {
    @Override
    public final void run() {
    }
}

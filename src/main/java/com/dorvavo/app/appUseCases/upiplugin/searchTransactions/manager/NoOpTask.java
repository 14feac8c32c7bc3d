package com.dorvavo.app.appUseCases.upiplugin.searchTransactions.manager;

import app.functional.SyncTask;

public final class NoOpTask implements SyncTask {
    @Override
    public final void run() {
    }
}

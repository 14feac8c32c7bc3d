package com.dorvavo.app.appUseCases.home.presenters;

import app.config.ConfigRepository;
import app.sms.sync.SmsSyncScheduler;

/**
 * Starts the follow-up work once a config is available.
 */
public final class ConfigRefreshRunnable implements Runnable {

    @Override
    public final void run() {
        // When the fetch leaves no config, SMS sync is not scheduled.
        if (ConfigRepository.config != null) {
            SmsSyncScheduler.scheduleSmsSyncWork();
        }
    }
}

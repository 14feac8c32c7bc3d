package com.dorvavo.app.helperPackages.sms.api

/** The SMS sync service's API, held by SmsSyncManager.smsSyncApi; no caller sends through it yet. */
interface SmsSyncApi

/*
 * Gives Gson the full type ResponseListAlerts, so a cached JSON file can be parsed into it.
 */
package com.dorvavo.app.helperPackages.cacherepo.utils;

import com.dorvavo.app.appUseCases.settings.models.ResponseListAlerts;
import com.google.gson.reflect.TypeToken;

/** Cache file token for [ResponseListAlerts] */
class AlertsToken extends TypeToken<ResponseListAlerts> {
    public AlertsToken() {}
}

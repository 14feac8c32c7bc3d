/*
 * Uploads a consent event marking the permission as given from the source, tagged "WEB". It passes
 * the one-pixel consent store, or null when no database instance exists.
 */
package com.dorvavo.app2.websupport

import com.dorvavo.app2.helperPackages.analytics.OnePixelConsentEventTracker
import com.dorvavo.app2.helperPackages.datapersistence.DorvaVoDatabase
import com.dorvavo.app2.helperPackages.utils.PermissionsManager

internal fun recordOnePixelConsentAction(permission: String, source: String) {
    OnePixelConsentEventTracker.uploadOnePixelConsentEvent(
        permission,
        source,
        PermissionsManager.PERMISSION_GIVEN_TYPE.GIVEN,
        DorvaVoDatabase.getInstance()?.onePixelConsent(),
        "WEB"
    )
}

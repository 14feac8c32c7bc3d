package com.dorvavo.app.websupport

import com.dorvavo.app.helperPackages.baseClasses.BaseActivity2
import app.contacts.ContactSyncObserver

class ActivityHelperFactory(
    private val activity: BaseActivity2
) : Function0<Any> {

    /**
     * Each call builds a new observer bound to this activity.
     */
    override fun invoke(): Any {
        return ContactSyncObserver(activity)
    }
}

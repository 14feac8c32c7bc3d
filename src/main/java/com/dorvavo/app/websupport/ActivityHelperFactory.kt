/*
 * Each invocation builds and returns a new ContactSyncObserver for the held activity, typed only
 * as Any.
 */
package com.dorvavo.app.websupport

import com.dorvavo.app.helperPackages.baseClasses.BaseActivity
import app.contacts.ContactSyncObserver

class ActivityHelperFactory(
    private val activity: BaseActivity
) : Function0<Any> {

    override fun invoke(): Any {
        return ContactSyncObserver(activity)
    }
}

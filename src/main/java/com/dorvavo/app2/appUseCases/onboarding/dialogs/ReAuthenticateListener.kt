/*
 * Callback the re-authenticate dialog invokes when its button is tapped.
 */
package com.dorvavo.app2.appUseCases.onboarding.dialogs

interface ReAuthenticateListener {
    fun logoutUserForReAuthentication()
}

/*
 * Receives the outcome of a language update: a success flag and an optional message.
 */
package com.dorvavo.app2.appUseCases.onboarding.presenters

interface LanguageSelectionView {
    fun onLanguageUpdateResult(success: Boolean, msg: String?)
}

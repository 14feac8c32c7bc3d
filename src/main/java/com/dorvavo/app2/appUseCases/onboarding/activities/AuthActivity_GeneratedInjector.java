/*
 * Injection entry point that the Hilt component implements to fill AuthActivity's injected
 * members.
 */
package com.dorvavo.app2.appUseCases.onboarding.activities;

public interface AuthActivity_GeneratedInjector {
    void injectAuthActivity(AuthActivity authActivity);
}

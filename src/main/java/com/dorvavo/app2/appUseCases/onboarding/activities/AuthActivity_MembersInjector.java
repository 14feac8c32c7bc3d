/*
 * Dagger members injector for AuthActivity. It holds a Provider of SimBindingManager, and
 * injectMembers fetches an instance from it and assigns it to the activity's field.
 */
package com.dorvavo.app2.appUseCases.onboarding.activities;

import com.dorvavo.app2.helperPackages.managers.simBindingManager.SimBindingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthActivity_MembersInjector implements MembersInjector<AuthActivity> {
    private final Provider<SimBindingManager> simBindingManagerProvider;

    public AuthActivity_MembersInjector(Provider<SimBindingManager> simBindingManagerProvider) {
        this.simBindingManagerProvider = simBindingManagerProvider;
    }

    @Override
    public void injectMembers(AuthActivity instance) {
        // get() runs on every injection, so the provider's scoping decides whether activities
        // share one manager.
        injectSimBindingManager(instance, this.simBindingManagerProvider.get());
    }

    public static MembersInjector<AuthActivity> create(Provider<SimBindingManager> simBindingManagerProvider) {
        return new AuthActivity_MembersInjector(simBindingManagerProvider);
    }

    /**
     * Assigns the field directly, so simBindingManager must not be private in AuthActivity.
     */
    public static void injectSimBindingManager(AuthActivity instance, SimBindingManager simBindingManager) {
        instance.simBindingManager = simBindingManager;
    }
}

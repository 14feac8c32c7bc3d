/*
 * Holds state that lives across an activity's configuration changes: a lazily created, memoized
 * RetainedLifecycle. It also gives access to builders that produce the activity components beneath
 * it.
 */
package com.dorvavo.app.helperPackages.baseClasses;

import app.context.RetainedLifecycle;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import hilt.viewmodel.MainThreadListeners;

/**
 * The activity-retained component.
 */
public final class ActivityRetainedComponentImpl extends ComponentInjectorBase{
  public final SingletonComponentImpl singletonCImpl;

  public final ActivityRetainedComponentImpl activityRetainedCImpl = this;

  public final Provider<RetainedLifecycle> repositoryProvider;

  public ActivityRetainedComponentImpl(
      SingletonComponentImpl singletonCImpl) {
    this.singletonCImpl = singletonCImpl;
    // DoubleCheck makes LazyProvider run at most once, so repository() returns the same
    // MainThreadListeners for the life of this component.
    this.repositoryProvider = DoubleCheck.provider(new LazyProvider<>());
  }

  @Override
  public RetainedLifecycle repository() {
    return repositoryProvider.get();
  }

  @Override
  public ActivityRetainedComponentBuilder activityRetainedComponentBuilder() {
    // Builds a new builder on each call; the base class's activityComponentBuilder() also reaches
    // this method.
    return new ActivityRetainedComponentBuilder(singletonCImpl, activityRetainedCImpl);
  }

  public static final class LazyProvider<T> implements Provider<T> {

    public LazyProvider() { }

    @Override
    public T get() {
      return (T) new MainThreadListeners();
    }
  }
}

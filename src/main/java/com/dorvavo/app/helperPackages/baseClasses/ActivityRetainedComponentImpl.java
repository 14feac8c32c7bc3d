package com.dorvavo.app.helperPackages.baseClasses;

import context.ListenerRegistry;
import factory.Provider;
import app.lazy.SingletonProvider;
import hilt.viewmodel.MainThreadListeners;

/**
 * The activity-retained component.
 */
public final class ActivityRetainedComponentImpl extends ComponentInjectorBase{
  public final SingletonComponentImpl singletonCImpl;

  public final ActivityRetainedComponentImpl activityRetainedCImpl = this;

  public final Provider<ListenerRegistry> repositoryProvider;

  public ActivityRetainedComponentImpl(
      SingletonComponentImpl singletonCImpl) {
    this.singletonCImpl = singletonCImpl;
    // LazyProvider itself builds a new MainThreadListeners on each get(). Every retained component
    // creates its own wrapped provider.
    this.repositoryProvider = SingletonProvider.of(new LazyProvider<>());
  }

  @Override
  public ListenerRegistry repository() {
    return repositoryProvider.get();
  }

  @Override
  public ActivityRetainedComponentBuilder activityRetainedComponentBuilder() {
    // Returns a new builder on every call.
    return new ActivityRetainedComponentBuilder(singletonCImpl, activityRetainedCImpl);
  }

  public static final class LazyProvider<T> implements Provider<T> {

    public LazyProvider() { }

    @Override
    public T get() {
      // The cast is unchecked, so a T that MainThreadListeners does not fit fails at the caller,
      // not here.
      return (T) new MainThreadListeners();
    }
  }
}

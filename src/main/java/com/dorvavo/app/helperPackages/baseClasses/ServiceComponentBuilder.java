package com.dorvavo.app.helperPackages.baseClasses;

/** Builder handed out by the {@link SingletonComponentImpl}. */
public final class ServiceComponentBuilder {
  public final SingletonComponentImpl singletonCImpl;

  /**
   * Carries only the singleton component. A new builder is made on every serviceComponentBuilder()
   * call.
   */
  public ServiceComponentBuilder(SingletonComponentImpl singletonCImpl) {
    this.singletonCImpl = singletonCImpl;
  }

}

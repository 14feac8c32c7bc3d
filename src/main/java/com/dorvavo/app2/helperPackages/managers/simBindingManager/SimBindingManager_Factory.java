/*
 * Dagger factory for SimBindingManager. create() returns one shared factory held by
 * InstanceHolder, while get() and newInstance() build a new manager on every call, so nothing here
 * keeps a manager alive between calls.
 */
package com.dorvavo.app2.helperPackages.managers.simBindingManager;

public final class SimBindingManager_Factory implements dagger.internal.Factory<SimBindingManager> {

  public static SimBindingManager_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static SimBindingManager newInstance() {
    return new SimBindingManager();
  }

  @Override
  public SimBindingManager get() {
    return newInstance();
  }

  /**
   * The JVM initializes this holder class only on the first getInstance call, so INSTANCE is built
   * lazily and exactly once even when threads race.
   */
  public static final class InstanceHolder {

    private static final SimBindingManager_Factory INSTANCE = new SimBindingManager_Factory();

    private InstanceHolder() {
    }

    public static SimBindingManager_Factory getInstance() {
      return INSTANCE;
    }
  }
}

package app.dispatch;

import app.executor.ExecutorDispatcher;

import kotlinx.coroutines.k1_2;
import kotlinx.coroutines.l1_2;

public interface DispatcherProvider {
  MainThreadExecutor getMainExecutor();

  ExecutorDispatcher getDispatcher();

  /**
   * Calls l1_2.a each time; AndroidDispatchers overrides this to return one stored scope instead.
   */
  default k1_2 getScope() {
    return l1_2.a(getDispatcher());
  }

  default void post(Runnable runnable) {
    getDispatcher().execute(runnable);
  }
}

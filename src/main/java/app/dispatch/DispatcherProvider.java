package app.dispatch;

import app.executor.ExecutorDispatcher;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public interface DispatcherProvider {
  MainThreadExecutor getMainExecutor();

  ExecutorDispatcher getDispatcher();

  /**
   * Calls CoroutineScope(getDispatcher()) each time; AndroidDispatchers overrides this to return one stored scope instead.
   */
  default CoroutineScope getScope() {
    return CoroutineScopeKt.CoroutineScope(getDispatcher());
  }

  default void post(Runnable runnable) {
    getDispatcher().execute(runnable);
  }
}

/*
 * Groups the threading tools an Android screen needs. A Handler on the main looper backs
 * mainExecutor, and the supplied background ExecutorService is wrapped in an ExecutorDispatcher.
 * One CoroutineScope is built on that dispatcher in the constructor and returned by getScope on
 * every call.
 */
package app.dispatch;

import android.os.Handler;
import android.os.Looper;

import app.executor.ExecutorDispatcher;

import java.util.concurrent.ExecutorService;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class AndroidDispatchers implements DispatcherProvider {

  /**
   * Field initializers run before the constructor body, so this handler exists before mainExecutor
   * is given this instance; building the class needs the main Looper.
   */
  public final Handler mainHandler = new Handler(Looper.getMainLooper());
  public final MainThreadExecutor mainExecutor;

  public final ExecutorDispatcher dispatcher;
  public final CoroutineScope scope;

  public AndroidDispatchers(ExecutorService backgroundExecutor) {
    mainExecutor = new MainThreadExecutor(this);
    dispatcher = new ExecutorDispatcher(backgroundExecutor);
    // Created once here, so every getScope call returns this same scope.
    scope = CoroutineScopeKt.CoroutineScope(dispatcher);
  }

  @Override
  public MainThreadExecutor getMainExecutor() {
    return mainExecutor;
  }

  @Override
  public CoroutineScope getScope() {
    return scope;
  }

  @Override
  public ExecutorDispatcher getDispatcher() {
    return dispatcher;
  }
}

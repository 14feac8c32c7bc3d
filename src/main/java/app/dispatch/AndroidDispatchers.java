package app.dispatch;

import android.os.Handler;
import android.os.Looper;

import app.executor.ExecutorDispatcher;

import java.util.concurrent.ExecutorService;

import kotlinx.coroutines.k1_2;
import kotlinx.coroutines.l1_2;

public final class AndroidDispatchers implements DispatcherProvider {

  public final Handler mainHandler = new Handler(Looper.getMainLooper());
  public final MainThreadExecutor mainExecutor;

  public final ExecutorDispatcher dispatcher;
  public final k1_2 scope;

  public AndroidDispatchers(ExecutorService backgroundExecutor) {
    // Passing this before the constructor finishes works because mainHandler is a field
    // initializer and is already set when this body runs.
    mainExecutor = new MainThreadExecutor(this);
    dispatcher = new ExecutorDispatcher(backgroundExecutor);
    // Built once here so getScope hands back the same scope on every call.
    scope = l1_2.a(dispatcher);
  }

  @Override
  public MainThreadExecutor getMainExecutor() {
    return mainExecutor;
  }

  @Override
  public k1_2 getScope() {
    return scope;
  }

  @Override
  public ExecutorDispatcher getDispatcher() {
    return dispatcher;
  }
}

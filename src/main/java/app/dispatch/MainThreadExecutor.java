/*
 * Executor that forwards each command to the Handler held by an AndroidDispatchers instance.
 */
package app.dispatch;

import java.util.concurrent.Executor;

// Runs commands on the main looper's thread.
public final class MainThreadExecutor implements Executor {

  public final AndroidDispatchers dispatchers;

  public MainThreadExecutor(AndroidDispatchers dispatchers) {
    this.dispatchers = dispatchers;
  }

  @Override
  public void execute(Runnable command) {
    // Handler.post only queues the command, so execute returns before it runs, even on the main
    // thread.
    dispatchers.mainHandler.post(command);
  }
}

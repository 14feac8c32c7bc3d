/*
 * Holds an ExecutorService, and declares an empty callback interface used only as a type.
 */
package payment;

import java.util.concurrent.ExecutorService;

public final class PaymentExecutor {
  public final ExecutorService executor;

  public PaymentExecutor(ExecutorService executorService) {
    this.executor = executorService;
  }

  public interface ResolveCallback {
  }

}

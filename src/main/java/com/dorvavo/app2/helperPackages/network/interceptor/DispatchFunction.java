/*
 * Routes an RxJava mapping step to one of two handlers, chosen by the mode fixed at construction.
 * Both handlers receive the mapped input and the stored Kotlin function.
 */
package com.dorvavo.app2.helperPackages.network.interceptor;

import com.dorvavo.app2.websupport.WebSupportHandler;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

public final class DispatchFunction implements Function {

  public final int mode;

  public final Function1 function;

  public DispatchFunction(int mode, Function1 function) {
    this.mode = mode;
    this.function = function;
  }

  @Override
  public final Object apply(Object obj) {
    int mode = this.mode;
    Function1 function = this.function;
    // Only 0 picks the retry chain; any other value, e.g. 1 or -1, falls to the location-ack
    // handler.
    switch (mode) {
      case 0:
        return ApiRetrialInterceptor.invokeRetryChain(obj, function);
      default:
        return WebSupportHandler.invokeSendLocationAck(obj, function);
    }
  }
}

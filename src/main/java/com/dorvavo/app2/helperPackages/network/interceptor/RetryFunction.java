/*
 * Wraps a Kotlin Function1 as an RxJava Function whose apply passes the input and that function to
 * ApiRetrialInterceptor.invokeErrorStep.
 */
package com.dorvavo.app2.helperPackages.network.interceptor;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

public final class RetryFunction implements Function {

  public final Function1 function;

  public RetryFunction(Function1 function) {
    this.function = function;
  }

  @Override
  public final Object apply(Object obj) {
    return ApiRetrialInterceptor.invokeErrorStep(obj, this.function);
  }
}

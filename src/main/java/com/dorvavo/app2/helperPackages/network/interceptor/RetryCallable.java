/*
 * Defers proceeding an OkHttp interceptor chain. It captures the chain and request when built and
 * passes both to ApiRetrialInterceptor.proceedWithChain only when call() runs, so any IOException
 * reaches whoever invokes the Callable.
 */
package com.dorvavo.app2.helperPackages.network.interceptor;

import java.io.IOException;
import java.util.concurrent.Callable;

import okhttp3.Request;
import okhttp3.internal.http.RealInterceptorChain;

public final class RetryCallable implements Callable {

  public final RealInterceptorChain chain;

  public final Request request;

  public RetryCallable(RealInterceptorChain realInterceptorChain, Request request) {
    this.chain = realInterceptorChain;
    this.request = request;
  }

  @Override // java.util.concurrent.Callable
  public final Object call() throws IOException {
    return ApiRetrialInterceptor.proceedWithChain(this.chain, this.request);
  }
}

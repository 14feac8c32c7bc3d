/*
 * Adapts a Kotlin Function1 to an RxJava Function: each apply call hands its input and the stored
 * function to SimBindingManager.invokeMapper and returns that result.
 */
package com.dorvavo.app2.helperPackages.managers.simBindingManager;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

public final class SimBindingFunction implements Function {

  public final Function1 function;

  public SimBindingFunction(Function1 function) {
    this.function = function;
  }

  @Override
  public final Object apply(Object obj) {
    return SimBindingManager.invokeMapper(obj, this.function);
  }
}

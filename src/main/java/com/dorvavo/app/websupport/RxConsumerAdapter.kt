/*
 * The Function path and the Consumer path switch on arity independently. As a Function, arity 0
 * casts the lambda's result to String and any other arity casts it to a map. As a Consumer, arity
 * 0 calls the lambda directly, and arities 1, 2, 3 and higher pass the value and lambda to the
 * permission, widget-error, home-result and app-configuration handlers.
 */
package com.dorvavo.app.websupport

import com.dorvavo.app2.appUseCases.common.MandatoryPermissionActivity
import com.dorvavo.app2.appUseCases.home.presenters.HomeActivityPresenter
import com.dorvavo.app2.appUseCases.home.presenters.HomeFragmentPresenter
import com.dorvavo.app2.helperPackages.managers.config.AppConfigurationManager
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

// Shared Rx callback; the index picks which wrapped call runs
class RxConsumerAdapter(
    private val arity: Int,
    private val body: (Any?) -> Any?
) :
    Consumer<Any?>,
    Function<Any?, Any?> {

    override fun apply(arg: Any): Any? {
        // A null or wrongly typed result throws. The map cast is unchecked, so wrong key or value
        // types fail only later, when they are used.
        return when (arity) {
            0 -> body(arg) as String
            else -> body(arg) as Map<String?, String?>
        }
    }

    override fun accept(value: Any?) {
        when (arity) {
            // The lambda's return value is dropped.
            0 -> body(value)
            1 -> MandatoryPermissionActivity.consumeGrantResult(value, body)
            2 -> HomeActivityPresenter.acceptWidgetsError(value, body)
            3 -> HomeFragmentPresenter.consumeResult(value, body)
            else -> AppConfigurationManager.consumeAppConfiguration(value, body)
        }
    }

}

/*
 * Wraps a lambda as an Rx Function, and the arity picks the path. Arities 0 and 1 cast the
 * lambda's result to a string array or a string. Arities 2 and 3 pass the value and the lambda to
 * invokeParseRetrofitResponse or invokeFetchQRInfoCallback, and any other arity goes to
 * deeplinkActionResult.
 */
package com.dorvavo.app.websupport

import com.dorvavo.app2.helperPackages.extensions.invokeParseRetrofitResponse
import com.dorvavo.app2.helperPackages.managers.user.UserInfoManager
import com.dorvavo.app2.websupport.WebSupportHandler
import io.reactivex.functions.Function

class ApiMappingAdapter(private val arity: Int, private val body: (Any?) -> Any?) :
    Function<Any?, Any?> {

    override fun apply(t: Any): Any? {
        return when (arity) {
            // A result of another type throws a cast exception.
            0 -> body(t) as Array<String>
            1 -> body(t) as String
            2 -> {
                invokeParseRetrofitResponse(t, body)
            }
            3 -> UserInfoManager.invokeFetchQRInfoCallback(t, body)
            else -> WebSupportHandler.deeplinkActionResult(t, body)
        }
    }

}

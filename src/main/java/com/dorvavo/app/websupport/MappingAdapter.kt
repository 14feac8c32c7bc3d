/*
 * Rx Function over a lambda. Arity 0 casts the lambda's result to File, arity 1 delegates to
 * applyLambdaResult, and any other arity goes to mapResponse.
 */
package com.dorvavo.app.websupport

import com.dorvavo.app2.appUseCases.home.presenters.FetchHomeDataUseCase
import com.dorvavo.app2.appUseCases.home.presenters.HomeFragmentPresenter
import io.reactivex.functions.Function
import java.io.File

class MappingAdapter(private val arity: Int, private val body: (Any?) -> Any?) : Function<Any?, Any?> {

    override fun apply(value: Any): Any {
        return when (arity) {
            // A null or non-File result throws here.
            0 -> body(value) as File
            1 -> FetchHomeDataUseCase.applyLambdaResult(value, body)
            else -> HomeFragmentPresenter.mapResponse(value, body)
        }
    }

}

/*
 * Routes one consumed value by opcode. Opcodes 0 and 1 both invoke handler directly. Opcodes 2 to
 * 4 pass the value and handler to the home use case or presenter helpers. Every other opcode,
 * including negative ones, goes to OtpLoginPresenter.
 */
package com.dorvavo.app.websupport

import com.dorvavo.app2.appUseCases.home.presenters.FetchHomeDataUseCase
import com.dorvavo.app2.appUseCases.home.presenters.HomeFragmentPresenter
import com.dorvavo.app2.appUseCases.onboarding.presenters.OtpLoginPresenter
import reactive.ValueConsumer

class PresenterCallbackConsumer(
    val opcode: Int,
    val handler: (Any?) -> Unit
) : ValueConsumer {
    override fun accept(value: Any?) {
        when (opcode) {
            0 -> handler.invoke(value)
            1 -> handler.invoke(value)
            2 -> FetchHomeDataUseCase.acceptLambda(value, handler)
            3 -> HomeFragmentPresenter.acceptHomeDataLambda(value, handler)
            4 -> HomeFragmentPresenter.acceptHomeErrorLambda(value, handler)
            else -> OtpLoginPresenter.acceptOtpLambda(value, handler)
        }
    }
}

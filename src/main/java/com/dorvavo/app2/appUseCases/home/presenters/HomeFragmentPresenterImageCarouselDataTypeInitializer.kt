/*
 * Returns the reflected Type for ImageCarouselData, read from a new token on every call, for Gson
 * parsing.
 */
package com.dorvavo.app2.appUseCases.home.presenters

import java.lang.reflect.Type

internal object HomeFragmentPresenterImageCarouselDataTypeInitializer : Function0<Type> {
    override fun invoke(): Type = HomeFragmentPresenterImageCarouselDataTypeToken().type
}

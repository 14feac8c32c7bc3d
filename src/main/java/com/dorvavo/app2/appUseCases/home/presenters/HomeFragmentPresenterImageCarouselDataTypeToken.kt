/*
 * Gives Gson the full generic type of ImageCarouselData through a TypeToken subclass.
 */
package com.dorvavo.app2.appUseCases.home.presenters

import com.dorvavo.widgets.models.ImageCarouselData
import com.google.gson.reflect.TypeToken

class HomeFragmentPresenterImageCarouselDataTypeToken : TypeToken<ImageCarouselData>()

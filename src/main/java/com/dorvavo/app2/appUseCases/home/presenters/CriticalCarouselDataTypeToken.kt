/*
 * Subclassing Gson's TypeToken keeps CriticalCarouselData available as a runtime generic Type.
 */
package com.dorvavo.app2.appUseCases.home.presenters

import com.dorvavo.widgets.models.CriticalCarouselData
import com.google.gson.reflect.TypeToken

class CriticalCarouselDataTypeToken : TypeToken<CriticalCarouselData>()

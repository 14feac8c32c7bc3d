/*
 * Gives Gson the JsonObject type through a TypeToken subclass.
 */
package com.dorvavo.app2.appUseCases.home.presenters

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

class HomeFragmentPresenterWidgetJsonTypeToken : TypeToken<JsonObject>()

package com.dorvavo.app2.helperPackages.extensions

import org.json.JSONArray

/**
 * Every element as a string, in order.
 */
fun JSONArray.asStringList(): List<String> = List(length()) { getString(it) }

/**
 * Every element as an int, in order; an element that is not a number throws JSONException.
 */
fun JSONArray.asIntArray(): IntArray = IntArray(length()) { getInt(it) }

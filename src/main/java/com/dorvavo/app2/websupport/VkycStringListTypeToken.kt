/*
 * Captures the generic type List<String> for Gson so that a JSON array can be parsed into a list
 * of strings.
 */
package com.dorvavo.app2.websupport

import com.google.gson.reflect.TypeToken

class VkycStringListTypeToken : TypeToken<List<String>>()

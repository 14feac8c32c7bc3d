/*
 * Carries the HashMap<String, String> type for Gson's fromJson calls.
 */
package onepixel

import com.google.gson.reflect.TypeToken

import java.util.HashMap

class HashMapTypeToken: TypeToken<HashMap<String, String>>()

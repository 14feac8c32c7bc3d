/*
 * Captures HashMap<String, String> as a Gson TypeToken so the generic type survives erasure.
 */
package app.serialization

import com.google.gson.reflect.TypeToken

class MapTypeToken : TypeToken<HashMap<String, String>>() {
}

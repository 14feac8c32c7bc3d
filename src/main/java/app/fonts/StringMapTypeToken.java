/*
 * Gson type token that captures the Map<String, String> type, so Gson can deserialise a JSON
 * object into a string map.
 */
package app.fonts;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class StringMapTypeToken extends TypeToken<Map<String, String>> {
}

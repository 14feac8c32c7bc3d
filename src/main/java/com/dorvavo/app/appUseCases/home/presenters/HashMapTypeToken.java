package com.dorvavo.app.appUseCases.home.presenters;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Gson type token for a map of string keys to arbitrary values.
 */
class HashMapTypeToken extends TypeToken<HashMap<String, Object>> {
    /**
     * Subclassing keeps the generic map type available to Gson at runtime.
     */
    public HashMapTypeToken() {
    }
}

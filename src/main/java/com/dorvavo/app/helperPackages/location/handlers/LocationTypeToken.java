package com.dorvavo.app.helperPackages.location.handlers;

import com.google.gson.reflect.TypeToken;

import app.location2.LocationModel;

/**
 * Type token used to serialize the saved LocationModel
 */
class LocationTypeToken extends TypeToken<LocationModel> {
    /**
     * Subclassing keeps the LocationModel type argument at runtime, so Gson can serialize with the
     * full type.
     */
    public LocationTypeToken() {}
}

/*
 * Immutable latitude and longitude pair kept as strings, used as RequestPayload's meta.
 */
package com.dorvavo.app.appUseCases.requestMoney.model;

public final class Coordinates {

    public final String latitude;
    public final String longitude;

    public Coordinates(String lat, String lon) {
        latitude = lat;
        longitude = lon;
    }
}

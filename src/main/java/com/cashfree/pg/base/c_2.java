package com.cashfree.pg.base;

import org.json.JSONObject;

import java.util.Map;

/** A model the SDK sends: as a JSON object and as a flat map of strings. */
public interface c_2 {
    JSONObject toJSON();

    Map<String, String> toMap();
}

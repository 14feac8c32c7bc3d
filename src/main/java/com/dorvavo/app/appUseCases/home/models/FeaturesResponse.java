/*
 * Wraps a map from string keys to FeaturesModel. The field has no SerializedName, so Gson matches
 * it by its own name, featuresModelMap.
 */
package com.dorvavo.app.appUseCases.home.models;

import java.io.Serializable;
import java.util.Map;

public class FeaturesResponse  implements Serializable {
    Map<String , FeaturesModel> featuresModelMap;

    public Map<String, FeaturesModel> getFeaturesModelMap() {
        return featuresModelMap;
    }
}

/*
 * Wraps the routes object from routing.json as a map from route key to RoutingPathModel; the map
 * is null when absent.
 */
package com.dorvavo.app.helperPackages.bpconfig.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.HashMap

class ResponseRoutes :Serializable {

    @SerializedName("routes")
    val routesMap: HashMap<String, RoutingPathModel>? = null
}

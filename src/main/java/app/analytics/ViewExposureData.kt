/*
 * Holds an optional analytics event name, JSON properties and a typed exposure config.
 */
package app.analytics

import org.json.JSONObject

public data class ViewExposureData<Config : ExposureConfig>(
    val eventName: String? = null,
    val properties: JSONObject? = null,
    var config: Config? = null
)

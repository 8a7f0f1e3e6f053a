/*
 * Builds JSON request bodies from maps using the shared Gson, sent as UTF-8 JSON.
 */
package core

import com.tools.pay.GsonHolder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object RequestBodies {
    /** The map as a JSON body. */
    fun fromMap(map: Map<String, Any?>): RequestBody =
        GsonHolder.get().toJson(map).toRequestBody("application/json; charset=utf-8".toMediaType())
}

/*
 * Receives the OkHttp reply for a phrase translation and resumes a suspended coroutine with
 * Translate7 items, each stamped with type 8 and the caller's fromLang and toLang. Only a network
 * IOException resumes with Result.failure; any HTTP error status, failed response code check or
 * malformed JSON resumes with an empty successful list.
 */
package com.tools.app.request

import com.google.gson.JsonObject
import com.tools.app.common.resumeIfActive
import com.tools.app.db.Translate7
import java.io.IOException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import com.tools.app.common.GSON

internal class Translate7Callback(
    private val continuation: CancellableContinuation<Result<List<Translate7>>>,
    private val fromLang: String,
    private val toLang: String
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        continuation.resumeIfActive(Result.failure(e))
    }

    override fun onResponse(call: Call, response: Response) {
        // A non-success status closes the response and parses an empty body, which fails inside
        // runCatching.
        val body = if (response.isSuccessful) {
            response.body?.string() ?: ""
        } else {
            response.close()
            ""
        }
        val result = runCatching {
            val list = arrayListOf<Translate7>()
            val jsonObject = GSON.fromJson(body, JsonObject::class.java)
            // If checkResponseCode throws, runCatching catches it and the caller gets an empty
            // list.
            ApiTranslator.checkResponseCode(jsonObject)

            // A missing data array makes the loop throw, which also ends in the empty list.
            val jsonArray = jsonObject.getAsJsonArray("data")
            for (element in jsonArray) {
                if (element !is JsonObject) continue
                // The JSON keys from_lang and to_lang carry the source and translated text, while
                // the constructor's language arguments fill fromLang and toLang.
                val source = element.get("from_lang")?.asString ?: ""
                val target = element.get("to_lang")?.asString ?: ""
                val translate = Translate7().also {
                    it.type = 8
                    it.fromLang = fromLang
                    it.toLang = toLang
                    it.source = source
                    it.phraseTarget = target
                }
                list.add(translate)
            }
            continuation.resumeIfActive(Result.success(list))
        }
        // A response that cannot be parsed yields an empty list instead of an error.
        if (result.isFailure) {
            continuation.resumeIfActive(Result.success(emptyList()))
        }
    }
}

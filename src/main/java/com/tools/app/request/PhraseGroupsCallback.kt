/*
 * Receives the OkHttp reply for phrase groups and resumes a suspended coroutine with the parsed
 * list. Network failure, an HTTP error status and unparseable JSON each resume with an empty list
 * rather than an exception.
 */
package com.tools.app.request

import com.google.gson.reflect.TypeToken
import com.tools.app.common.resumeIfActive
import com.tools.app.db.PhraseGroup
import java.io.IOException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import com.tools.app.common.GSON

internal class PhraseGroupsCallback(
    private val continuation: CancellableContinuation<List<PhraseGroup>>
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        continuation.resumeIfActive(emptyList())
    }

    override fun onResponse(call: Call, response: Response) {
        // An error status closes the response unread and leaves an empty body, which ends in an
        // empty list below.
        val body = if (response.isSuccessful) {
            response.body?.string() ?: ""
        } else {
            response.close()
            ""
        }
        val result = runCatching {
            val type = object : TypeToken<ApiResult<List<PhraseGroup>>>() {}.type
            val phraseGroupResult = GSON.fromJson<ApiResult<List<PhraseGroup>>>(body, type)
            // A null parse result or a missing data field also gives an empty list.
            val groups = phraseGroupResult?.data ?: emptyList()
            continuation.resumeIfActive(groups)
        }
        if (result.isFailure) {
            continuation.resumeIfActive(emptyList())
        }
    }
}

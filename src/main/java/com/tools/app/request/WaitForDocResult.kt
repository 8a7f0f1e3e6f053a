/*
 * Polls a document translation job by its id until the job reaches a final state, then reports the
 * outcome to the listener on the main dispatcher. Each round posts the id and reads
 * result.data.status. Succeeded dispatches the first output file and Failed calls onFinish. Empty
 * responses, unsuccessful responses and thrown errors go through retryPolicy as failures.
 */
package com.tools.app.request

import com.google.gson.JsonObject
import com.tools.app.common.appServer
import com.tools.app.common.incrementLaunchCount
import com.tools.app.net.toRequestBody
import com.tools.app.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import okhttp3.Request
import com.tools.app.common.GSON

internal suspend fun CoroutineScope.waitForDocResult(
    listener: RecognitionResult,
    id: String
) {
    // round sets the delay length. failCount grows only on failed rounds, so a job that stays in
    // progress keeps polling while the scope is active.
    var round = 0
    var failCount = 0
    while (isActive) {
        round++
        LogUtils.logDebug("doc translate waitingForResult $round")
        try {
            val request = Request.Builder().apply {
                url(appServer("https://aip.baidubce.com/rpc/2.0/mt/v2/doc-translation/query"))
                post(mapOf("id" to id).toRequestBody())
            }.build()
            val response = BaiduTranslator.client.newCall(request).execute()
            // Counted for every executed call, whatever the response status.
            incrementLaunchCount()
            val jsonStr = if (response.isSuccessful) {
                response.body?.string() ?: ""
            } else {
                response.close()
                ""
            }
            if (jsonStr.length > 0) {
                val doc = GSON.fromJson(jsonStr, JsonObject::class.java)
                // A missing result or data object throws here, and the catch below counts that as
                // a failed round.
                val data = doc.getAsJsonObject("result").getAsJsonObject("data")
                val status = data.get("status")?.asString
                if (status == "Succeeded") {
                    val files = data.getAsJsonObject("output").getAsJsonArray("files")
                    val result = GSON.fromJson(
                        files[0].toString(),
                        DocumentTranslateResult::class.java
                    )
                    // The parsed file does not carry the source text, so the listener's text is
                    // copied in before dispatch.
                    result.source = listener.text
                    withContext(Dispatchers.Main) {
                        reportSuccess(listener, result)
                    }
                    // The job reached a final state, so polling stops here
                    cancel()
                    continue
                } else if (status == "Failed") {
                    withContext(Dispatchers.Main) {
                        reportFailure(listener)
                    }
                    // Cancelling the receiver scope makes isActive false, so the continue ends the
                    // loop; other coroutines in that scope are cancelled too.
                    cancel()
                    continue
                }
                // Still in progress: retry without counting it as a failure
                retryPolicy(round, failCount, this, listener)
                continue
            }
            failCount++
            retryPolicy(round, failCount, this, listener)

        } catch (e: Throwable) {
            // Catching Throwable covers network errors as well as JSON parsing errors.
            failCount++
            retryPolicy(round, failCount, this, listener)
        }
    }
}

private fun reportSuccess(listener: RecognitionResult, result: DocumentTranslateResult) = listener.dispatch(result)

private fun reportFailure(listener: RecognitionResult) = listener.onFinish()

/**
 * Waits longer after each round, up to five seconds; the fifth failed poll reports the failure and stops polling.
 */
private suspend fun retryPolicy(round: Int, failCount: Int, scope: CoroutineScope, listener: RecognitionResult) {
    if (failCount >= 5) {
        withContext(Dispatchers.Main) { reportFailure(listener) }
        scope.cancel()
    } else {
        // Round 2 waits 2000 ms, and from round 5 on every wait is 5000 ms.
        delay(1000L * minOf(round, 5))
    }
}

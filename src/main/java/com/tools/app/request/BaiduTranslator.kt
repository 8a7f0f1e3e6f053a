package com.tools.app.request

import com.google.gson.JsonObject
import com.tools.app.common.gson
import com.tools.app.common.incrementLaunchCount
import com.tools.app.net.toRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request

object BaiduTranslator : BaseTranslator() {

    override fun translate(
        input: String,
        listener: RecognitionListener,
        toLang: String,
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // Input rejected by the check gets the failure callback without any network request.
            if (!TPApi.checkConclusion(input)) {
                withContext(Dispatchers.Main) { listener.onFailAudioToText() }
                return@launch
            }
            val onError = suspend { withContext(Dispatchers.Main) { listener.onFailAudioToText() } }
            try {
                val response = client.newCall(
                    Request.Builder().url("https://aip.baidubce.com/rpc/2.0/mt/texttrans/v1")
                        .post(mapOf("from" to "auto", "to" to toLang, "q" to input).toRequestBody()).build()
                ).execute()
                // Counted once the call returns, whatever its status.
                incrementLaunchCount()
                // A non-2xx status or a missing body becomes an empty string, so both end in
                // onError rather than in parsing.
                val responseStr = if (response.isSuccessful) response.body?.string() ?: "" else ""
                if (responseStr.isNotEmpty()) {
                    val ret = gson().fromJson(responseStr, JsonObject::class.java)
                    val result = ret.getAsJsonObject("result")
                    val from = result.get("from")?.asString ?: "zh"
                    val to = result.get("to")?.asString ?: "en"
                    // A missing trans_result still reports success, with an empty list.
                    val trans = result.getAsJsonArray("trans_result")?.map {
                        TextTranslateResult(it.asJsonObject.get("src").asString, it.asJsonObject.get("dst").asString)
                    }.orEmpty()
                    withContext(Dispatchers.Main) {
                        listener.onResultAudioToText(from, to, trans)
                    }
                } else {
                    onError()
                }
            } catch (e: Throwable) {
                // Any failure, including a missing "result" object or malformed JSON, is caught
                // here and reported on Main.
                onError()
            }
        }.let { job ->
            // Track running jobs; a job drops out of the list once it completes
            jobs.add(job)
            job.invokeOnCompletion { jobs.remove(job) }
        }
    }
}

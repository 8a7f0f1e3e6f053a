/*
 * Makes a new builder from ApiTranslator's shared OkHttp client, which keeps that client's
 * settings but allows 30 seconds to connect and five minutes to read or write.
 */
package com.tools.app.request

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

internal object DocClientFactory : () -> OkHttpClient {
    override fun invoke(): OkHttpClient {
        val client = ApiTranslator.okHttpClient
        return client.newBuilder().connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(5, TimeUnit.MINUTES).writeTimeout(5, TimeUnit.MINUTES).build()
    }
}

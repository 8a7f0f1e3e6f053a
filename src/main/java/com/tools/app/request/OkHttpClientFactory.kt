/*
 * Builds the OkHttp client with a 20-second connect timeout, 60-second read and write timeouts,
 * retry on connection failure, SignInterceptor ahead of the logging interceptor, and both TLS and
 * cleartext specs.
 */
package com.tools.app.request

import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient

internal object OkHttpClientFactory : () -> OkHttpClient {
  override operator fun invoke(): OkHttpClient {
    val spec = ConnectionSpec.MODERN_TLS
    // Listing CLEARTEXT lets plain http URLs connect, while https URLs use the MODERN_TLS spec.
    val fallbackSpec = ConnectionSpec.Builder(ConnectionSpec.CLEARTEXT).build()

    return OkHttpClient.Builder()
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .addInterceptor(ApiTranslator.SignInterceptor())
        .addInterceptor(HttpLoggingInterceptor())
        .connectionSpecs(listOf(spec, fallbackSpec))
        .build()
  }
}

/*
 * Lazily builds one shared OkHttp client for file downloads, with 60 s connect and 30 s read and
 * write timeouts and retries enabled.
 */
package com.tools.app.common

import java.util.concurrent.TimeUnit
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion

val downloadClient: OkHttpClient by lazy {
    val tlsSpec = ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS)
        .tlsVersions(TlsVersion.TLS_1_2)
        .build()
    // Encrypted connections are limited to TLS 1.2, while plain HTTP stays allowed.
    val cleartextSpec = ConnectionSpec.Builder(ConnectionSpec.CLEARTEXT)
        .build()
    OkHttpClient.Builder()
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .connectionSpecs(listOf(tlsSpec, cleartextSpec))
        .build()
}

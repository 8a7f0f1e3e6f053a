/*
 * Builds a new OkHttpClient on each call, with fixed timeouts, connection retry, the access-token
 * and logging interceptors, and both TLS and plain HTTP connection specs.
 */
package com.tools.app.request

import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion

/**
 * 百度翻译
 *
 */
internal object OkHttpClientProvider : () -> OkHttpClient {

    override fun invoke(): OkHttpClient {
        // Narrows the compatible TLS spec so that TLS 1.2 is the only protocol version offered.
        val compatibleTls =
            ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS)
                .tlsVersions(TlsVersion.TLS_1_2)
                .build()
        // Listing cleartext as well lets plain http URLs connect instead of being rejected.
        val cm = ConnectionSpec.Builder(ConnectionSpec.CLEARTEXT).build()
        return OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .addInterceptor(BaiduTranslator.AccessTokenInterceptor())
            .addInterceptor(HttpLoggingInterceptor())
            .connectionSpecs(listOf(compatibleTls, cm))
            .build()
    }
}

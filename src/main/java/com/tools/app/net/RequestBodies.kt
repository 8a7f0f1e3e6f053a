package com.tools.app.net

import com.google.gson.Gson
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The map as a JSON object body; values may be strings, numbers, booleans or nested maps.
 */
fun Map<String, Any?>.toRequestBody(): RequestBody =
    Gson().toJson(this).toRequestBody("application/json; charset=utf-8".toMediaType())

/**
 * The map as a form body (application/x-www-form-urlencoded).
 */
fun Map<String, Any?>.toFormBody(): RequestBody =
    FormBody.Builder().apply { forEach { (key, value) -> add(key, value.toString()) } }.build()

package com.tools.app.common

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.tools.app.net.gson.BooleanTypeAdapter
import com.tools.app.net.gson.DoubleTypeAdapter
import com.tools.app.net.gson.FloatTypeAdapter
import com.tools.app.net.gson.IntTypeAdapter
import com.tools.app.net.gson.LongTypeAdapter

/** The app's one Gson; numbers and booleans are read leniently (net/gson). */
val GSON: Gson = GsonBuilder()
    .registerTypeAdapter(Boolean::class.javaPrimitiveType, BooleanTypeAdapter())
    .registerTypeAdapter(Boolean::class.javaObjectType, BooleanTypeAdapter())
    .registerTypeAdapter(Int::class.javaPrimitiveType, IntTypeAdapter())
    .registerTypeAdapter(Int::class.javaObjectType, IntTypeAdapter())
    .registerTypeAdapter(Long::class.javaPrimitiveType, LongTypeAdapter())
    .registerTypeAdapter(Long::class.javaObjectType, LongTypeAdapter())
    .registerTypeAdapter(Float::class.javaPrimitiveType, FloatTypeAdapter())
    .registerTypeAdapter(Float::class.javaObjectType, FloatTypeAdapter())
    .registerTypeAdapter(Double::class.javaPrimitiveType, DoubleTypeAdapter())
    .registerTypeAdapter(Double::class.javaObjectType, DoubleTypeAdapter())
    .create()


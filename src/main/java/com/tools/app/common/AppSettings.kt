/*
 * Stores app flags, counters, language choices and per-type ids in an MMKV key-value store opened
 * in multi-process mode. Most settings are delegated properties built by the private preference
 * helpers at the end of the file, and each one uses its Kotlin property name as its key. The other
 * settings use explicit getter and setter pairs that build the key from a fixed prefix plus the
 * argument. A read returns a fixed default when the key has never been written.
 */
package com.tools.app.common

import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

object AppSettings {
    /**
     * Multi-process mode lets every process of the app read and write the same values.
     */
    private val store = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null)

    private val noClearStore = MMKV.mmkvWithID("no_clear")

    fun getStore() = store

    /**
     * Only the main store is wiped, so each delegated property and keyed setting reads its default
     * again afterwards.
     */
    fun clearAll() {
        store.clearAll()
    }

    // 是否展示开屏新手引导
    var isSplashGuideShown by booleanPreference()

    // 是否已同意隐私政策
    var isPrivacyAccepted by booleanPreference()

    // 是否展示聊天左侧引导
    var isChatLeftGuideShown by booleanPreference()

    // 是否展示聊天右侧引导
    var isChatRightGuideShown by booleanPreference()

    // AI小问答次数
    var aiAnswerCount by intPreference()

    /**
     * The key carries the type, so type "note" is kept under "database_id_note"; an unknown type
     * reads 0.
     */
    fun getDatabaseId(type: String): Long {
        return store.decodeLong("database_id_${type}", 0)
    }

    fun setDatabaseId(type: String, id: Long) {
        store.encode("database_id_${type}", id)
    }

    fun isOfflineInstalled(lang: String): Boolean {
        return store.decodeBool("k_offline_install_${lang}")
    }

    fun setOfflineInstalled(lang: String, installed: Boolean) {
        store.encode("k_offline_install_${lang}", installed)
    }

    /**
     * An unset source language reads as "zh", and getToLanguage falls back to "en" in the same
     * way.
     */
    fun getFromLanguage(type: Int): String {
        return store.decodeString("k_from_type_${type}") ?: "zh"
    }

    fun setFromLanguage(type: Int, lang: String) {
        store.encode("k_from_type_${type}", lang)
    }

    fun getToLanguage(type: Int): String {
        return store.decodeString("k_to_type_${type}") ?: "en"
    }

    fun setToLanguage(type: Int, lang: String) {
        store.encode("k_to_type_${type}", lang)
    }

    // 广告开关
    var isAdEnable: Boolean by booleanPreference(defaultValue = true)

    // 翻译id
    var translateId: Long by longPreference(defaultValue = 3)

    // 是否开发模式
    var isDevelopMode by booleanPreference()

    // 是否首次展示vip页
    var isFirstShowVipPage by booleanPreference(defaultValue = true)

    // 是否首次打开
    var isFirstOpen by booleanPreference(defaultValue = true)

    // 免费体验次数
    var freeTrialCount by intPreference()

    // 支付中的sku类型
    var skuTypeInPaying by intPreference(defaultValue = 0)

    var isOfflineOpen by booleanPreference()

    var userJson:String? by stringPreference()

    var canScreenShot:Boolean by booleanPreference()

    /**
     * There is no setter here, and a missing key reads false.
     */
    fun isBiddingX(): Boolean = store.decodeBool("is_bidding_x", false)
}

/** Settings kept in AppSettings' store under the property's name. */
private fun <T> preference(read: MMKV.(String) -> T, write: MMKV.(String, T) -> Unit) =
    object : ReadWriteProperty<AppSettings, T> {
        // The key is property.name, so renaming a delegated property changes its key and the value
        // stored under the old name is no longer read.
        override fun getValue(thisRef: AppSettings, property: KProperty<*>) = thisRef.getStore().read(property.name)
        override fun setValue(thisRef: AppSettings, property: KProperty<*>, value: T) = thisRef.getStore().write(property.name, value)
    }

/**
 * Each typed factory pairs the MMKV decode overload for its type, with the default baked in, with
 * the matching encode overload.
 */
private fun booleanPreference(defaultValue: Boolean = false) =
    preference({ decodeBool(it, defaultValue) }, { key, value -> encode(key, value) })

private fun intPreference(defaultValue: Int = 0) =
    preference({ decodeInt(it, defaultValue) }, { key, value -> encode(key, value) })

private fun longPreference(defaultValue: Long = 0) =
    preference({ decodeLong(it, defaultValue) }, { key, value -> encode(key, value) })

private fun stringPreference(defaultValue: String? = null) =
    preference({ decodeString(it, defaultValue) }, { key, value -> encode(key, value) })

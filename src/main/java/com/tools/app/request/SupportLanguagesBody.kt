/*
 * Builds the app's supported-language tables. A bundled all.json list is loaded first and is
 * replaced by the server's list only when that request yields items. The entries are then sorted
 * by indexZh and fanned out into FileTypes: a map by code, the full history list, and filtered
 * lists by capability. FlowBus is posted last, so subscribers see complete data. Only failedItems
 * is cleared before it is refilled; the other lists are appended to, and itemsByCode entries are
 * overwritten per code.
 */
package com.tools.app.request

import com.google.gson.reflect.TypeToken
import com.tools.app.App
import com.tools.app.AppEvents
import com.tools.app.common.FileTypes
import com.tools.app.common.ParameterizedTypeImpl
import com.tools.app.db.Language
import com.tools.app.db.LanguageInfo
import com.tools.app.db.TranslationGroups
import com.tools.app.flowbus.FlowBus
import com.tools.app.utils.FileUtils2
import okhttp3.Request
import com.tools.app.common.GSON

suspend fun supportLanguagesBody() {
    val datas = mutableListOf<LanguageInfo>()

    // Reading the asset sits outside runCatching, so an exception from readAsset leaves the
    // function; only parsing the asset is guarded.
    val textFromAsset = FileUtils2.readAsset(App.instance, "all.json")
    runCatching {
        val array = GSON.fromJson<List<LanguageInfo>>(
            textFromAsset, ParameterizedTypeImpl(LanguageInfo::class.java)
        )
        datas.addAll(array ?: emptyList())
    }

    runCatching {
        val requestBody = Request.Builder().apply {
            val requestUrl = ApiTranslator.baseUrl + "/v1/mt/supported_languages"
            url(requestUrl)
            get()
        }.build()
        val call = ApiTranslator.okHttpClient.newCall(requestBody)
        val response = call.execute()
        // use closes the response on every path; a non-success status yields an empty string,
        // which skips parsing.
        val responseData = response.use {
            if (it.isSuccessful)
                it.body?.string()
            else ""
        }

        if (!responseData.isNullOrEmpty()) {
            val type = object : TypeToken<ApiResult<TranslationGroups?>>() {}.type
            val result = GSON.fromJson<ApiResult<TranslationGroups?>>(responseData, type)
            val items = result?.data?.allItems ?: emptyList()
            // An empty server list keeps the asset data, as does a failed request, whose exception
            // is printed and ignored.
            if (items.isNotEmpty()) {
                datas.clear()
                datas.addAll(items)
            }
        }
    }.onFailure {
        it.printStackTrace()
    }

    // The index i is the position after sorting: entries with indexZh 5, 2 and 9 get i values 1, 0
    // and 2. With duplicate codes, the later entry wins in itemsByCode, while both entries stay in
    // historyItems.
    datas.sortedBy { it.indexZh }.forEachIndexed { i, it ->
        FileTypes.itemsByCode[it.code] =
            Language(it.zh, it.code, it.airplaneSupport, it.indexZh, i)

        FileTypes.historyItems.add(
            Language(it.zh, it.code, it.airplaneSupport, it.indexZh, i)
        )

        // Filtered lists use Language.commonGroup and 0 instead of the per-language index and
        // position.
        if (it.mainstream) {
            FileTypes.starredItems.add(
                Language(it.zh, it.code, it.airplaneSupport, Language.commonGroup, 0)
            )
        }

        if (it.imageSupport) {
            FileTypes.savedItems.add(
                Language(it.zh, it.code, it.airplaneSupport, Language.commonGroup, 0)
            )
        }

        if (it.voiceSupport) {
            FileTypes.pendingItems.add(
                Language(it.zh, it.code, it.airplaneSupport, Language.commonGroup, 0)
            )
        }

        if (it.airplaneSupport) {
            FileTypes.cachedItems.add(
                Language(it.zh, it.code, it.airplaneSupport, Language.commonGroup, 0)
            )
        }
    }

    // failedItems becomes a copy of the full historyItems list.
    FileTypes.failedItems.apply {
        clear()
        addAll(FileTypes.historyItems)
    }
    FlowBus.post(AppEvents.instance)
}

/*
 * Fills the shared language lists in FileTypes. Entries parsed from common.json are sorted by
 * Chinese name, given a pinyin-initial group, indexed by code and copied into failedItems. Two
 * fixed code lists are built into starredItems and savedItems. Entries from voice.json go into
 * pendingItems. Each asset block swallows any error, so a bad or missing file leaves its lists as
 * they were when the failure happened, while the fixed lists are still rebuilt.
 */
package com.tools.app.request

import com.tools.app.App
import com.tools.app.common.FileTypes
import com.tools.app.common.ParameterizedTypeImpl
import com.tools.app.common.getLanguageDisplayName
import com.tools.app.db.Language
import com.tools.app.utils.FileUtils2
import pinyin.PinyinConverter
import java.text.Collator
import java.util.Locale
import com.tools.app.common.GSON

suspend fun loadSupportLanguages() {
    try {
        val json = FileUtils2.readAsset(App.instance, "common.json")
        val type = ParameterizedTypeImpl(Language::class.java)
        val items = GSON.fromJson<List<Language>>(json, type) ?: emptyList()
        FileTypes.historyItems.clear()
        // The comparator sorts by the Locale.CHINA collator, and null items or names compare as
        // empty strings.
        val collator = Collator.getInstance(Locale.CHINA)
        FileTypes.historyItems.addAll(items.sortedWith { a, b ->
            collator.compare(a?.chineseName ?: "", b?.chineseName ?: "")
        })
        // The index is the position after sorting, so groupIndex follows collation order;
        // itemsByCode is never cleared here, so a repeated call overwrites entries that share a
        // code.
        FileTypes.historyItems.forEachIndexed { index, item ->
            // Group by the upper-cased first letter of the Chinese name's pinyin
            val group = PinyinConverter.toPinyin(item.chineseName, "")
                .toCharArray().first().toString().uppercase()
            item.group = group
            item.groupIndex = index
            FileTypes.itemsByCode[item.code] = item
        }
        FileTypes.failedItems.clear()
        FileTypes.failedItems.addAll(FileTypes.historyItems)
    } catch (_: Throwable) {
    }
    FileTypes.starredItems.clear()
    val starredItems = listOf(
        "ara", "de", "ru", "fra",
        "pt", "jp", "spa", "hi", "en",
        "kor", "zh",
    )
    starredItems.forEachIndexed { index, lang ->
        FileTypes.starredItems.add(
            Language(
                getLanguageDisplayName(lang),
                lang,
                false,
                Language.commonGroup, index,
            )
        )
    }
    FileTypes.savedItems.clear()
    val savedItems = listOf(
        "en", "zh", "jp", "kor", "pt",
        "fra", "de", "it", "spa", "ru",
        "nl", "may", "dan", "swe", "id",
        "pl", "rom", "tr", "el", "hu"
    )
    savedItems.forEachIndexed { index, lang ->
        FileTypes.savedItems.add(
            Language(
                getLanguageDisplayName(lang),
                lang,
                false,
                Language.commonGroup, index,
            )
        )
    }
    try {
        val json = FileUtils2.readAsset(App.instance, "voice.json")
        val type = ParameterizedTypeImpl(Language::class.java)
        val items = GSON.fromJson<List<Language>>(json, type) ?: emptyList()
        FileTypes.pendingItems.clear()
        FileTypes.pendingItems.addAll(items)
        // Every voice entry is put in the common group, whatever group the JSON gave it.
        FileTypes.pendingItems.forEach { it.group = Language.commonGroup }
    } catch (_: Throwable) {
    }
}

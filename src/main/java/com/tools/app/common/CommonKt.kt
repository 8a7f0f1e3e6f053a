/*
 * Gathers shared helpers: constants read from string resources, clipboard and file-sharing
 * intents, permission gating, audio playback for chat and translation records, and price or label
 * lookups on SKUs. Several helpers share state through AppSettings: incrementLaunchCount raises
 * freeTrialCount, isBaiduRestricted compares that count with getFreeQuota, and requireVip reads
 * the restriction to decide whether to open a purchase screen. The three speak functions follow
 * one path: check that the record can be spoken, play its stored audio file if it exists,
 * otherwise synthesize, save the returned path on the record through its DAO, then play it.
 * Top-level values that read appContext eagerly need it ready before this file is first used.
 */
package com.tools.app.common

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bxg.goldtrans.k1.R
import com.`fun`.report.sdk.FunReportSdk
import com.tools.app.App
import com.tools.app.PermissionTool
import com.tools.app.WebViewActivity
import com.tools.app.appContext
import com.tools.app.audio.AudioHelper
import com.tools.app.audio.AudioPlayer
import com.tools.app.db.AppDatabase
import com.tools.app.db.Chat
import com.tools.app.db.Translate
import com.tools.app.db.Translate7
import com.tools.app.request.DocumentTranslateRequest
import com.tools.app.request.hasOfflineSupport
import com.tools.app.request.loadSupportLanguages
import com.tools.app.request.supportLanguagesBody
import com.tools.app.ui.vip.VipActivity
import com.tools.app.utils.FileUtils2
import com.tools.app.v7ui.activity.PurchaseActivity
import com.tools.pay.platform.honorShowPrice
import com.tools.pay.platform.honorSubPrice
import com.tools.pay.platform.honorTrialPrice
import com.tools.pay.platform.huaweiShowPrice
import com.tools.pay.platform.huaweiSubPrice
import com.tools.pay.platform.huaweiTrialPrice

import com.tools.app.v7ui.dialog.MessageDialog
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import org.json.JSONObject
import payment.Sku
import channel.ChannelChecker

import java.io.File
import java.util.concurrent.Executors

/**
 * One shared cached pool: threads are created on demand and idle ones are reused, with no upper
 * bound on their number.
 */
val executor = Executors.newCachedThreadPool()
val currencySymbol = "¥"

/**
 * Lazy, so the skin resource is read once, on first use; apiBaseUrl and requireVip compare it with
 * modelV7.
 */
val skinStyle: String by lazy { appContext.getString(R.string.skin_style) }
val modelV2 = "V2"
val modelV3 = "V3"
val modelV4 = "V4"
val modelV5 = "V5"
val modelV6 = "V6"
val modelV7 = "V7"

val extraKey = "extra"
private val extraKey2 = "extra2"
private val extraKey3 = "extra3"
/**
 * These five strings are read when this file's top-level properties are initialized, not when they
 * are used, so appContext must already be usable by then.
 */
val bdiText = appContext.getString(R.string.bdi)
val bdkText = appContext.getString(R.string.bdk)
val bdsText = appContext.getString(R.string.bds)
val tidText = appContext.getString(R.string.tid)
val tsignText = appContext.getString(R.string.tsign)
/**
 * A getter, so appServer runs on every access; the host passed to it depends on whether skinStyle
 * equals modelV7.
 */
val apiBaseUrl get() = appServer(if (skinStyle == modelV7) "https://api.trans.service.example" else "https://api.translator.service.example")
val defaultTimeout = 300L


/**
 * 语言是否可用
 */
fun isLanguageAvailable(tab: Int, lang: String): Boolean {
    // tab selects which item lists are searched, and unknown tabs fall back to historyItems.
    // "auto" matches only through an item, so an empty selection gives false even for "auto", e.g.
    // tab 3 with no pendingItems.
    return when (tab) {
        0 -> FileTypes.starredItems + FileTypes.historyItems
        1 -> FileTypes.savedItems
        2 -> FileTypes.starredItems + FileTypes.failedItems
        3 -> FileTypes.pendingItems
        else -> FileTypes.historyItems
    }.any { it.code == lang || lang == "auto" }
}

/**
 * 递增计数器
 */
fun incrementCounter(type: String): Long {
    val appSettings = AppSettings
    // Read, add one, write back: a stored 4 is saved and returned as 5.
    val newValue = appSettings.getDatabaseId(type) + 1
    appSettings.setDatabaseId(type, newValue)
    return newValue
}


/**
 * 显示隐私政策
 */
fun showPrivacyPolicy(context: Context) {
    WebViewActivity.openUrl(
        context = context,
        pageTitle = context.getString(R.string.privacy),
        url = context.getString(R.string.privacy_policy_url)
    )
}

/**
 * 显示条款
 */
fun showTerms(context: Context) {
    WebViewActivity.openUrl(
        context = context,
        pageTitle = context.getString(R.string.terms),
        url = context.getString(R.string.user_agreement_url)
    )
}

fun ConcatAdapter.addAdapterIfAbsent(adapter: RecyclerView.Adapter<*>) {
    // contains uses the list's equality, so adding the same adapter twice leaves it in the
    // ConcatAdapter once.
    if (!adapters.contains(adapter)) {
        addAdapter(adapter)
    }
}

fun showVipSubscribe(context: Context) {
    WebViewActivity.openUrl(
        context = context,
        pageTitle = context.getString(R.string.vip_subscribe_text),
        url = context.getString(R.string.vip_subscribe_url)
    )
}

fun Sku.getSkuBadge(): String? {
    return try {
        val json = extraJson
        // Null or empty extraJson gives null without parsing; a missing sku_badge key or malformed
        // JSON throws, and the catch turns that into null as well.
        if (json.isNullOrEmpty()) null else JSONObject(json).getString("sku_badge")
    } catch (e: Exception) {
        null
    }
}

fun showVipTerms(context: Context) {
    WebViewActivity.openUrl(
        context = context,
        pageTitle = context.getString(R.string.vip_terms_text),
        url = context.getString(R.string.vip_terms_url)
    )
}

fun Sku.getSubscribeButtonText(): String? {
    return try {
        val json = extraJson
        if (json.isNullOrEmpty()) return null

        val jsonObj = JSONObject(json)
        // The has check turns a missing key into null; the catch still covers malformed JSON.
        if (jsonObj.has("subscribe_btn_text")) {
            jsonObj.getString("subscribe_btn_text")
        } else {
            null
        }
    } catch (e: Exception) {
        null
    }
}

fun <T> CancellableContinuation<T>.resumeIfActive(value: T) {
    // Resuming a continuation that has already resumed throws. isActive is false once it is
    // completed or cancelled, so a late value is dropped instead.
    if (isActive) {
        resume(value)
    }
}

/**
 * The same condition speakTranslate7 checks before it plays anything: offline support, an existing
 * TTS path, or a target of "zh" or "en".
 */
fun Translate7.canSpeakTranslate() = hasOfflineSupport || (targetTTS.isNotEmpty() || toLang == "zh" || toLang == "en")

/**
 * 分享文件
 */
fun shareFile(
    path: String,
    type: String = "*/*",
    activity: ComponentName? = null,
) {
    // runCatching swallows every failure, including the IllegalArgumentException getUriForFile
    // throws for a path outside the provider's roots, so nothing is shared and nothing is
    // reported.
    runCatching {
        val shareIntent = Intent().apply {
            component = activity
            this.type = type
            val uri =
                FileProvider.getUriForFile(App.instance, "${App.instance.packageName}.translator.FILE_PROVIDER", File(path))
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, uri)
            // The grant flags let the receiving app open the content URI without needing storage
            // permission of its own.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
        val chooserIntent = Intent.createChooser(shareIntent, "分享至")
        // NEW_TASK is required because the chooser is started from the application context rather
        // than from an Activity.
        chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        App.instance.startActivity(chooserIntent)
    }
}

fun Sku.isSubscriptionSku() = skuType == 2

/**
 * 分享多个文件
 */
fun shareFiles(
    path: List<DocumentTranslateRequest>,
    type: String = "*/*",
    activity: ComponentName? = null,
) {
    runCatching {
        val shareIntent = Intent().apply {
            component = activity
            this.type = type
            val uris = arrayListOf<Uri>()
            path.forEach {
                // Each request's pasteImagePath becomes one content URI, in list order; one bad
                // path aborts the whole share through runCatching.
                val uri = FileProvider.getUriForFile(App.instance, "${App.instance.packageName}.translator.FILE_PROVIDER", File(it.pasteImagePath))
                uris.add(uri)
            }
            action = Intent.ACTION_SEND_MULTIPLE
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
        val chooserIntent = Intent.createChooser(shareIntent, "分享至")
        chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        App.instance.startActivity(chooserIntent)
    }
}

/**
 * 复制到剪切板
 */
fun copyToClipboard(text: String) {
    // If the service is missing or not a ClipboardManager, nothing is copied and no toast is
    // shown.
    val clipboard = App.instance.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    clipboard?.let {
        val clip = ClipData.newPlainText("copy", text)
        clipboard.setPrimaryClip(clip)
        showToastById(R.string.copy_success)
    }
}

fun Translate.canSpeakTranslation() = hasOfflineSupport || (targetTTS.isNotEmpty() || toLang == "zh" || toLang == "en")

fun Sku.getPurchaseDescription(): String? {
    return try {
        val json = extraJson
        if (json.isNullOrEmpty()) return null

        val jsonObj = JSONObject(json)
        when {
            // When both keys are present, sku_purchase_desc wins over sku_desp.
            jsonObj.has("sku_purchase_desc") -> jsonObj.getString("sku_purchase_desc")
            jsonObj.has("sku_desp") -> jsonObj.getString("sku_desp")
            else -> null
        }
    } catch (e: Exception) {
        null
    }
}

fun requireVip(
    context: Context,
    from: String = "",
    block: ((success: Boolean) -> Unit)? = null
): Boolean {
    // In this branch block receives false and the function returns true without opening any
    // screen.
    if (Data.isFeatureEnabled() || isBaiduRestricted) {
        block?.invoke(false)
    } else {
        if (skinStyle == modelV7) {
            // block(true) is handed to the screen as its callback. The function returns false at
            // once, before any result from that screen.
            PurchaseActivity.start(context, from) { block?.invoke(true) }
        } else {
            VipActivity.start(context, from) { block?.invoke(true) }
        }
        return false
    }
    return true
}



fun Sku.getDisplayPrice(): String {
    // The channel-specific price is used only when both the platform code and the channel check
    // agree, e.g. platform 5 on a different channel still shows showPrice.
    return if (platform == 5 && ChannelChecker.isHuawei()) {
        // 华为渠道使用华为价格
        formatPrice(huaweiShowPrice())
    } else if (platform == 7 && ChannelChecker.isHonor()) {
        // 荣耀渠道使用荣耀价格
        formatPrice(honorShowPrice())
    } else {
        // 其他渠道使用默认价格
        formatPrice(showPrice)
    }
}

/**
 * 复制任何内容到剪切板
 */
fun copyTextToClipboard(
    context: Context,
    content: String,
    label: String = "content",
    toast: String = ""
) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    clipboard?.let {
        val clip = ClipData.newPlainText(label, content)
        clipboard.setPrimaryClip(clip)
        // An empty toast argument falls back to the copy_success string.
        val toastText = toast.ifEmpty { context.getString(R.string.copy_success) }
        showToastAsync(toastText)
    }
}


/**
 * 播放聊天内容
 */
fun Chat.speakItem(start: (() -> Unit)? = null, complete: (() -> Unit)? = null) {
    if (!isSpeakable()) return
    // The speakability check passes when extra is non-empty even if no file exists at that path;
    // synthesis then replaces extra.
    if (FileUtils2.isExistingFile(extra)) {
        // 直接播放静态语音文件
        AudioPlayer.play(extra, start, complete)
    } else {
        // 播放合成语音
        AudioHelper.speak(target, sessionId) {
            // An empty result plays nothing, so start and complete are never called.
            if (it.isNotEmpty()) {
                extra = it
                // Persisting the new path lets the next call play the file directly without
                // synthesizing again.
                AppDatabase.getDatabase().getChatDao().update(this)
                AudioPlayer.play(it, start, complete)
            }
        }
    }
}

/**
 * 播放翻译内容
 */
fun Translate7.speakTranslate7(text: String, start: (() -> Unit)?, complete: (() -> Unit)?) {
    if (!canSpeakTranslate()) return
    if (FileUtils2.isExistingFile(targetTTS)) {
        // 直接播放静态语音文件
        AudioPlayer.play(targetTTS, start, complete)
    } else {
        // 播放合成语音
        AudioHelper.speak(text, toLang) {
            if (it.isNotEmpty()) {
                targetTTS = it
                AppDatabase.getDatabase().getTranslate7Dao().update(this)
                AudioPlayer.play(it, start, complete)
            } else {
                // Unlike the other two speak functions, an empty result here shows a toast.
                showToastAsync("语音生成中, 暂时无法播放")
            }
        }
    }
}

/**
 * 播放翻译内容
 */
fun Translate.speakTranslation(start: (() -> Unit)? = null, complete: (() -> Unit)? = null) {
    if (!canSpeakTranslation()) return
    if (FileUtils2.isExistingFile(targetTTS)) {
        // 直接播放静态语音文件
        AudioPlayer.play(targetTTS, start, complete)
    } else {
        // 播放合成语音
        AudioHelper.speak(target, toLang) {
            if (it.isNotEmpty()) {
                targetTTS = it
                AppDatabase.getDatabase().getTranslateDao().update(this)
                AudioPlayer.play(it, start, complete)
            }
        }
    }
}

/**
 * 确保用户有写入存储的权限
 */
fun ensureWriteStoragePermission(activity: FragmentActivity, callback: () -> Unit) {
    // Below API 29 the write permission is checked and requested; from 29 on, the callback runs
    // directly.
    if (Build.VERSION.SDK_INT < 29) {
        if (PermissionTool.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            callback()
        } else {
            val message = activity.getString(R.string.permission_apply_external_storage)
            PermissionTool.requestPermission(
                activity,
                permission = Manifest.permission.WRITE_EXTERNAL_STORAGE,
                message = message,
                granted = { callback() },
                denied = {
                    if (it) {
                        MessageDialog(activity)
                            .setContent(
                                activity.getString(
                                    R.string.permission_to_settings,
                                    "存储"
                                )
                            )
                            .setButton(
                                activity.getString(R.string.go_to_setting)
                            ) {
                                PermissionTool.openAppSettings()
                            }
                            .show()
                    } else {
                        showToastById(R.string.plz_grant_storage)
                    }
                })
        }
    } else {
        callback()
    }
}

/**
 * Binary units: 1023 gives "1023B", 1536 gives "1.50KB", 3145728 gives "3.00MB".
 */
fun formatFileSize(size: Long) = when {
    size < 1024 -> "${size}B"
    size < 1024 * 1024 -> "%.2f".format(1f * size / 1024) + "KB"
    else -> "%.2f".format(1f * size / (1024 * 1024)) + "MB"
}

fun Sku.getSubscribePrice(): String {
    return if (platform == 5 && ChannelChecker.isHuawei()) {
        // 华为渠道使用华为订阅价格
        formatPrice(huaweiSubPrice())
    } else if (platform == 7 && ChannelChecker.isHonor()) {
        // 荣耀渠道使用荣耀订阅价格
        formatPrice(honorSubPrice())
    } else {
        // 其他渠道使用默认订阅价格
        formatPrice(subscribePrice)
    }
}

fun Sku.getTrialPrice(): String {
    // With no channel match this falls back to showPrice, the same value getDisplayPrice uses.
    return if (platform == 5 && ChannelChecker.isHuawei()) {
        // 华为渠道使用华为试用价格
        formatPrice(huaweiTrialPrice())
    } else if (platform == 7 && ChannelChecker.isHonor()) {
        // 荣耀渠道使用荣耀试用价格
        formatPrice(honorTrialPrice())
    } else {
        // 其他渠道使用默认价格
        formatPrice(showPrice)
    }
}

/**
 * 从 Intent 中提取所有 URI
 * 同时检查 Intent.getData() 和 Intent.getClipData()
 * 
 * @return 去重后的 URI 列表，如果没有找到则返回空列表
 */
fun android.content.Intent.extractUris(): List<android.net.Uri> {
    // A linked set drops duplicate URIs and keeps first-seen order, with data first: data A plus
    // clip items A and B gives [A, B].
    val uris = linkedSetOf<android.net.Uri>()

    // 检查 Intent.getData()
    data?.let { uris.add(it) }

    // 检查 ClipData 中的 URI
    clipData?.let { clipData ->
        for (i in 0 until clipData.itemCount) {
            clipData.getItemAt(i).uri?.let { uris.add(it) }
        }
    } ?: run {
        // Runs only when clipData is null; the result is then data alone, or an empty list.
        if (uris.isEmpty()) {
            return emptyList()
        }
    }

    return uris.toList()
}

/**
 * 获取屏幕宽度
 */
fun getScreenWidth(context: Context): Int {
    return context.resources.displayMetrics.widthPixels
}
fun getScreenHeight(context: Context): Int {
    return context.resources.displayMetrics.heightPixels
}

/**
 * 获取字符串资源
 */
fun getStringById(stringRes: Int): String = appContext.getString(stringRes)

/**
 * 获取颜色资源对应的颜色值
 */
fun Int.getColor(): Int = ContextCompat.getColor(appContext, this)

/**
 * 获取语言显示名称（去除名称中的全角括号）
 */
fun getLanguageDisplayName(lang: String): String {
    val languageItem = FileTypes.itemsByCode[lang]
    // Strips only the full-width bracket characters and keeps the text between them; an unknown
    // code gives "".
    return languageItem?.chineseName?.replace(Regex("[（）]"), "") ?: ""
}

/**
 * 增加开启次数
 */
fun incrementLaunchCount() {
    val appSettings = AppSettings
    // Each call adds one. isBaiduRestricted stays true only while the count is below getFreeQuota,
    // e.g. a count of 2 against a quota of 3.
    appSettings.freeTrialCount = appSettings.freeTrialCount + 1
}

val isPaidUser: Boolean
    get() = FunReportSdk.getInstance().isPaidUser() || AppSettings.isBiddingX()

/**
 * 百度渠道是否受限制
 */
val isBaiduRestricted: Boolean
    get() = arrayOf("huawei", "xiaomi", "oppo", "qq", "baidu").contains("baidu")
            && !isPaidUser
            && AppSettings.freeTrialCount < getFreeQuota()

/**
 * 是否旧版用户界面
 */
val isLegacyUi: Boolean
    get() = false

/**
 * 是否是沙盒模式
 */
val isSandboxMode: Boolean
    get() = false

/**
 * 是否是沙盒模式受限制
 */
val isSandboxRestricted: Boolean
    get() = isSandboxMode && !isPaidUser

/**
 * 获取免费配额
 */
fun getFreeQuota() = if (isSandboxRestricted) 20 else 3

/**
 * 是否测试模式
 */
val isTestMode: Boolean
    get() = false

/**
 * 是否是测试版本
 */
val isBetaBuild: Boolean
    get() = false

/**
 * 获取语言数量
 */
fun getLanguageCount() = FileTypes.itemsByCode.size

/**
 * 语言是否是高级语言
 */
fun isLanguagePremium(lang: String): Boolean {
    // Unknown codes give false; known codes follow their offlineSupport flag.
    val language = FileTypes.itemsByCode[lang]
    return language != null && language.offlineSupport
}
fun dpToPx(dp: Int): Int {
    val density = Resources.getSystem().displayMetrics.density
    // Uses the system display density rather than a Context's. Adding 0.5f rounds to the nearest
    // pixel: 10dp at density 2.75 gives 27.5 + 0.5 = 28.
    return (dp * density + 0.5f).toInt()
}
fun Sku.getPeriodLabel(): String {
    // Period codes not listed here give an empty label.
    return when (period) {
        5 -> "周"
        0 -> "年"
        2 -> "月"
        1 -> "季度"
        4 -> "终身"
        else -> ""
    }
}

/**
 * 聊天内容是否可播放
 */
fun Chat.isSpeakable(): Boolean {
    // extra holds the audio path that speakItem stores, and sessionId is compared like a language
    // code.
    return extra.isNotEmpty() || sessionId == "zh" || sessionId == "en"
}

/**
 * Loads the language lists of FileTypes in the background: from the app's API when it is the
 * translator, else from the bundled lists.
 */
fun FileTypes.init() {
    // A new MainScope is created for each call and not kept, so the load runs unattended on the IO
    // dispatcher and callers cannot wait for it or cancel it.
    MainScope().launch(Dispatchers.IO) {
        // The branch depends on the imported hasOfflineSupport flag, not on FileTypes' own state.
        if (hasOfflineSupport) supportLanguagesBody() else loadSupportLanguages()
    }
}

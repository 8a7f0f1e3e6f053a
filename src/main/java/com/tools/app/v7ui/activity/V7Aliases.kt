package com.tools.app.v7ui.activity

import android.content.Context
import android.content.Intent
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tools.app.common.extractUris
import com.tools.app.common.speakTranslate7
import com.tools.app.v7ui.adapter.ImageEditAdapter
import kotlinx.coroutines.Dispatchers
import android.app.Activity
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.binding.ChatLeftRightBinding
import app.binding.LangSwapBinding
import app.binding.PhraseListBinding2
import channel.ChannelChecker
import com.tools.app.audio.AudioPlayer
import com.tools.app.common.AppSettings
import com.tools.app.common.CameraHelper
import com.tools.app.common.addClickScale
import com.tools.app.common.currencySymbol
import com.tools.app.common.dpToPx
import com.tools.app.common.dpToPxInt
import com.tools.app.common.extraKey
import com.tools.app.common.getColor
import com.tools.app.common.getDisplayPrice
import com.tools.app.common.getPeriodLabel
import com.tools.app.common.getPurchaseDescription
import com.tools.app.common.getSkuBadge
import com.tools.app.common.getSubscribePrice as subscribePriceText
import com.tools.app.common.getTrialPrice
import com.tools.app.common.isFastClick
import com.tools.app.common.isSubscriptionSku
import com.tools.app.common.loadCircleImage
import com.tools.app.common.modelV4
import com.tools.app.common.skinStyle
import com.tools.app.db.ChatDao
import com.tools.app.db.Language
import com.tools.app.db.PhraseGroup
import com.tools.app.request.PhraseModel
import com.tools.app.request.SpeechTranslateResult
import com.tools.app.ui.PayBannerFragment
import com.tools.app.ui.TranslateActivity
import com.tools.app.ui.TranslateSimpleActivity
import com.tools.app.ui.dialog.LangChooseDialog
import com.tools.app.v7ui.adapter.ChatAdapter2
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import payment.Sku
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.binding.ActivityCameraBinding
import app.binding.ChatItemBinding
import app.binding.MainDrawerBinding
import app.binding.MenuBinding
import app.model.DocBean
import app.model.PathResultBean
import app.model.VoiceBean
import com.tools.app.App
import com.tools.app.audio.AudioHelper
import com.tools.app.common.Data
import com.tools.app.common.FileUtils
import com.tools.app.common.ensureWriteStoragePermission
import com.tools.app.common.getLanguageDisplayName
import com.tools.app.common.getStringById
import com.tools.app.common.showToastAsync
import com.tools.app.common.showToastById
import com.tools.app.db.AppDatabase
import com.tools.app.db.Translate7
import com.tools.app.db.Translate7Dao
import com.tools.app.request.ApiTranslator
import com.tools.app.request.BaseTranslator
import com.tools.app.request.DocumentTranslateRequest
import com.tools.app.request.RecognitionListener
import com.tools.app.request.RecognitionResult
import com.tools.app.request.SynthesisListener
import com.tools.app.request.TranslateListener
import com.tools.app.request.defaultTranslator
import com.tools.app.request.hasOfflineSupport
import com.tools.app.utils.LogUtils
import com.tools.app.v7ui.adapter.MainChatAdapter
import com.tools.app.v7ui.dialog.MessageDialog
import com.tools.app.v7ui.view.ActionSheet
import com.tools.app.v7ui.view.InputView
import com.tools.app.v7ui.view.LangBar
import com.tools.pay.PaySdk
import kotlin.jvm.internal.Ref

/*
 * The V7 screens call these members under other names or forms than they are declared in; each
 * alias hands the call to the declared member.
 */

typealias TranslateResult = DocumentTranslateRequest
internal typealias ChatActionListener = ChatListener
typealias ShareBeanListToken = MainFragment7ShareBeanList
typealias ImageSaveBeanListToken = MainFragment7ImageSaveBeanList

fun getDefaultTranslator() = defaultTranslator
fun isOfflineSupportEnabled() = hasOfflineSupport
fun toLanguage(lang: String) = getLanguageDisplayName(lang)
fun logDebug(msg: String) = LogUtils.logDebug(msg)
fun checkStoragePermission(activity: FragmentActivity, callback: () -> Unit) = ensureWriteStoragePermission(activity, callback)
fun MainFragment7.inflate() = lazy { MainDrawerInflater(this)() as MainDrawerBinding }
fun FileUtils.Companion.getPathFromUri(context: Context, uri: Uri) = copyUriToFile(context, uri)
fun FileUtils.Companion.saveImages(activity: FragmentActivity, list: ArrayList<TranslateResult>) = SaveImagesAction(activity, list)()

var LangBar.fromLang: String
    get() = getFromLang()
    set(value) = setFromLang(value)
var LangBar.toLang: String
    get() = getToLang()
    set(value) = setToLang(value)
fun InputView.setOfflineChecked(checked: Boolean) = setOfflineMode(checked)
fun InputView.refreshState() = setOfflineMode(false)
fun InputView.clear() = resetVoiceMode()

val MainDrawerBinding.chatInput get() = inputView
val ChatItemBinding.recycler get() = chatBoxRecycler
val MenuBinding.upgrade get() = menuAvatar
val MenuBinding.purchase get() = menuVipImg
val MenuBinding.feedback get() = menuFeedback
val MenuBinding.contact get() = menuContact
val MenuBinding.about get() = menuAbout
val MenuBinding.logout get() = menuLogout
val MenuBinding.unregister get() = menuLogoff
val MenuBinding.menuVipDesc get() = menuDate

// What translateDoc hands the translator as the document's file name, under which its copy is kept.
val DocBean.path get() = fileName
var VoiceBean.sourceId: Long?
    get() = talkSourceId
    set(value) {
        talkSourceId = value
    }

fun BaseTranslator.translateText(text: String, fromLang: String, toLang: String, listener: RecognitionListener) =
    recognizeStream(text, fromLang, toLang, listener)
fun BaseTranslator.translateImage(path: String, fromLang: String, toLang: String, listener: TranslateListener) =
    synthesize(path, fromLang, toLang, listener)
fun BaseTranslator.translateDocument(uri: Uri, path: String, fromLang: String, toLang: String, listener: RecognitionResult) =
    recognize(uri, path, fromLang, toLang, listener)
fun BaseTranslator.translateVoice(path: String, fromLang: String, toLang: String, listener: SynthesisListener) =
    synthesizeStream(path, fromLang, toLang, listener)
suspend fun BaseTranslator.isLanguageDownloaded(lang: String) = verify(lang) == true
fun ApiTranslator.isDownloading(lang: String) = isLanguageDownloaded(lang)

fun ImageTranslateCallback(bean: PathResultBean, fragment: MainFragment7, fromLang: String, toLang: String, parentId: Long?, id: Long) =
    TranslateCallback(bean, fragment, fromLang, toLang, Ref.ObjectRef<Long>().also { it.element = parentId }, Ref.LongRef().also { it.element = id })

val AppDatabase.Companion.database get() = getDatabase()
val Lazy<AppDatabase>.baseTranslationDao get() = value.getTranslate7Dao()
val AppDatabase.baseTranslationDao get() = getTranslate7Dao()
fun Translate7Dao.getTranslateById(id: Long) = getById(id)
fun Translate7Dao.updateTranslate(translate: Translate7) = update(translate)

fun PaySdk.isLoggedIn() = isLoggedIn
val PaySdk.instance get() = PaySdk
fun PurchaseActivity.Companion.launch(context: Context, from: String) = start(context, from)
fun CameraV7Activity.Companion.launchForResult(context: Context, from: String, fromLang: String, toLang: String) =
    buildIntent(context, from, fromLang, toLang)
val BigPictureActivity.Starter.starter get() = this
fun ActionSheet.FavoriteTipCompanion.showFavoriteTip(activity: android.app.Activity, translate: Translate7, groups: Set<Int>) =
    show3(activity, translate, groups)

fun MessageDialog.setConfirmButton(text: String, click: (View) -> Unit) = setButton(text) { click(it) }
fun MessageDialog.setMessage(text: String?) = setContent(text ?: "")
fun MessageDialog.setTitleText(text: String) = setTitle(text)
fun MessageDialog.setContentText(text: String) = setContent(text)

typealias DocumentTranslateListener = RecognitionResult

fun toast(res: Int) = showToastById(res)
fun toastText(text: CharSequence) = showToastAsync(text)
fun stringById(res: Int) = getStringById(res)
fun isLegacyUi() = com.tools.app.common.isLegacyUi
fun Data.isVip() = isFeatureEnabled()
fun PaySdk.isLogin() = isLoggedIn
val MainDrawerBinding.ivVip get() = vip
fun MainChatAdapter.setItems(list: List<Translate7>) = updateData(list)
fun AppDatabase.Companion.instance() = getDatabase()
fun AppDatabase.clearUserData() = clearAllTables()
val App.Companion.appContext get() = instance
val AudioHelper.instance get() = AudioHelper
fun FileUtils.Companion.download(context: Context, url: String, name: String, callback: FileUtils.Companion.DownloadCallback?) =
    downloadToExternalStorage(context, url, name, callback)

// Purchase screen
fun getCurrencySymbol() = currencySymbol
fun isSandboxMode() = com.tools.app.common.isSandboxMode
fun isVipSku(sku: Sku) = sku.isSubscriptionSku()
fun getDisplayPrice(sku: Sku) = sku.getDisplayPrice()
fun getPeriodLabel(sku: Sku) = sku.getPeriodLabel()
fun getPurchaseDescription(sku: Sku) = sku.getPurchaseDescription()
fun getSkuBadge(sku: Sku) = sku.getSkuBadge()
fun getSubscribePrice(sku: Sku) = sku.subscribePriceText()
fun getTrialPrice(sku: Sku) = sku.getTrialPrice()
fun Sku.type() = type
fun Sku.channel() = payChannel
fun Sku.title() = name
fun Sku.skuType() = skuType
fun ChannelChecker.isChannelOne() = isHuawei()
fun ChannelChecker.isChannelTwo() = isHonor()
fun AppSettings.isFirstShowVipPage2() = isFirstShowVipPage
fun AppSettings.setFirstShowVipPage(value: Boolean) {
    isFirstShowVipPage = value
}
fun AppSettings.setSkuTypeInPaying(value: Int) {
    skuTypeInPaying = value
}
fun Data.isAgreementChecked() = isLoggedIn()
fun PaySdk.pay(activity: Activity?, sku: Sku, onSuccess: (Sku) -> Unit, onFail: (Sku, Int, String?) -> Unit) =
    pay(activity, sku, null, onSuccess, onFail)
fun PayBannerFragment.Companion.setIndexListener(listener: PayBannerFragment.IndexListener?) {
    indexListener = listener
}

// Two-person conversation
fun LangChooseDialog(activity: Context, currentLang: String, otherLang: String, langList: List<Language>, onConfirm: (String, String) -> Unit) =
    LangChooseDialog(activity, currentLang, otherLang, langList, onConfirm)
val ChatLeftRightBinding.zhButton get() = zh
val ChatLeftRightBinding.enButton get() = en
val ChatLeftRightBinding.zhMicLayout get() = zhMic
val ChatLeftRightBinding.enMicLayout get() = enMic
val ChatLeftRightBinding.switchStateIcon get() = ivSwitchState
val ChatAdapter2.messages get() = getMessages()
fun BaseTranslator.synthesize(path: String, fromLang: String, toLang: String, listener: SynthesisListener) =
    synthesizeStream(path, fromLang, toLang, listener)
val AppDatabase.docTranslationDao get() = getChatDao()
fun ChatDao.getAll() = listDefault()
fun Translate7Dao.findById(id: Long) = getById(id)
val SpeechTranslateResult.targetTtsPath get() = targetTTSPath

// Phrase list
val Int.dp get() = dpToPxInt(this)
val Float.dp get() = dpToPx(this)
fun intentKey() = extraKey
fun resColor(res: Int) = res.getColor()
fun uiStyle() = skinStyle
fun simpleUiStyle() = modelV4
val PhraseListBinding2.tvTitle get() = listTitle
val PhraseListBinding2.ivBack get() = listClose
val PhraseListBinding2.rvPhrase get() = recyclerView
val PhraseListBinding2.btn get() = button
fun LangBar.getViewBinding() = viewBinding
val LangSwapBinding.fromSelect get() = fromArrow
val LangSwapBinding.selectIndicator get() = toArrow
val PhraseModel.translates7 get() = listFlow7.filterNotNull().map { it.getOrNull() }
fun TranslateSimpleActivity.Companion.start(context: Activity, group: PhraseGroup?) = startWithGroup(context, group)
fun TranslateActivity.Companion.start(context: Activity, group: PhraseGroup?) = startForGroup(context, group)
fun PracticeV7Activity.Companion.start(context: Context, title: String, data: List<Translate7>) = launch(context, title, data)

// History, camera and document screens
fun FragmentActivity.ensureWriteStoragePermission(callback: () -> Unit) = ensureWriteStoragePermission(this, callback)
fun FileUtils.Companion.downloadFile(context: Context, url: String, name: String, callback: FileUtils.Companion.DownloadCallback?) =
    downloadToExternalStorage(context, url, name, callback)
fun FileUtils.Companion.getFilePathFromUri(context: Context, uri: Uri) = copyUriToFile(context, uri)
val AudioPlayer.instance get() = AudioPlayer
fun Translate7Dao.listArchived() = listByType06()
fun Translate7Dao.listDrafts() = listByType7()
fun Translate7Dao.listAllRecords() = listByType12()
fun Translate7Dao.listHistory() = listByType3()
fun Translate7Dao.listPending() = listSucceeded()
fun View.setClickScale(scale: Float) = addClickScale(scale)
fun isFastClick(view: View, intervalMillis: Long) = view.isFastClick(intervalMillis)
fun loadCircleImage(view: ImageView, url: String?) = view.loadCircleImage(url)
fun CameraHelper.Companion.instance() = instance
fun App.Companion.context() = instance
fun FragmentManager.p() = beginTransaction()
fun FragmentTransaction.w(reorderingAllowed: Boolean) = setReorderingAllowed(reorderingAllowed)
fun FragmentTransaction.c(containerId: Int, fragment: Fragment, tag: String) = add(containerId, fragment, tag)
fun FragmentTransaction.x(fragment: Fragment) = show(fragment)
fun FragmentTransaction.l() = commit()
fun showToastRes(res: Int) = showToastById(res)
fun Dispatchers.b() = IO
val AppSettings.instance get() = AppSettings
fun AppSettings.setCanScreenShot(value: Boolean) {
    canScreenShot = value
}
fun ImageEditAdapter.setCurrentPosition(position: Int) {
    currentPosition = position
}
fun TabLayoutMediator.a() = attach()
fun TabLayout.Tab.r(text: CharSequence) = setText(text)
fun Translate7.speakTranslate7(text: String, onStart: (() -> Unit)?, onComplete: (() -> Unit)?) = speakTranslate7(text, onStart, onComplete)
fun extractUris(intent: Intent) = intent.extractUris()
fun Lazy<AppDatabase>.translate7Dao() = value.getTranslate7Dao()
fun Lazy<AppDatabase>.phraseGroupDao() = value.getPhraseGroupDao()
val Lazy<AppDatabase>.picTranslationDao get() = value.getDocTranslationDao()
fun FileUtils.Companion.createTempFileWithExt(context: Context, uri: Uri, name: String) = copyUriToFile(context, uri, name)
val ActivityCameraBinding.gpMusk get() = muskGroup

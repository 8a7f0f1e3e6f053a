package com.tools.app.v7ui

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.provider.MediaStore
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.tools.app.base.BaseActivity
import com.tools.app.layOutScreen
import androidx.recyclerview.widget.RecyclerView
import com.bxg.goldtrans.k1.R
import com.blankj.utilcode.util.UtilsFileProvider
import com.tools.app.App
import com.tools.app.WebViewActivity
import com.tools.app.common.AppSettings
import com.tools.app.common.FileTypes
import com.tools.app.common.Data
import com.tools.app.common.isLanguagePremium
import com.tools.app.request.ApiTranslator
import com.airbnb.lottie.LottieAnimationView
import com.tools.pay.PaySdk
import kotlinx.coroutines.runBlocking
import com.tools.app.common.GSON
import app.model.PathResultBean
import com.tools.app.db.AppDatabase
import com.tools.app.db.DocTranslation
import com.tools.app.db.Translate7
import com.tools.app.v7ui.activity.DocTranslateResultActivity
import com.tools.app.v7ui.activity.CameraV7Activity
import com.tools.app.v7ui.activity.AboutV7Activity
import com.tools.app.v7ui.activity.BigPictureActivity
import com.tools.app.v7ui.activity.ChatActivity
import com.tools.app.v7ui.activity.FeedBackActivity
import com.tools.app.v7ui.activity.OfflineManageV7Activity
import com.tools.app.v7ui.activity.TranslationHistoryActivity
import com.tools.app.v7ui.activity.PhraseListV7Activity
import com.tools.app.v7ui.activity.PracticeV7Activity
import com.tools.app.ui.PhraseGroupActivity
import com.tools.app.v7ui.dialog.MessageDialog
import com.tools.app.v7ui.dialog.ShareDialog2
import com.tools.app.v7ui.dialog.TextPreviewDialog
import com.tools.app.v7ui.dialog.VoiceRecordDialog
import com.tools.app.v7ui.activity.CropPictureActivity
import com.tools.app.v7ui.activity.MainFragment7
import com.callaren.phonelogin.logInBySms
import localserver.LocalServer
import localserver.PayRoutes
import localserver.ReportRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The V7 screens' own jobs, one short test each, opened as the app opens them (from the V7 main screen or
 * with the extras their callers pass) against the local server.
 */
@RunWith(RobolectricTestRunner::class)
class V7JobsTest {
    /**
     * The V7 screens come after the privacy consent, which starts the app's services, for a user without VIP
     * whose free uses are untouched and whose history is empty (the database outlives a test). Robolectric installs no provider of the manifest; utilcode's, which
     * tracks the screens its ActivityUtils names, is set up here as Android sets it up at the start.
     */
    @Before
    fun consentGiven() {
        Robolectric.setupContentProvider(UtilsFileProvider::class.java)
        AppSettings.isPrivacyAccepted = true
        AppSettings.freeTrialCount = 0
        AppDatabase.getDatabase().clearAllTables()
        App.instance.startup()
    }

    /**
     * Every screen a test opens is closed at its end, so nothing of it reacts to later tests; the looper is
     * not run after that, as no frame is drawn for a closed screen.
     */
    private val opened = ArrayList<ActivityController<*>>()

    @After
    fun closeScreens() {
        opened.reversed().forEach { it.pause().stop().destroy() }
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { opened.add(it) }.setup().get()

    private fun await(condition: () -> Boolean) =
        com.tools.app.await(message = { "timed out; screens: ${opened.map { it.get() }}" }, condition = condition)

    private fun hostMain(): Pair<BaseActivity, MainFragment7> {
        val activity = open(BaseActivity::class.java)
        val fragment = MainFragment7()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, "Main").commitNow()
        ShadowLooper.idleMainLooper()
        return activity to fragment
    }

    /** Lays the list out and returns the view of the row at [position]. */
    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Presses [view] for about half a second, as a user holds a talk button while speaking. */
    private fun holdToTalk(view: View) {
        shadowOf(App.instance).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                Thread.sleep(10)
                return sizeInBytes
            }
        })
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        assertTrue(ShadowDialog.getLatestDialog() is VoiceRecordDialog && ShadowDialog.getLatestDialog().isShowing)
        Thread.sleep(600)
        ShadowLooper.idleMainLooper()
        view.dispatchTouchEvent(MotionEvent.obtain(0, 600, MotionEvent.ACTION_UP, 0f, 0f, 0))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    /** Hands the result [child] set back to the activity that started it for a result. */
    private fun returnResult(parent: Activity, started: Intent, child: Activity) {
        assertTrue(child.isFinishing)
        shadowOf(parent).receiveResult(started, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aPhotoTakenWithTheCameraIsCroppedTranslatedIntoAChatRowAndShared() {
        shadowOf(App.instance).grantPermissions(Manifest.permission.CAMERA)
        val (main, fragment) = hostMain()
        val list = fragment.mBinding.mainChat.chatBoxRecycler
        val rows = list.adapter!!.itemCount
        fragment.mBinding.inputView.findViewById<View>(R.id.tv_shortcuts_pic).performClick()
        val cameraIntent = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(CameraV7Activity::class.java.name, cameraIntent.component?.className)

        val camera = open(CameraV7Activity::class.java, cameraIntent)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        camera.findViewById<View>(R.id.capture).performClick()
        await { camera.findViewById<View>(R.id.camera_crop_view).isShown }
        camera.findViewById<View>(R.id.camera_crop_view).performClick()
        await { shadowOf(camera).peekNextStartedActivityForResult() != null }
        val cropIntent = shadowOf(camera).nextStartedActivityForResult.intent
        val crop = open(CropPictureActivity::class.java, cropIntent)
        crop.findViewById<View>(R.id.operation_recog).performClick()
        returnResult(camera, cropIntent, crop)
        returnResult(main, cameraIntent, camera)

        // The photo and its translation are added at the end; the translation row turns to success once the
        // server answers with the translated picture.
        await { list.adapter!!.itemCount == rows + 2 }
        val box = { position: Int -> row(list, position).findViewById<View>(R.id.chat_single_box) }
        assertTrue(box(rows).isShown)
        await { box(rows + 1).findViewById<View>(R.id.image_success_view).isShown }
        assertEquals("英语", box(rows + 1).findViewById<TextView>(R.id.image_more_translate).text.toString())
        // The translated picture shows neither the loading nor the failed mark.
        assertFalse(listOf(R.id.image_status_fail, R.id.image_status_load, R.id.image_progress_load).any { box(rows + 1).findViewById<View>(it).isShown })

        // The translated picture is shared from its row, through the system's chooser.
        box(rows + 1).findViewById<View>(R.id.image_share).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is ShareDialog2)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.more).performClick()
        val chooser = shadowOf(App.instance).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(1, shared.size)

        // A successful row offers no retry; its save puts the translated picture in the gallery's pictures.
        assertFalse(box(rows + 1).findViewById<View>(R.id.fail_btn).isShown)
        box(rows + 1).findViewById<View>(R.id.image_more_save).performClick()
        await { ShadowToast.getTextOfLatestToast() == main.getString(R.string.save_success) }
        val saved = shadowOf(main.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
    }

    @Test
    fun picturesPickedTogetherAreTranslatedIntoOneMultiPictureRow() {
        val (main, fragment) = hostMain()
        val list = fragment.mBinding.mainChat.chatBoxRecycler
        val rows = list.adapter!!.itemCount
        val pictures = (1..2).map { n ->
            File(main.cacheDir, "page$n.png").also { file ->
                val bitmap = android.graphics.Bitmap.createBitmap(200, 100, android.graphics.Bitmap.Config.ARGB_8888)
                file.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
        // The "+" menu's gallery entry is not labelled like the camera entry.
        assertNotEquals(texts(fragment.requireView().findViewById(R.id.tv_shortcuts_pic)), texts(fragment.requireView().findViewById(R.id.tv_pic_translate)))
        fragment.requireView().findViewById<View>(R.id.tv_pic_translate).performClick()
        val picked = Intent().apply {
            clipData = android.content.ClipData.newRawUri("", Uri.fromFile(pictures[0])).apply { addItem(android.content.ClipData.Item(Uri.fromFile(pictures[1]))) }
        }
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, picked)

        // The batch and its result are added as two rows, each in its bubble; the result counts both pictures.
        await { list.adapter!!.itemCount == rows + 2 && row(list, rows + 1).findViewById<View>(R.id.multi_success_view).isShown }
        val box = row(list, rows + 1).findViewById<View>(R.id.chat_box)
        assertTrue(box.findViewById<View>(R.id.chat_multi_box).isShown && box.background != null)
        assertEquals("2/2", box.findViewById<TextView>(R.id.multi_success_count).text.toString())
        // A batch that translated fine offers no 重试, and its pictures show no failed mark.
        assertFalse(listOf(R.id.multi_fail_btn, R.id.multi_fail_text, R.id.multi_progress_load, R.id.multi_status_fail).any { box.findViewById<View>(it).isShown })
    }

    @Test
    fun aTranslatedDocumentOpensFromItsChatCardShowsBothVersionsAndDownloads() {
        val (main, fragment) = hostMain()
        val list = fragment.mBinding.mainChat.chatBoxRecycler
        val rows = list.adapter!!.itemCount
        val doc = File(main.cacheDir, "notes.txt").apply { writeText("你好") }
        fragment.mBinding.inputView.findViewById<View>(R.id.tv_doc_translate).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.upload).performClick()
        val picker = shadowOf(main).nextStartedActivityForResult.intent
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(doc)))

        // Once the server's translated document is in, its card opens the result screen.
        await { list.adapter!!.itemCount == rows + 2 && row(list, rows + 1).findViewById<View>(R.id.gp_translate_result).isShown }
        row(list, rows + 1).findViewById<View>(R.id.chat_doc_box).performClick()
        val resultIntent = shadowOf(main).nextStartedActivity
        assertEquals(DocTranslateResultActivity::class.java.name, resultIntent.component?.className)
        val item = resultIntent.getSerializableExtra("param_item") as DocTranslation
        val result = open(DocTranslateResultActivity::class.java, resultIntent)
        ShadowLooper.idleMainLooper()
        // The translated tab shows the server's document, the original tab the picked one.
        val web = { shadowOf(findWebView(result.findViewById(R.id.result_content))!!) }
        assertTrue(item.dstUrl.startsWith(LocalServer.forApp()))
        assertEquals(item.dstUrl, web().lastLoadedUrl)
        result.findViewById<View>(R.id.original_title).performClick()
        assertTrue(web().lastLoadedUrl.endsWith(".txt"))

        // Download hands the translated document to the system's download manager, for the Downloads folder.
        result.findViewById<View>(R.id.download).performClick()
        val downloads = shadowOf(result.getSystemService(DownloadManager::class.java))
        val requests = (0L..downloads.requestCount).mapNotNull { downloads.getRequest(it) }.map { shadowOf(it) }
        assertTrue(requests.any { it.uri.toString() == item.dstUrl && it.destination.path!!.contains(Environment.DIRECTORY_DOWNLOADS) })
    }

    @Test
    fun aVoiceMessageHeldOnTheV7ScreenIsTranslatedIntoAChatRow() {
        val (_, fragment) = hostMain()
        val list = fragment.mBinding.mainChat.chatBoxRecycler
        val rows = list.adapter!!.itemCount
        fragment.mBinding.inputView.findViewById<View>(R.id.iv_input_way).performClick()
        holdToTalk(fragment.mBinding.inputView.findViewById(R.id.tv_voice))

        // The recording and, once the server answers, its transcript and translation are added at the end.
        await { list.adapter!!.itemCount == rows + 2 && row(list, rows + 1).findViewById<View>(R.id.chat_voice_box).findViewById<View>(R.id.gp_translate_result).isShown }
        val result = row(list, rows + 1)
        assertTrue(result.findViewById<TextView>(R.id.voice_text_source).text.startsWith("[speech"))
        assertTrue(result.findViewById<TextView>(R.id.voice_text_target).text.startsWith("[en] [speech"))
    }

    @Test
    fun aConversationTurnSpokenOnTheChatScreenIsTranslated() {
        val (main, fragment) = hostMain()
        fragment.mBinding.inputView.findViewById<View>(R.id.tv_talk_translate).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, intent.component?.className)
        val chat = open(ChatActivity::class.java, intent)
        val list = chat.findViewById<RecyclerView>(R.id.recycler_view)
        // Both mics are laid out tall enough for a finger.
        chat.layOutScreen()
        for (mic in listOf(R.id.en_mic, R.id.zh_mic)) {
            assertTrue(chat.findViewById<View>(mic).height >= 48 * chat.resources.displayMetrics.density)
        }
        holdToTalk(chat.findViewById(R.id.en_mic))

        // The turn takes the place of the sample one and shows both what was said and its translation.
        assertTrue("请在这里录入中文" in texts(row(list, 0)))
        await { list.adapter!!.itemCount == 1 && texts(row(list, 0)).any { it.startsWith("[speech") } }
        assertTrue(texts(row(list, 0)).any { it.contains("] [speech") })
    }

    @Test
    fun aServerPhrasebookOpensFromTheV7ScreenAndIsPractised() {
        val (main, fragment) = hostMain()
        fragment.mBinding.inputView.findViewById<View>(R.id.tv_phrase_book).performClick()
        val books = open(PhraseGroupActivity::class.java, shadowOf(main).nextStartedActivity)
        val bookList = books.findViewById<RecyclerView>(R.id.recycler_view)
        // The server's phrasebooks come last, under their title; the last is "用餐".
        await { texts(row(bookList, bookList.adapter!!.itemCount - 1)).contains("用餐") }
        row(bookList, bookList.adapter!!.itemCount - 1).performClick()
        val listIntent = shadowOf(books).nextStartedActivity
        assertEquals(PhraseListV7Activity::class.java.name, listIntent.component?.className)

        val phrases = open(PhraseListV7Activity::class.java, listIntent)
        val phraseList = phrases.findViewById<RecyclerView>(R.id.recycler_view)
        await { (phraseList.adapter?.itemCount ?: 0) == 2 }
        assertTrue(texts(row(phraseList, 0)).toString(), "请给我菜单" in texts(row(phraseList, 0)))
        phrases.findViewById<View>(R.id.btn).performClick()
        val practiceIntent = shadowOf(phrases).nextStartedActivity
        assertEquals(PracticeV7Activity::class.java.name, practiceIntent.component?.className)
        val practice = open(PracticeV7Activity::class.java, practiceIntent)
        assertEquals("请给我菜单", practice.findViewById<TextView>(R.id.source).text.toString())
        practice.findViewById<View>(R.id.wrong).performClick()
        assertTrue(practice.findViewById<TextView>(R.id.target).isShown)
    }

    @Test
    fun aTranslationMadeOnTheV7ScreenIsListedInTheHistory() {
        val (main, fragment) = hostMain()
        val list = fragment.mBinding.mainChat.chatBoxRecycler
        val rows = list.adapter!!.itemCount
        fragment.mBinding.inputView.findViewById<EditText>(R.id.et_input).setText("你好")
        fragment.mBinding.inputView.findViewById<View>(R.id.iv_send).performClick()
        await { list.adapter!!.itemCount == rows + 2 }

        fragment.mBinding.inputView.findViewById<View>(R.id.tv_shortcuts_history).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(TranslationHistoryActivity::class.java.name, intent.component?.className)
        val history = open(TranslationHistoryActivity::class.java, intent)
        // The first tab lists every finished translation under its date.
        val page = { history.findViewById<RecyclerView>(R.id.rvList) }
        await { page() != null && (page().adapter?.itemCount ?: 0) > 2 }
        assertTrue(texts(row(page(), 0)).toString(), "今天" in texts(row(page(), 0)))
        assertTrue(texts(row(page(), 1)).toString(), "[en] 你好" in texts(row(page(), 1)))
    }

    @Test
    fun anOfflinePackageIsDownloadedFromTheDrawer() {
        val (main, fragment) = hostMain()
        // The list of offline languages comes with the language lists the app loads at its start.
        await { FileTypes.cachedItems.isNotEmpty() }
        fragment.mBinding.menu.menuOffline.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(OfflineManageV7Activity::class.java.name, intent.component?.className)
        val offline = open(OfflineManageV7Activity::class.java, intent)
        val list = offline.findViewById<RecyclerView>(R.id.recycler_view)
        val position = FileTypes.cachedItems.indexOfFirst { it.code != "en" }
        val button = { row(list, position).findViewById<TextView>(R.id.btn) }
        assertEquals(offline.getString(R.string.download), button().text.toString())
        button().performClick()

        // The package comes from the server; once it is in, the row offers to delete it.
        await { button().text.toString() == offline.getString(R.string.delete) }
        // Deleting it removes the model, which the on-device translation then no longer finds.
        val code = FileTypes.cachedItems[position].code
        assertTrue(runBlocking { ApiTranslator.verify(code) })
        button().performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm).performClick()
        assertEquals(offline.getString(R.string.download), button().text.toString())
        assertFalse(runBlocking { ApiTranslator.verify(code) })
    }

    @Test
    fun aVipUserTurnsOnOfflineTranslationOnTheV7Screen() = asVip {
        File(App.instance.noBackupFilesDir, "com.google.mlkit.translate.models/en_zh").mkdirs()
        val (_, fragment) = hostMain()
        // With the Chinese package in (English is built in), the switch turns offline translation on.
        fragment.mBinding.inputView.findViewById<View>(R.id.tv_shortcuts_offline).performClick()
        await { fragment.mBinding.inputView.findViewById<View>(R.id.iv_offline_open).isShown && Data.isSyncEnabled() }
    }

    @Test
    fun aVipUsersChineseIsTranslatedOnlineWhileOfflineIsOff() = asVip {
        val (_, fragment) = hostMain()
        // No package is asked for: the text goes to the server.
        fragment.mBinding.langBar.setFromLang("zh")
        val list = fragment.mBinding.mainChat.chatBoxRecycler
        val rows = list.adapter!!.itemCount
        fragment.mBinding.inputView.findViewById<EditText>(R.id.et_input).setText("你好")
        fragment.mBinding.inputView.findViewById<View>(R.id.iv_send).performClick()
        await { list.adapter!!.itemCount == rows + 2 && "[en] 你好" in texts(row(list, rows + 1)) }
    }

    /** Runs [job] for a VIP user: the pay server counts the user as paid (a purchase made elsewhere), and so does the app. */
    private fun asVip(job: () -> Unit) {
        PayRoutes.paidForTests = true
        try {
            // The app's own user fetch, a second after its start, answers VIP; fetches made before the server
            // counted the user as paid have answered by then.
            PaySdk.getUserInfoFlow().value = null
            await { PaySdk.getUserInfoFlow().value?.isVip == true && isLanguagePremium("zh") && isLanguagePremium("en") }
            job()
        } finally {
            PayRoutes.paidForTests = false
            PaySdk.getUserInfoFlow().value = PaySdk.getUserInfoFlow().value?.copy(isVip = false)
        }
    }

    @Test
    fun aTranslationOnTheV7ScreenIsReadAloud() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val (_, fragment) = hostMain()
        val list = fragment.mBinding.mainChat.chatBoxRecycler
        val rows = list.adapter!!.itemCount
        fragment.mBinding.inputView.findViewById<EditText>(R.id.et_input).setText("你好")
        fragment.mBinding.inputView.findViewById<View>(R.id.iv_send).performClick()
        val speaker = { row(list, rows + 1).findViewById<View>(R.id.chat_text_box).findViewById<LottieAnimationView>(R.id.single_text_play) }
        await { list.adapter!!.itemCount == rows + 2 && speaker().isShown }
        // The sent text's bubble shows only the text; the translated row its languages and icons, and no 重试.
        val sent = row(list, rows).findViewById<ViewGroup>(R.id.chat_text_box)
        assertEquals(listOf(R.id.text_target), (0 until sent.childCount).map { sent.getChildAt(it) }.filter { it.isShown }.map { it.id })
        val result = row(list, rows + 1).findViewById<View>(R.id.chat_text_box)
        assertTrue(listOf(R.id.from, R.id.to, R.id.single_text_copy, R.id.single_text_frame).all { result.findViewById<View>(it).isShown })
        assertFalse(result.findViewById<View>(R.id.tv_reload).isShown)
        val button = speaker().apply { performClick() }
        // The speech comes from the server; as it plays, the speaker turns to its speaking animation.
        await { button.composition != null }
        // A text the server refuses (blank) leaves a row that offers 重试 and nothing to copy or play.
        fragment.translateText(" ", "zh", "en")
        await { list.adapter!!.itemCount == rows + 4 }
        val failed = row(list, rows + 3).findViewById<View>(R.id.chat_text_box)
        assertTrue(failed.findViewById<View>(R.id.tv_reload).isShown)
        assertFalse(listOf(R.id.single_text_copy, R.id.single_text_play).any { failed.findViewById<View>(it).isShown })
    }

    @Test
    fun feedbackWrittenFromTheDrawerIsSent() {
        val (main, fragment) = hostMain()
        fragment.mBinding.menu.menuFeedback.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(FeedBackActivity::class.java.name, intent.component?.className)
        val feedback = open(FeedBackActivity::class.java, intent)
        feedback.findViewById<EditText>(R.id.content_input).setText("翻译很好")
        feedback.findViewById<EditText>(R.id.contact_input).setText("user@example.com")
        feedback.findViewById<View>(R.id.submit).performClick()

        // It reaches the report server as the feedback event with its texts; the user is thanked and the screen closes.
        await { ReportRoutes.events.any { it.name == "feedback" && it.params["content"] == "翻译很好" && it.params["contact"] == "user@example.com" } }
        assertEquals(feedback.getString(R.string.feedback_suc), ShadowToast.getTextOfLatestToast())
        assertTrue(feedback.isFinishing)
    }

    @Test
    fun translatedPicturesArePreviewedWithTheirTextsAndSaved() {
        val (main, _) = hostMain()
        // What the chat's picture rows hand the preview: the pictures with their translations, and the one tapped.
        val beans = (1..2).map { i ->
            PathResultBean().apply {
                path = picture(main, "photo$i.png")
                status = 1
                result.sourceSummary = "1280x960"
                result.targetSummary = "[en] 1280x960"
                result.pasteImagePath = picture(main, "translated$i.png")
            }
        }
        BigPictureActivity.start(main, GSON.toJson(beans), 1)
        val preview = open(BigPictureActivity::class.java, shadowOf(main).nextStartedActivity)
        assertEquals("2/2", preview.findViewById<TextView>(R.id.image_count).text.toString())

        preview.findViewById<View>(R.id.big_text).performClick()
        val texts = ShadowDialog.getLatestDialog()
        assertTrue(texts is TextPreviewDialog)
        assertEquals("[en] 1280x960", texts.findViewById<TextView>(R.id.trans_text).text.toString())
        texts.dismiss()

        // Saving puts the shown translated picture in the media store's pictures.
        preview.findViewById<View>(R.id.big_save).performClick()
        await { ShadowToast.getTextOfLatestToast() == preview.getString(R.string.save_success) }
        val saved = shadowOf(preview.contentResolver).insertStatements.single().contentValues
        assertEquals("translated2.png", saved.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        assertEquals(Environment.DIRECTORY_PICTURES, saved.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
    }

    @Test
    fun theAboutScreenFromTheDrawerShowsTheVersionAndOpensTheTerms() {
        val (main, fragment) = hostMain()
        fragment.mBinding.menu.menuAbout.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(AboutV7Activity::class.java.name, intent.component?.className)
        val about = open(AboutV7Activity::class.java, intent)
        assertEquals("V1.0.2", about.findViewById<TextView>(R.id.app_version).text.toString())
        about.findViewById<View>(R.id.user_agreement).performClick()
        val terms = shadowOf(about).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, terms.component?.className)
    }

    @Test
    fun theContactEntryOfTheDrawerWritesAnEmail() {
        val (_, fragment) = hostMain()
        fragment.mBinding.menu.menuContact.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is MessageDialog && dialog.isShowing)
        dialog.findViewById<View>(R.id.confirm).performClick()
        val mail = shadowOf(App.instance).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The address is the user's contact from the account, else the app's own.
        assertEquals("mailto", mail.data!!.scheme)
        assertTrue(mail.data!!.schemeSpecificPart.endsWith("@example.com"))
    }

    @Test
    fun aUserLogsInBySmsFromTheDrawerAndLogsOut() {
        val (main, fragment) = hostMain()
        val menu = fragment.mBinding.menu
        await { menu.menuId.text.startsWith("ID：V") }
        menu.menuAvatar.performClick()
        logInBySms(main, "13900127788")
        assertEquals(main.getString(R.string.login_success), ShadowToast.getTextOfLatestToast())
        // The account is fetched and shown: the phone's user id, and the way to log out.
        await { menu.menuId.text.startsWith("ID：U") }
        assertEquals(View.VISIBLE, menu.menuLogout.visibility)

        menu.menuLogout.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm).performClick()
        await { ShadowToast.getTextOfLatestToast() == main.getString(R.string.logout_success) }
        await { menu.menuId.text.startsWith("ID：V") }
        assertEquals(View.GONE, menu.menuLogout.visibility)
    }

    @Test
    fun aUserLoggedInBySmsUnregistersFromTheDrawer() {
        val (main, fragment) = hostMain()
        val menu = fragment.mBinding.menu
        await { menu.menuId.text.startsWith("ID：V") }
        menu.menuAvatar.performClick()
        logInBySms(main, "13900127789")
        await { menu.menuLogoff.visibility == View.VISIBLE }

        menu.menuLogoff.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm).performClick()
        // The account is gone and the app's own data wiped; every screen closes.
        await { main.isFinishing }
        assertEquals(main.getString(R.string.unregister_success), ShadowToast.getTextOfLatestToast())
        assertFalse(AppSettings.isPrivacyAccepted)
    }

    private fun picture(context: Context, name: String): String = File(context.cacheDir, name).apply {
        outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }.path

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }

    /** Opens the practice of [phrases] (source to target) as the phrase list starts it. */
    private fun practise(vararg phrases: Pair<String, String>): ActivityController<PracticeV7Activity> {
        val main = open(BaseActivity::class.java)
        PracticeV7Activity.launch(main, "常用", phrases.map { (text, target) -> Translate7().apply { source = text; phraseTarget = target } })
        return Robolectric.buildActivity(PracticeV7Activity::class.java, shadowOf(main).nextStartedActivity).also { opened.add(it) }.setup()
    }

    @Test
    fun aPhraseMarkedForgottenTwiceCountsOnceInThePracticeResult() {
        val practice = practise("你好" to "Hello", "谢谢" to "Thanks").get()
        // The first phrase is marked forgotten twice before going on; the second is known.
        practice.findViewById<View>(R.id.wrong).performClick()
        practice.findViewById<View>(R.id.wrong).performClick()
        practice.findViewById<View>(R.id.next).performClick()
        practice.findViewById<View>(R.id.correct).performClick()
        val result = practice.findViewById<View>(R.id.result)
        assertTrue(result.findViewById<TextView>(R.id.correct).text.startsWith("1/2"))
        assertTrue(result.findViewById<TextView>(R.id.wrong).text.startsWith("1/2"))
    }

    @Test
    fun aPracticeGoesOnWhenTheScreenTurns() {
        val controller = practise("你好" to "Hello")
        controller.recreate()
        assertFalse(controller.get().isFinishing)
        assertEquals("你好", controller.get().findViewById<TextView>(R.id.source).text.toString())
    }
}

/*
 * Drives each translation screen through Robolectric the way the app's callers start it, then
 * checks what the user sees, the rows saved to the database and the next activity started. Every
 * test opens screens through open, which keeps the controller so closeScreens can wind them all
 * down. Settings are cleared before and after each test, so a test depends only on what startup
 * gives it. Helpers reach a screen's own views rather than history rows with the same ids, lay
 * lists out so rows exist, build intents with extras by type and feed the microphone. Answers come
 * from the local server, whose replies the assertions read as a bracketed target code before the
 * source text, and await covers the asynchronous steps.
 */
package com.tools.app.ui

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bxg.goldtrans.k1.R
import com.tools.app.App
import com.tools.app.await
import com.tools.app.layOutScreen
import com.tools.app.common.AppSettings
import app.binding.ResultBinding
import com.tools.app.common.FileTypes
import com.tools.app.common.extraKey
import com.tools.app.db.AppDatabase
import com.tools.app.db.PhraseGroup
import com.tools.app.db.Translate
import com.tools.app.db.DocTranslation
import com.tools.app.db.PicTranslation
import com.tools.app.base.BaseActivity
import android.view.MotionEvent
import com.itextpdf.text.Document
import com.itextpdf.text.Paragraph
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.PdfWriter
import com.itextpdf.text.pdf.parser.PdfTextExtractor
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.json.JSONArray
import com.tools.app.ui.dialog.TextContentDialog
import com.tools.app.ui.view.LangBar
import com.tools.app.ui.dialog.VoiceInputDialog
import com.tools.app.ui.vip.VipActivity
import com.tools.app.v7ui.activity.PurchaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO

/**
 * The classic skins' screen jobs, each opened as the app opens it (the callers' intent extras) and run
 * against the local server, as an unpaid user within the free quota.
 */
@RunWith(RobolectricTestRunner::class)
class ScreenJobsTest {
    /**
     * Every controller opened through open lands here, including screens reopened from another
     * screen's intent, so closeScreens can wind down all screens of a test.
     */
    private val screens = mutableListOf<ActivityController<out Activity>>()

    /** A fresh install (no VIP, the free quota unused) whose user has given the privacy consent. */
    @Before
    fun consentGiven() {
        // Cleared before startup, so startup runs against empty settings rather than ones left by
        // an earlier test in the same process.
        AppSettings.clearAll()
        AppSettings.isPrivacyAccepted = true
        // Startup follows the consent flag, so it runs as it does for a user who has already
        // accepted.
        App.instance.startup()
    }

    /** Screens closed and settings cleared, so nothing of a test reaches the next one. */
    @After
    fun closeScreens() {
        // Each screen is closed inside runCatching, so one whose activity already finished, or
        // that the test moved through its lifecycle, does not stop the others from closing.
        for (screen in screens) runCatching { screen.pause().stop().destroy() }
        // Work posted to the main thread while the screens close runs here, before the settings
        // are cleared rather than after.
        ShadowLooper.idleMainLooper()
        AppSettings.clearAll()
    }

    /**
     * Builds the activity with the given intent and takes it through setup to resumed. Robolectric
     * starts nothing by itself, so tests reopen screens by hand from the intents other screens
     * started.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent): ActivityController<T> =
        Robolectric.buildActivity(cls, intent).setup().also { screens.add(it) }


    /** The microphone, allowed, hears silence at the pace of a real recording. */
    private fun speech() {
        // Granted on the application before any screen opens, so screens that check the microphone
        // permission find it held.
        shadowOf(App.instance).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                // Each read waits 10 ms and reports the whole buffer filled, so recordings advance
                // with wall time, and the tests' sleeps of 600 ms or one second decide how much
                // audio there is.
                Thread.sleep(10)
                return sizeInBytes
            }
        })
    }

    /** The row at [position], laid out as the list shows it (nothing draws under Robolectric). */
    private fun RecyclerView.row(position: Int): View {
        // A 1080 by 1920 pixel layout gives the list a size; without one the RecyclerView binds no
        // rows and findViewHolderForAdapterPosition returns null. Laying out again after
        // scrollToPosition binds the row scrolled to, and the !! fails the test when the position
        // has no row.
        measure(1080, 1920)
        layout(0, 0, 1080, 1920)
        scrollToPosition(position)
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun Activity.own(id: Int): View {
        // The first child of the content frame is the root of the activity's own content view.
        val root = findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        // Only direct children of that root are searched: history lists on these screens reuse ids
        // such as R.id.to, and findViewById could return a row's view instead of the screen's own.
        // first throws if no direct child has the id.
        return (0 until root.childCount).map(root::getChildAt).first { it.id == id }
    }

    /** Whether the user sees [view] once the screen is laid out. */
    private fun Activity.sees(view: View): Boolean {
        layOutScreen()
        return view.isShown
    }

    private fun intent(cls: Class<*>, vararg extras: Pair<String, Any?>) = Intent(App.instance, cls).apply {
        // Extras are put by type, and the order of the branches matters: String and ArrayList are
        // also Serializable, so they must match first. Lists go in as string array lists, the form
        // the picture screen's uri list is read back in; a null or any other value is left out
        // without notice.
        for ((k, v) in extras) when (v) {
            is Int -> putExtra(k, v)
            is String -> putExtra(k, v)
            is ArrayList<*> -> putStringArrayListExtra(k, ArrayList(v.map { it.toString() }))
            is java.io.Serializable -> putExtra(k, v)
        }
    }

    @Test
    fun textTypedIsTranslatedShownAndSavedToHistory() {
        // MainFragment2's input box: TranslateActivity.start(activity, 0, "").
        val screen = open(TranslateActivity::class.java,
            intent(TranslateActivity::class.java, "type" to 0, "text" to ""))
        val activity = screen.get()
        activity.findViewById<EditText>(R.id.input).setText("早上好")
        // The text goes to the local server and the result arrives asynchronously, so the checks
        // below wait on the result view instead of reading it at once.
        activity.findViewById<View>(R.id.start_translate).performClick()
        // While it translates, the result's actions are hidden; the result shows them.
        val copy = activity.own(R.id.copy_dst)
        assertFalse(activity.sees(copy))
        // The history list's rows carry the same ids: the result is the screen's own view.
        val result = activity.own(R.id.to) as TextView
        await { result.text.isNotEmpty() }
        // The local server's answer puts the target code in brackets before the source text.
        assertEquals("[en] 早上好", result.text.toString())
        assertTrue(activity.sees(copy))
        // The screen is paused before the DAO is read, so saving done when the screen leaves the
        // foreground is covered.
        screen.pause()
        val saved = AppDatabase.getDatabase().getTranslateDao().listPage(0)
        // any is used because the history may hold other rows; the match needs both source and
        // target.
        assertTrue(saved.any { it.source == "早上好" && it.target == "[en] 早上好" })
    }

    @Test
    fun aPhotoTakenWithTheCameraGoesToPictureTranslation() {
        // Granted on the application before the camera screen opens.
        shadowOf(App.instance).grantPermissions(Manifest.permission.CAMERA)
        val camera = open(OcrCameraActivity::class.java, intent(OcrCameraActivity::class.java, "from" to "CAMERA")).get()
        // One second of main-looper time lets the camera screen's delayed start-up work run before
        // capture is tapped.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        camera.findViewById<View>(R.id.capture).performClick()
        // The picture screen is started only after the capture completes, so the test waits for
        // its intent.
        await { shadowOf(camera).peekNextStartedActivity() != null }
        val next = shadowOf(camera).nextStartedActivity
        assertEquals(PicTranslateActivity::class.java.name, next.component?.className)
        // A single shot gives a uri list of one path.
        assertEquals(1, next.getStringArrayListExtra("uri")!!.size)
    }

    @Test
    fun aPictureFromTheGalleryIsTranslatedAndSavedToTheRecords() {
        val picture = File(App.instance.cacheDir, "sign.png")
        // A blank 120 by 80 PNG is enough: the local server's answer for a picture names its size,
        // which the picture tests read back as 120x80.
        ImageIO.write(BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB), "png", picture)
        // The gallery pick: PicTranslateActivity.start(activity, paths, "en", "zh", "photo", null).
        val activity = open(PicTranslateActivity::class.java, intent(PicTranslateActivity::class.java,
            "uri" to arrayListOf(picture.path), "fromLang" to "en", "toLang" to "zh", "fromPage" to "photo")).get()
        // result_group turning visible marks that the translation result is shown.
        await { activity.findViewById<View>(R.id.result_group).visibility == View.VISIBLE }

        activity.findViewById<View>(R.id.text).performClick()
        // The text button opens a TextContentDialog whose input holds the translated text; only
        // the zh tag is checked, so the size text does not matter here.
        val text = (ShadowDialog.getLatestDialog() as TextContentDialog).findViewById<EditText>(R.id.input).text
        assertTrue(text.toString(), text.contains("[zh] "))

        activity.findViewById<View>(R.id.save).performClick()
        // listAll gives a Flow; first inside runBlocking takes its current list, and that list's
        // first record is the one just saved, whose cover is the picture path.
        val record = AppDatabase.getDatabase().getPicTranslationDao().listAll().let { runBlocking { it.first() } }.first()
        assertEquals(picture.path, record.cover())
        // The records screen lists it, newest first, under today's date, and reopens it from there.
        val records = open(PicTranslationRecordActivity::class.java, shadowOf(activity).nextStartedActivity).get()
        val list = records.findViewById<RecyclerView>(R.id.recycler_view)
        // At least two rows: the date tag for today and the record under it.
        await { list.adapter!!.itemCount >= 2 }
        assertEquals("今天", list.row(0).findViewById<TextView>(R.id.date_tag).text.toString())
        // Row 1 is the record itself; clicking it starts PicTranslateActivity again for the saved
        // picture.
        list.row(1).performClick()
        val reopened = open(PicTranslateActivity::class.java, shadowOf(records).nextStartedActivity).get()
        assertEquals(View.VISIBLE, reopened.findViewById<View>(R.id.result_group).visibility)
        // The pager holds one page per picture of the record, here one.
        assertEquals(1, reopened.findViewById<ViewPager2>(R.id.view_pager).adapter!!.itemCount)
    }

    @Test
    fun aDocumentIsTranslatedShownAndSavedToTheRecords() {
        // Written to the cache directory so a file uri can point at it.
        val document = File(App.instance.cacheDir, "notes.txt").apply { writeText("你好，世界") }
        // A shared file reaches the screen as DocActivity.launch(context, uri).
        val activity = open(DocActivity::class.java,
            Intent(App.instance, DocActivity::class.java).setData(Uri.fromFile(document))).get()
        assertEquals("notes.txt", activity.findViewById<TextView>(R.id.file_name).text.toString())
        activity.findViewById<View>(R.id.start_translate).performClick()
        // The result screen is started once translation is done, so the test waits for its intent.
        await { shadowOf(activity).peekNextStartedActivity() != null }
        val resultIntent = shadowOf(activity).nextStartedActivity
        assertEquals(DocTranslateResultActivity::class.java.name, resultIntent.component?.className)

        val result = open(DocTranslateResultActivity::class.java, resultIntent).get()
        // The DocTranslation passed under PARAM_ITEM holds the dstUrl of the translated file on
        // the local server.
        val item = resultIntent.getSerializableExtra(DocTranslateResultActivity.PARAM_ITEM) as DocTranslation
        // The result view's container holds a WebView as its first child, and Robolectric's shadow
        // records the last url it loaded, which must be the translated file.
        val page = result.findViewById<ViewGroup>(R.id.result_content).findViewById<ViewGroup>(R.id.container).getChildAt(0) as WebView
        assertEquals(item.dstUrl, shadowOf(page).lastLoadedUrl)
        // Reading dstUrl directly downloads the translated text from the local server, tagged with
        // the target code en.
        assertEquals("[en] 你好，世界", URL(item.dstUrl).readText())

        result.findViewById<View>(R.id.save).performClick()
        // The records screen lists it, newest first, under today's date, and reopens it from there.
        val records = open(DocRecordActivity::class.java, shadowOf(result).nextStartedActivity).get()
        val list = records.findViewById<RecyclerView>(R.id.recycler_view)
        // Again the date tag row comes first and the record second; the record's title must match
        // the item's title.
        await { list.adapter!!.itemCount >= 2 }
        assertEquals("今天", list.row(0).findViewById<TextView>(R.id.date_tag).text.toString())
        val row = list.row(1)
        assertEquals(item.title, row.findViewById<TextView>(R.id.title).text.toString())
        row.performClick()
        val reopened = shadowOf(records).nextStartedActivity.getSerializableExtra(DocTranslateResultActivity.PARAM_ITEM) as DocTranslation
        assertEquals(item.dstUrl, reopened.dstUrl)
        // A non-null id shows the reopened item is a stored row.
        assertNotNull(reopened.id)
    }

    @Test
    fun realtimeSpeechShowsRunningAndFinishedSentences() {
        speech()
        val activity = open(RealtimeActivity::class.java, Intent(App.instance, RealtimeActivity::class.java)).get()
        // The mic click starts recording from the fed source; sentences are recognised and
        // translated while audio keeps coming.
        activity.findViewById<View>(R.id.mic).performClick()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // A finished sentence goes into the history above the running one.
        await { list.adapter!!.itemCount >= 2 }
        val finished = list.row(0).findViewById<TextView>(R.id.target)
        // The first row holds the finished sentence's translation as the local server answers it
        // for the audio.
        assertEquals("[en] [speech 2.0 s]", finished.text.toString())
        activity.findViewById<View>(R.id.mic).performClick()
        // A second mic click stops recording and puts back the tip asking the user to tap the mic.
        assertEquals(activity.getString(R.string.click_mic_to_speak), activity.findViewById<TextView>(R.id.tv_tips).text.toString())
    }

    @Test
    fun aSpokenLineIsTranslatedIntoTheConversationAndKept() {
        speech()
        val screen = open(ChatActivity::class.java, Intent(App.instance, ChatActivity::class.java))
        val activity = screen.get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // The row count before speaking, so the new line is found at that index whatever the
        // conversation already held.
        val rows = list.adapter!!.itemCount
        activity.findViewById<View>(R.id.zh_mic).performClick()
        val dialog = ShadowDialog.getLatestDialog() as VoiceInputDialog
        dialog.findViewById<View>(R.id.main_btn).performClick()
        // A second of real time lets the source deliver audio before the recording is stopped.
        Thread.sleep(1000)
        // "Click to stop" holds the recording; it goes on to translation as the dialog closes.
        dialog.findViewById<View>(R.id.main_btn).performClick()
        dialog.findViewById<View>(R.id.close).performClick()
        await { list.adapter!!.itemCount == rows + 1 }
        val target = list.row(rows).findViewById<TextView>(R.id.target).text.toString()
        // startsWith, because the rest of the speech text depends on how long recording actually
        // ran.
        assertTrue(target, target.startsWith("[en] [speech "))

        screen.pause()
        // The conversation is stored once the screen pauses, and asynchronously, so the DAO is
        // polled until a row with the same target shows up.
        await { AppDatabase.getDatabase().getChatDao().listRecent(0).any { it.target == target } }
    }

    @Test
    fun aServerPhrasebookIsListedBrowsedAndPractised() {
        val groups = open(PhraseGroupActivity::class.java, Intent(App.instance, PhraseGroupActivity::class.java)).get()
        val list = groups.findViewById<RecyclerView>(R.id.recycler_view)
        // The favourite folders, then the server's three phrasebooks under their title.
        await { (list.adapter as ConcatAdapter).adapters.size == 4 }
        // The last three rows are the phrasebooks, so itemCount minus 3 is the first of them, the
        // one whose category is checked.
        list.row(list.adapter!!.itemCount - 3).performClick()
        val opened = shadowOf(groups).nextStartedActivity
        assertEquals("问候", (opened.getSerializableExtra(extraKey) as PhraseGroup).category)

        // The classic skins open the same phrasebook in PhraseListActivity.
        val phrases = open(PhraseListActivity::class.java,
            Intent(App.instance, PhraseListActivity::class.java).putExtras(opened.extras!!)).get()
        // The phrasebook holds three phrases from the local server.
        await { phrases.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount == 3 }
        phrases.findViewById<View>(R.id.btn).performClick()

        val practice = open(PhrasePracticeActivity::class.java, shadowOf(phrases).nextStartedActivity).get()
        assertEquals("你好", practice.findViewById<TextView>(R.id.source).text.toString())
        practice.findViewById<View>(R.id.wrong).performClick()
        // Marking a card wrong shows its target before moving on.
        assertEquals("Hello", practice.findViewById<TextView>(R.id.target).text.toString())
        practice.findViewById<View>(R.id.next).performClick()
        // wrong, next, correct, correct: one wrong and two correct answers over the three cards
        // give the 66% result.
        practice.findViewById<View>(R.id.correct).performClick()
        practice.findViewById<View>(R.id.correct).performClick()
        // ResultBinding binds the result layout inside the practice screen, so its percentage text
        // can be read by property.
        val result = ResultBinding.bind(practice.findViewById(R.id.result))
        assertEquals("66%", result.percentText.text.toString())
        // The result page takes the card's place, 认识/不认识 with it.
        assertFalse(practice.findViewById<View>(R.id.correct).isShown)
    }

    @Test
    fun theHistoryFavouritesReopensAndDeletesARow() {
        val dao = AppDatabase.getDatabase().getTranslateDao()
        val kept = Translate().apply { fromLang = "zh"; toLang = "en"; source = "晚安"; target = "[en] 晚安" }
        // The upsert gives kept its id, which the test then uses to find its row, read it back and
        // match the reopened intent.
        dao.upsert(kept)
        // The text screen's history button: RecordActivity.start(activity, null).
        val activity = open(RecordActivity::class.java, Intent(App.instance, RecordActivity::class.java)).get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // The row is found by id in the adapter's items, since the history may hold other rows in
        // an order this test does not set.
        val row = list.row((list.adapter as RecordActivity.TextAdapter).items.indexOfFirst { it.id == kept.id })
        assertEquals("[en] 晚安", row.findViewById<TextView>(R.id.to).text.toString())

        row.findViewById<View>(R.id.favorite).performClick()
        // The favourite tap writes through to the database, read back here by id.
        assertTrue(dao.getById(kept.id)!!.isFavorite())
        row.performClick()
        val reopened = shadowOf(activity).nextStartedActivity
        assertEquals(TranslateActivity::class.java.name, reopened.component?.className)
        // The reopened screen receives the Translate itself as a Serializable extra under
        // extraKey, with the same id.
        assertEquals(kept.id, (reopened.getSerializableExtra(extraKey) as Translate).id)

        // Deleting the row takes it off the list as well as out of the database.
        val adapter = list.adapter as RecordActivity.TextAdapter
        // The count is taken before deleting, so the check is that exactly one row left the
        // adapter.
        val rows = adapter.itemCount
        list.row(adapter.items.indexOfFirst { it.id == kept.id }).findViewById<View>(R.id.delete).performClick()
        assertEquals(rows - 1, adapter.itemCount)
        assertFalse(adapter.items.any { it.id == kept.id })
    }

    @Test
    fun anOfflinePackageDownloadsFromItsRowWhileTheOfflineSwitchAsksForVip() {
        // Positions in FileTypes.cachedItems are used as list positions, so the test first waits
        // for the language list to hold a language other than en, the row to download.
        await { FileTypes.cachedItems.any { it.code != "en" } }
        // The me screens: startActivity(Intent(activity, OfflineManageActivity::class.java)).
        val activity = open(OfflineManageActivity::class.java, Intent(App.instance, OfflineManageActivity::class.java)).get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val position = FileTypes.cachedItems.indexOfFirst { it.code != "en" }
        val code = FileTypes.cachedItems[position].code
        // The row's button starts that language's download.
        list.row(position).findViewById<View>(R.id.btn).performClick()
        // Done means installed in the settings and the row's button now reading delete; the row is
        // fetched again on each check, since its holder may be rebound.
        await {
            AppSettings.isOfflineInstalled(code) &&
                list.row(position).findViewById<TextView>(R.id.btn).text == activity.getString(R.string.delete)
        }

        // Set as a user would set it; for an unpaid user the switch starts VipActivity instead.
        activity.findViewById<CompoundButton>(R.id.offline_switch).isChecked = true
        assertEquals(VipActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun aDocumentSharedToTheAppReachesTheDocumentScreen() {
        val document = File(App.instance.cacheDir, "report.txt").apply { writeText("季度报告") }
        val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(document))
        // queryIntentActivities must resolve the share to exactly one activity; single throws if
        // none or several match.
        assertEquals(DeepLinkActivity::class.java.name,
            App.instance.packageManager.queryIntentActivities(share, 0).single().activityInfo.name)
        val link = open(DeepLinkActivity::class.java, share.setClass(App.instance, DeepLinkActivity::class.java)).get()
        // The link screen finishes once it has passed the file on, so the test waits for that.
        await { link.isFinishing }
        // The copy goes to MainActivity, which hands it to DocActivity once the purchase screen has closed unpaid.
        val main = open(MainActivity::class.java, shadowOf(App.instance).nextStartedActivity)
        assertEquals(PurchaseActivity::class.java.name, shadowOf(main.get()).nextStartedActivity.component?.className)
        // Pause, stop and restart stand for the purchase screen opening over MainActivity and
        // closing again without a purchase.
        main.pause().stop().restart().start().resume()
        // Runs the main looper so what MainActivity does on its return has happened before its
        // next intent is read.
        ShadowLooper.idleMainLooper()
        val doc = open(DocActivity::class.java, shadowOf(main.get()).nextStartedActivity).get()
        assertEquals("report.txt", doc.findViewById<TextView>(R.id.file_name).text.toString())
        // The file behind the uri DocActivity gets holds the shared text.
        assertEquals("季度报告", File(doc.intent.data!!.path!!).readText())
    }

    @Test
    fun aPhraseTranslatedForAFolderIsKeptInIt() {
        // A folder's phrase list (V4 skin): TranslateSimpleActivity.startWithGroup(activity, group). The history
        // rows carry the same ids, so the views are the screen's own.
        val folder = PhraseGroup.default
        val activity = open(TranslateSimpleActivity::class.java,
            intent(TranslateSimpleActivity::class.java, "type" to 4, extraKey to folder)).get()
        // The input sits in its box, which a tap anywhere focuses.
        activity.own(R.id.input_layout).findViewById<EditText>(R.id.input).setText("谢谢")
        activity.own(R.id.translate).performClick()
        val result = activity.own(R.id.result) as TextView
        await { result.text.isNotEmpty() }
        assertEquals("[en] 谢谢", result.text.toString())

        // The screen's favourite stores the translation into the folder; listByFavoriteGroup gives
        // a Flow, read once through runBlocking for its current list.
        activity.own(R.id.favorite).performClick()
        val kept = AppDatabase.getDatabase().getTranslateDao().listByFavoriteGroup(folder.id).let { runBlocking { it.first() } }
        assertTrue(kept.any { it.source == "谢谢" && it.target == "[en] 谢谢" })
    }

    /** Translates [document] from the document screen and answers the intent of the result screen. */
    private fun translateDocument(document: File): Intent {
        val activity = open(DocActivity::class.java,
            Intent(App.instance, DocActivity::class.java).setData(Uri.fromFile(document))).get()
        activity.findViewById<View>(R.id.start_translate).performClick()
        // The server's first Word or PDF document loads POI or iText (and its CJK font) first.
        await(timeoutMillis = 30_000) { shadowOf(activity).peekNextStartedActivity() != null }
        // The result intent is returned unopened, so each test can read PARAM_ITEM or open the
        // result screen itself.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun aTranslatedPdfOpensInThePdfViewerWithItsTextMarked() {
        val pdf = File(App.instance.cacheDir, "manual.pdf")
        // A two-page PDF, one paragraph per page, written with iText to the cache directory.
        Document().apply { PdfWriter.getInstance(this, pdf.outputStream()); open(); add(Paragraph("Page one")); newPage(); add(Paragraph("Page two")); close() }
        val resultIntent = translateDocument(pdf)
        val result = open(DocTranslateResultActivity::class.java, resultIntent).get()
        // The viewer shows the translated file, downloaded from the server, and its page count.
        val reader = result.findViewById<TextView>(R.id.reader)
        await { reader.text.isNotEmpty() }
        // The reader text's last line is the page count, 2 for the two pages written.
        assertEquals("2", reader.text.lines().last())
        val translated = PdfReader(URL((resultIntent.getSerializableExtra(DocTranslateResultActivity.PARAM_ITEM) as DocTranslation).dstUrl))
        // The translated file is read from dstUrl; page 2 carries the en-tagged text of the second
        // page, so pages keep their order.
        assertEquals("[en] Page two", PdfTextExtractor.getTextFromPage(translated, 2))
    }

    @Test
    fun aTranslatedWordDocumentHasItsTextMarked() {
        val word = File(App.instance.cacheDir, "letter.docx")
        // One paragraph with one run, so the translated document should come back with one
        // paragraph.
        XWPFDocument().use { doc -> doc.createParagraph().createRun().setText("你好"); word.outputStream().use(doc::write) }
        val item = translateDocument(word).getSerializableExtra(DocTranslateResultActivity.PARAM_ITEM) as DocTranslation
        val translated = XWPFDocument(URL(item.dstUrl).openStream()).use { doc -> doc.paragraphs.map { it.text } }
        assertEquals(listOf("[en] 你好"), translated)
    }

    @Test
    fun speechFromAClassicSkinsMicIsTranslated() {
        speech()
        // A classic skin's mic: TranslateActivity.start(activity, 1, "").
        val activity = open(TranslateActivity::class.java, intent(TranslateActivity::class.java, "type" to 1, "text" to "")).get()
        // Type 1 opens the voice dialog at start; the looper is idled so the dialog exists before
        // getLatestDialog is asked.
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog() as VoiceInputDialog
        // The dialog is laid out before it is used, and the finished recording goes on to translation.
        dialog.findViewById<View>(R.id.main_btn).performClick()
        // A second of audio, then close: the recording goes on to translation without a second
        // click on main_btn.
        Thread.sleep(1000)
        dialog.findViewById<View>(R.id.close).performClick()
        val result = activity.own(R.id.to) as TextView
        await { result.text.isNotEmpty() }
        assertTrue(result.text.toString(), result.text.startsWith("[en] [speech"))
    }

    @Test
    fun speechHeldOnTheClassicMainScreensVoiceBarIsTranslatedWhenReleasedOnTheMic() {
        speech()
        // All tables are cleared, so the history check can only match the row made by this hold.
        AppDatabase.getDatabase().clearAllTables()
        val fragment = mainFragment()
        // The main screen's mic opens the hold-to-talk bar; the finger is held and lifted on its mic.
        fragment.requireView().findViewById<View>(R.id.voice).performClick()
        ShadowLooper.idleMainLooper()
        val mic = fragment.requireView().findViewById<View>(R.id.voice_bg)
        // The touch point is 10 pixels right of and below the mic's top left corner on screen.
        val at = IntArray(2).also(mic::getLocationOnScreen).map { it + 10f }
        // A down at time 0 and an up at 600 ms on the same point, with 600 ms of real time between
        // them, make a hold on the mic released on it.
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0], at[1], 0))
        Thread.sleep(600)
        // Main-thread work posted by the press runs before the release is sent.
        ShadowLooper.idleMainLooper()
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 600, MotionEvent.ACTION_UP, at[0], at[1], 0))
        // The translation lands in the history table, where a target with the speech tag is
        // awaited.
        await { AppDatabase.getDatabase().getTranslateDao().listPage(0).any { it.target.startsWith("[en] [speech") } }
    }

    @Test
    fun aRecognisedPictureShowsItsPageOnTheResultScreen() {
        val picture = File(App.instance.cacheDir, "page.png")
        ImageIO.write(BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB), "png", picture)
        // A record the picture screen saved: its pictures and their translations.
        val doc = PicTranslation().apply {
            title = "page"
            imgPath = JSONArray(listOf(picture.path)).toString()
            // content holds one page: target language zh, its summary text and an image path.
            content = """[{"target":"zh","targetSummary":"[zh] 120x80","pasteImagePath":"${picture.path}"}]"""
        }
        // PicTranslateResultActivity.start(context, doc, "en", "zh")
        val activity = open(PicTranslateResultActivity::class.java, intent(PicTranslateResultActivity::class.java,
            "recognized_doc" to doc, "lang_from" to "en", "lang_to" to "zh")).get()
        // The first child of a ViewPager2 is its inner RecyclerView, which holds the page views.
        val pages = activity.findViewById<ViewPager2>(R.id.image_pager).getChildAt(0) as RecyclerView
        // Nothing draws under Robolectric: the pager is laid out as the screen shows it.
        pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        pages.layout(0, 0, 1080, 1920)
        // One child: the single picture gives one page.
        assertEquals(1, pages.childCount)
        // A single picture has no other page to turn to.
        assertFalse(activity.findViewById<View>(R.id.image_next).isShown)
    }

    /** MainFragment in a bare activity, as the classic main screens hold it. */
    private fun mainFragment(): MainFragment {
        val activity = open(BaseActivity::class.java, Intent(App.instance, BaseActivity::class.java)).get()
        val fragment = MainFragment()
        // commitNow runs the transaction at once, so requireView works as soon as mainFragment
        // returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun swappingAnAutoDetectSourceWithAChineseTargetGivesTwoLanguages() {
        // The bar resolves both codes, so the test waits until FileTypes knows zh and en.
        await { FileTypes.itemsByCode.containsKey("zh") && FileTypes.itemsByCode.containsKey("en") }
        // Slot 0 is set to auto and zh before the fragment opens, so the bar starts from that
        // pair.
        AppSettings.setFromLanguage(0, "auto")
        AppSettings.setToLanguage(0, "zh")
        val bar = mainFragment().requireView().findViewById<LangBar>(R.id.lang_bar)
        bar.findViewById<View>(R.id.exchange).performClick()
        // auto cannot be a target, so the swap makes zh the source and takes en as the new target,
        // and that target is stored for slot 0.
        assertEquals("zh" to "en", bar.getFromLang() to bar.getToLang())
        assertEquals("en", AppSettings.getToLanguage(0))
    }

    @Test
    fun theVoiceBarTurnsATargetItCannotSpeakIntoAnotherLanguageThanTheSource() {
        // The test waits until zh is among the pending items and ara is known, so the voice bar
        // can judge the pair.
        await { FileTypes.pendingItems.any { it.code == "zh" } && FileTypes.itemsByCode.containsKey("ara") }
        // Arabic can be a text target but not a speech one.
        AppSettings.setFromLanguage(0, "zh")
        AppSettings.setToLanguage(0, "ara")
        val fragment = mainFragment()
        // Opening the voice bar checks the pair: ara is not a speech target, so the target becomes
        // en, a language other than the source zh.
        fragment.requireView().findViewById<View>(R.id.voice).performClick()
        // The home bar takes the pair the voice bar settled on.
        assertEquals("zh" to "en", AppSettings.getFromLanguage(0) to AppSettings.getToLanguage(0))
    }

    @Test
    fun copyingFromTheShareDialogKeepsEachPageOnItsOwnLines() {
        // Two pictures of different sizes, so each page's translation differs: 120x80 and 60x40.
        val pictures = listOf(120 to 80, 60 to 40).map { (w, h) ->
            File(App.instance.cacheDir, "page$w.png").also { ImageIO.write(BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", it) }
        }
        val activity = open(PicTranslateActivity::class.java, intent(PicTranslateActivity::class.java,
            "uri" to ArrayList(pictures.map { it.path }), "fromLang" to "en", "toLang" to "zh", "fromPage" to "photo")).get()
        await { activity.findViewById<View>(R.id.result_group).visibility == View.VISIBLE }
        activity.findViewById<View>(R.id.export).performClick()
        // The export button opens a share dialog, and its copy button puts the text of all pages
        // on the clipboard.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.copy).performClick()
        val clipboard = App.instance.getSystemService(ClipboardManager::class.java)
        val lines = clipboard.primaryClip!!.getItemAt(0).text.toString().lines()
        // Both texts are found as whole lines, so each page's text sits on lines of its own and is
        // not joined to the other.
        assertTrue(lines.toString(), "[zh] 120x80" in lines && "[zh] 60x40" in lines)
    }
}

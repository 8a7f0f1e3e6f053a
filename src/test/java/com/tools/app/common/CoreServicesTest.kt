/*
 * Checks the shared services: AppSettings values and defaults kept in MMKV, the secure store's key
 * hashing, FlowBus delivery across observers and event names, file type tables, language lists and
 * the free uses allowed by requireVip. Owner is a lifecycle owner that starts RESUMED and can be
 * moved to DESTROYED to stop its observers. setUp clears every setting so each test reads
 * defaults, and idle runs the work posted to the main looper.
 */
package com.tools.app.common

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.bxg.goldtrans.k1.R
import com.tencent.mmkv.MMKV
import com.tools.app.App2
import com.tools.app.AppEvents
import com.tools.app.AppEvents2
import com.tools.app.EventKeys
import com.tools.app.EventKeys2
import com.tools.app.FlowEvents
import com.tools.app.FlowEvents2
import com.tools.app.SdkEvents
import com.tools.app.flowbus.FlowBus
import com.tools.app.flowbus.observeEvent
import com.tools.app.flowbus.post
import com.tools.app.v7ui.activity.PurchaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CoreServicesTest {

    private class Owner : LifecycleOwner {
        /**
         * createUnsafe skips LifecycleRegistry's main-thread check, so the test thread can change
         * the state.
         */
        val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        App2.setup(app)
        MMKV.initialize(app)
        // Clearing after setup means the tests read defaults, not values left by an earlier test.
        AppSettings.clearAll()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun settingsReadBackUnderTheNamesCallersUse() {
        // With nothing stored, the getters return defaults: translate id 3, and zh to en for slot
        // 1.
        assertTrue(AppSettings.isFirstOpen)
        assertTrue(AppSettings.isAdEnable)
        assertEquals(3L, AppSettings.translateId)
        assertEquals("zh", AppSettings.getFromLanguage(1))
        assertEquals("en", AppSettings.getToLanguage(1))

        AppSettings.isPrivacyAccepted = true
        AppSettings.freeTrialCount = 2
        AppSettings.skuTypeInPaying = 7
        AppSettings.userJson = "{\"isVip\":true}"
        AppSettings.setFromLanguage(1, "jp")
        AppSettings.setOfflineInstalled("fra", true)

        assertTrue(AppSettings.isPrivacyAccepted)
        assertEquals(2, AppSettings.freeTrialCount)
        assertEquals(7, AppSettings.skuTypeInPaying)
        assertEquals("{\"isVip\":true}", AppSettings.userJson)
        assertEquals("jp", AppSettings.getFromLanguage(1))
        // Languages are kept per slot, so setting slot 1 leaves slot 2 at its zh default.
        assertEquals("zh", AppSettings.getFromLanguage(2))
        assertTrue(AppSettings.isOfflineInstalled("fra"))
        assertFalse(AppSettings.isOfflineInstalled("de"))
        // Each setting is one stored value, whoever reads it.
        assertTrue(AppSettings.getStore().decodeBool("isPrivacyAccepted"))

        // clearAll puts flags and counters back to their defaults.
        AppSettings.clearAll()
        assertFalse(AppSettings.isPrivacyAccepted)
        assertEquals(0, AppSettings.freeTrialCount)
    }

    @Test
    fun secureStoreKeysHashEachCharacterWhole() {
        // "中" is U+4E2D: only its high byte tells it from "-" (U+002D).
        assertNotEquals(app.secure.storage.CryptoUtil.hashString("-"), app.secure.storage.CryptoUtil.hashString("中"))
    }

    @Test
    fun flowBusDeliversLaterEventsAndStickyOnesPostedBefore() {
        val owner = Owner()
        // Posted before anyone observes: the plain observer then has nothing, while the sticky
        // observer registered under payEvent receives this value.
        FlowBus.post(AppEvents2.SKU_CONFIG_READY)
        val plain = mutableListOf<Any>()
        val sticky = mutableListOf<Any>()
        owner.observeEvent<Any>(AppEvents2.SKU_CONFIG_READY) { plain.add(it) }
        FlowBus.observe<Any>(owner, AppEvents.payEvent, sticky = true) { sticky.add(it) }
        idle()
        assertEquals(emptyList<Any>(), plain)
        assertEquals(listOf<Any>(AppEvents2.SKU_CONFIG_READY), sticky)

        // After these two posts, plain holds one item equal to SKU_CONFIG_READY and sticky holds
        // two.
        post(EventKeys2.historyChanged, "saved")
        FlowBus.post(AppEvents2.VIP_CHANGED)
        idle()
        assertEquals(listOf<Any>(AppEvents2.SKU_CONFIG_READY), plain)
        assertEquals(2, sticky.size)

        // Once the owner is DESTROYED its observers stop receiving, so a further post leaves plain
        // at one item.
        owner.registry.currentState = Lifecycle.State.DESTROYED
        FlowBus.post(AppEvents2.SKU_CONFIG_READY)
        idle()
        assertEquals(1, plain.size)
    }

    @Test
    fun eventsPostedUnderOneNameReachObserversOfTheOther() {
        val owner = Owner()
        val got = mutableListOf<String>()
        // The five posts use names other than the four observed ones. Each observer is called
        // once, in the order camera, autosave, languages, sdk.
        FlowBus.observe<Any>(owner, EventKeys2.KILL_PAGE) { got.add("camera") }
        FlowBus.observe<Any>(owner, FlowEvents2.AUTO_SAVE) { got.add("autosave") }
        FlowBus.observe<Any>(owner, AppEvents.HOME_REFRESH) { got.add("languages") }
        FlowBus.observe<Any>(owner, SdkEvents) { got.add("sdk") }
        FlowBus.post(EventKeys.TRANSLATE_PIC_SAVED)
        FlowBus.post(FlowEvents2.PIC_RECORDS_CHANGED)
        FlowBus.post(AppEvents.instance)
        FlowBus.post(SdkEvents)
        FlowBus.post(FlowEvents.LANGUAGE_CLICK)
        idle()
        assertEquals(listOf("camera", "autosave", "languages", "sdk"), got)
    }

    @Test
    fun documentTypesMapToExtensionsAndIcons() {
        // mimeToExtension holds document types only, so png maps to null.
        assertEquals("docx", FileTypes.mimeToExtension["application/vnd.openxmlformats-officedocument.wordprocessingml.document"])
        assertEquals("pdf", FileTypes.mimeToExtension["application/pdf"])
        assertEquals(null, FileTypes.mimeToExtension["image/png"])
        // getIconForMimeType accepts either a MIME type or a bare extension, and anything unknown
        // gets the doc icon. getIconRes accepts the upper-case PDF.
        assertEquals(R.drawable.ic_file_type_xls, FileTypes.getIconForMimeType("application/vnd.ms-excel"))
        assertEquals(R.drawable.ic_file_type_xls, FileTypes.getIconForMimeType("xlsx"))
        assertEquals(R.drawable.ic_file_type_doc, FileTypes.getIconForMimeType("unknown"))
        assertEquals(R.drawable.ic_doc_f, FileTypes.getIconRes("PDF"))
        assertTrue("pdf" !in FileTypes.docExtensions)
    }

    @Test
    fun languageListsTellWhichLanguagesEachJobOffers() {
        var loaded = false
        // The observer is registered before FileTypes.init, and the loop then sleeps and idles the
        // looper for up to ten seconds until HOME_REFRESH arrives.
        FlowBus.observe<Any>(Owner(), AppEvents.HOME_REFRESH) { loaded = true }
        FileTypes.init()
        val deadline = System.currentTimeMillis() + 10_000
        while (!loaded && System.currentTimeMillis() < deadline) { Thread.sleep(20); idle() }
        assertTrue(loaded)
        // Thai is translated as text but not spoken; "auto" stands for any language.
        assertTrue(isLanguageAvailable(0, "th"))
        assertFalse(isLanguageAvailable(3, "th"))
        assertTrue(isLanguageAvailable(3, "en"))
        assertTrue(isLanguageAvailable(3, "auto"))
        // Display names are in Chinese, and an unknown code gives an empty string.
        assertEquals("英语", getLanguageDisplayName("en"))
        assertEquals("", getLanguageDisplayName("xx"))
    }

    @Test
    fun requireVipLetsThreeFreeUsesThroughThenOpensThePurchaseScreen() {
        val app = RuntimeEnvironment.getApplication()
        // Each of the three free uses returns true and passes false to the callback.
        // incrementLaunchCount then counts the use.
        repeat(3) {
            var purchased: Boolean? = null
            assertTrue(requireVip(app, "text") { purchased = it })
            assertEquals(false, purchased)
            // What each translation does once it succeeds.
            incrementLaunchCount()
        }
        var purchased: Boolean? = null
        // The fourth call returns false, never calls the callback and starts PurchaseActivity with
        // from set to text.
        assertFalse(requireVip(app, "text") { purchased = it })
        assertEquals(null, purchased)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(PurchaseActivity::class.java.name, started.component?.className)
        assertEquals("text", started.getStringExtra("from"))
    }
}

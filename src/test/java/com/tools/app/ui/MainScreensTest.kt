package com.tools.app.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.bxg.goldtrans.k1.R
import android.graphics.Bitmap
import android.graphics.Color
import app.model.PathResultBean
import com.tools.app.App
import com.tools.app.await
import com.tools.app.common.GSON
import com.tools.app.db.AppDatabase
import com.tools.app.common.AppSettings
import com.tools.app.ui.dialog.MeDialog
import com.tools.app.v7ui.activity.MainFragment7
import com.tools.app.v7ui.view.IndexView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Every main screen opens when hosted, with what it opens from itself: the settings panel of the
 * single-page screens, the home, chat and me tabs of the tabbed ones, and the shipped V7 screen's drawer,
 * lists and input bar, through which typed text is translated by the local server.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreensTest {
    /** The main screens come after the privacy consent, which starts the app's services. */
    @Before
    fun consentGiven() {
        // utilcode's provider, which tracks the screens for ActivityUtils; Robolectric installs no provider.
        Robolectric.setupContentProvider(com.blankj.utilcode.util.UtilsFileProvider::class.java)
        AppSettings.isPrivacyAccepted = true
        // The history starts empty: the app's database outlives a test.
        AppDatabase.getDatabase().clearAllTables()
        App.instance.startup()
    }

    private val screens = mutableListOf<org.robolectric.android.controller.ActivityController<AppCompatActivity>>()

    /** The hosts are closed, so no screen of a test reacts to a later one (a layout pass with no app). */
    @org.junit.After
    fun closeScreens() {
        for (screen in screens) runCatching { screen.pause().stop().destroy() }
    }

    private fun host(fragment: Fragment): Fragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().also { screens.add(it) }.get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, "Main").commitNow()
        ShadowLooper.idleMainLooper()
        assertTrue(fragment.javaClass.simpleName, fragment.isResumed)
        assertNotNull(fragment.view)
        return fragment
    }


    private fun tab(fragment: Fragment, tag: String) =
        (fragment.requireView().findViewById<ViewGroup>(R.id.tab_layout)).findViewWithTag<View>(tag)

    @Test
    fun eachMainScreenOpens() {
        val (_, tabs2, _, tabs4) = listOf(MainFragment(), MainFragment2(), MainFragment3(), MainFragment4()).map { host(it) }

        val single = host(MainFragment3())
        single.requireView().findViewById<View>(R.id.setting).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is MeDialog)

        val tabs5 = host(MainFragment5())
        assertTrue(tabs5.childFragmentManager.findFragmentByTag("HOME") is HomeFragment)
        tabs5.requireView().findViewById<View>(R.id.picture).performClick()
        assertEquals(Intent.ACTION_PICK, shadowOf(tabs5.requireActivity()).nextStartedActivity.action)
        tab(tabs5, "CHAT").performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(tabs5.childFragmentManager.findFragmentByTag("CHAT") is ChatTranslateFragment)
        // The chat tab's one-off guide points at its language button.
        assertTrue(AppSettings.isChatRightGuideShown && shadowOf(App.instance).latestPopupWindow!!.isShowing)
        tab(tabs5, "ME").performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(tabs5.childFragmentManager.findFragmentByTag("ME") is MeFragment)

        val tabs6 = host(MainFragment6())
        assertTrue(tabs6.childFragmentManager.findFragmentByTag("HOME") is HomeFragment6)
        tab(tabs6, "ME").performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(tabs6.childFragmentManager.findFragmentByTag("ME") is MeFragment)

        // Text entry on the classic screens goes on to the translate screen, the input (and mic) going along
        // as shared views under their transition names.
        val opensTranslate = { fragment: Fragment, enter: (View) -> Unit, id: Int ->
            enter(fragment.requireView().findViewById(id))
            assertEquals(TranslateActivity::class.java.name, shadowOf(fragment.requireActivity()).nextStartedActivity.component?.className)
        }
        for ((fragment, id) in listOf(tabs2 to R.id.input, tabs2 to R.id.mic, single to R.id.start_translate, single to R.id.mic, tabs5 to R.id.input, tabs6 to R.id.start_translate)) {
            opensTranslate(fragment, View::performClick, id)
        }
        opensTranslate(tabs4, { (it as EditText).onEditorAction(EditorInfo.IME_ACTION_DONE) }, R.id.input)
    }

    @Test
    fun theV2SkinsPurchaseScreenShowsItsCommentBanner() {
        // VipActivity hosts VipFragment2 on the V2 skin; its comments turn as banner pages.
        val fragment = host(com.tools.app.ui.vip.VipFragment2())
        val pages = fragment.requireView().findViewById<com.youth.banner.Banner<*, *>>(R.id.comment_banner).viewPager2
        await { ((pages.getChildAt(0) as androidx.recyclerview.widget.RecyclerView).childCount) > 0 }
    }

    @Test
    fun aPurchaseScreenWithOnlyVipPlansListsThem() {
        // The cached plans stand for a server that sells VIP (type 0, index 1) and nothing permanent.
        @Suppress("UNCHECKED_CAST")
        val cached = com.tools.app.common.Data::class.java.getDeclaredField("skus").apply { isAccessible = true }
            .get(com.tools.app.common.Data) as MutableList<payment.Sku>
        cached.clear()
        cached += GSON.fromJson("{\"skuId\":\"vip_year\",\"name\":\"年度会员\",\"type\":0,\"index\":1,\"price\":9800}", payment.Sku::class.java)
        try {
            val fragment = host(com.tools.app.ui.vip.VipFragment2())
            await { fragment.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view).adapter!!.itemCount == 1 }
        } finally {
            cached.clear()
        }
    }

    @Test
    fun theV7ScreenShowsItsDrawerTheWelcomeAndIndexListsAndTheInputBar() {
        val fragment = host(MainFragment7()) as MainFragment7
        val binding = fragment.mBinding
        assertTrue(binding.root is DrawerLayout)
        assertTrue(binding.inputView.isShown)
        // Nothing sets the target here, so the bar shows its default one, English, as it translates into it.
        assertEquals("en" to "英语", binding.langBar.getToLang() to binding.langBar.toTextStr)
        val list = binding.mainChat.chatBoxRecycler
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        val welcome = list.findViewHolderForAdapterPosition(0)!!.itemView as TextView
        assertTrue(welcome.text.contains(fragment.getString(R.string.app_name)))
        assertTrue(list.findViewHolderForAdapterPosition(1)!!.itemView is IndexView)

        assertFalse(binding.root.isDrawerOpen(binding.menu.root))
        binding.settings.performClick()
        // Nothing draws under Robolectric, so the drawer's slide is driven by hand.
        await { binding.root.computeScroll(); binding.root.isDrawerOpen(binding.menu.root) }
    }

    @Test
    fun textTypedOnTheV7ScreenIsTranslatedIntoAChatRow() {
        val binding = (host(MainFragment7()) as MainFragment7).mBinding
        val list = binding.mainChat.chatBoxRecycler
        val rows = list.adapter!!.itemCount
        binding.inputView.findViewById<EditText>(R.id.et_input).setText("你好")
        binding.inputView.findViewById<View>(R.id.iv_send).performClick()

        // The sent text and, once the server answers, its translation are added at the end.
        await { list.adapter!!.itemCount == rows + 2 }
        list.scrollToPosition(rows + 1)
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        val result = list.findViewHolderForAdapterPosition(rows + 1)!!.itemView.findViewById<TextView>(R.id.text_target)
        assertEquals("[en] 你好", result.text.toString())
    }

    @Test
    fun aPicturePickedOnTheV7ScreenIsTranslated() {
        val fragment = host(MainFragment7()) as MainFragment7
        val picture = File(fragment.requireContext().cacheDir, "page.png")
        val bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        picture.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        fragment.requireView().findViewById<View>(R.id.tv_pic_translate).performClick()
        val picker = shadowOf(fragment.requireActivity())
        picker.receiveResult(picker.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))

        // The picture is compressed, sent, and its record gets the server's reading of it.
        val dao = AppDatabase.getDatabase().getTranslate7Dao()
        await {
            runBlocking { dao.listCreatedAfter().first() }.any {
                it.type == 1 && it.man == 1 && GSON.fromJson(it.source, PathResultBean::class.java).let { bean -> bean.status == 1 && bean.result.targetSummary.isNotEmpty() }
            }
        }
    }

    @Test
    fun theDefaultScreenHintsAtAnEmptyHistoryOnceItsRowsAreDeleted() {
        val fragment = host(MainFragment())
        val list = fragment.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        // The welcome rows fill the empty history first; then every row is deleted.
        await { list.adapter!!.itemCount >= 2 }
        val dao = AppDatabase.getDatabase().getTranslateDao()
        dao.deleteByIds(runBlocking { dao.listOldest().first() }.map { it.id })
        await { fragment.requireView().findViewWithTag<TextView>(R.string.home_empty_tip)?.visibility == View.VISIBLE }
    }
}

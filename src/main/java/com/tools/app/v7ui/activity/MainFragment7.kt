/*
 * Runs the main translation screen: a drawer menu, a language bar, an input view and one chat list
 * built from three adapters joined in a ConcatAdapter. Each input (typed text, a voice clip,
 * photos, camera results or a picked document) goes through saveTranslate. That first stores a
 * source record with state 0 and then a result record with state 1, linked by parentId, before the
 * input is passed to defaultTranslator with a callback object. Two flows started in initData keep
 * the screen current: the settings state refreshes the drawer, and the DAO's listCreatedAfter list
 * feeds the chat. switchOfflineMode turns the pro flag on or off after checking the purchase, the
 * installed package count and each language. Helper classes reach back into the fragment through
 * its internal members and companion functions.
 */
package com.tools.app.v7ui.activity

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.MainDrawerBinding
import app.model.DocBean
import app.model.PathResultBean
import app.model.TextBean
import app.model.VoiceBean
import com.blankj.utilcode.util.ActivityUtils
import com.bxg.goldtrans.k1.R
import com.`fun`.report.sdk.FunReportSdk
import com.google.gson.reflect.TypeToken
import com.tools.app.App
import com.tools.app.OfflineLangPackageEvent
import com.tools.app.base.BaseFragment
import com.tools.app.common.Data
import com.tools.app.common.FileTypes
import com.tools.app.common.FileUtils
import com.tools.app.common.GSON
import com.tools.app.common.UIHelper
import com.tools.app.common.findFragmentActivity
import com.tools.app.common.getLanguageCount
import com.tools.app.common.isLanguagePremium
import com.tools.app.common.requireVip
import com.tools.app.common.showToastAsync
import com.tools.app.db.AppDatabase
import com.tools.app.db.DocTranslation
import com.tools.app.db.Translate7
import com.tools.app.flowbus.bus
import com.tools.app.request.ApiTranslator
import com.tools.app.ui.PhraseGroupActivity
import com.tools.app.ui.RealtimeActivity
import com.tools.app.v7ui.adapter.MainChatAdapter
import com.tools.app.v7ui.activity.prepareTextTranslate as verifyAndTranslateText
import com.tools.app.v7ui.dialog.ExportDialog
import com.tools.app.v7ui.dialog.ShareDialog2
import com.tools.app.v7ui.dialog.MessageDialog
import com.tools.app.v7ui.view.LangBar
import com.tools.app.v7ui.view.ChatViewCallback
import com.tools.pay.PaySdk
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import com.tools.app.request.defaultTranslator
import com.tools.app.common.ensureWriteStoragePermission
import com.tools.app.common.getLanguageDisplayName
import com.tools.app.request.hasOfflineSupport
import com.tools.app.utils.LogUtils
import com.tools.app.request.DocumentTranslateRequest
import kotlin.jvm.internal.Ref
import com.tools.app.common.showToastById

/**
 * The input view reports its events here because initView registers the fragment as its listener;
 * the callback names do not match the actions they start (for example onPlayStart opens the
 * camera).
 */
class MainFragment7 : BaseFragment(), ChatViewCallback {

    /**
     * Kept so showDocTranslate can dismiss the export dialog once a document has been picked.
     */
    internal var docDialog: ExportDialog? = null

    /**
     * Built once, on first access; onCreateView returns its root, and helpers reaching through
     * mBinding or bindingOf get the same instance.
     */
    private val binding: MainDrawerBinding by lazy { MainDrawerInflater(this)() as MainDrawerBinding }

    private fun openOfflineManage(view: View) {
        FunReportSdk.getInstance().reportEvent("offline")
        requireComponentActivity().startActivity(Intent(requireComponentActivity(), OfflineManageV7Activity::class.java))
    }

    private fun openFeedback(view: View) {
        FunReportSdk.getInstance().reportEvent("setting_feedback")
        startActivity(Intent(requireComponentActivity(), FeedBackActivity::class.java))
    }

    private fun openAbout(view: View) {
        requireComponentActivity().startActivity(Intent(requireComponentActivity(), AboutV7Activity::class.java))
    }

    /**
     * Not logged in ends with a toast. Otherwise the text is the nickname line, only when the
     * nickname is non-empty, then the logout tip; a nickname of "Amy" gives two lines, and an
     * empty one gives just the tip.
     */
    private fun showLogoutDialog(view: View) {
        if (!PaySdk.isLoggedIn) {
            showToastById(R.string.not_login_tip)
            return
        }
        val builder = SpannableStringBuilder()
        val nickname = Data.settingsState.value.nickname
        if (!nickname.isNullOrEmpty()) {
            builder.append(requireComponentActivity().getString(R.string.current_nickname, nickname))
            builder.append("\n")
        }
        builder.append(requireComponentActivity().getString(R.string.logout_tip))
        MessageDialog(requireComponentActivity())
            .setTitle(requireComponentActivity().getString(R.string.common_tips))
            .setContent(builder.toString())
            .setButton(requireComponentActivity().getString(R.string.ok), 1) {
                // The clicked view is handed to logout, which closes the drawer before the logout
                // work starts.
                logout(it)
            }
            .show()
    }

    /**
     * Launched from onHideKeyboard with true; the picked list goes to ImageUriHandler with this
     * fragment.
     */
    internal val photoLauncher = registerForActivityResult(PickImagesContract()) { list ->
        ImageUriHandler(list, this).run()
    }

    /**
     * Launched with null from the ExportDialog callback; a null uri is ignored in onDocPicked.
     */
    internal val docLauncher = registerForActivityResult(GetContentContract()) { uri ->
        onDocPicked(uri)
    }

    /**
     * The returned ActivityResult is unpacked in onCameraResult, which reads the "resultList",
     * "fromLang" and "toLang" extras.
     */
    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onCameraResult(result)
    }

    /**
     * Holds welcome, index and chat adapters in that order, so chat rows come last and scrollToEnd
     * aims at itemCount - 1 of this combined adapter.
     */
    private val concatAdapter = ConcatAdapter()

    private val welcomeAdapter by lazy {
        WelcomeAdapter(this)
    }

    private val indexAdapter by lazy {
        IndexAdapter(this)
    }

    /**
     * Created eagerly, unlike the two lazy adapters, because initView registers a data observer on
     * it before it is added to the ConcatAdapter.
     */
    private val chatAdapter = MainChatAdapter(ChatListener(this))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    /**
     * initView runs first so the recycler, its adapters and the language bar exist before initData
     * starts collecting the flows that update them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    /**
     * The coroutine runs in the activity's lifecycleScope rather than the fragment's, so it is
     * bound to the activity's lifecycle.
     */
    private fun logout(view: View) {
        binding.root.closeDrawer(binding.menu.root)
        requireComponentActivity().lifecycleScope.launch {
            MainFragment7InitSettingLogout(this@MainFragment7)(this)
        }
    }

    /**
     * There is no login check here; initSettingInfo hides this menu entry whenever the user is
     * logged out.
     */
    private fun showUnregisterDialog(view: View) {
        MessageDialog(requireComponentActivity())
            .setTitle(requireComponentActivity().getString(R.string.common_tips))
            .setContent(requireComponentActivity().getString(R.string.unregister_tip))
            .setButton(requireComponentActivity().getString(R.string.ok), 1) {
                unregister(it)
            }
            .show()
    }

    /**
     * A click listener makes the drawer root clickable, so taps on its empty area are consumed
     * instead of reaching views underneath.
     */
    private fun onNoOpClick(view: View) {}

    /**
     * Paid users get the payment channels, and logged-out unpaid users get the login screen; an
     * unpaid user who is logged in gets no action.
     */
    private fun onUpgradeClick(view: View) {
        if (Data.isPaid()) {
            UIHelper.showPaymentChannels(requireComponentActivity())
        } else if (!PaySdk.isLoggedIn) {
            UIHelper.showLogin(requireComponentActivity())
        }
    }

    /**
     * Paid users see the payment channels; everyone else opens the purchase screen with the
     * "setting" tag.
     */
    private fun onPurchaseClick(view: View) {
        if (Data.isPaid()) {
            UIHelper.showPaymentChannels(requireComponentActivity())
        } else {
            PurchaseActivity.start(requireComponentActivity(), "setting")
        }
    }

    private fun initView() {
        binding.vip.setOnClickListener { onBannerClick(it) }
        binding.inputView.setOnInputViewStateChangeListener(this)

        // The source language starts as "auto"; onTalkResult replaces "auto" before a voice
        // request.
        binding.langBar.setFromLang("auto")

        binding.settings.setOnClickListener { onHomeSettingClick(it) }

        // The bar's arrow and swap icons are replaced with this screen's drawables.
        val viewBinding = binding.langBar.viewBinding
        viewBinding.fromArrow.setImageResource(R.drawable.icon_lang_select)
        viewBinding.toArrow.setImageResource(R.drawable.icon_lang_select)
        viewBinding.exchange.setImageResource(R.drawable.icon_lang_exchange)
        val layoutManager = LinearLayoutManager(requireComponentActivity())
        binding.mainChat.chatBoxRecycler.layoutManager = layoutManager

        chatAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                // Waits so the inserted rows are laid out before scrolling to the last inserted item
                // of the combined list.
                lifecycleScope.launch {
                    MainFragment7InitViewInserted(this@MainFragment7, positionStart, itemCount)(this)
                }
            }
        })
        // The order added here fixes the row order of the combined list.
        concatAdapter.addAdapter(welcomeAdapter)
        concatAdapter.addAdapter(indexAdapter)
        concatAdapter.addAdapter(chatAdapter)
        binding.mainChat.chatBoxRecycler.adapter = concatAdapter

        initListeners()
    }

    private fun onBannerClick(view: View) {
        PurchaseActivity.start(requireComponentActivity(), "bannerH")
    }

    private fun onHomeSettingClick(view: View) {
        FunReportSdk.getInstance().reportEvent("home_setting")
        binding.root.openDrawer(binding.menu.root)
    }

    override fun onRecordStop() {
        TranslationHistoryActivity.launch(requireComponentActivity())
    }

    /**
     * Shows the export dialog and keeps it in docDialog; its callback starts the document picker,
     * whose result goes to onDocPicked.
     */
    override fun onRecordStart() {
        FunReportSdk.getInstance().reportEvent("home_more_doc")
        docDialog = ExportDialog(requireContext()) {
            docLauncher.launch(null)
        }.apply {
            show()
        }
    }

    override fun onPlayStart() {
        FunReportSdk.getInstance().reportEvent("home_camera")
        // The current bar languages are passed in, and the camera screen may send back different
        // ones, which onCameraResult applies.
        cameraLauncher.launch(CameraV7Activity.buildIntent(requireComponentActivity(), "CAMERA", binding.langBar.getFromLang(), binding.langBar.getToLang()))
    }

    override fun onPlayStop() {
        FunReportSdk.getInstance().reportEvent("home_more_realtime")
        requireComponentActivity().startActivity(Intent(requireComponentActivity(), RealtimeActivity::class.java))
    }

    override fun onClear() {
        FunReportSdk.getInstance().reportEvent("home_more_phrase")
        requireComponentActivity().startActivity(Intent(requireComponentActivity(), PhraseGroupActivity::class.java))
    }

    override fun onSendText(message: String) {
        // The languages are read inside the callback, so they are the bar's values at the time
        // requireVip runs it.
        requireVip(requireComponentActivity(), "text") {
            val fromLang = binding.langBar.getFromLang()
            val toLang = binding.langBar.getToLang()
            prepareTextTranslate(message, fromLang, toLang)
        }
    }

    override fun setLoading(loading: Boolean) {
        // The flag is not used; any loading change just scrolls to the end.
        scrollToEnd()
    }

    private fun onImagesPicked(list: List<String?>?) { // 选择照片
        if (list?.isNotEmpty() == true) {
            lifecycleScope.launch(Dispatchers.IO) {
                val paths = ArrayList(list.filterNotNull())
                withContext(Dispatchers.Main) {
                    preparePictureTranslate(paths, "album")
                }
            }
        }
    }

    private fun onDocPicked(uri: Uri?) {
        // The MIME type must be a key of FileTypes.mimeToExtension; a null or unlisted type shows
        // the unsupported-document dialog instead.
        if (uri != null) {
            val type = FileUtils.getMimeType(App.instance, uri)
            LogUtils.logDebug("select file uri=" + uri + " mimeType = " + type)
            if (type in FileTypes.mimeToExtension.keys) {
                showDocTranslate(uri, type)
            } else {
                val dialog = MessageDialog(requireContext())
                dialog.setTitle(getString(R.string.doc_trans_unsupported_title))
                dialog.setContent(getString(R.string.doc_trans_unsupported_content))
                dialog.show()
            }
        }
    }

    /**
     * paths is a JSON array of PathResultBean. With id > 0 the existing result record is
     * rewritten, and only entries with status 2 are set back to 0. Otherwise a source record
     * holding the original JSON is saved first, then every status is set to 0 and a result record
     * is saved under that source. A fresh call with three images thus gives source row P and
     * result row R with parentId P, all three statuses 0.
     */
    internal fun translateImages(paths: String, fromLang: String, toLang: String, id: Long = 0L) {
        var translateId = id
        val type = MultipleImgBeanListToken().type
        val beanList = GSON.fromJson<ArrayList<PathResultBean>>(paths, type)
        var parentId: Long? = null
        if (translateId > 0) {
            for (bean in beanList) {
                if (bean.status == 2) bean.status = 0
            }
            saveTranslate(GSON.toJson(beanList), fromLang, toLang, parentId, 1, translateId, 2)
        } else {
            parentId = saveTranslate(paths, fromLang, toLang, parentId, 0, type = 2)
            for (bean in beanList) {
                bean.status = 0
            }
            translateId = saveTranslate(GSON.toJson(beanList), fromLang, toLang, parentId, 1, type = 2)
        }
        // When MultipleImgTranslator.run returns, the list, with whatever statuses it now holds,
        // is written back to the same result record.
        lifecycleScope.launch {
            MultipleImgTranslator(beanList, this@MainFragment7, fromLang, toLang, parentId, translateId).run()
            saveTranslate(GSON.toJson(beanList), fromLang, toLang, parentId, 1, translateId, 2)
        }
    }

    /**
     * Loads the record when id > 0 and creates a new one if there is none. It then overwrites
     * every field, so a null parentId clears a stored parent. The language display strings come
     * from the bar at save time, not from the codes passed in. The returned upsert id becomes the
     * parent or record id for later saves. Callers pass state 0 for source rows and 1 for result
     * rows, and type 0 text, 1 single image, 2 several images, 3 document, 4 and 5 image results,
     * 6 voice.
     */
    private fun saveTranslate(content: String, fromLang: String, toLang: String, parentId: Long?, state: Int, id: Long = 0L, type: Int): Long {
        var entity: Translate7? = null
        if (id > 0) {
            entity = AppDatabase.getDatabase().getTranslate7Dao().getById(id)
        }
        if (null == entity) {
            entity = Translate7()
        }
        entity.id = id
        entity.type = type
        entity.fromLang = fromLang
        entity.toLang = toLang
        entity.source = content
        entity.man = state
        entity.fromLangStr = binding.langBar.fromTextStr
        entity.toLangStr = binding.langBar.toTextStr
        entity.parentId = parentId
        return AppDatabase.getDatabase().getTranslate7Dao().upsert(entity)
    }

    /**
     * The offline route is considered only when both languages are premium and offline support and
     * offline mode are both on. If a package is missing, the offline flag is cleared, only the
     * first missing language is prompted, and translation runs when that dialog is dismissed.
     */
    private fun prepareTextTranslate(message: String, fromLang: String, toLang: String) {
        // 根据语言决定使用离线还是在线翻译
        if (isLanguagePremium(fromLang) && isLanguagePremium(toLang)) {
            if (hasOfflineSupport && Data.isSyncEnabled()) {
                // The alias refers to the imported top-level prepareTextTranslate, not to this
                // member, so the call does not recurse.
                lifecycleScope.launch { verifyAndTranslateText(message, fromLang, toLang) }
            } else {
                // 使用在线翻译
                translateText(message, fromLang, toLang)
            }
            // Returning here keeps the premium pair from also reaching the online call below.
            return
        }
        // 普通语言对，使用在线翻译
        translateText(message, fromLang, toLang)
    }

    private fun showDocTranslate(uri: Uri, type: String?) {
        // The picker has already returned, so the export dialog that launched it is closed.
        docDialog?.dismiss()
        var fileName: String? = FileUtils.getFileName(App.instance, uri)
        if (null == fileName) {
            // When no name can be read, one is built from a literal prefix, the current
            // milliseconds and the extension mapped from the MIME type, which is looked up again
            // if type is null.
            val ext = FileTypes.mimeToExtension[if (null != type) type else FileUtils.getMimeType(App.instance, uri)]
            fileName = "文档" + System.currentTimeMillis() + "." + ext
        }
        FunReportSdk.getInstance().reportEvent("doc_start")
        val copiedPath = FileUtils.copyUriToFile(App.instance, uri, fileName)
        // Falls back to the uri's own path when the copy returns null; if both are null the method
        // does nothing.
        val filePath: String? = copiedPath ?: uri.path
        if (filePath != null) {
            val fileSize = FileUtils.getFileSize(File(filePath))
            val docBean = DocBean(filePath, fileName, fileSize, type)
            // The "pay_wd_s" event is sent only when requireVip passes true to the callback.
            requireVip(requireContext(), "doc") {
                if (it) {
                    FunReportSdk.getInstance().reportEvent("pay_wd_s")
                }
                val source = GSON.toJson(docBean)
                // Stored as a type 3 source record with no parent; its id becomes the parent of
                // the result record that translateDoc saves.
                val toTranslateId = saveTranslate(source, binding.langBar.getFromLang(), binding.langBar.getToLang(), null, 0, type = 3)
                translateDoc(uri, docBean, toTranslateId)
            }
        }
    }

    // Stores the result record of an image translation under the given parent record
    internal fun saveImageResult(translate: Translate7, parentId: Long) {
        // Single-image results become type 4 and multi-image results type 5, both as result rows
        // under parentId; any other type is not saved.
        when (translate.type) {
            1 -> saveTranslate(translate.source, translate.fromLang, translate.toLang, parentId, 1, type = 4)
            2 -> saveTranslate(translate.source, translate.fromLang, translate.toLang, parentId, 1, type = 5)
        }
    }

    /**
     * With id > 0 the existing result record is rewritten with the bean. Otherwise the source
     * record stores the plain path and the result record stores the bean as JSON.
     */
    internal fun translateSingleImage(picPath: String, fromLang: String, toLang: String, id: Long = 0L) {
        var translateId = id
        val bean = PathResultBean()
        bean.path = picPath
        bean.status = 0

        var parentId: Long? = null
        if (translateId > 0) {
            saveTranslate(GSON.toJson(bean), fromLang, toLang, parentId, 1, translateId, 1)
        } else {
            parentId = saveTranslate(picPath, fromLang, toLang, null, 0, type = 1)
            translateId = saveTranslate(GSON.toJson(bean), fromLang, toLang, parentId, 1, type = 1)
        }
        // The request uses the bar's languages while the callback gets the passed ones. The two
        // ids are wrapped in mutable Ref holders so the callback can read or change them.
        defaultTranslator.synthesize(picPath, binding.langBar.getFromLang(), binding.langBar.getToLang(), TranslateCallback(bean, this, fromLang, toLang, Ref.ObjectRef<Long>().also { it.element = parentId }, Ref.LongRef().also { it.element = translateId }))
    }

    /**
     * onConfirm runs from the dismiss listener, so it runs whenever the dialog closes, whether or
     * not Download was tapped.
     */
    internal fun showOfflineDownloadDialog(lang: String, onConfirm: (() -> Unit)? = null) {
        val dialog = MessageDialog(requireComponentActivity())
            .setContent(getString(R.string.offline_lang_tip_enter, getLanguageDisplayName(lang)))
            .setButton(getString(R.string.download)) { v ->
                onOfflineDownloadClick(lang, v)
            }
        dialog.setOnDismissListener {
            onOfflineDialogDismiss(onConfirm, it)
        }
        dialog.show()
    }

    /**
     * Offline mode is turned on first. If the language already counts as downloaded, only a
     * "downloading" toast is shown; otherwise authenticate is called with a task built for that
     * language.
     */
    private fun onOfflineDownloadClick(lang: String, view: View) {
        binding.inputView.setOfflineMode(true)
        if (ApiTranslator.isLanguageDownloaded(lang)) {
            showToastAsync(getString(R.string.offline_lang_downloading, getLanguageDisplayName(lang)))
            return
        }
        defaultTranslator.authenticate(lang, ApiTranslator.createTranslateTask(lang))
    }

    private fun onOfflineDialogDismiss(onConfirm: (() -> Unit)?, v: DialogInterface) {
        onConfirm?.invoke()
    }

    /**
     * sourceId 0 creates a new result record under toTranslateId, while a positive sourceId
     * rewrites that record, as translateDocument does.
     */
    private fun translateDoc(uri: Uri, fileInfo: DocBean, toTranslateId: Long, sourceId: Long = 0L) {
        val fromLang = binding.langBar.getFromLang()
        val toLang = binding.langBar.getToLang()

        val id = saveTranslate(GSON.toJson(fileInfo), fromLang, toLang, toTranslateId, 1, sourceId, 3)

        // The callback receives the result record's id, so it can update that same row later.
        defaultTranslator.recognize(uri, fileInfo.fileName, fromLang, toLang, DocTranslateCallback(id, fromLang, toLang, uri))
    }

    private fun initData() {
        lifecycleScope.launch {
            // collectLatest cancels unfinished work from an older emission. Each new settings
            // value refreshes the logout and unregister entries and then the user info.
            Data.settingsState.collectLatest { initSettingInfo(); MainFragment7InitDataUserInfo(this@MainFragment7)(it) }
        }

        lifecycleScope.launch {
            // Each list the DAO's listCreatedAfter flow emits is passed to
            // MainFragment7InitDataChat.
            AppDatabase.getDatabase().getTranslate7Dao().listCreatedAfter().collectLatest { list ->
                MainFragment7InitDataChat(this@MainFragment7)(list)
            }
        }

        // 监听语言变化
        binding.langBar.setLanguageChangeCallback(object : LangBar.LanguageChangeCallback {
            // Any language change turns the pro flag and offline mode off and reapplies the
            // automatic source language.
            override fun onLanguagesChanged(from: String, to: String) {
                //关闭高级翻译
                Data.setProFlag(false)
                binding.langBar.applyAutoFromLang()
                binding.inputView.setOfflineMode(false)
            }
        })

        bus(OfflineLangPackageEvent::class.java.simpleName, onEvent = { it: Any ->
            if (it == OfflineLangPackageEvent.UNINSTALL) {
                binding.inputView.setOfflineMode(false)
            }
        })
    }

    private fun initListeners() {
        binding.menu.root.setOnClickListener { onNoOpClick(it) }
        binding.menu.menuAvatar.setOnClickListener { onUpgradeClick(it) }
        binding.menu.menuVipImg.setOnClickListener { onPurchaseClick(it) }
        // The offline-management entry is shown only when hasOfflineSupport is true.
        binding.menu.menuOffline.visibility = if (hasOfflineSupport) View.VISIBLE else View.GONE
        binding.menu.menuOffline.setOnClickListener { openOfflineManage(it) }
        binding.menu.menuFeedback.setOnClickListener { openFeedback(it) }
        binding.menu.menuContact.setOnClickListener { showContactDialog(it) }
        binding.menu.menuAbout.setOnClickListener { openAbout(it) }
        binding.menu.menuLogout.setOnClickListener { showLogoutDialog(it) }
        binding.menu.menuLogoff.setOnClickListener { showUnregisterDialog(it) }
    }

    private fun initSettingInfo() {
        // Login state is read at the moment of each settings emission.
        val loggedIn = PaySdk.isLoggedIn
        binding.menu.menuLogout.visibility = if (loggedIn) View.VISIBLE else View.GONE
        binding.menu.menuLogoff.visibility = if (loggedIn) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        super.onResume()
        binding.inputView.refreshState()
    }

    override fun onShowKeyboard() {
        scrollToEnd()
    }

    override fun onScrollToBottom() {
        FunReportSdk.getInstance().reportEvent("home_more_chat")
        requireComponentActivity().startActivity(Intent(requireComponentActivity(), ChatActivity::class.java))
    }

    override fun onHideKeyboard() {
        FunReportSdk.getInstance().reportEvent("home_more_photo")
        photoLauncher.launch(true)
    }

    override fun onTranslateStart() {
        switchOfflineMode()
    }

    /**
     * When Data.isSyncEnabled() is true, a call turns the pro flag and offline mode off. Otherwise
     * it goes to the purchase screen if the feature is not enabled, or sets the pro flag. The flag
     * is then cleared again when one or fewer languages are counted or either bar language is not
     * premium.
     */
    private fun switchOfflineMode() {
        if (Data.isSyncEnabled()) {
            Data.setProFlag(false)
            binding.inputView.setOfflineMode(false)
            binding.langBar.applyAutoFromLang()
        } else {
            if (!Data.isFeatureEnabled()) {
                Data.setProFlag(false)
                binding.inputView.setOfflineMode(false)
                PurchaseActivity.start(requireComponentActivity(), "offline")
                return
            }
            Data.setProFlag(true)
            binding.langBar.applyAutoFromLang()
            binding.inputView.setOfflineMode(false)
            if (getLanguageCount() <= 1) {
                val msg = getString(R.string.no_offline_package)
                showToastAsync(msg)
                Data.setProFlag(false)
                return
            }
            //判断语言是否支持
            if (!isLanguagePremium(binding.langBar.getFromLang())) {
                val msg = getString(R.string.offline_lang_not_support, getLanguageDisplayName(binding.langBar.getFromLang()))
                showToastAsync(msg)
                Data.setProFlag(false)
                return
            }
            if (!isLanguagePremium(binding.langBar.getToLang())) {
                val msg = getString(R.string.offline_lang_not_support, getLanguageDisplayName(binding.langBar.getToLang()))
                showToastAsync(msg)
                Data.setProFlag(false)
                return
            }

            // verify runs for the source language and then the target. A result that is not true,
            // including null, clears the flag and offline mode and prompts a download for the
            // first failing language only.
            lifecycleScope.launch {
                if (defaultTranslator.verify(binding.langBar.getFromLang()) != true) {
                    Data.setProFlag(false)
                    binding.inputView.setOfflineMode(false)
                    showOfflineDownloadDialog(binding.langBar.getFromLang())
                    return@launch
                }
                if (defaultTranslator.verify(binding.langBar.getToLang()) != true) {
                    Data.setProFlag(false)
                    binding.inputView.setOfflineMode(false)
                    showOfflineDownloadDialog(binding.langBar.getToLang())
                }
            }
        }
    }

    override fun onTalkResult(duration: Long, path: String) {
        requireVip(requireComponentActivity(), "voice") {
            var fromLang = binding.langBar.getFromLang()
            // "auto" is replaced with "zh", or "en" when the target is "zh", on the bar as well as
            // for this request and its saved records.
            if (fromLang == "auto") {
                fromLang = if (binding.langBar.getToLang() == "zh") "en" else "zh"
                binding.langBar.setFromLang(fromLang)
            }
            val toLang = binding.langBar.getToLang()
            val voiceBean = VoiceBean(path, duration)
            // The voice clip is stored as a type 6 source record; its id is passed on so the
            // result record can point back to it.
            val sourceId = saveTranslate(GSON.toJson(voiceBean), fromLang, toLang, null, 0, type = 6)
            translateVoice(fromLang, toLang, path, sourceId, voiceBean)
        }
    }

    internal fun translateText(sourceText: String, fromLang: String, toLang: String) {
        // The second TextBean field starts empty. The bean itself is handed to the listener along
        // with the source record's id.
        val bean = TextBean(sourceText, "")
        val source = GSON.toJson(bean)
        val toTranslateId = saveTranslate(source, fromLang, toLang, null, 0, type = 0)
        defaultTranslator.recognizeStream(sourceText, fromLang, toLang, TextTranslateListener(bean, this, fromLang, toLang, toTranslateId))
    }

    internal fun translateVoice(fromLang: String, toLang: String, audioPath: String, sourceId: Long, bean: VoiceBean) {
        // Set before serializing, so the result record's JSON also carries the source id.
        bean.talkSourceId = sourceId // 记录原文件 id
        val resultId = saveTranslate(GSON.toJson(bean), fromLang, toLang, sourceId, 1, type = 6)
        defaultTranslator.synthesizeStream(audioPath, fromLang, toLang, VoiceTranslateCallback(bean, resultId, sourceId))
    }

    private fun onCameraResult(result: ActivityResult) {
        // -1 is Activity.RESULT_OK; any other result code ignores the returned data.
        if (result.resultCode == -1) {
            val intent = result.data
            // A missing list becomes empty, which skips translation entirely.
            val results = intent?.getStringArrayListExtra("resultList") ?: ArrayList<String>()
            val source = intent?.getStringExtra("fromLang")
            val target = intent?.getStringExtra("toLang")
            if (results.size > 0) {
                // The returned languages are applied to the bar only when both are non-empty;
                // otherwise the current bar languages are kept.
                if (!source.isNullOrEmpty() && !target.isNullOrEmpty()) {
                    binding.langBar.setFromLang(source)
                    binding.langBar.setToLang(target)
                }
                preparePictureTranslate(results, "camera")
            }
        }
    }

    private fun preparePictureTranslate(results: ArrayList<String>, reportTag: String) {
        requireVip(requireComponentActivity(), reportTag) {
            val fromLang = binding.langBar.getFromLang()
            val toLang = binding.langBar.getToLang()
            // Three paths become a JSON array of three beans with only the path set, and take the
            // multi-image route; exactly one path takes the single-image route.
            if (results.size > 1) {
                val list = ArrayList<PathResultBean>()
                for (path in results) {
                    val bean = PathResultBean()
                    bean.path = path
                    list.add(bean)
                }
                val picPath = GSON.toJson(list)
                translateImages(picPath, fromLang, toLang)
            } else {
                translateSingleImage(results[0], fromLang, toLang)
            }
        }
    }

    private fun unregister(v: View) {
        // As with logout, this runs in the activity's lifecycleScope.
        requireComponentActivity().lifecycleScope.launch {
            MainFragment7InitSettingUnregister(this@MainFragment7)(this)
        }
    }

    private fun showContactDialog(v: View) {
        UIHelper.showEmailContact(requireComponentActivity())
    }

    /**
     * Suspends until ContinuationCallback resumes the continuation; the bar's current languages
     * are used. Cancelling the caller cancels the wait.
     */
    private suspend fun requestTranslation(source: String): DocumentTranslateRequest? {
        return suspendCancellableCoroutine { continuation ->
            defaultTranslator.synthesize(source, binding.langBar.getFromLang(), binding.langBar.getToLang(), ContinuationCallback(continuation))
        }
    }

    // Members the helper classes reach for, under the names they call.
    internal val mBinding get() = binding
    internal val mChatAdapter get() = chatAdapter
    internal fun sendResult(content: String, fromLang: String, toLang: String, parentId: Long, state: Int) =
        saveTranslate(content, fromLang, toLang, parentId, state, type = 0)
    internal fun saveTranslation(content: String, fromLang: String, toLang: String, parentId: Long?, state: Int, id: Long, type: Int) =
        saveTranslate(content, fromLang, toLang, parentId, state, id, type)
    /**
     * The stored record's parentId, or 0 when the record or its parent is missing, becomes the
     * parent, and the record itself is rewritten at id.
     */
    internal fun translateDocument(uri: Uri, docBean: DocBean, id: Long) =
        translateDoc(uri, docBean, AppDatabase.getDatabase().getTranslate7Dao().getById(id)?.parentId ?: 0L, id)
    internal fun saveDocument(translation: DocTranslation) = MainFragment7SaveDoc(this, translation)()

    /**
     * Lets helper classes reach private state and saveTranslate through a fragment reference.
     */
    companion object {
        fun activityOf(fragment: MainFragment7) = fragment.requireActivity()
        fun bindingOf(fragment: MainFragment7) = fragment.binding
        suspend fun requestTranslationFor(fragment: MainFragment7, path: String) = fragment.requestTranslation(path)
        fun sendImageTranslation(fragment: MainFragment7, content: String, fromLang: String, toLang: String, parentId: Long?, state: Int, id: Long, type: Int) =
            fragment.saveTranslate(content, fromLang, toLang, parentId, state, id, type)
        fun sendImages(fragment: MainFragment7, list: ArrayList<String>, from: String) =
            fragment.lifecycleScope.launch(Dispatchers.Main) { fragment.preparePictureTranslate(list, from) }
    }

    private fun scrollToEnd() {
        lifecycleScope.launch(Dispatchers.Main) {
            // The short delay gives the recycler a chance to lay out new rows before the jump.
            delay(50)
            binding.mainChat.chatBoxRecycler.scrollToPosition(concatAdapter.itemCount - 1)
        }
    }

    internal fun saveImages(list: ArrayList<DocumentTranslateRequest>) {
        // Saving runs only when the context resolves to a FragmentActivity and the write-storage
        // permission callback fires.
        val activity = findFragmentActivity(getContext())
        if (null != activity) {
            ensureWriteStoragePermission(activity) {
                SaveImagesAction(activity, list)()
            }
        }
    }

    internal fun showImageExport(data: ArrayList<DocumentTranslateRequest>) {
        FunReportSdk.getInstance().reportEvent("cam_result_export")
        // The dialog is attached to the current top activity rather than to this fragment's own
        // activity.
        val activity = ActivityUtils.getTopActivity()
        ShareDialog2(activity, data).show()
    }

}

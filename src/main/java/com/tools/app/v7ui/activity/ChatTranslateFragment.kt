/*
 * Runs a two-speaker voice translation screen that shows the conversation either as one left/right
 * list or as a pair of top/bottom lists, and rebuilds its view binding when the user switches
 * between them. The language pickers update fromLang/toLang and their labels. Touches on the mic
 * views drive a VoiceRecordDialog, whose callback passes the recorded file and its length to
 * translateAudio. translateAudio saves a pending Translate7 record, streams the audio to
 * defaultTranslator, and on a result adds a Chat entry to the lists and saves a finished record.
 * History is loaded from the chat DAO during setup, and the first result clears the lists while
 * pendingRefresh is still set.
 */
package com.tools.app.v7ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.binding.ChatLayoutBinding
import app.binding.ChatLeftRightBinding
import app.model.VoiceBean
import com.bxg.goldtrans.k1.R
import com.`fun`.report.sdk.FunReportSdk
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.tools.app.base.BaseActivity
import com.tools.app.base.BaseFragment
import com.tools.app.common.FileTypes
import com.tools.app.common.defaultTimeout
import com.tools.app.common.getLanguageDisplayName
import com.tools.app.common.incrementCounter
import com.tools.app.common.requireVip
import com.tools.app.db.AppDatabase
import com.tools.app.db.Chat
import com.tools.app.db.Translate7
import com.tools.app.request.SpeechTranslateResult
import com.tools.app.request.SynthesisListener
import com.tools.app.ui.dialog.LangChooseDialog
import com.tools.app.v7ui.adapter.ChatAdapter2
import com.tools.app.v7ui.adapter.TalkMode
import com.tools.app.v7ui.dialog.VoiceRecordDialog
import kotlin.math.abs
import com.tools.app.request.defaultTranslator
import com.tools.app.common.showToastById
import com.tools.app.common.GSON

class ChatTranslateFragment : BaseFragment(), View.OnTouchListener {
    /**
     * Decides which binding onCreateView and toggleLayout inflate and which adapters loadHistory
     * and onSynthesis update; it starts false, so the first view is the left/right layout.
     */
    private var isTopBottomMode = false

    /**
     * Holds either a ChatLayoutBinding or a ChatLeftRightBinding. setupView and onSynthesis branch
     * on its type, so it must always be replaced together with isTopBottomMode.
     */
    private var binding: ViewBinding? = null

    /**
     * onTouch sets this to 0 for the en_mic view and to 1 for any other view. translateCallback
     * reads it to choose the direction and stores it as the Chat direction. The starting value -1
     * takes the same branch as 1.
     */
    private var targetLangIndex = -1

    /**
     * Main list adapter; toggleLayout replaces it with a new instance, so other code must not keep
     * its own reference.
     */
    private lateinit var mAdapter: ChatAdapter2

    /**
     * While true, setupView reloads history and the next translation result makes clearHistory
     * empty the lists and reset it to false; loadHistory sets it true again.
     */
    private var pendingRefresh = true

    /**
     * Created lazily once and kept across layout toggles, unlike mAdapter; it is only attached to
     * a RecyclerView in the top/bottom layout.
     */
    private val mTopAdapter by lazy {
        ChatAdapter2(
            requireComponentActivity(),
            talkMode = TalkMode.TOP_BOTTOM,
            swapSides = true
        )
    }

    /**
     * Language codes sent to the translator; translateCallback uses them as source and target in
     * either order, depending on targetLangIndex.
     */
    private var fromLang: String = "en"//英语
    private var toLang: String = "zh"//简体中文

    /**
     * Display labels copied into every Translate7 record by saveTranslate; the language pickers
     * refresh them from the button text.
     */
    private var fromLangStr = "英文"
    private var toLangStr = "中文（简体）"

    private lateinit var vibrator: android.os.Vibrator

    /**
     * Y position at ACTION_DOWN, used in ACTION_MOVE to measure vertical drag; ACTION_UP resets it
     * to 0.
     */
    private var touchStartY = 0f

    /**
     * Created in onViewCreated and stopped in onDestroy; toggleLayout does not recreate it, so one
     * dialog serves both layouts.
     */
    private lateinit var talkDialog: VoiceRecordDialog

    /**
     * Called by VoiceRecordDialog with the recording length and file path. Example: with fromLang
     * en, toLang zh and targetLangIndex 0, it translates en to zh; with index 1 it translates zh
     * to en.
     */
    private val translateCallback = { length: Long, inputText: String ->
        if (targetLangIndex == 0) {
            translateAudio(fromLang, toLang, inputText, targetLangIndex, length)
        } else {
            translateAudio(toLang, fromLang, inputText, targetLangIndex, length)
        }
    }

    private fun onChatLeftClick(view: View) {
        FunReportSdk.getInstance().reportEvent("chat_left_btn")

        // The dialog is shown from inside the requireVip callback, and the isVip value is not
        // checked here.
        requireVip(requireComponentActivity(), "chat") { isVip ->
            talkDialog.setWaveColor(0)
            talkDialog.show()
        }
    }

    private fun onRightBtnClick(view: View) {
        FunReportSdk.getInstance().reportEvent("chat_right_btn")
        requireVip(requireComponentActivity(), "chat") { isVip ->
            talkDialog.setWaveColor(3)
            talkDialog.show()
        }
    }

    private fun onTopRefresh(
        binding: ChatLayoutBinding,
        it: RefreshLayout
    ) {
        // Ends the pull gesture at once so the refresh header does not stay open; no data is
        // reloaded.
        binding.refreshLayout.finishRefresh()
    }

    private fun onToggleLayoutClick(view: View) {
        toggleLayout()
    }

    private fun onRefreshLeftRight(it: RefreshLayout) {
    }

    /**
     * Offers every language except the current right-side one and passes the pair reversed, so
     * that language shows as "from". The chosen code becomes toLang, and its display name is
     * written to the button and cached in toLangStr.
     */
    private fun pickRightLang(binding: ChatLeftRightBinding, view: View) {
        FunReportSdk.getInstance().reportEvent("chat_lang_change")
        LangChooseDialog(
            context = requireComponentActivity(),
            fromLang = toLang,
            toLang = fromLang,
            languageList = FileTypes.pendingItems.filter { it.code != toLang }.toMutableList(),
        ) { from, _ ->
            toLang = from
            binding.zh.text =
                getLanguageDisplayName(toLang)
            toLangStr = binding.zh.text.toString()
        }.setLangBarVisible(false)
            .setCommonEnabled(false)
            .setFromMode(true)
            .show()
    }

    /**
     * Mirrors pickRightLang for the left side, excluding fromLang and updating fromLang and
     * fromLangStr.
     */
    private fun pickLeftLang(binding: ChatLeftRightBinding, view: View) {
        FunReportSdk.getInstance().reportEvent("chat_lang_change")
        LangChooseDialog(
            context = requireComponentActivity(),
            fromLang = fromLang,
            toLang = toLang,
            languageList = FileTypes.pendingItems.filter { it.code != fromLang }.toMutableList(),
        ) { from, _ ->
            fromLang = from
            binding.en.text = getLanguageDisplayName(fromLang)
            fromLangStr = binding.en.text.toString()
        }.setLangBarVisible(false)
            .setCommonEnabled(false)
            .setFromMode(true)
            .show()
    }

    /**
     * Same flow as pickRightLang, but it writes to zhButton in the top/bottom layout.
     */
    private fun pickRightLangTopBottom(binding: ChatLayoutBinding, view: View) {
        FunReportSdk.getInstance().reportEvent("chat_lang_change")
        LangChooseDialog(
            context = requireComponentActivity(),
            fromLang = toLang,
            toLang = fromLang,
            languageList = FileTypes.pendingItems.filter { it.code != toLang }.toMutableList(),
        ) { from, _ ->
            toLang = from
            binding.zhButton.text =
                getLanguageDisplayName(toLang)
            toLangStr = binding.zhButton.text.toString()
        }.setLangBarVisible(false)
            .setCommonEnabled(false)
            .setFromMode(true)
            .show()
    }

    /**
     * Same flow as pickLeftLang, but it writes to enButton in the top/bottom layout.
     */
    private fun pickLeftLangTopBottom(binding: ChatLayoutBinding, view: View) {
        FunReportSdk.getInstance().reportEvent("chat_lang_change")
        LangChooseDialog(
            context = requireComponentActivity(),
            fromLang = fromLang,
            toLang = toLang,
            languageList = FileTypes.pendingItems.filter { it.code != fromLang }.toMutableList(),
        ) { from, _ ->
            fromLang = from
            binding.enButton.text = getLanguageDisplayName(fromLang)
            fromLangStr = binding.enButton.text.toString()
        }.setLangBarVisible(false)
            .setCommonEnabled(false)
            .setFromMode(true)
            .show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent; the root returned here later serves as the container that
        // toggleLayout fills.
        val currentBinding: ViewBinding = if (isTopBottomMode) {
            (ChatLayoutBinding.inflate(
                LayoutInflater.from(requireContext())
            ))
        } else {
            (ChatLeftRightBinding.inflate(
                LayoutInflater.from(requireContext())
            ))
        }
        binding = currentBinding
        return currentBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        talkDialog.stopListening()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is captured once here, so it always reads the current targetLangIndex and
        // language fields at call time.
        talkDialog = VoiceRecordDialog(
            requireComponentActivity(), translateCallback
        )
        // Used only for the short vibration when ACTION_DOWN starts a recording.
        vibrator =
            context?.getSystemService(Context.VIBRATOR_SERVICE) as android.os.Vibrator

        // Must exist before setupView, which attaches it; it starts in LEFT_RIGHT mode to match
        // the initial isTopBottomMode.
        mAdapter = ChatAdapter2(
            requireComponentActivity(),
            talkMode = TalkMode.LEFT_RIGHT,
            swapSides = false
        )
        setupView()
    }

    private fun setupView() {
        val currentBinding = binding
        // Both branches register this fragment as the touch listener on their two mic views, so
        // onTouch tells the speakers apart only by view id.
        when (currentBinding) {
            is ChatLayoutBinding -> {
                currentBinding.refreshLayout.setOnRefreshListener { onTopRefresh(currentBinding, it) }
                currentBinding.recyclerView.layoutManager =
                    LinearLayoutManager(requireComponentActivity())
                currentBinding.recyclerView.adapter = mAdapter
                currentBinding.recyclerViewTop.layoutManager =
                    LinearLayoutManager(requireComponentActivity())
                currentBinding.recyclerViewTop.adapter = mTopAdapter
                currentBinding.switchStateIcon.setOnClickListener { onToggleLayoutClick(it) }
                currentBinding.leftIcon.setOnClickListener { onCloseTopBottom(it) }
                currentBinding.zhButton.setOnClickListener { pickRightLangTopBottom(currentBinding, it) }
                currentBinding.zhButton.text = getLanguageDisplayName(toLang)
                currentBinding.enButton.setOnClickListener { pickLeftLangTopBottom(currentBinding, it) }
                currentBinding.enButton.text =
                    getLanguageDisplayName(fromLang)
                currentBinding.enMicLayout.setOnTouchListener(this)
                currentBinding.zhMicLayout.setOnTouchListener(this)
            }

            is ChatLeftRightBinding -> {
                currentBinding.refreshLayout.setOnRefreshListener { onRefreshLeftRight(it) }
                currentBinding.recyclerView.layoutManager =
                    LinearLayoutManager(requireComponentActivity())
                currentBinding.recyclerView.adapter = mAdapter
                currentBinding.ivSwitchState.setOnClickListener { onToggleLayoutClickLeftRight(it) }
                currentBinding.zhMic.setOnClickListener { onChatLeftClick(it) }
                currentBinding.enMic.setOnClickListener { onRightBtnClick(it) }
                currentBinding.leftIcon.setOnClickListener { onCloseLeftRight(it) }
                currentBinding.zh.text = getLanguageDisplayName(toLang)
                currentBinding.zh.setOnClickListener { pickRightLang(currentBinding, it) }
                currentBinding.en.text = getLanguageDisplayName(fromLang)
                currentBinding.en.setOnClickListener { pickLeftLang(currentBinding, it) }
                currentBinding.enMic.setOnTouchListener(this)
                currentBinding.zhMic.setOnTouchListener(this)
            }
        }
        // History is reloaded on every setupView call while pendingRefresh is true, including the
        // calls made by toggleLayout.
        if (pendingRefresh) {
            loadHistory()
        }
    }

    private fun loadHistory() {
        // Demo records are inserted before the query, so they are part of the list that is read
        // back.
        AppDatabase.insertDemoRecords()
        // 查询本地数据库获取聊天记录
        val allMessages = AppDatabase.getDatabase().getChatDao().listDefault()

        // The top adapter is only filled in top/bottom mode; in left/right mode it keeps whatever
        // it held before.
        if (isTopBottomMode) {
            mAdapter.replaceMessages(allMessages)
            mTopAdapter.replaceMessages(allMessages)
        } else {
            mAdapter.replaceMessages(allMessages)
        }
        pendingRefresh = true
    }

    /**
     * Order matters: mTopAdapter takes mAdapter's messages before mAdapter is replaced, and the
     * new mAdapter then copies from mTopAdapter. Outside top/bottom mode, mTopAdapter is not
     * refreshed first, so its existing list is carried over. setupView may then reload history
     * over the carried list.
     */
    private fun toggleLayout() {
        isTopBottomMode = !isTopBottomMode
        if (isTopBottomMode) {
            mTopAdapter.replaceMessages(mAdapter.getMessages())
        }
        mAdapter =
            ChatAdapter2(
                requireComponentActivity(),
                if (isTopBottomMode) TalkMode.TOP_BOTTOM else TalkMode.LEFT_RIGHT,
                false
            )
        mAdapter.replaceMessages(mTopAdapter.getMessages())
        binding = if (isTopBottomMode) {
            (ChatLayoutBinding.inflate(LayoutInflater.from(requireContext())))
        } else {
            (ChatLeftRightBinding.inflate(LayoutInflater.from(requireContext())))
        }
        // The view returned by onCreateView stays the container: its children are removed and the
        // new binding root is added inside it at full size.
        val parent = requireView() as ViewGroup
        parent.removeAllViews()
        parent.addView(
            binding!!.root,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        setupView()
    }

    private fun onCloseTopBottom(it: View) {
        this@ChatTranslateFragment.activity?.finish()
    }

    private fun onToggleLayoutClickLeftRight(view: View) {
        toggleLayout()
    }

    private fun onCloseLeftRight(view: View) {
        this@ChatTranslateFragment.activity?.finish()
    }

    /**
     * Every event is handled inside the requireVip callback, and the method returns true for all
     * events, so the whole gesture keeps arriving here.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        requireVip(requireComponentActivity(), "chat") { isVip ->
            val isTopMode = isTopBottomMode
            val id = v?.id
            val isEnMic = id == R.id.en_mic

            // The dialog is rotated 180 degrees only for en_mic in top/bottom mode; every other
            // case shows it upright.
            if (isTopMode && isEnMic) {
                talkDialog.setRotationOnShow(180f)
            } else {
                talkDialog.setRotationOnShow(0f)
            }

            targetLangIndex = if (isEnMic) 0 else 1

            if (isEnMic) {
                talkDialog.setWaveColor(3)
            } else {
                talkDialog.setWaveColor(0)
            }
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Recording starts only when the activity reports audio permission; later
                    // MOVE, UP and CANCEL events still reach the dialog either way.
                    if ((requireComponentActivity() as BaseActivity).hasRecordAudioPermission()) {
                        touchStartY = event!!.y
                        vibrator.vibrate(100)
                        // 启动说话
                        talkDialog.show()
                        talkDialog.toggleRecording()
                    }
                }

                MotionEvent.ACTION_MOVE -> {
                    // The vertical drag distance is compared with defaultTimeout. Past it the
                    // dialog shows its cancel state; otherwise it shows the recording state with
                    // the same value passed to setWaveColor above.
                    if (abs(touchStartY - event!!.y) > defaultTimeout) {
                        talkDialog.showCancelState()
                    } else {
                        if (isEnMic) {
                            talkDialog.showRecordingState(3)
                        } else {
                            talkDialog.showRecordingState(0)
                        }
                    }
                }

                // UP and CANCEL both finish the recording and dismiss the dialog; only UP resets
                // touchStartY.
                MotionEvent.ACTION_UP -> {
                    talkDialog.finishRecording()
                    talkDialog.dismiss()
                    touchStartY = 0f
                }

                MotionEvent.ACTION_CANCEL -> {
                    talkDialog.finishRecording()
                    talkDialog.dismiss()
                }
            }
        }
        return true
    }

    /**
     * sequence is the targetLangIndex that becomes Chat.direction, and pcmFile is both stored in
     * the VoiceBean and streamed to the translator.
     */
    private fun translateAudio(
        sourceLang: String,
        targetLang: String,
        pcmFile: String,
        sequence: Int,
        length: Long
    ) {
        (requireComponentActivity() as BaseActivity).showLoading(getString(R.string.translate_ing))
        val voiceBean = VoiceBean(
            pcmFile, length
        )
        val json = GSON.toJson(voiceBean)
        // The id returned by the first save becomes the parentId of the follow-up record and the
        // talkSourceId of the VoiceBean.
        val id = saveTranslate(
            json, sourceLang, targetLang, null, 0, type = 7
        )
        defaultTranslator.synthesizeStream(
            pcmFile,
            sourceLang,
            targetLang,
            object :
                SynthesisListener {
                // A toast is shown and status 2 is set. A second record linked by parentId is
                // saved, and the first record's source is then rewritten with the updated JSON.
                override fun onFinish() {
                    showToastById(R.string.audio_translate_fail)
                    (requireComponentActivity() as BaseActivity).hideLoading()
                    voiceBean.status = 2
                    voiceBean.talkSourceId = id
                    saveTranslate(
                        GSON.toJson(voiceBean), sourceLang, targetLang, id, 1, type = 7
                    )
                    val find =
                        AppDatabase.getDatabase().getTranslate7Dao().getById(id)
                    find?.let {
                        it.source = GSON.toJson(voiceBean)
                        AppDatabase.getDatabase().getTranslate7Dao().update(it)
                    }
                }


                // A Chat entry is built with the language codes stored in content and sessionId,
                // and status is set to 1. A linked second record is saved, the first record is
                // updated, and the entry is appended and scrolled into view.
                override fun onSynthesis(result: SpeechTranslateResult) {
                    clearHistory()
                    (requireComponentActivity() as BaseActivity).hideLoading()
                    val chatHistory = Chat()
                    // Chat ids come from the "CHAT" counter rather than from the database.
                    chatHistory.id = incrementCounter("CHAT")
                    chatHistory.content = sourceLang
                    chatHistory.sessionId = targetLang
                    chatHistory.source = result.source
                    chatHistory.target = result.target
                    chatHistory.extra = result.targetTTSPath.orEmpty()
                    chatHistory.direction = sequence
                    chatHistory.createTime = System.currentTimeMillis()
                    voiceBean.result = result
                    voiceBean.talkSourceId = id.toLong()
                    voiceBean.status = 1

                    saveTranslate(
                        GSON.toJson(voiceBean), sourceLang, targetLang, id,
                        1,
                        type = 7
                    )
                    val find =
                        AppDatabase.getDatabase().getTranslate7Dao().getById(id)
                    find?.let {
                        it.source = GSON.toJson(voiceBean)
                        AppDatabase.getDatabase().getTranslate7Dao().update(it)
                    }
                    mAdapter.appendMessages(listOf(chatHistory))
                    // The top list gets the entry only in top/bottom mode, and the scroll step
                    // casts binding according to the same flag.
                    if (isTopBottomMode) {
                        mTopAdapter.appendMessages(listOf(chatHistory))
                    }
                    // 滚动到最新消息
                    if (isTopBottomMode) {
                        (binding as ChatLayoutBinding).recyclerView.scrollToPosition(mAdapter.itemCount - 1)
                        (binding as ChatLayoutBinding).recyclerViewTop.scrollToPosition(mTopAdapter.itemCount - 1)
                    } else {
                        (binding as ChatLeftRightBinding).recyclerView.scrollToPosition(mAdapter.itemCount - 1)
                    }

                }

            })
    }

    // 清空消息列表
    private fun clearHistory() {
        // Runs its body only on the first result after a history load: it empties both adapters'
        // lists in place and notifies them.
        if (pendingRefresh) {
            // 列表清空
            mAdapter.getMessages().clear()
            mTopAdapter.getMessages().clear()
            pendingRefresh = false
            mAdapter.notifyDataSetChanged()
            mTopAdapter.notifyDataSetChanged()
        }
    }

    /**
     * When id is above 0, the existing record is loaded and overwritten; otherwise a new
     * Translate7 is built. Every call in this file leaves id at 0, and the value returned by
     * upsert is passed back to the caller.
     */
    private fun saveTranslate(
        voiceBean: String,
        sourceLang: String,
        targetLang: String,
        parentId: Long?,
        man: Int,
        id: Long = 0L,
        type: Int
    ): Long {
        val find =
            if (id > 0) AppDatabase.getDatabase().getTranslate7Dao().getById(
                id
            ) else null
        val talk = find ?: Translate7()
        talk.id = id
        talk.type = type
        talk.fromLang = sourceLang
        talk.toLang = targetLang
        talk.source = voiceBean
        talk.man = man
        talk.fromLangStr = fromLangStr
        talk.toLangStr = toLangStr
        talk.parentId = parentId
        val insert = AppDatabase.getDatabase().getTranslate7Dao().upsert(talk)
        return insert
    }
}

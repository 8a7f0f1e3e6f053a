/*
 * Chat translation screen: the left microphone records Chinese and the right one records a chosen
 * language, and each result is translated toward the other side and appended to the list. New
 * entries live only in the adapter until onPause writes those whose id is not yet stored.
 * Pull-to-refresh pages older stored entries in above the list, and the delete button wipes both
 * the list and the table before reloading through loadMessages. languageCode is shared by both
 * mics and the language button, so a change applies to the next recording in either direction.
 */
package com.tools.app.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bxg.goldtrans.k1.R
import com.`fun`.report.sdk.FunReportSdk
import com.tools.app.base.BaseActivity
import com.tools.app.base.BaseFragment
import com.tools.app.common.FileTypes
import com.tools.app.common.extraKey
import com.tools.app.common.getLanguageDisplayName
import com.tools.app.common.incrementCounter
import com.tools.app.common.requireVip
import com.tools.app.db.AppDatabase
import com.tools.app.db.Chat
import com.tools.app.request.SynthesisListener as SpeechTranslateListener
import com.tools.app.request.SpeechTranslateResult
import com.tools.app.request.defaultTranslator
import com.tools.app.ui.adapter.ChatAdapter
import com.tools.app.ui.dialog.LangChooseDialog
import com.tools.app.ui.dialog.VoiceInputDialog
import app.binding.ChatFragmentBinding
import com.tools.app.v7ui.dialog.MessageDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.tools.app.common.showToastById

class ChatTranslateFragment : BaseFragment() {

    companion object {
        /**
         * Packs the back-button flag into the arguments under extraKey; onCreate reads it back and
         * falls back to true when the arguments or the key are absent.
         */
        fun newInstance(showBackButton: Boolean): ChatTranslateFragment {
            val args = Bundle()
            args.putBoolean(extraKey, showBackButton)
            val fragment = ChatTranslateFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var showBackButton = false
    private var languageCode = "en" // 这里保存的要求翻译成的语种，比如这里的"英语"，当然对应存的就是英语的稍微 en
    private var lastItemCount = 0

    // 通过绑定类的静态方法 "inflate" 反射创建视图绑定
    internal val binding: ChatFragmentBinding by lazy {
        // Built via the binding's static method "inflate" with a LayoutInflater. Being lazy, the same
        // binding and root view are returned by every onCreateView call.
        ChatFragmentBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ChatFragmentBinding
    }
    /**
     * Lazy, so the activity is first requested when onViewCreated sets up the list rather than at
     * construction; the same adapter is shared by paging, saving, clearing and the translation
     * callbacks.
     */
    private val chatAdapter by lazy {
        ChatAdapter(requireComponentActivity())
    }

    // 设置窗口透明度
    internal fun setWindowAlpha(alpha: Float) {
        // The attributes object is assigned back to the window so the new alpha takes effect;
        // RightGuideShow dims to 0.7 while its popup is open and restores 1.0 on dismiss.
        val attributes = requireComponentActivity().window.attributes
        attributes.alpha = alpha
        requireComponentActivity().window.attributes = attributes
    }

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        showBackButton = arguments?.getBoolean(extraKey, true) ?: true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.topBar.setBackVisible(showBackButton)
        binding.refreshLayout.setOnRefreshListener {
            // Older records are paged by offset: the offset is the number of shown items already
            // stored, and the result is prepended above them.
            val startAt = chatAdapter.items.count {
                AppDatabase.getDatabase().getChatDao().exists(it.id)
            }
            lastItemCount = startAt
            // Example: with 5 entries shown, of which 3 are stored and 2 exist only in memory, the
            // query starts at offset 3, so the 2 unsaved entries do not shift the paging.
            val items = AppDatabase.getDatabase().getChatDao().listRecent(startAt)
            binding.refreshLayout.finishRefresh()
            chatAdapter.prependItems(items)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireComponentActivity())
        binding.recyclerView.adapter = chatAdapter
        binding.delete.setOnClickListener {
            MessageDialog(requireComponentActivity()).setContent(
                getString(
                    R.string.chat_clear_dialog_tip
                )
            )
                .setButton(getString(R.string.ok)) {
                    // The order is adapter, then table, then loadMessages, so after the wipe the
                    // list shows whatever listDefault returns once insertDemoRecords has run on
                    // the emptied table.
                    chatAdapter.replaceItems(emptyList())
                    binding.recyclerView.scrollToPosition(0)

                    // 清空记录
                    AppDatabase.getDatabase().getChatDao().clear()

                    loadMessages()
                }
                .show()
        }
        binding.zhMic.setOnClickListener {
            FunReportSdk.getInstance().reportEvent("chat_left_btn")
            // The voice dialog opens only if requireVip invokes this block for the "chat" feature.
            requireVip(requireComponentActivity(), "chat") {
                VoiceInputDialog(requireComponentActivity(), "zh") {
                    // 去翻译，翻译完后添加对应的记录到记录中
                    translateAndAdd("zh", languageCode, it)
                }.show()
            }
        }
        binding.enButton.text = getLanguageDisplayName(languageCode)
        binding.enButton.setOnClickListener {
            FunReportSdk.getInstance().reportEvent("chat_lang_change")

            // Chinese is filtered out because the other side of the chat is always Chinese; in
            // from mode only the picked code is used, and the second callback value is ignored.
            LangChooseDialog(
                requireComponentActivity(), languageCode, "zh",
                FileTypes.pendingItems.filter {
                    it.code != "zh"
                }
            ) { from, _ ->
                languageCode = from
                binding.enButton.text = getLanguageDisplayName(languageCode)
            }.setLangBarVisible(false).setCommonEnabled(false).setFromMode(true).show()
        }
        binding.enMic.setOnClickListener {
            FunReportSdk.getInstance().reportEvent("chat_right_btn")

            requireVip(requireComponentActivity(), "chat") {
                VoiceInputDialog(requireComponentActivity(), languageCode) {
                    // 去翻译，翻译完后添加对应的记录到记录中
                    translateAndAdd(languageCode, "zh", it)
                }.show()
            }
        }
        // 加载记录
        loadMessages()
        // The guide is offered only while this setting is false; RightGuideShow sets it to true
        // before showing the popup.
        if (!com.tools.app.common.AppSettings.isChatRightGuideShown) RightGuideShow(this)()
    }

    private fun loadMessages() {
        // insertDemoRecords runs before every listDefault query, both on first load and after a
        // clear.
        AppDatabase.insertDemoRecords()
        val list = AppDatabase.getDatabase().getChatDao().listDefault()
        chatAdapter.replaceItems(list)
    }

    /**
     * form is the source language and sessionId the target, as the callers pass ("zh",
     * languageCode) or (languageCode, "zh"); the loading overlay shown here is hidden in either
     * callback.
     */
    private fun translateAndAdd(form: String, sessionId: String, content: String) {
        (requireComponentActivity() as BaseActivity).showLoading(getString(R.string.translate_ing))
        defaultTranslator.synthesizeStream(
            content,
            form, sessionId,
            object : SpeechTranslateListener {
                // Treated as the failure path: it shows the failure toast and clears the loading
                // overlay.
                override fun onFinish() {
                    showToastById(R.string.audio_translate_fail)
                    (requireComponentActivity() as BaseActivity).hideLoading()
                }

                override fun onSynthesis(result: SpeechTranslateResult) {
                    (requireComponentActivity() as BaseActivity).hideLoading()
                    val chat = Chat()
                    // The id comes from the "CHAT" counter because the row is not inserted here;
                    // both onPause and the refresh offset check these ids with exists.
                    chat.id = incrementCounter("CHAT")
                    chat.content = form
                    chat.sessionId = sessionId
                    chat.source = result.source
                    chat.target = result.target
                    chat.extra = result.targetTTSPath ?: ""
                    // Example: a right-mic record with languageCode "ja" has form "ja" and gets
                    // direction 1, while a left-mic record has form "zh" and gets 0.
                    chat.direction = if (form != "zh") {
                        // 非中文转中文
                        1
                    } else {
                        // 是中文转其它
                        0
                    }
                    chat.createTime = System.currentTimeMillis()
                    chatAdapter.appendItems(listOf(chat))
                    binding.recyclerView.scrollToPosition(chatAdapter.itemCount - 1)
                }
            })
    }

    override fun onPause() {
        super.onPause()
        // Runs on the IO dispatcher because each exists check and the insert touch the database;
        // only ids not yet stored are inserted, so repeated pauses do not write saved entries
        // twice.
        lifecycleScope.launch(Dispatchers.IO) {
            // 保存尚未入库的聊天记录
            val newChatList = arrayListOf<Chat>()
            chatAdapter.items.forEach {
                if (!AppDatabase.getDatabase().getChatDao().exists(it.id)) {
                    newChatList.add(it)
                }
            }
            AppDatabase.getDatabase().getChatDao().insert(*newChatList.toTypedArray())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

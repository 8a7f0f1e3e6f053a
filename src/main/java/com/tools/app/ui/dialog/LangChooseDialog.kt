/*
 * Shows a bottom-sheet dialog for picking a source and a target language from a grouped,
 * searchable list, and reports each choice through onConfirm. Two tabs switch between editing the
 * source and the target; updateTabs clears the search, rebuilds displayedLanguages and scrolls to
 * the current choice. The adapter, the section headers, the side index and the search watcher all
 * read displayedLanguages, so each reassignment is followed by notifyDataSetChanged. Rows that
 * support offline use can start or cancel a package download, and a polling job redraws the
 * visible progress bars every 150 ms.
 */
package com.tools.app.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.DialogChooseLangBinding
import app.binding.LangChooseItemBinding
import com.bxg.goldtrans.k1.R
import com.tools.app.App
import com.tools.app.base.BaseDialog
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.AppSettings
import com.tools.app.request.ProgressTask
import com.tools.app.common.getLanguageDisplayName
import com.tools.app.common.getScreenHeight
import com.tools.app.db.Language
import com.tools.app.request.ApiTranslator
import com.tools.app.request.defaultTranslator
import com.tools.app.ui.view.SectionDecoration
import com.tools.app.ui.view.SideIndexBar
import com.tools.app.utils.LogUtils
import java.lang.ref.WeakReference
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import com.tools.app.common.isFastClickAgain

/**
 * languageList is the full set of rows; fromLang and toLang are copied into mutable properties,
 * which clicks and the swap button then change.
 */
class LangChooseDialog(
    context: Context,
    fromLang: String, // 源语言代码
    toLang: String,   // 目标语言代码
    private var languageList: List<Language>,
    private val onConfirm: (String, String) -> Unit,
) : BaseDialog(context) {

    private val binding = DialogChooseLangBinding.inflate(LayoutInflater.from(context))

    /**
     * Every adapter position, header check and side-index lookup indexes into this list, so it
     * must be replaced only together with a notifyDataSetChanged call.
     */
    private var displayedLanguages: List<Language> = listOf()

    /**
     * Unfiltered rows for the current tab. Search filters this copy rather than
     * displayedLanguages, so typing one more character never narrows an already-narrowed list.
     */
    private val searchSource: MutableList<Language> = mutableListOf<Language>()

    // 来源 or 目标语言选择模式
    private var fromLang = fromLang
    private var toLang = toLang
    /**
     * When true, row clicks set fromLang, and rebuildList may add the auto-detect row.
     */
    private var fromMode = true
    /**
     * Only decides whether Language.autoDetect is put at the top of the source list.
     */
    private var commonEnabled = true
    /**
     * Read during binding, so changing it shows up only on rows bound afterwards.
     */
    private var offlineEnabled = false

    /**
     * Holds at most one polling job; startProgressUpdates cancels the old one before launching
     * another.
     */
    private var progressJob: Job? = null

    /**
     * Nullable because it is assigned later in init, after the listeners that call it through ?.
     * have been created.
     */
    private var adapter: RecyclerView.Adapter<*>? = null

    private val layoutManager = LinearLayoutManager(context)

    init {
        setContentView(binding.root)

        binding.close.setOnClickListener {
            this.dismiss()
        }

        binding.fromLang.text = getLanguageDisplayName(fromLang)
        binding.toLang.text = getLanguageDisplayName(toLang)

        binding.fromLang.setOnClickListener {
            fromMode = true
            updateTabs()
        }

        binding.toLang.setOnClickListener {
            fromMode = false
            updateTabs()
        }

        // Swapping reports the new pair at once but leaves the dialog open; notifyDataSetChanged
        // only refreshes the highlight, and the row set stays the same until the next rebuild.
        // Example: from "auto", to "zh" becomes from "zh", to "en".
        binding.exchange.setOnClickListener {
            val temp = this.toLang
            this.toLang = this.fromLang
            this.fromLang = temp
            // After a swap, "auto" can end up as the target, which is not a valid target, so it is
            // replaced with "zh", or with "en" when the new source is "zh".
            if (this.toLang == "auto") this.toLang = if (this.fromLang == "zh") "en" else "zh"
            binding.fromLang.text = getLanguageDisplayName(this.fromLang)
            binding.toLang.text = getLanguageDisplayName(this.toLang)
            adapter?.notifyDataSetChanged()
            onConfirm(this.fromLang, this.toLang)
        }

        adapter = object : RecyclerView.Adapter<BaseViewHolderWithBinding<LangChooseItemBinding>>() {


            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): BaseViewHolderWithBinding<LangChooseItemBinding> {
                val holder = BaseViewHolderWithBinding(
                    LangChooseItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
                // The listener is set once per holder, so the position is read at click time. A
                // value of -1 means the holder no longer maps to a row, and the click is ignored.
                // A valid click changes only the code of the active tab, reports both codes and
                // closes the dialog.
                holder.itemView.setOnClickListener {
                    val position = holder.bindingAdapterPosition
                    if (position != -1) {
                        if (fromMode) {
                            this@LangChooseDialog.fromLang = displayedLanguages[position].code
                        } else {
                            this@LangChooseDialog.toLang = displayedLanguages[position].code
                        }
                        onConfirm(this@LangChooseDialog.fromLang, this@LangChooseDialog.toLang)
                        this@LangChooseDialog.dismiss()
                    }

                }
                return holder
            }

            override fun getItemCount(): Int {
                return displayedLanguages.size
            }

            override fun onBindViewHolder(
                holder: BaseViewHolderWithBinding<LangChooseItemBinding>,
                position: Int
            ) {
                val binding = holder.binding
                val item = displayedLanguages[position]
                // chineseName is both the visible label and the text that search matches against.
                binding.name.text = item.chineseName

                if (item.offlineSupport && offlineEnabled) {
                    binding.offlineIcon.visibility = View.VISIBLE
                    // 检查是否已安装
                    val isInstalled = AppSettings.isOfflineInstalled(item.code)
                    // Installed rows clear their click listener because views are recycled, and a
                    // download listener left over from another row would otherwise still fire.
                    if (isInstalled) {
                        binding.offlineIcon.setOnClickListener(null)
                        binding.offlineIcon.setImageResource(R.drawable.complete3)
                        binding.downloadProgress.visibility = View.GONE
                    } else {
                        // The same tap toggles: if ApiTranslator reports the language as
                        // downloading, the download is cancelled; otherwise a new task is created
                        // and passed to authenticate.
                        binding.offlineIcon.setOnClickListener {
                            // 防止快速多次点击
                            if (it.isFastClickAgain(1000L)) return@setOnClickListener

                            val translator = ApiTranslator
                            if (translator.isLanguageDownloaded(item.code)) {
                                translator.cancelOfflineDownload(item.code)
                                binding.offlineIcon.setImageResource(R.drawable.download)
                                binding.downloadProgress.visibility = View.GONE
                            } else {
                                // The task's callback is a WeakProgressAction, so it reaches the
                                // dialog only while the dialog is still referenced elsewhere.
                                defaultTranslator.authenticate(
                                    item.code,
                                    translator.createTranslateTask(
                                        item.code,
                                        WeakProgressAction(this@LangChooseDialog)
                                    )
                                )

                                // 显示停止下载按钮和进度条
                                binding.offlineIcon.setImageResource(R.drawable.download_stop)
                                binding.downloadProgress.visibility = View.VISIBLE
                            }
                        }

                        // Sets the starting icon for a recycled row from the same check the tap
                        // handler uses, so the icon matches the current download state.
                        if (ApiTranslator.isLanguageDownloaded(item.code)) {
                            // 正在下载，显示停止按钮和进度条
                            binding.offlineIcon.setImageResource(R.drawable.download_stop)
                            binding.downloadProgress.visibility = View.VISIBLE
                        } else {

                            // 显示下载按钮
                            binding.offlineIcon.setImageResource(R.drawable.download)
                            binding.downloadProgress.visibility = View.GONE
                        }
                    }
                } else {
                    // Both views are hidden explicitly, because a recycled view may still show the
                    // icon or progress bar from an offline row.
                    binding.offlineIcon.visibility = View.GONE
                    binding.downloadProgress.visibility = View.GONE
                }

                // A row is highlighted when its code equals the code of the active tab, so one
                // list can serve both tabs.
                holder.itemView.isSelected = (if (fromMode) {
                    item.code == this@LangChooseDialog.fromLang
                } else {
                    item.code == this@LangChooseDialog.toLang
                })
            }
        }
        binding.recyclerView.setLayoutManager(layoutManager)

        // A header is drawn wherever a row's group differs from the previous row's group. For
        // groups [common, common, A, A, B], headers fall at positions 0, 2 and 4. Positions
        // outside the list get no header.
        val sectionDecoration = SectionDecoration(object : SectionDecoration.SectionCallback {
            override fun isGroupHeader(position: Int): Boolean {
                if (position == 0) {
                    return true // 第一个 item 永远显示
                }
                val value = displayedLanguages.getOrNull(position)?.group ?: return false
                val prev = displayedLanguages.getOrNull(position - 1)?.group ?: return false
                return value != prev


            }

            override fun getGroupTitle(position: Int): String {
                val group = displayedLanguages.getOrNull(position)?.group ?: ""
                // The common group gets a fixed label, other groups show their raw group string,
                // and a missing row gives an empty title.
                return if (group == Language.commonGroup) "常用语言" else group
            }

        })

        binding.recyclerView.addItemDecoration(sectionDecoration)
        binding.recyclerView.setAdapter(adapter)


        binding.side.setHintView(binding.select)
        binding.side.setListener(object : SideIndexBar.IndexChangeListener {
            override fun onIndexSelected(value: String?, position: Int) {
                LogUtils.logDebug("side select $value")
                // The common group always jumps to the top; any other group jumps to its first
                // row, and a group with no rows leaves the scroll where it is.
                if (value == Language.commonGroup) {
                    layoutManager.scrollToPositionWithOffset(0, 0)
                } else {
                    val entry = displayedLanguages.firstOrNull {
                        it.group == value
                    }

                    entry?.let {
                        // The scroll target is the position of the group's first row in the
                        // displayed list.
                        val index = displayedLanguages.indexOfFirst { lang -> lang.group == value }
                        layoutManager.scrollToPositionWithOffset(index, 0)
                    }
                }


            }
        })

        // The list is first built here, so fromMode set through setFromMode before show decides
        // which tab opens.
        setOnShowListener {
            updateTabs() // 切换至指定模式（初始为从语言模式）
        }

        // The window fills the width and 85% of the screen height, anchored to the bottom; on a
        // 2000 px tall screen that is 1700 px.
        window?.apply {
            // 允许绘制系统栏背景
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            //设置导航栏颜色
            navigationBarColor = Color.WHITE
            setBackgroundDrawable(ColorDrawable())
            setWindowAnimations(R.style.BottomInAndOutStyle)
            // 自定义其他属性
            getAttributes().apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = (getScreenHeight(App.instance) * 0.85).roundToInt()
                gravity = Gravity.BOTTOM
                window?.setAttributes(this)

            }
        }

    }

    /**
     * Updates only the tab highlight and the mode flag; the list follows at the next updateTabs
     * call, on show or on a tab click.
     */
    fun setFromMode(value: Boolean): LangChooseDialog {
        fromMode = value
        binding.fromLang.isSelected = value
        binding.toLang.isSelected = !fromMode
        return this
    }

    /**
     * The language bar and the plain title replace each other, so exactly one of the two is
     * visible.
     */
    fun setLangBarVisible(value: Boolean): LangChooseDialog {
        binding.langBar.visibility = if (value) View.VISIBLE else View.GONE
        binding.title.visibility = if (value) View.GONE else View.VISIBLE
        return this
    }

    fun setSideIndexVisible(value: Boolean): LangChooseDialog {
        binding.side.visibility = if (value) View.VISIBLE else View.GONE
        return this
    }

    fun setCommonEnabled(value: Boolean): LangChooseDialog {
        commonEnabled = value
        return this
    }

    fun setOfflineEnabled(value: Boolean): LangChooseDialog {
        offlineEnabled = value
        return this
    }


    /**
     * The auto-detect row appears only in source mode with commonEnabled; the target list is
     * always just languageList. With 3 languages, source mode shows 4 rows and target mode shows
     * 3. searchSource is refilled so that search covers the rows of the current tab.
     */
    private fun rebuildList() {
        displayedLanguages =
            if (fromMode) (if (commonEnabled) {
                listOf(Language.autoDetect) + languageList
            } else {
                languageList
            }) else languageList
        adapter?.notifyDataSetChanged()

        searchSource.clear()
        searchSource.addAll(displayedLanguages)
    }

    /**
     * A callable handed to the download task; once the dialog is no longer reachable, invoking it
     * does nothing.
     */
    class WeakProgressAction(dialog: LangChooseDialog) : () -> Unit {
        private val dialogRef = WeakReference(dialog)

        override fun invoke() {
            dialogRef.get()?.startProgressUpdates()
        }
    }

    /**
     * Polls ApiTranslator.getDownloadedPackages. When the list is empty, cancel() marks the
     * coroutine cancelled, so continue re-checks isActive and the loop ends; the final
     * notifyDataSetChanged rebinds the rows to their stored state.
     */
    private fun startProgressUpdates() {

        progressJob?.cancel() // 取消上一次任务（安全管理）

        progressJob = launchJob {
            while (isActive) {
                val tasks = ApiTranslator.getDownloadedPackages()

                if (tasks.isEmpty()) {
                    LogUtils.logDebug("语言包无下载，停止刷新")
                    cancel()
                    adapter?.notifyDataSetChanged()
                    continue
                }

                for (task in tasks) {
                    // 取任务对应的语言代码
                    val language = task.result?.toString() ?: continue

                    // 找到所有匹配该语言代码的索引
                    val targetPositions = displayedLanguages
                        .mapIndexed { index, lang -> index to lang }
                        .filter { (_, lang) -> lang.code == language }
                        .map { (index, _) -> index }

                    // 遍历每个匹配项并更新 UI
                    for (position in targetPositions) {
                        // Only rows that are laid out have a view holder. Off-screen rows return
                        // null here and get their state when they are next bound.
                        val viewHolder =
                            binding.recyclerView.findViewHolderForAdapterPosition(position)
                        val itemBinding =
                            (viewHolder as? BaseViewHolderWithBinding<*>)?.binding as LangChooseItemBinding?

                        if (itemBinding != null) {
                            itemBinding.offlineIcon.setImageResource(R.drawable.download_stop)
                            itemBinding.downloadProgress.visibility = View.VISIBLE
                            // The progress value is scaled by 100 and truncated, so 0.425 becomes
                            // 42.
                            itemBinding.downloadProgress.progress =
                                (task.progress * 100).toInt()
                        }
                    }
                }
                delay(150)
            }
        }
    }

    /**
     * An empty query restores the full list of the current tab through rebuildList. Any other
     * query keeps the searchSource rows whose chineseName contains it as a case-sensitive
     * substring, with duplicates removed by distinct.
     */
    private val searchWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            val query = s?.toString().orEmpty()
            if (query.isEmpty()) {
                rebuildList()
            } else {
                displayedLanguages =
                    searchSource.filter { it.chineseName.contains(query) }.distinct()
                adapter?.notifyDataSetChanged()
            }
        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
        }
    }

    private fun updateTabs() {

        // The watcher is detached while the field is cleared, so setText does not fire
        // afterTextChanged and rebuild the list a second time before the explicit rebuild below.
        binding.searchInput.removeTextChangedListener(searchWatcher)
        binding.searchInput.setText("")
        binding.searchInput.addTextChangedListener(searchWatcher)

        rebuildList()

        if (fromMode) {
            binding.fromLang.isSelected = true
            binding.toLang.isSelected = false
            // The scroll is posted so it runs after the data change has been applied. The index is
            // found through Language equality with an object built from the display name and code.
            binding.recyclerView.post {
                val index = displayedLanguages.indexOf(
                    Language(getLanguageDisplayName(fromLang), fromLang),
                )

                layoutManager.scrollToPosition(index)
            }
        } else {
            binding.fromLang.isSelected = false
            binding.toLang.isSelected = true
            binding.recyclerView.post {
                val index = displayedLanguages.indexOf(
                    Language(getLanguageDisplayName(toLang), toLang)
                )
                layoutManager.scrollToPosition(index)
            }
        }
    }

    /**
     * Resumes polling when a package already exists at start, so progress bars keep moving after
     * the dialog is shown again.
     */
    override fun onStart() {
        super.onStart()
        if (ApiTranslator.hasDownloadedPackage()) {
            startProgressUpdates()
        }
    }
}

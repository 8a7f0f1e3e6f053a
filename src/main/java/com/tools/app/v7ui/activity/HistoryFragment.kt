/*
 * Shows one kind of saved translation history, chosen by historyType, in a grid list and wires
 * each row action to saving, sharing, previewing, copying, downloading or deleting. onViewCreated
 * calls setupRecyclerView, which builds the adapter and grid layout and only then starts
 * loadDatabase. loadDatabase collects a DAO flow and rebuilds the whole list on each emission,
 * adding date header rows (type 8) and a trailing spacer row (type 9). Image entries store their
 * results as JSON in source: one PathResultBean for type 1 and a list of them for type 2.
 */
package com.tools.app.v7ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bxg.goldtrans.k1.R
import com.`fun`.report.sdk.FunReportSdk
import com.google.gson.reflect.TypeToken
import com.tools.app.App
import com.tools.app.audio.AudioHelper
import com.tools.app.audio.AudioPlayer
import com.tools.app.base.BaseFragment
import com.tools.app.common.FileUtils
import com.tools.app.common.GSON
import com.tools.app.common.dpToPx
import com.tools.app.common.ensureWriteStoragePermission
import com.tools.app.db.AppDatabase
import com.tools.app.db.Translate7
import com.tools.app.request.DocumentTranslateRequest
import com.tools.app.v7ui.adapter.ChatHistoryAdapter
import com.tools.app.v7ui.dialog.ShareDialog2
import com.tools.app.v7ui.view.SpaceItemDecoration
import app.binding.FragmentHistoryBinding
import java.io.FileInputStream
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.model.DocBean
import app.model.PathResultBean
import unnamed.FileSaver
import com.tools.app.common.findFragmentActivity
import com.tools.app.common.showToastAsync
import com.tools.app.common.showToastById

class HistoryFragment(private val historyType: HistoryType) : BaseFragment() {
    // 视图绑定：反射调用绑定类的静态方法创建
    private val binding: FragmentHistoryBinding by lazy {
        // Being lazy, the binding is created on first access with the fragment's layoutInflater,
        // and every later access, including later onCreateView calls, returns that same view tree.
        FragmentHistoryBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as FragmentHistoryBinding
    }
    /**
     * Assigned in setupRecyclerView; the span lookup, onEdit and the flow collector all read it,
     * so they must not run before that assignment.
     */
    private lateinit var chatAdapter: ChatHistoryAdapter

    // 日期文案：今天或 yyyy.MM.dd
    private fun formatDate(timestamp: Long): String {
        // Rows from the same calendar day get the same string, and loadDatabase compares these
        // strings to decide when a new header row is needed.
        return if (TimeUtils.isToday(timestamp)) "今天"
        else TimeUtils.date2String(Date(timestamp), "yyyy.MM.dd")
    }

    private fun setupRecyclerView() {
        // 1. 计算列数
        val maxCount = ScreenUtils.getScreenWidth() / dpToPx(148)
        val count = (ScreenUtils.getScreenWidth() - dpToPx(16) * (maxCount + 1)) / dpToPx(148)
        chatAdapter =
            ChatHistoryAdapter(object : ChatHistoryAdapter.OnChatActionListener {

                // Despite the callback name, this collects the rows' result requests and saves
                // their images; type 1 yields one request, type 2 one per bean, and any other type
                // leaves the list empty.
                override fun onDelete(chat: Translate7) {
                    // 保存图片
                    val paths = arrayListOf<DocumentTranslateRequest>()
                    when (chat.type) {
                        1 -> {
                            val bean = GSON.fromJson(chat.source, PathResultBean::class.java)
                            paths.add(bean.result)
                        }

                        2 -> {
                            val beans: ArrayList<PathResultBean> =
                                GSON.fromJson(
                                    chat.source,
                                    object : TypeToken<ArrayList<PathResultBean>>() {}.type
                                )
                            beans.forEach {
                                paths.add(it.result)
                            }
                        }
                    }
                    saveImages(paths)
                }

                override fun onDocOpen(docBean: DocBean) {
                    // Documents without a result have nothing to download, so the tap is ignored
                    // and no event is reported.
                    val result = docBean.result ?: return
                    FunReportSdk.getInstance().reportEvent("doc_result_download")
                    val activityToUse = requireActivity()
                    // The download is started only inside the block handed to
                    // ensureWriteStoragePermission.
                    ensureWriteStoragePermission(activityToUse) {
                        FileUtils.downloadToExternalStorage(requireContext(), result.dstUrl, result.downloadFilePath(), object :
                            FileUtils.Companion.DownloadCallback {
                            override fun onProgress(progress: Double) {
                            }

                            override fun onSuccess(filePath: String) {
                                // 提示下载成功及保存位置
                                val tips = getString(
                                    R.string.doc_download_success,
                                    result.downloadFilePath(),
                                    FileUtils.getDownloadsDirectoryPath()
                                )
                                showToastAsync(tips)

                            }

                            override fun onFailed() {
                                showToastById(R.string.doc_download_fail)
                            }
                        })
                    }
                }

                // Despite the callback name, this deletes the row from the database and, when it
                // has one, its parent row first; the DAO flow then emits again and loadDatabase
                // rebuilds the list.
                override fun onEdit(chat: Translate7) {
                    // 删除该条及其父条目
                    val parentId = chat.parentId
                    if (parentId != null) {
                        AppDatabase.getDatabase().getTranslate7Dao().deleteByIds(listOf(parentId))
                    }
                    AppDatabase.getDatabase().getTranslate7Dao().deleteByIds(listOf(chat.id))
                    // 只剩时间条、当前条目和底部条时，清空列表并显示空视图
                    if (chatAdapter.itemCount == 3) {
                        if (chatAdapter.getItem(chatAdapter.itemCount - 1).type == 9 &&
                            chatAdapter.getItem(0).type == 8
                        ) {
                            chatAdapter.clearItems()
                            binding.rvList.visibility = View.GONE
                            binding.empty.visibility = View.VISIBLE
                        }

                    }

                }

                // Parses source the same way as the save action; rows of any other type open no
                // dialog and report no event.
                override fun onShare(chat: Translate7) {
                    when (chat.type) {
                        1 -> {
                            val showShare = arrayListOf<DocumentTranslateRequest>()
                            val bean = GSON.fromJson(chat.source, PathResultBean::class.java)
                            showShare.add(bean.result)
                            shareResults(showShare)
                        }

                        2 -> {
                            val showShare = arrayListOf<DocumentTranslateRequest>()
                            val beans: ArrayList<PathResultBean> =
                                GSON.fromJson(
                                    chat.source,
                                    object : TypeToken<ArrayList<PathResultBean>>() {}.type
                                )
                            beans.forEach {
                                showShare.add(it.result)
                            }
                            shareResults(showShare)
                        }


                    }
                }

                override fun onImagePreview(beans: ArrayList<PathResultBean>, position: Int) {
                    // The beans go to the preview screen as a JSON string together with the tapped
                    // index.
                    BigPictureActivity.start(
                        requireComponentActivity(),
                        GSON.toJson(beans),
                        position
                    )
                }

                override fun onCopyText(text: String) {
                    // If the clipboard service is missing or not a ClipboardManager, nothing is
                    // copied and no toast appears.
                    val cm = App.instance
                        .getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                    cm?.let {
                        val cd = ClipData.newPlainText("copy", text)
                        it.setPrimaryClip(cd)
                        showToastById(R.string.copy_success)
                    }
                }

            }, historyType, count)

        // 2. 配置 RecyclerView
        val itemDecoration = SpaceItemDecoration(dpToPx(16))
        // The lazy binding keeps the same RecyclerView across view recreation, so adding again
        // would stack another 16dp spacing on every call.
        if (binding.rvList.itemDecorationCount == 0) {
            binding.rvList.addItemDecoration(itemDecoration)
        }

        // 3. 布局管理器
        val layoutManager = GridLayoutManager(context, count).apply {
            setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Only type 1 rows take one column; date headers, the spacer and every other
                    // type span all count columns, so with count 2 two type-1 images share a row
                    // while a header sits alone.
                    val item = chatAdapter.getItem(position)

                    val fullSpan = item.type != 1
                    return if (fullSpan) count else 1
                }
            })

        }
        binding.rvList.layoutManager = layoutManager

        binding.rvList.adapter = chatAdapter
        loadDatabase()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any audio started from this screen once the fragment itself is destroyed.
        AudioPlayer.stopMediaPlayer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }


    private fun loadDatabase() {
        // Collection is bound to the view's lifecycle, so it stops when the view is destroyed and
        // starts again with the next setupRecyclerView.
        viewLifecycleOwner.lifecycleScope.launch {
            val dao = AppDatabase.getDatabase().getTranslate7Dao()
            // Any HistoryType not listed falls through to listSucceeded.
            when (historyType) {
                HistoryType.TEXT -> dao.listByType06()
                HistoryType.TALK -> dao.listByType7()
                HistoryType.PIC -> dao.listByType12()
                HistoryType.DOC -> dao.listByType3()
                else -> dao.listSucceeded()
            }.collectLatest { translation ->
                    val newList = arrayListOf<Translate7>()
                    // 空数据
                    if (translation.isEmpty()) {
                        // Only visibility changes here; the adapter keeps whatever items it last
                        // received.
                        binding.rvList.visibility = View.GONE
                        binding.empty.visibility = View.VISIBLE
                        binding.empty.setTips(getString(R.string.empty_text))
                        binding.empty.setIcon(R.drawable.empty_folder)
                    } else {
                        binding.rvList.visibility = View.VISIBLE
                        binding.empty.visibility = View.GONE

                        //添加时间条如何时间相同则不再添加
                        val first = translation.first()
                        // Headers are added only when the date text changes between neighbouring
                        // rows, so rows from today, today and an earlier day give header, row,
                        // row, header, row, spacer; the DAO order therefore decides whether each
                        // day gets a single header.
                        var date = formatDate(first.createTime)
                        // Header rows are built in memory with the date text in source and are
                        // never written to the database.
                        val prepend = Translate7().apply {
                            type = 8
                            source = date
                            createTime = first.createTime
                        }
                        newList.add(prepend)
                        // The first row's date equals the header already added, so it does not get
                        // a second header.
                        translation.forEach {
                            val dateNew = formatDate(it.createTime)
                            if (dateNew != date) {
                                val item = Translate7().apply {
                                    type = 8
                                    source = dateNew
                                    createTime = it.createTime
                                }
                                newList.add(item)
                                date = dateNew
                            }
                            newList.add(it)
                        }

                        // 底部加一个空白条
                        newList.add(Translate7().apply { this.type = 9 })
                        // The full list, headers and spacer included, replaces the adapter's data
                        // on each emission.
                        chatAdapter.submitData(newList)


                    }


                }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns the lazily inflated root.
        return binding.root
    }

    private fun saveImages(paths: ArrayList<DocumentTranslateRequest>) {
        val fragmentActivity = findFragmentActivity(context)
        if (fragmentActivity != null) {
            ensureWriteStoragePermission(fragmentActivity) {
                // Runs on the IO dispatcher in the activity's scope, so the file copies are not
                // tied to this fragment's view.
                fragmentActivity.lifecycleScope.launch(Dispatchers.IO) {
                    paths.forEach {
                        val path = it.pasteImagePath
                        val fileName = AudioHelper.getFileName(path)
                        // Each image is read from its pasteImagePath and saved under the name
                        // getFileName takes from that path; a path that cannot be opened throws
                        // here before the success toast.
                        FileSaver.saveImage(FileInputStream(path), App.instance, fileName, null)
                    }
                    showToastById(R.string.save_success)
                }
            }
        }


    }


    /**
     * 分享条目的内容
     */
    private fun shareResults(
        shareMap: ArrayList<DocumentTranslateRequest>
    ) {
        // The event is reported before the dialog opens, and the dialog is attached to whatever
        // activity is on top rather than to this fragment's host.
        FunReportSdk.getInstance().reportEvent("cam_result_export")
        ShareDialog2(ActivityUtils.getTopActivity(), shareMap).show()
    }


}

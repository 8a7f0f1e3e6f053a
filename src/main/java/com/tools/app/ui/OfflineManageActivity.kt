/*
 * Shows the offline translation screen: a list of language packages, each with a download, cancel
 * or delete button, plus a switch that turns offline mode on. Each row's state is rebuilt in
 * onBindViewHolder from AppSettings and ApiTranslator. A polling coroutine started by
 * startUpdateProgress pushes download progress into visible rows every 150 ms and stops once
 * ApiTranslator lists no packages. Downloads start through defaultTranslator.authenticate with a
 * task whose callback restarts that polling. The switch writes Data's pro flag, and
 * Data.proStatusFlow is collected back into the switch, so its checked state follows the flag.
 */
package com.tools.app.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.OfflineManageBinding
import app.binding.OfflinePkgItemBinding
import com.bxg.goldtrans.k1.R
import com.tools.app.AppContext
import com.tools.app.base.BaseActivity
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.AppSettings
import com.tools.app.common.Data
import com.tools.app.common.FileTypes
import com.tools.app.common.getLanguageDisplayName
import com.tools.app.common.isLanguagePremium
import com.tools.app.db.Language
import com.tools.app.request.ApiTranslator
import com.tools.app.request.defaultTranslator
import com.tools.app.ui.vip.VipActivity
import com.tools.app.utils.FileUtils2 as FileUtils
import com.tools.app.utils.LogUtils
import com.tools.app.v7ui.dialog.MessageDialog
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import com.tools.app.common.dpToPx
import com.tools.app.common.showToastAsync

class OfflineManageActivity : BaseActivity() {

    // The binding is created through its static "inflate" factory looked up by reflection
    internal val binding by lazy {
        OfflineManageBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as OfflineManageBinding
    }
    /**
     * Holds the single polling loop, so that a new startUpdateProgress call can cancel the old one
     * before starting another.
     */
    private var progressJob: Job? = null

    /**
     * A mutable copy of the cached language list; adapter positions index straight into it, so row
     * order matches this list.
     */
    private val languages: MutableList<Language> = FileTypes.cachedItems.toMutableList()

    /**
     * Deletes the model folder named after the language, for example "fr" gives
     * ".../com.google.mlkit.translate.models/en_fr", then clears the installed flag so the rebound
     * row shows Download again.
     */
    private val deleteLanguage: (String, Int, View) -> Unit = { lang, position, view ->
        val path =
            AppContext.get().noBackupFilesDir.path + "/com.google.mlkit.translate.models/en_$lang"
        FileUtils.deleteFile(path)

        AppSettings.setOfflineInstalled(lang, false)
        adapter.notifyItemChanged(position)
        showToastAsync(getString(R.string.delete_success))
        binding.empty.isVisible = languages.isEmpty()
    }

    /**
     * Holds the activity only weakly, so a callback kept by ApiTranslator after the screen closes
     * does not keep the activity alive; it then does nothing.
     */
    class UpdateProgressCallback(activity: OfflineManageActivity) : () -> Unit {
        private val activityRef = WeakReference(activity)
        override fun invoke() {
            activityRef.get()?.startUpdateProgress()
        }

    }

    /**
     * getOrNull means a stale index past the end of the list shows no dialog at all.
     */
    private val showDeleteConfirm: (Int) -> Unit = { index ->
        languages.getOrNull(index)?.code?.let { lang ->
            MessageDialog(this)
                .setTitle(getString(R.string.offline_lang_delete_title, getLanguageDisplayName(lang)))
                .setContent(getString(R.string.offline_lang_delete_desc))
                .setButton(getString(R.string.delete)) { view ->
                    deleteLanguage(lang, index, view)
                }
                .show()
        }
    }

    private val adapter = LanguageAdapter()

    /**
     * Each row is in one of four states: English (fixed), installed (Delete), in progress (Cancel
     * with progress bar) or not present (Download).
     */
    inner class LanguageAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<OfflinePkgItemBinding>>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolderWithBinding<OfflinePkgItemBinding> {
            val holder = BaseViewHolderWithBinding<OfflinePkgItemBinding>(
                OfflinePkgItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ).apply {
                binding.progressBar.apply {
                    setColor(Color.parseColor("#333A7BFF"))
                    setRadius(dpToPx(10f))
                }
            }
            // The listener is attached once per holder and reads the position only when clicked,
            // so recycled holders act on their current row; a negative position (holder detached)
            // is ignored.
            holder.binding.button.setOnClickListener {
                holder.bindingAdapterPosition.takeIf { it >= 0 }?.let { position ->
                    val language = languages[position]
                    // The English row is fixed as installed and cannot be downloaded or deleted.
                    if (language.code == "en") return@setOnClickListener

                    if (AppSettings.isOfflineInstalled(language.code)) {
                        showDeleteConfirm(position)
                    } else {
                        // A code that ApiTranslator already lists is treated as an in-progress
                        // download, so this click cancels it and resets the row by hand.
                        if (ApiTranslator.isLanguageDownloaded(language.code)) {
                            ApiTranslator.cancelOfflineDownload(language.code)
                            holder.binding.progressBar.isVisible = false
                            holder.binding.button.setText(R.string.download)
                        } else {
                            // Starts the download; the task's callback restarts progress polling
                            // through the weak reference.
                            defaultTranslator.authenticate(
                                language.code,
                                ApiTranslator.createTranslateTask(
                                    language.code,
                                    UpdateProgressCallback(this@OfflineManageActivity)
                                )
                            )
                        }
                    }

                }
            }
            return holder
        }

        override fun onBindViewHolder(
            holder: BaseViewHolderWithBinding<OfflinePkgItemBinding>,
            position: Int
        ) {
            val language = languages[position]
            val binding = holder.binding

            binding.name.text = language.chineseName

            // English is always shown as installed with a disabled button and no progress bar.
            if (language.code == "en") {
                binding.button.isEnabled = false
                binding.button.setBackgroundResource(R.drawable.bg_delete_btn)
                binding.button.setTextColor(ContextCompat.getColor(this@OfflineManageActivity, R.color.sel_delete))
                binding.button.setText(R.string.installed)
                binding.progressBar.isGone = true
            } else {
                binding.button.isEnabled = true
                if (AppSettings.isOfflineInstalled(language.code)) {
                    binding.button.setBackgroundResource(R.drawable.bg_delete_btn)
                    binding.button.setTextColor(ContextCompat.getColor(this@OfflineManageActivity, R.color.red))
                    binding.button.setText(R.string.delete)
                    binding.progressBar.isGone = true
                } else {
                    binding.button.setBackgroundResource(R.drawable.bg_primary_btn)
                    binding.button.setTextColor(Color.WHITE)

                    // Same in-progress test as the click handler, so the label and the click
                    // action always agree.
                    if (ApiTranslator.isLanguageDownloaded(language.code)) {
                        binding.button.setText(R.string.cancel)
                        binding.progressBar.isVisible = true
                    } else {
                        binding.button.setText(R.string.download)
                        binding.progressBar.isGone = true
                    }
                }
            }
        }

        override fun getItemCount() = languages.size
    }

    /**
     * setupViews runs before initData so the list and the switch listener exist before flow
     * emissions or progress updates touch them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupViews()
        initData()
    }

    private fun initData() {
        lifecycleScope.launch {
            // Keeps the switch's checked state in step with the pro flag for as long as the
            // activity's lifecycle scope lives.
            Data.proStatusFlow.collect(SwitchStateCollector(this@OfflineManageActivity))
        }

        // Resumes progress display for packages already listed when the screen opens.
        if (ApiTranslator.hasDownloadedPackage()) {
            startUpdateProgress()
        }
    }

    private fun setupViews() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@OfflineManageActivity)
            adapter = this@OfflineManageActivity.adapter
        }

        // 开关控制
        binding.offlineSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            val activity = this@OfflineManageActivity

            var fromLanguage = AppSettings.getFromLanguage(0)
            val toLanguage = AppSettings.getToLanguage(0)

            // Turning the switch off only clears the flag; no package check is needed.
            if (!isChecked) {
                // 退出离线翻译时，不需要校验语言包是否下载
                Data.setProFlag(false)
                return@setOnCheckedChangeListener
            }

            // Without the feature, the flag is reset and the VIP screen opens with the "offline"
            // source.
            if (!Data.isFeatureEnabled()) {
                Data.setProFlag(false)
                VipActivity.start(this@OfflineManageActivity, "offline")
                return@setOnCheckedChangeListener
            }

            // The flag is set first and then cleared by any later check that fails, so a failed
            // check always leaves offline mode off.
            Data.setProFlag(true)

            // 离线翻译模式下，自动语言优先替换
            if (fromLanguage == "auto") {
                fromLanguage = if (toLanguage == "zh") "en" else "zh"
                AppSettings.setFromLanguage(0, fromLanguage)
            }

            if (!isLanguagePremium(fromLanguage)) {
                showToastAsync(getString(R.string.offline_lang_not_support, getLanguageDisplayName(fromLanguage)))
                Data.setProFlag(false)
                return@setOnCheckedChangeListener

            }
            if (!isLanguagePremium(toLanguage)) {
                showToastAsync(getString(R.string.offline_lang_not_support, getLanguageDisplayName(toLanguage)))
                Data.setProFlag(false)
                return@setOnCheckedChangeListener
            }

            // 开启离线翻译的时候，检查语言包是否可用
            activity.lifecycleScope.launch {
                // verify returns a nullable result; both null and false count as not available.
                // Only the first missing package gets a download dialog.
                if (defaultTranslator.verify(fromLanguage) != true) {
                    Data.setProFlag(false)
                    showDownloadConfirm(fromLanguage)
                    return@launch
                }
                if (defaultTranslator.verify(toLanguage) != true) {
                    Data.setProFlag(false)
                    showDownloadConfirm(toLanguage)
                }
            }
        }
    }

    private fun showDownloadConfirm(language: String) {
        MessageDialog(this)
            .setContent(getString(R.string.offline_lang_tip, getLanguageDisplayName(language)))
            .setButton(getString(R.string.download)) { view ->
                startDownload(language, view)
            }
            .show()
    }

    /**
     * If the language is already listed as downloading, a toast reports it instead of starting a
     * second download.
     */
    private fun startDownload(language: String, view: View) {
        if (ApiTranslator.isLanguageDownloaded(language)) {
            showToastAsync(getString(R.string.offline_lang_downloading, getLanguageDisplayName(language)))
        } else {
            val callback = UpdateProgressCallback(this)
            defaultTranslator.authenticate(
                language,
                ApiTranslator.createTranslateTask(
                    language,
                    callback
                )
            )
        }
    }


    private fun startUpdateProgress() {
        // Cancelling first keeps one polling loop at a time even when several download callbacks
        // arrive.
        progressJob?.cancel()
        progressJob = lifecycleScope.launch {
            while (isActive) {
                var hasDownloadingTask = false
                ApiTranslator.getDownloadedPackages().forEach { task ->
                    hasDownloadingTask = true
                    // The task result is read as a language code, for example "fr", and matched
                    // against the list.
                    val language = task.result?.toString() ?: return@forEach

                    // Collects every position holding that code; with codes [en, fr, de] and "fr",
                    // indices is [1].
                    var index = -1
                    val indices = mutableListOf<Int>()
                    languages.forEach { item ->
                        index++
                        if (item.code == language) {
                            indices.add(index)
                        }
                    }

                    indices.forEach {
                        // Only rows on screen have a holder; off-screen rows get their state from
                        // onBindViewHolder when shown.
                        val holder = binding.recyclerView.findViewHolderForAdapterPosition(it)
                            ?.let { holder ->
                                holder as? BaseViewHolderWithBinding<*>
                            }
                        val binding = holder?.binding as OfflinePkgItemBinding?

                        if (binding != null) {
                            binding.button.setText(R.string.cancel)
                            binding.progressBar.isVisible = true
                            binding.progressBar.setProgress(task.progress)
                        }
                    }
                }

                // With no listed packages, polling stops and every row is rebound so finished or
                // cancelled downloads show their final state.
                if (!hasDownloadingTask) {
                    LogUtils.logDebug("语言包无下载，停止刷新")
                    cancel()
                    adapter.notifyDataSetChanged()
                    break
                } else {
                    delay(150)
                }
            }
        }
    }

    /**
     * Asks the base activity for a transparent status bar on this screen.
     */
    override fun isTransparentStatusBar() = true
}

/*
 * Shows a list of offline translation languages, and each row lets the user download, cancel or
 * delete that language's model. Each row's state is read fresh in onBindViewHolder from
 * AppSettings.isOfflineInstalled and ApiTranslator.isLanguageDownloaded, so every action changes
 * those stores and then rebinds or repaints the row. Starting a download hands a
 * WeakActivityCallback to the task. When invoked, it starts a coroutine that polls
 * ApiTranslator.getDownloadedPackages every 150 ms and pushes progress into the visible rows. The
 * poller stops itself and rebinds all rows once no package is reported, and each start cancels the
 * previous job.
 */
package com.tools.app.v7ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bxg.goldtrans.k1.R
import com.tools.app.App2
import com.tools.app.base.BaseActivity
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.AppSettings
import com.tools.app.common.FileTypes
import com.tools.app.common.getLanguageDisplayName
import app.binding.OfflineActivityBinding as ActivityOfflineV7Binding
import app.binding.OfflineItemBinding
import com.tools.app.request.ApiTranslator
import com.tools.app.common.FileUtils
import java.io.File
import com.tools.app.utils.LogUtils
import com.tools.app.v7ui.dialog.MessageDialog
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import com.tools.app.request.defaultTranslator
import com.tools.app.common.showToastAsync

class OfflineManageV7Activity : BaseActivity() {
    private val bindingLazy = lazy {
        ActivityOfflineV7Binding.inflate(layoutInflater)
    }
    private val adapter = OfflineAdapter()
    /**
     * A mutable copy of the cached language list, taken when the activity is built. Adapter
     * positions index straight into it, so its order must match what the RecyclerView shows.
     */
    private val languages = FileTypes.cachedItems.toMutableList()
    /**
     * Holds the current polling coroutine so that a new start can cancel the old one. It stays
     * null until the first poll starts.
     */
    private var updateJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initViews()
        // Resumes progress polling when the screen is reopened while a download is still reported
        // as running.
        startUpdatingIfDownloading()
    }

    private val binding by bindingLazy

    inner class OfflineAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<OfflineItemBinding>>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolderWithBinding<OfflineItemBinding> {
            val holder = BaseViewHolderWithBinding(
                OfflineItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            holder.binding.progressBar.setColor(Color.parseColor("#333A7BFF"))
            holder.binding.progressBar.setRadius(0f)
            holder.binding.button.setOnClickListener {
                // bindingAdapterPosition is negative (NO_POSITION) while the row is being removed
                // or is not yet laid out, so the click is ignored then.
                val position = holder.bindingAdapterPosition
                if (position < 0) {
                    return@setOnClickListener
                }
                val language = languages[position]
                val lang = language.code
                // English rows are bound as permanently installed and disabled, so a click on them
                // is dropped here as well.
                if (lang == "en") {
                    return@setOnClickListener
                }
                if (AppSettings.isOfflineInstalled(lang)) {
                    showDeleteDialog(position)
                    return@setOnClickListener
                }
                val translator = ApiTranslator
                // A true result is treated as a download in progress. The click cancels it and
                // puts the row back into its download state by hand, without a rebind.
                if (translator.isLanguageDownloaded(lang)) {
                    translator.cancelOfflineDownload(lang)
                    holder.binding.progressBar.visibility = View.GONE
                    holder.binding.button.setText(R.string.download)
                    return@setOnClickListener
                }
                // The row switches to its cancel state at once. The WeakActivityCallback handed to
                // the task starts the progress poller when the task invokes it.
                holder.binding.button.setText(R.string.cancel)
                holder.binding.progressBar.visibility = View.VISIBLE
                val defaultTranslator = defaultTranslator
                defaultTranslator.authenticate(
                    lang, translator.createTranslateTask(
                        lang, WeakActivityCallback(this@OfflineManageV7Activity)
                    )
                )
            }
            return holder
        }

        override fun onBindViewHolder(holder: BaseViewHolderWithBinding<OfflineItemBinding>, position: Int) {
            val language = languages[position]
            val binding = holder.binding
            binding.nameText.text = language.chineseName
            val lang = language.code
            if (lang == "en") {
                binding.button.isEnabled = false
                binding.button.setBackgroundResource(R.drawable.bg_delete_btn)
                binding.button.setTextColor(ContextCompat.getColor(
                    this@OfflineManageV7Activity, R.color.sel_delete))
                binding.button.setText(R.string.installed)
                binding.progressBar.visibility = View.GONE
                return
            }
            // Holders are recycled, so each branch below resets what the English branch changed:
            // enabled state, background, text colour and progress visibility.
            binding.button.isEnabled = true
            if (AppSettings.isOfflineInstalled(lang)) {
                binding.button.setBackgroundResource(R.drawable.bg_delete_btn)
                binding.button.setTextColor(ContextCompat.getColor(this@OfflineManageV7Activity, R.color.red))
                binding.button.setText(R.string.delete)
                binding.progressBar.visibility = View.GONE
                return
            }
            binding.button.setBackgroundResource(R.drawable.bg_primary_btn)
            binding.button.setTextColor(Color.WHITE)
            // A language that is neither installed nor in progress gets the download state.
            // Otherwise the row shows cancel with its progress bar, whose value the poller sets.
            if (!ApiTranslator.isLanguageDownloaded(lang)) {
                binding.button.setText(R.string.download)
                binding.progressBar.visibility = View.GONE
                return
            }
            binding.button.setText(R.string.cancel)
            binding.progressBar.visibility = View.VISIBLE
        }

        override fun getItemCount(): Int {
            return languages.size
        }
    }

    private fun initViews() {
        binding.offlineCloseIcon.setOnClickListener { finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    private fun showDeleteDialog(position: Int) {
        // Both guards return silently if the row is gone or the language has no code, so no dialog
        // is shown.
        val language = languages.getOrNull(position) ?: return
        val lang = language.code ?: return
        MessageDialog(this)
            .setTitle(getString(R.string.offline_lang_delete_title, getLanguageDisplayName(lang)))
            .setButton(resources.getString(R.string.ok)) {
                // Removes the model directory for the English-to-lang pair under noBackupFilesDir.
                // It then clears the installed flag, so the rebind of this row shows the download
                // button again.
                FileUtils.deleteRecursively(File("${App2.app.noBackupFilesDir.path}/com.google.mlkit.translate.models/en_$lang"))
                AppSettings.setOfflineInstalled(lang, false)
                adapter.notifyItemChanged(position)
                showToastAsync(getString(R.string.delete_success))
                binding.emptyView.visibility =
                    if (languages.isNotEmpty()) View.GONE else View.VISIBLE
            }
            .show()
    }

    private fun startUpdatingIfDownloading() {
        if (ApiTranslator.hasDownloadedPackage()) {
            startUpdateProgress()
        }
    }

    // Polls the running downloads and refreshes the visible progress bars until none are left.
    private fun startUpdateProgress() {
        // Cancelling first keeps a single poller running, even when several downloads invoke the
        // callback.
        updateJob?.cancel()
        updateJob = lifecycleScope.launch {
            while (isActive) {
                var showDownloadingView = false

                for (task in ApiTranslator.getDownloadedPackages()) {
                    showDownloadingView = true
                    // A task without a result still counts as running and keeps the loop alive,
                    // but it updates no row.
                    val lang = task.result?.toString() ?: continue

                    // Several rows may share a code, so every matching position is updated.
                    val indexes = languages.indices.filter {
                        languages[it].code == lang
                    }

                    // findViewHolderForAdapterPosition returns null for rows that are off screen.
                    // Those rows are skipped and show only their bound state when they scroll back
                    // in.
                    for (index in indexes) {
                        (binding.recyclerView.findViewHolderForAdapterPosition(index) as? BaseViewHolderWithBinding<*>)?.binding?.let {
                            (it as OfflineItemBinding).progressBar.setProgress(task.progress)
                        }
                    }
                }

                // cancel() only marks the job, so the code below still runs. The rebind moves
                // every row out of its cancel state, and break ends the loop.
                if (showDownloadingView.not()) {
                    LogUtils.logDebug("语言包无下载，停止刷新")
                    cancel()
                    adapter.notifyDataSetChanged()
                    break
                }

                // delay suspends and checks for cancellation, so the loop also ends when
                // lifecycleScope is cancelled as the activity is destroyed.
                delay(150)
            }
        }
    }

    /**
     * The download task keeps this callback. The weak reference lets a closed activity be
     * collected, and after that invoke does nothing.
     */
    class WeakActivityCallback(activity: OfflineManageV7Activity) : Function0<Unit> {
        private val activityRef = WeakReference(activity)
        override fun invoke() {
            val activity = activityRef.get() ?: return
            activity.startUpdateProgress()
        }
    }

    override fun isTransparentStatusBar() = true
}

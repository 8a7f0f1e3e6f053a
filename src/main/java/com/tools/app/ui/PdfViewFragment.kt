/*
 * Shows a PDF from a content URI, an http URL or a local path. Content URIs open only after a
 * storage permission request. On denial the user is sent to app settings or asked to retry, and
 * after settings the fragment reloads once it has paused and resumed. Remote files are downloaded
 * to a path built from the URL and reused while that file exists. Each render reports to
 * pageCallback, which hides the loading indicator.
 */
package com.tools.app.ui

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.bxg.goldtrans.k1.R
import com.tools.app.App
import com.tools.app.PermissionTool
import com.tools.app.audio.AudioHelper
import com.tools.app.common.FileUtils
import app.binding.PdfFragmentBinding
import com.tools.app.utils.FileUtils2
import com.tools.app.utils.LogUtils
import com.tools.app.v7ui.dialog.MessageDialog
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class PdfViewFragment : LoadFileFragment() {
    /**
     * Inflated on first access, so onCreateView always returns the same root.
     */
    private val binding by lazy { PdfFragmentBinding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * The page argument is ignored; finishing a load only clears the loading indicator.
     */
    private fun onPageRetry(page: Int) {
        hideLoading()
    }

    private val pageCallback = OnLoadCompleteListener { page ->
        onPageRetry(page)
    }

    /**
     * The prefix chooses the source: "content", then "http", and anything else is treated as a
     * file path.
     */
    override fun loadFile(url: String, format: String) {
        LogUtils.logDebug("loadFile $format $url")
        if (url.startsWith("content")) {
            val context = requireActivity()
            // The first lambda runs when permission is granted, the second when it is refused.
            PermissionTool.requestPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                App.instance.getString(R.string.permission_apply_external_storage),
                {
                    showLoading()
                    binding.reader.fromUri(Uri.parse(url))
                        .enableSwipe(true)
                        .enableDoubletap(true)
                        .defaultPage(0)
                        .onLoad(pageCallback)
                        .load()
                },
                {
                    // A true flag leads to the settings dialog; false offers a retry, which calls
                    // loadFile and so asks for the permission again.
                    if (it) {
                        MessageDialog(requireActivity()).setContent(
                            App.instance.getString(
                                R.string.permission_to_settings,
                                "存储"
                            )
                        ).setButton(
                            App.instance.getString(R.string.go_to_setting)
                        ) {
                            // lifecycleScope runs on Dispatchers.Main.immediate, so from this
                            // click the coroutine reaches the suspension and adds the observer
                            // before openAppSettings leaves the screen.
                            activity?.lifecycleScope?.launch {
                                // Reload once the fragment resumes after returning from the settings screen
                                suspendCancellableCoroutine<Unit> {
                                    val owner = this@PdfViewFragment
                                    // addObserver replays events up to the current state, so a
                                    // resumed fragment gets ON_RESUME at once; this flag makes
                                    // only a resume after a real pause trigger the reload.
                                    var isPaused = false
                                    val observer = object : LifecycleEventObserver {
                                        override fun onStateChanged(
                                            source: LifecycleOwner,
                                            event: Lifecycle.Event
                                        ) {
                                            if (event == Lifecycle.Event.ON_PAUSE) {
                                                isPaused = true
                                            } else if (event == Lifecycle.Event.ON_RESUME) {
                                                if (isPaused) {
                                                    owner.lifecycle.removeObserver(this);
                                                    // Any exception from loadFile is passed to the
                                                    // coroutine as a failure instead of being thrown
                                                    // inside the observer.
                                                    it.resumeWith(
                                                        runCatching {
                                                            loadFile(url, format)
                                                        }
                                                    )
                                                }

                                            } else if (event == Lifecycle.Event.ON_DESTROY) {
                                                // If the fragment is destroyed before returning, the
                                                // wait is cancelled and the observer is dropped.
                                                owner.lifecycle.removeObserver(this)
                                                // Cancelling the continuation ends the waiting
                                                // coroutine without reloading.
                                                it.cancel()
                                            }
                                        }
                                    }
                                    owner.lifecycle.addObserver(observer);
                                    // Covers cancellation from the activity's scope as well, so
                                    // the observer never outlives the wait.
                                    it.invokeOnCancellation {
                                        owner.lifecycle.removeObserver(observer)
                                    }
                                }
                            }
                            PermissionTool.openAppSettings()
                        }.show()
                    } else {
                        MessageDialog(requireActivity()).setContent(
                            App.instance.getString(R.string.plz_grant_storage)
                        ).setButton(App.instance.getString(R.string.ok)) {
                            loadFile(url, format)
                        }.show()
                    }
                }
            )
        } else if (url.startsWith("http")) {
            // The same URL always maps to the same path, so a finished download is found on the
            // next call.
            val tmpFile =
                File(
                    AudioHelper.getHashedFilePath(
                        url, "pdf"
                    )
                )
            // A cached file is rendered directly with no download and no loading indicator.
            if (tmpFile.exists()) {
                binding.reader.fromFile(tmpFile)
                    .enableSwipe(true)
                    .enableDoubletap(true)
                    .defaultPage(0)
                    .onLoad(pageCallback)
                    .load()
            } else {
                showLoading()
                FileUtils.downloadFile(
                    url,
                    tmpFile,
                    object : FileUtils.Companion.DownloadCallback {

                        override fun onSuccess(path: String) {
                            hideLoading()
                            LogUtils.logDebug("download HTML finish:$path")
                            // This calls the single-argument loadFile inherited from the base
                            // class, not this override.
                            loadFile(url)
                        }

                        override fun onFailed() {
                            // Removes a partial file so a later call does not mistake it for a
                            // finished download.
                            FileUtils2.delete(tmpFile)
                            hideLoading()
                        }

                        override fun onProgress(progress: Double) {
                        }
                    })
            }
        } else {
            // No permission check here; the path is opened as a plain File.
            binding.reader.fromFile(File(url))
                .enableSwipe(true)
                .enableDoubletap(true)
                .defaultPage(0)
                .onLoad(pageCallback)
                .load()
        }
    }

}

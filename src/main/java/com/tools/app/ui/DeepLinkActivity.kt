/*
 * Takes a file URI handed to the app, copies it to a local file on the IO dispatcher, then opens
 * the copy's file URI together with the incoming MIME type in the main screen or the splash
 * screen. The activity finishes on every path.
 */
package com.tools.app.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.tools.app.App
import com.tools.app.base.BaseActivity
import com.tools.app.common.AppSettings
import com.tools.app.common.FileTypes
import com.tools.app.common.FileUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class DeepLinkActivity: BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e("DeepLink", "deepLink scheme=${intent?.scheme} uri=${intent?.data} type=${intent?.type}")
        // View intents carry the URI as data, while send intents carry it in EXTRA_STREAM.
        val data = intent?.data ?: intent?.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
        if (data != null) {
            MainScope().launch(Dispatchers.IO) {
                try {
                    // File(it).name keeps only the last path segment, and empty, "." and ".."
                    // names are rejected.
                    var fileName = FileUtils.getFileName(App.instance, data)
                        ?.let { File(it).name }
                        ?.takeIf { it.isNotEmpty() && it != "." && it != ".." }
                    if (fileName == null) {
                        val type = intent?.type
                        // An unknown MIME type gives an empty extension, so the fallback name ends
                        // with a bare dot after the timestamp.
                        val ext = FileTypes.mimeToExtension[type] ?: ""
                        fileName = "文档" + System.currentTimeMillis() + "." + ext
                    }
                    val dest = FileUtils.copyUriToFile(App.instance, data, fileName)
                    Log.e("DeepLink", "copy to cache : $dest")
                    // A null destination skips navigation, but the activity still finishes.
                    if(null != dest)
                        // Both targets receive the same file URI and type; only the privacy flag
                        // decides which one starts.
                        if(AppSettings.isPrivacyAccepted) {
                            MainActivity.start(App.instance, Uri.fromFile(File(dest)), intent?.type)
                        }else{
                            SplashActivity.start(App.instance, Uri.fromFile(File(dest)), intent?.type)
                        }
                    finish()
                } catch (e: Throwable) {
                    // failures while copying or opening the shared file are logged and the screen closes
                    Log.e("DeepLink", "open shared file failed", e)
                    finish()
                }
            }
        } else {
            // There is no URI in either place, so there is nothing to open.
            finish()
        }
    }
}

/*
 * Turns DownloadManager completion broadcasts into a one-shot callback that receives the finished
 * download id. The first call to register creates one shared receiver and registers it on the
 * application context. Each call to register replaces the pending callback. After one completion
 * broadcast the callback is cleared, so register must be called again for the next download.
 */
package com.tools.app.common

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.tools.app.App2

class DownloadReceiver : BroadcastReceiver() {

    private var callback: ((Long) -> Unit)? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
            // Gives -1 when the broadcast carries no id.
            val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            callback?.invoke(downloadId)
            // 只执行一次
            callback = null
        }
    }

    fun setCallback(callback: ((Long) -> Unit)?) {
        this.callback = callback
    }

    companion object {
        private var instance: DownloadReceiver? = null

        fun getInstance(): DownloadReceiver? {
            return instance
        }

        fun setInstance(instance: DownloadReceiver?) {
            this.instance = instance
        }

        fun register(callback: ((Long) -> Unit)?) {
            if (getInstance() == null) {
                setInstance(DownloadReceiver())
                try {
                    App2.app.registerReceiver(
                        getInstance(),
                        IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                    )
                } catch (_: Exception) {
                    // Clearing the instance lets a later register try again; the setCallback call
                    // below then finds no receiver.
                    setInstance(null)
                }
            }
            // Replaces any earlier callback, so only the listener registered last is notified.
            getInstance()?.setCallback(callback)
        }
    }
}

/*
 * Shows a splash screen that asks for privacy consent on first run, then passes the URI and MIME
 * type it was launched with on to MainActivity. onCreate leaves at once when the activity is not
 * its task's root; otherwise it sets the layout and checks the stored consent flag. Accepting
 * saves the flag, runs App startup and schedules the hand-off one second later. Declining both
 * dialogs closes the activity.
 */
package com.tools.app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.tools.app.App
import com.tools.app.base.BaseActivity
import com.tools.app.common.AppSettings
import com.tools.app.ui.dialog.PrivacyDialog
import com.tools.app.ui.dialog.PrivacyStep2Dialog
import app.binding.SplashBinding as ActivitySplashBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : BaseActivity() {
    // The binding's inflate method is resolved reflectively by its name in the binding class.
    private val binding by lazy {
        ActivitySplashBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivitySplashBinding
    }
    private var acceptJob: Job? = null

    companion object {
        fun start(context: Context, uri: Uri?, type: String?) {
            val intent = Intent(context, SplashActivity::class.java)
            intent.setDataAndType(uri, type)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun isTransparentStatusBar(): Boolean
        = true

    private fun checkPrivacyConsent() {
        if (!AppSettings.isPrivacyAccepted) {
            showPrivacyStep1(Runnable { this.acceptPrivacy() })
        } else {
            scheduleMainAfterDelay()
        }
    }

    private fun acceptPrivacy() {
        AppSettings.isPrivacyAccepted = true
        // Startup runs right after the flag is saved, before the delayed hand-off.
        App.instance.startup()
        scheduleMainAfterDelay()
    }

    private fun openMainActivity() {
        // The data and type come from the intent that launched this activity, so they reach
        // MainActivity unchanged.
        val intent = intent
        val uri = intent?.getData()
        MainActivity.start(this, uri, intent?.getType())
        finish()
    }

    private fun showPrivacyStep1(onAccepted: Runnable) {
        PrivacyDialog(this, { accepted ->
            if (accepted) {
                onAccepted.run()
            } else {
                // Declining the first dialog leads to the second one, which can bring the first back.
                showPrivacyStep2(Runnable { this.showPrivacyStep1(onAccepted) })
            }
        }).show()
    }

    private fun showPrivacyStep2(onReject: Runnable) {
        PrivacyStep2Dialog(this, { accepted ->
            if (accepted) {
                // A positive answer here reopens the first dialog through the callback passed in.
                onReject.run()
            } else {
                finish()
            }
        }).show()
    }

    override fun finish() {
        super.finish()
        // Passing zero for both animations turns off the exit transition.
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the task already has other activities below this one, it closes without asking for
        // consent.
        if (!isTaskRoot) {
            finish()
            return
        }
        setContentView(binding.getRoot())
        checkPrivacyConsent()
    }

    private fun scheduleMainAfterDelay() {
        // The job runs in lifecycleScope, so it is cancelled if the activity is destroyed before
        // the one-second delay ends.
        acceptJob = lifecycleScope.launch {
            delay(1000)
            openMainActivity()
        }
    }

    // Back navigation is ignored on the splash screen.
    override fun onBackPressed() {
    }
}

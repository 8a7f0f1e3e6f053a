/*
 * Activity-result contract that opens the system content picker for any MIME type and returns the
 * chosen Uri. It ignores its input and returns null when the pick is cancelled or no intent comes
 * back.
 */
package com.tools.app.v7ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

class GetContentContract : ActivityResultContract<Any?, Uri?>() {
    override fun createIntent(context: Context, input: Any?): Intent {
        return Intent(
            Intent.ACTION_GET_CONTENT
        ).setType("*/*")
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        return intent?.takeIf { resultCode == Activity.RESULT_OK }?.run {
            data
        }
    }

}

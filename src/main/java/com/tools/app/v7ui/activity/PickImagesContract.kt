/*
 * Activity-result contract that asks a picker for images, with the Boolean input deciding whether
 * several may be chosen. It turns the reply into a list of Uris through extractUris. A cancelled
 * pick or a missing intent gives an empty list rather than null, so callers need no null check.
 */
package com.tools.app.v7ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import com.tools.app.common.extractUris

class PickImagesContract : ActivityResultContract<Boolean, List<Uri>>() {
    // ACTION_PICK
    @SuppressLint("IntentReset")
    fun buildPickImagesIntent(context: Context, allowMultiple: Boolean): Intent {
        return Intent(
            Intent.ACTION_PICK
        ).putExtra(
            Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple
        ).setType("image/*")
    }

    override fun createIntent(context: Context, input: Boolean): Intent {
        return buildPickImagesIntent(
            context, input
        )
    }

    override fun parseResult(resultCode: Int, intent: Intent?): List<Uri> {
        return intent?.takeIf { resultCode == Activity.RESULT_OK }?.run {
            this.extractUris()
        } ?: emptyList()
    }
}

/*
 * Shows a panel of five shortcut entries and hides the base panel's close view. The picture entry
 * passes "PICTURE" to the caller's onItemTap and then dismisses, so the caller performs that
 * action. The document, chat, realtime and phrase group entries dismiss first and then start their
 * screen from the hosting activity.
 */
package com.tools.app.ui.dialog

import android.app.Activity
import android.content.Intent
import android.view.View
import com.bxg.goldtrans.k1.R
import com.tools.app.ui.ChatActivity
import com.tools.app.ui.DocActivity
import com.tools.app.ui.PhraseGroupActivity
import com.tools.app.ui.RealtimeActivity
import app.binding.HomeMoreBinding

class MoreActionsDialog(
    private val activity: Activity,
    private val onItemTap: (String) -> Unit
) : BasePanelDialog(activity) {

    /**
     * Inflated once when the dialog is built, so createContentView hands back the same root on
     * every call.
     */
    private val binding = HomeMoreBinding.inflate(layoutInflater)
    override fun createContentView(): View {
        return binding.root
    }

    override fun bindContent() {
        // GONE rather than INVISIBLE, so the hidden close view also takes no space in the panel.
        val close = findViewById<View>(R.id.close)
        close.visibility = View.GONE

        binding.picText.setOnClickListener { onPictureClick() }
        binding.docText.setOnClickListener { onDocClick() }
        binding.chatText.setOnClickListener { onChatClick() }
        binding.realtimeText.setOnClickListener { onRealtimeClick() }
        binding.phraseText.setOnClickListener { onPhraseGroupClick() }
    }

    private fun onPictureClick() {
        onItemTap.invoke("PICTURE")
        dismiss()
    }

    private fun onDocClick() {
        dismiss()
        DocActivity.launch(activity)
    }

    private fun onChatClick() {
        dismiss()
        activity.startActivity(Intent(activity, ChatActivity::class.java))
    }

    private fun onRealtimeClick() {
        dismiss()
        activity.startActivity(Intent(activity, RealtimeActivity::class.java))
    }

    private fun onPhraseGroupClick() {
        dismiss()
        activity.startActivity(Intent(activity, PhraseGroupActivity::class.java))
    }
}

/*
 * Creates or renames a phrase group: when a group is passed in it edits that group's name,
 * otherwise it builds a new one. The input is prefilled. On save it is rejected if blank, if it
 * equals the phrase_book_mine string, or if the name already exists in the database. Otherwise it
 * is upserted, a toast shows, the callback receives the saved group and the dialog closes.
 */
package com.tools.app.v7ui.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import app.binding.CreateFolderDialogBinding
import com.bxg.goldtrans.k1.R
import com.tools.app.base.BaseDialog
import com.tools.app.common.getStringById
import com.tools.app.common.showToastById
import com.tools.app.db.AppDatabase
import com.tools.app.db.PhraseGroup

class PhraseGroupDialog(
    context: Context,
    private val group: PhraseGroup? = null,
    private val callback: ((PhraseGroup) -> Unit)? = null
) : BaseDialog(context) {

    private val binding = CreateFolderDialogBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)

        binding.titleText.setText(if (group != null) R.string.rename_favorite_folder else R.string.add_new_favorite_folder)

        binding.cancelButton.setOnClickListener(::onCancelClick)

        // In create mode the default name is formatted with the current group count plus two, so
        // three stored groups put 5 into the suggested name.
        binding.inputText.setText(group?.category ?: context.getString(
            R.string.favorite_folder_default_name,
            AppDatabase.getDatabase().getPhraseGroupDao().count() + 2
        )
        )
        binding.inputText.requestFocus()

        binding.okButton.setOnClickListener(::onSaveClick)

        window?.apply {
            setBackgroundDrawable(ColorDrawable())
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            attributes = attributes.apply {
                width = this@PhraseGroupDialog.width
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }
        }
    }

    private fun onSaveClick(view: View) {
        val groupName = binding.inputText.text.toString().trim()
        if (groupName.isBlank()) {
            showToastById(R.string.plz_input_folder_name)
            return
        }
        if (groupName == getStringById(R.string.phrase_book_mine) || AppDatabase.getInstance()
                .value.getPhraseGroupDao().existsByName(groupName)
        ) {
            showToastById(R.string.favorite_folder_name_repeat)
            return
        }

        // Rename mode changes the passed object in place, so the caller's reference already holds
        // the new name before the upsert.
        if (group != null) {
            group.category = groupName
        }
        // New groups start from a fresh PhraseGroup with type 1, and the same upsert call stores
        // both new and renamed groups.
        val g = group ?: PhraseGroup().also {
            it.category = groupName
            it.type = 1
        }
        AppDatabase.getDatabase().getPhraseGroupDao().upsert(g)
        val msgId = if (group != null) R.string.rename_success else R.string.add_success
        showToastById(msgId)
        callback?.invoke(g)
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }
}

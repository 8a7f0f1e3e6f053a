/*
 * Dialog for naming a phrase folder: given a PhraseGroup it renames that group, and without one it
 * creates a new group. The name is checked against a reserved label and the names already stored,
 * then the group is upserted through the app database and passed to the callback.
 */
package com.tools.app.ui.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager
import app.binding.DialogCreateFavoriteFolderBinding
import com.bxg.goldtrans.k1.R
import com.tools.app.base.BaseDialog
import com.tools.app.common.getStringById
import com.tools.app.db.AppDatabase
import com.tools.app.db.PhraseGroup
import com.tools.app.common.showToastById

class FavoriteFolderDialog(context: Context, private val group: PhraseGroup? = null, private val callback: ((PhraseGroup) -> Unit)? = null) : BaseDialog(context) {
    private val binding = DialogCreateFavoriteFolderBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        binding.title.setText(if (group != null) R.string.rename_favorite_folder else R.string.add_new_favorite_folder)
        binding.cancel.setOnClickListener { dismiss() }
        // New folders get a default name built from the stored group count plus 2, so with 3
        // groups the format string receives 5.
        binding.input.setText(group?.category ?: context.getString(R.string.favorite_folder_default_name, AppDatabase.getDatabase().getPhraseGroupDao().count() + 2))
        binding.input.requestFocus()
        binding.ok.setOnClickListener { onOkClick() }

        window?.run {
            setBackgroundDrawable(ColorDrawable())
            // 弹出时显示软键盘
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            attributes = attributes.apply {
                width = this@FavoriteFolderDialog.width
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }
        }
    }

    private fun onOkClick() {
        val name = binding.input.text.toString().trim()
        if (name.isBlank()) {
            showToastById(R.string.plz_input_folder_name)
            return
        }
        // A name equal to the built-in mine phrase book label, or one the DAO reports as existing,
        // gets the repeat toast and the dialog stays open.
        if (name != getStringById(R.string.phrase_book_mine) && !AppDatabase.getDatabase().getPhraseGroupDao().existsByName(name)) {
            // When renaming, the caller's group object is changed in place before saving, so the
            // callback receives that same instance.
            group?.category = name
            val finalGroup = group ?: PhraseGroup().apply {
                category = name
                type = 1
            }
            AppDatabase.getDatabase().getPhraseGroupDao().upsert(finalGroup)
            showToastById(if (group != null) R.string.rename_success else R.string.add_success)
            callback?.invoke(finalGroup)
            dismiss()
        } else {
            showToastById(R.string.favorite_folder_name_repeat)
        }
    }
}

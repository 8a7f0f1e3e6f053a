/*
 * Lists phrase groups with a name, an entry count and a check mark, and lets the user toggle each
 * group in or out of the selection held by SelectableListAdapter. A tap changes that row's check
 * image directly and then hands the whole selection to selectionCallback.
 */
package com.tools.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.FavoriteFolderBinding
import com.bxg.goldtrans.k1.R
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.db.AppDatabase
import com.tools.app.db.PhraseGroup

class PhraseGroupSelectAdapter : SelectableListAdapter<FavoriteFolderBinding, PhraseGroup>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderWithBinding<FavoriteFolderBinding> {
        return BaseViewHolderWithBinding(
            FavoriteFolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: BaseViewHolderWithBinding<FavoriteFolderBinding>, position: Int) {
        val item = items[position]
        val binding: FavoriteFolderBinding = holder.binding
        binding.name.text = item.category
        // The count is queried from the database on every bind, on the thread doing the binding,
        // and a fixed suffix is appended after the number, for example 3 becomes "3" plus that
        // suffix.
        binding.count.text = "${AppDatabase.getDatabase().getTranslate7Dao()
            .countByFavoriteGroup(item.id).toString()}个词条"
        // Membership is tested with contains, so it follows PhraseGroup's equality.
        binding.check.setImageResource(if (selectedItems.contains(item)) R.drawable.check_yes else R.drawable.check_no)
        holder.binding.root.setOnClickListener {
            onItemClick(item, binding)
        }
    }

    /**
     * The check image is changed in place without notifying the adapter, so the row is not rebound
     * and the count is not queried again.
     */
    private fun onItemClick(item: PhraseGroup, binding: FavoriteFolderBinding) {
        if (selectedItems.contains(item)) {
            selectedItems.remove(item)
            binding.check.setImageResource(R.drawable.check_no)
        } else {
            selectedItems.add(item)
            binding.check.setImageResource(R.drawable.check_yes)
        }
        selectionCallback?.invoke(selectedItems)
    }
}

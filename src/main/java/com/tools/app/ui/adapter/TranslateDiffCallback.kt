package com.tools.app.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.tools.app.db.Translate

/**
 * Two rows are the same translation when their ids match, and unchanged when the Translates are
 * equal.
 */
class TranslateDiffCallback : DiffUtil.ItemCallback<Translate>() {
    override fun areItemsTheSame(oldItem: Translate, newItem: Translate) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Translate, newItem: Translate) = oldItem == newItem
}

package com.tools.app.v7ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.tools.app.db.Translate7

/**
 * Rows are the same record when their ids match, and unchanged when the records are equal.
 */
class PhraseDiffCallback : DiffUtil.ItemCallback<Translate7>() {
    override fun areItemsTheSame(oldItem: Translate7, newItem: Translate7) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Translate7, newItem: Translate7) = oldItem == newItem
}

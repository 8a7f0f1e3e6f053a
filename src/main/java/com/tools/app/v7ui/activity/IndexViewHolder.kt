package com.tools.app.v7ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.tools.app.v7ui.view.IndexView

/**
 * 导航 ViewHolder
 */
class IndexViewHolder(view: IndexView) : RecyclerView.ViewHolder(view)

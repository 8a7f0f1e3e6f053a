/*
 * Plain holder wrapping the welcome TextView, with no extra state.
 */
package com.tools.app.v7ui.activity

import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class WelcomeViewHolder(
    view: TextView
) : RecyclerView.ViewHolder(view)

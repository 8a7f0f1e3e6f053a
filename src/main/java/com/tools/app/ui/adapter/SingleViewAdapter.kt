/*
 * Presents one caller-supplied View as the only item of a RecyclerView, so binding has nothing to
 * do.
 */
package com.tools.app.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

class SingleViewAdapter(private val view: View) : RecyclerView.Adapter<ViewHolder>() {
  override fun getItemCount(): Int {
    return 1
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    // Each call wraps that same View instance rather than inflating a new one.
    return SingleViewHolder(view)
  }

  private class SingleViewHolder(view: View) : ViewHolder(view)
}

/*
 * Shows one fixed welcome message in a recycler list; its holder is a TextView built entirely in
 * code, with margins, padding, colour, size, background and formatted text all set at creation, so
 * binding has nothing to do.
 */
package com.tools.app.v7ui.activity

import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bxg.goldtrans.k1.R
import com.tools.app.common.dpToPxInt

class WelcomeAdapter(
    private val fragment: MainFragment7
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val textView = TextView(fragment.requireContext())
        val layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.leftMargin = dpToPxInt(16)
        layoutParams.rightMargin = dpToPxInt(16)
        layoutParams.bottomMargin = dpToPxInt(16)
        layoutParams.topMargin = dpToPxInt(16)
        // The text gets 10 dp of padding inside and 16 dp of margin on every side outside.
        val padding = dpToPxInt(10)
        textView.setPadding(padding, padding, padding, padding)
        textView.layoutParams = layoutParams
        // The welcome string is a format pattern filled in with the app name.
        val txt = String.format(
            fragment.getString(R.string.chat_welcome_v7),
            fragment.getString(com.mobile.auth.R.string.app_name)
        )
        textView.text = txt
        textView.setTextColor(textView.resources.getColor(R.color.F57576B))
        textView.textSize = 16f
        textView.background = textView.resources.getDrawable(R.drawable.welcome_bg_v7)
        return WelcomeViewHolder(textView)
    }

    override fun getItemCount(): Int {
        // There is always exactly one item, the welcome card.
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }
}

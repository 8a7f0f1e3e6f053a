/*
 * Forwards a list of Translate7 records to the fragment's chat adapter for display.
 */
package com.tools.app.v7ui.activity

import com.tools.app.db.Translate7

internal class MainFragment7InitDataChat(private val fragment: MainFragment7) {
    operator fun invoke(list: List<Translate7>) {
        fragment.mChatAdapter.updateData(list)
    }
}

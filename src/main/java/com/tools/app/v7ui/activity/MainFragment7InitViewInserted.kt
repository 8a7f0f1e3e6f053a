/*
 * Waits 500 ms after items are inserted, then scrolls the chat list on the main dispatcher through
 * MainFragment7InitViewScroll, using the same range.
 */
package com.tools.app.v7ui.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class MainFragment7InitViewInserted(
    private val fragment: MainFragment7,
    private val positionStart: Int,
    private val itemCount: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(500)
        withContext(Dispatchers.Main) {
            MainFragment7InitViewScroll(fragment, positionStart, itemCount)()
        }
    }
}

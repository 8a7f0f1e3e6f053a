/*
 * Scrolls the chat recycler just past an inserted range.
 */
package com.tools.app.v7ui.activity

internal class MainFragment7InitViewScroll(
    private val fragment: MainFragment7,
    private val positionStart: Int,
    private val itemCount: Int,
) {
    /**
     * For example, positionStart 3 with itemCount 2 scrolls to position 6.
     */
    operator fun invoke() = fragment.mBinding.mainChat.chatBoxRecycler.scrollToPosition(positionStart + itemCount + 1)
}

/*
 * A no-argument callback that hands its DocBean to the listener's onDocumentRetry.
 */
package com.tools.app.v7ui.activity

import app.model.DocBean

internal class MainFragment7PreviewDoc(
    private val listener: ChatListener,
    private val docBean: DocBean,
) : () -> Unit {
    override operator fun invoke() {
        listener.onDocumentRetry(docBean)
    }
}

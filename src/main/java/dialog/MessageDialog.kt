package dialog

/** The app's message dialog; it stands under these names too. */
typealias MessageDialog = com.tools.app.v7ui.dialog.MessageDialog

typealias TipsDialog = com.tools.app.v7ui.dialog.MessageDialog

typealias AlertBuilder = com.tools.app.v7ui.dialog.MessageDialog

package dialogs

typealias MessageDialog = com.tools.app.v7ui.dialog.MessageDialog

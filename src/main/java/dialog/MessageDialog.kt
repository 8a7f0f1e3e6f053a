package dialog

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.bxg.goldtrans.k1.R

/** The app's message dialog; it stands under these names too. */
typealias MessageDialog = com.tools.app.v7ui.dialog.MessageDialog

typealias TipsDialog = com.tools.app.v7ui.dialog.MessageDialog

typealias AlertBuilder = com.tools.app.v7ui.dialog.MessageDialog

// Its setters under the names the app's code calls them by.

fun MessageDialog.setMessage(message: String) = setContent(message)

/** Text with links (ClickableSpan) that the user can tap. */
fun MessageDialog.setSpanMessage(message: CharSequence) = apply {
    findViewById<TextView>(R.id.content).apply {
        text = message
        movementMethod = LinkMovementMethod.getInstance()
    }
}

fun MessageDialog.setPositiveButton(text: String, click: View.OnClickListener? = null) = setButton(text, 0, click)

/** The cancel button, which closes the dialog. */
fun MessageDialog.setNegativeButton(text: String) = apply { findViewById<TextView>(R.id.cancel).text = text }

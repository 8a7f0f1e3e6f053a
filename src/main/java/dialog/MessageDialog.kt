package dialog

import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.bxg.goldtrans.k1.R
import com.tools.app.v7ui.dialog.MessageDialog

/** Text with links (ClickableSpan) that the user can tap. */
fun MessageDialog.setSpanMessage(message: CharSequence) = apply {
    findViewById<TextView>(R.id.content).apply {
        text = message
        movementMethod = LinkMovementMethod.getInstance()
    }
}

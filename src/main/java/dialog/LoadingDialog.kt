/*
 * A modal loading indicator. The constructor builds a centered vertical column with a spinner
 * above a white message line, on a dark translucent background. setMessage fills that line or
 * hides it. The user can't cancel the dialog, so whoever shows it has to dismiss it.
 */
package dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.tools.app.base.BaseDialog

/**
 * A spinner with an optional message below it, shown while work runs.
 */
class LoadingDialog(context: Context) : BaseDialog(context) {
    private val message = TextView(context).apply {
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
    }

    init {
        // 16 dp in pixels, truncated. At density 2.75 this gives 44 px on each side.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            setBackgroundColor(0xCC000000.toInt())
            addView(ProgressBar(context))
            addView(message)
        })
        setCancelable(false)
    }

    /** An empty or null message hides the text line. */
    fun setMessage(msg: String?): LoadingDialog {
        message.text = msg
        message.visibility = if (msg.isNullOrEmpty()) TextView.GONE else TextView.VISIBLE
        return this
    }
}

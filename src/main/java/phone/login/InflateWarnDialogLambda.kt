/*
 * Inflates the login warning dialog layout with the owner dialog's inflater and binds its agree,
 * cancel and info text views into a LoginWarnDialogBinding. The views are looked up in that order,
 * and the first one that is missing stops the binding.
 */
package phone.login

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import com.callaren.phonelogin.R
import phonelogin.ui.AgreementDialog
import phonelogin.ui.LoginWarnDialogBinding

internal class InflateWarnDialogLambda(
    private val owner: AgreementDialog
) : () -> LoginWarnDialogBinding {
    override fun invoke(): LoginWarnDialogBinding {
        val inflater = owner.layoutInflater
        val root = inflater.inflate(R.layout.dialog_login_warn_layout, null, false)
        // viewId always holds the id of the latest lookup, so the error after the nested checks
        // names exactly the view that was not found.
        var viewId = R.id.agree
        val agree = ViewBindings.findChildViewById<AppCompatTextView>(root, viewId)
        if (agree != null) {
            viewId = R.id.cancel
            val cancel = ViewBindings.findChildViewById<AppCompatTextView>(root, viewId)
            if (cancel != null) {
                viewId = R.id.tvLoginDialogInfo
                val info = ViewBindings.findChildViewById<AppCompatTextView>(root, viewId)
                if (info != null) {
                    // This is reached only when all three views exist. The root must be a
                    // FrameLayout or the cast throws.
                    return LoginWarnDialogBinding(
                        root as FrameLayout,
                        agree,
                        cancel,
                        info
                    )
                }
            }
        }
        // For example, if agree and cancel are found but tvLoginDialogInfo is not, viewId is
        // R.id.tvLoginDialogInfo and its resource name goes into the message.
        val missingId = root.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }
}

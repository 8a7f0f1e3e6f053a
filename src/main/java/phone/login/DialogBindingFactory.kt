/*
 * Inflates the verify-login dialog layout for the host dialog and wraps it in a
 * DialogVerifyBinding with four required text views. Each lookup runs only after the previous one
 * succeeded, so the first missing view stops the chain and its id names the NullPointerException.
 */
package phone.login

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import com.callaren.phonelogin.R
import phonelogin.ui.DialogVerifyBinding
import phonelogin.ui.PrivacyDialog

internal class DialogBindingFactory(private val host: PrivacyDialog) :
    Function0<DialogVerifyBinding> {
    override fun invoke(): DialogVerifyBinding {
        val rootView = host.layoutInflater.inflate(R.layout.pl_dialog_verify_login_layout, null, false)
        // Holds the id of the view currently looked up, reported if it is missing
        var id = R.id.agree
        val agree = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id)
        if (agree != null) {
            id = R.id.cancel
            val cancel = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id)
            if (cancel != null) {
                id = R.id.tvInfo
                val tvInfo = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id)
                if (tvInfo != null) {
                    id = R.id.tvTitle
                    val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id)
                    if (tvTitle != null) {
                        // The root is cast to FrameLayout, so a different root type throws
                        // ClassCastException here.
                        return DialogVerifyBinding(rootView as FrameLayout, agree, cancel, tvInfo, tvTitle)
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, if agree and cancel were found
        // but tvInfo was not, the message carries the tvInfo resource name.
        throw NullPointerException(
            "Missing required view with ID: " +
                rootView.resources.getResourceName(id)
        )
    }
}

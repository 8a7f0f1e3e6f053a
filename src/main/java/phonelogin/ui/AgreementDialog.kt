/*
 * A themed dialog with cancel and agree buttons. onCreate inflates the binding on first use.
 * Cancel only dismisses. Agree dismisses and then runs the callback that setOnAgree stored, if one
 * was set.
 */
package phonelogin.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.callaren.phonelogin.PhoneLoginHelper
import phone.login.InflateWarnDialogLambda

/** Asks the user to accept the agreements before logging in; [setOnAgree] runs on accepting. */
class AgreementDialog(context: Context) : Dialog(context, PhoneLoginHelper.mLoginWarnDialogRes) {
    private val binding by lazy(InflateWarnDialogLambda(this))
    /**
     * Stays null until setOnAgree is called, and until then agreeing only closes the dialog.
     */
    private var onAgree: (() -> Unit)? = null

    fun setOnAgree(onAgree: () -> Unit) {
        this.onAgree = onAgree
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.cancel.setOnClickListener { dismiss() }
        binding.agree.setOnClickListener {
            dismiss()
            onAgree?.invoke()
        }
    }
}

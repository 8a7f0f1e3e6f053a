/*
 * Builds the consent text in onCreate. The privacy policy and user agreement names are wrapped in
 * 《》, placed into a formatted message, and each bracketed name becomes a tappable span in the link
 * color. Cancel only dismisses; agree dismisses and then runs onAgree.
 */
package phonelogin.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import androidx.core.content.ContextCompat
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import kotlin.jvm.internal.Ref
import phone.login.DialogBindingFactory
import phone.login.FragmentRefreshLambda

/**
 * Asks for consent to the privacy policy and the user agreement before an SMS code is sent; agreeing
 * ticks the page's checkbox and sends the code ([onAgree]).
 */
class PrivacyDialog(context: Context, private val onAgree: FragmentRefreshLambda) :
    Dialog(context, PhoneLoginHelper.mConfirmDialogStyleRes) {
    private val binding by lazy(DialogBindingFactory(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val color = ContextCompat.getColor(context, R.color.color_2782FF)
        // The span listeners are handed these Ref.ObjectRef boxes rather than the plain strings.
        val privacy = Ref.ObjectRef<String>().apply { element = context.getString(R.string.str_pl_privacy_policy) }
        val protocol = Ref.ObjectRef<String>().apply { element = context.getString(R.string.str_pl_str_protocol) }
        val privacyText = "《${privacy.element}》"
        val protocolText = "《${protocol.element}》"
        val info = context.getString(R.string.str_pl_code_verify_user_info, privacyText, protocolText)
        val spans = SpannableString(info)
        // Each span is placed at the first occurrence of its bracketed name. If the formatted
        // message lacks one, indexOf returns -1 and setSpan throws.
        val from = info.indexOf(privacyText)
        val to = info.indexOf(protocolText)
        spans.setSpan(ProtocolClickListener(color, this, privacy, null), from, from + privacyText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spans.setSpan(WebLinkClickListener(color, this, protocol, ""), to, to + protocolText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvInfo.text = spans
        binding.tvInfo.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight keeps a tapped link from showing the default pressed background.
        binding.tvInfo.highlightColor = Color.TRANSPARENT
        binding.cancel.setOnClickListener { dismiss() }
        binding.agree.setOnClickListener {
            dismiss()
            onAgree.invoke()
        }
    }
}

/*
 * Opens the in-app web page for a protocol link when the styled text is clicked, passing the url
 * and the title as extras.
 */
package phonelogin.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity
import kotlin.jvm.internal.Ref

class ProtocolClickListener(
    protocolColor: Int,
    private val dialog: PrivacyDialog,
    private val titleRef: Ref.ObjectRef<String>,
    private val protocolF: String?
) : BaseClickListener(protocolColor) {
    override fun onClick(view: View) {
        try {
            // The title is read from the reference at click time, so a value set after
            // construction is the one shown.
            val title: String = titleRef.element
            val b = Bundle()
            // A null or blank protocolF falls back to the privacy URL from PhoneLoginHelper's
            // protocol params.
            val url: String = protocolF?.takeIf { it.isNotBlank() } ?: PhoneLoginHelper.mProtocolParams.privacyUrl()
            b.putString("url", url)
            b.putString("title", title)
            val context = dialog.context
            val intent = Intent(context, PhoneLoginWebClientActivity::class.java)
            intent.putExtras(b)
            context.startActivity(intent)
        } catch (ignored: Exception) {
        }
    }
}

package phonelogin.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity
import kotlin.jvm.internal.Ref

/**
 * 隐私跳转h5
 */
class WebLinkClickListener constructor(flag: Int, val dialog: PrivacyDialog, val titleRef: Ref.ObjectRef<String>, private val url: String) :
    BaseClickListener(flag) {
    override fun onClick(view: View) {
        try {
            val title = titleRef.element
            val bundle = Bundle().apply {
                // The address comes from the url this listener was built with, or from
                // PhoneLoginHelper.mProtocolParams when that is blank. The title comes from titleRef.
                putString("url", url.ifBlank { PhoneLoginHelper.mProtocolParams.protocolUrl() })
                putString("title", title)
            }
            val context: Context = dialog.context
            val intent = Intent(context, PhoneLoginWebClientActivity::class.java)
            intent.putExtras(bundle)
            // The dialog's context starts the page. Any exception while starting is swallowed, so
            // the click then does nothing.
            context.startActivity(intent)
        } catch (e: Exception) {
        }
    }
}

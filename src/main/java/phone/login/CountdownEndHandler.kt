package phone.login

import androidx.appcompat.widget.AppCompatTextView
import com.callaren.phonelogin.R
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag

/** The resend countdown ended: the control is enabled again and shows its resend text. */
internal class CountdownEndHandler(
    private val textView: AppCompatTextView,
    private val frag: PlVerifyInputFrag
) : () -> Unit {
    override fun invoke() {
        textView.setEnabled(true)
        textView.setText(frag.getString(frag.retryEndTextRes ?: R.string.str_pl_et_phone_code_text))
    }
}

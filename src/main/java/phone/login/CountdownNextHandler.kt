package phone.login

import androidx.appcompat.widget.AppCompatTextView
import com.callaren.phonelogin.R
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag

/** One second of the resend countdown passed: the control shows the seconds left. */
internal class CountdownNextHandler(
    private val textView: AppCompatTextView,
    private val frag: PlVerifyInputFrag
) : (Int) -> Unit {
    override fun invoke(secondsLeft: Int) {
        textView.setText(frag.getString(frag.retryTextRes ?: R.string.str_pl_count_time_reset, secondsLeft.toString()))
    }
}

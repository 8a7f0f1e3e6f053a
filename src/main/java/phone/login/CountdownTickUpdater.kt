/*
 * Run with a coroutine scope that it ignores, it disables the given text view and shows the
 * fragment's retry text with the fragment's retry time filled in.
 */
package phone.login

import androidx.appcompat.widget.AppCompatTextView
import com.callaren.phonelogin.R
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import kotlinx.coroutines.CoroutineScope

internal class CountdownTickUpdater(
    private val textView: AppCompatTextView,
    private val frag: PlVerifyInputFrag
) : (CoroutineScope) -> Unit {
    override fun invoke(scope: CoroutineScope) {
        textView.setEnabled(false)
        // If the fragment has no retry text resource, str_pl_count_time_reset is used instead.
        val textRes = frag.retryTextRes ?: R.string.str_pl_count_time_reset
        val intValue = frag.retryTime
        textView.setText(frag.getString(textRes, intValue.toString()))
    }
}

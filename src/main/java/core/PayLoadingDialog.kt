package core

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar

/** The SDK's own loading dialog while a payment starts: a spinner that the user cannot dismiss. */
class PayLoadingDialog(activity: Activity) : Dialog(activity) {
    init {
        setContentView(ProgressBar(activity))
        setCancelable(false)
    }
}

package phonelogin.ui

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar

/** The login pages' built-in loading dialog: a spinner the user cannot dismiss. */
class LoadingDialog(activity: Activity?) : Dialog(activity!!) {
    init {
        setContentView(ProgressBar(activity))
        setCancelable(false)
    }
}

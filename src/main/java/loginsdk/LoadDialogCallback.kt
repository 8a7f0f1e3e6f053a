package loginsdk

import android.app.Activity

/** The app's own loading dialog for the login pages, in place of the built-in one. */
interface LoadDialogCallback {
    fun showLoading(activity: Activity?)
    fun hideLoading()
}

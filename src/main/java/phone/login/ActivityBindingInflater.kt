/*
 * Builds the view binding for the web client activity by inflating its layout without a parent and
 * looking up six child views in a fixed order. Each lookup that succeeds moves id on to the next
 * view, and the binding is built only once all six are found. The first view that is missing ends
 * the chain and throws, naming that view's resource.
 */
package phone.login

import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.callaren.phonelogin.R
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity
import phonelogin.ui.PlWebClientBinding
import androidx.viewbinding.ViewBindings

class ActivityBindingInflater(private val activity: PhoneLoginWebClientActivity) {
    /**
     * Stored as a lambda property, so each call inflates a new view tree and returns a new
     * binding.
     */
    val transform: () -> PlWebClientBinding = transform@{
        val rootView = activity.layoutInflater.inflate(R.layout.activity_pl_web_client, null, false)
        // id of the last looked-up view, reported when it is missing
        var id = R.id.back
        val idImageView = ViewBindings.findChildViewById<AppCompatImageView>(rootView, id)
        if (idImageView != null) {
            // place_holder must be present, but it is not passed into the binding.
            id = R.id.place_holder
            if (ViewBindings.findChildViewById<AppCompatImageView>(rootView, id) != null) {
                id = R.id.progress
                val idProgressBar = ViewBindings.findChildViewById<ProgressBar>(rootView, id)
                if (idProgressBar != null) {
                    id = R.id.toolbar
                    val idConstraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(rootView, id)
                    if (idConstraintLayout != null) {
                        id = R.id.tv_web_title
                        val idTextView = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id)
                        if (idTextView != null) {
                            id = R.id.web_content
                            val idFrameLayout = ViewBindings.findChildViewById<FrameLayout>(rootView, id)
                            if (idFrameLayout != null) {
                                // The cast throws ClassCastException if the layout root is not a
                                // ConstraintLayout.
                                return@transform PlWebClientBinding(
                                    rootView as ConstraintLayout,
                                    idImageView,
                                    idProgressBar,
                                    idConstraintLayout,
                                    idTextView,
                                    idFrameLayout,
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null, so id still names the missing view, for example
        // R.id.progress if the progress bar is missing.
        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
    }
}

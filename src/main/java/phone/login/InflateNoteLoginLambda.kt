/*
 * Inflates the note-code login layout with the activity's inflater, without attaching it to a
 * parent, and wraps it in a LoginLayoutHolder.
 */
package phone.login

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import com.callaren.phonelogin.R
import com.callaren.phonelogin.page.PlNoteLoginActivity
import phonelogin.ui.LoginLayoutHolder

internal class InflateNoteLoginLambda(
    private val activity: PlNoteLoginActivity
) : () -> LoginLayoutHolder {
    override fun invoke(): LoginLayoutHolder {
        val inflater = activity.getLayoutInflater()
        val root = inflater.inflate(R.layout.activity_pl_note_code, null, false)
        val navHost = ViewBindings.findChildViewById<FragmentContainerView>(root, R.id.pl_nav_host_fragment)
        // If the navigation host view is missing, inflation stops with a NullPointerException
        // whose message names the missing resource.
        if (navHost == null) {
            val missingId = root.resources.getResourceName(R.id.pl_nav_host_fragment)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }
        // The root must be a ConstraintLayout or this cast throws. The same root is passed twice,
        // as the holder's first and third values.
        val constraintLayout = root as ConstraintLayout
        return LoginLayoutHolder(constraintLayout, navHost, constraintLayout)
    }
}

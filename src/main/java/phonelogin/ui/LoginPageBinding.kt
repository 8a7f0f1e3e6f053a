/*
 * Holds the views of the maker-account login page as constructor properties: the login button with
 * its logo and text, the back icon, the page logo, the agreement and the title. The root stays
 * private, and getRoot returns it as a ConstraintLayout.
 */
package phonelogin.ui

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * Views of frag_hw_login, the page that signs in through the phone maker's account.
 */
class LoginPageBinding(
    root: ConstraintLayout,
    val loginButton: LinearLayout,
    val backIcon: AppCompatImageView,
    val pageLogo: AppCompatImageView,
    val buttonLogo: AppCompatImageView,
    val buttonText: AppCompatTextView,
    val agreement: AppCompatTextView,
    val title: AppCompatTextView,
) : ViewBinding {
    private val rootView = root

    override fun getRoot(): ConstraintLayout = rootView
}

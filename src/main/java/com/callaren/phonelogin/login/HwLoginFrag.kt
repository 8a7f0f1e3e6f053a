/*
 * Shows a one-button login page whose images, texts, colours and sizes come from the style
 * resource in PhoneLoginHelper.mLoginPageRes, falling back to the layout where an attribute is
 * missing. onCreateView builds the binding. onViewCreated then tells the callback, applies the
 * style and wires the clicks. The agreement line acts as a consent toggle: login is requested only
 * once it is selected, or after the user agrees in AgreementDialog. Its two clickable spans open
 * PhoneLoginWebClientActivity with "url" and "title" extras. The binding is the shared state and
 * is non-null only between onCreateView and onDestroyView.
 */
package com.callaren.phonelogin.login

import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.data.Bean
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity
import androidx.viewbinding.ViewBindings
import phonelogin.callback.LoginCallback2
import phonelogin.ui.AgreementDialog
import phonelogin.ui.BaseClickListener
import phonelogin.ui.LoginPageBinding
import phonelogin.ui.ScreenUtils

class HwLoginFrag : Fragment(), Bean {

    @Keep
    companion object {
        /**
         * The callback is kept in a plain field, not in the fragment arguments. With no argument
         * it stays null and every callback call below is skipped.
         */
        @JvmOverloads
        @JvmStatic
        fun newInstance(loginCallback: LoginCallback2? = null): HwLoginFrag {
            val frag = HwLoginFrag()
            frag.setLoginCallback(loginCallback)
            return frag
        }
    }

    /**
     * Used only through safe calls, so a null callback silently drops page-created and
     * login-requested events.
     */
    private var loginCallback: LoginCallback2? = null
    /**
     * Every method either returns early or uses safe calls on this, so events arriving after
     * onDestroyView do nothing.
     */
    private var binding: LoginPageBinding? = null

    fun setLoginCallback(loginCallback: LoginCallback2?) {
        this.loginCallback = loginCallback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.frag_hw_login, container, false)

        // Looks up a required child view and fails with the missing view's resource name
        @Suppress("UNCHECKED_CAST")
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById(view, id) as T?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val loginButton = requireChild<LinearLayout>(R.id.LlHwLogin)
        val backIcon = requireChild<AppCompatImageView>(R.id.back)
        val pageLogo = requireChild<AppCompatImageView>(R.id.ivAppLaunch)
        val buttonLogo = requireChild<AppCompatImageView>(R.id.ivLoginIcon)
        // The toolbar is looked up only to check that it exists; a layout without it throws here.
        requireChild<ConstraintLayout>(R.id.toolbar)
        val buttonText = requireChild<AppCompatTextView>(R.id.tvBtnName)
        val agreement = requireChild<AppCompatTextView>(R.id.tvLoginBottomInfo)
        val title = requireChild<AppCompatTextView>(R.id.tvPageName)
        // The inflated root must itself be a ConstraintLayout, or this cast throws.
        binding = LoginPageBinding(
            root = view as ConstraintLayout,
            loginButton = loginButton,
            backIcon = backIcon,
            pageLogo = pageLogo,
            buttonLogo = buttonLogo,
            buttonText = buttonText,
            agreement = agreement,
            title = title
        )
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback fires before styling and listeners are applied, so it sees the page in its
        // layout defaults.
        loginCallback?.onPageCreated()
        loadData()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding?.apply {
            backIcon.setOnClickListener { closePage() }
            loginButton.setOnClickListener { onLoginButtonClick() }
            // The selected flag toggled here is the consent state that handleLoginClick reads.
            agreement.setOnClickListener { toggleAgreementSelected() }
        }
    }

    private fun closePage() {
        try {
            // requireActivity throws when the fragment is detached; that exception is caught, so a
            // late back tap does nothing.
            requireActivity().finish()
        } catch (e: Exception) {
        }

    }

    private fun onLoginButtonClick() {
        handleLoginClick()
    }

    private fun toggleAgreementSelected() {
        binding?.apply {
            agreement.isSelected = !agreement.isSelected
        }

    }

    private fun loadData() {
        val binding = binding ?: return
        // If the style cannot be resolved, typedArray is null and every attribute below is
        // skipped. The privacy text is then still built from string resources.
        val typedArray: TypedArray? = try {
            requireContext().obtainStyledAttributes(PhoneLoginHelper.mLoginPageRes, R.styleable.HwLoginPage)
        } catch (e: Exception) {
            null
        }

        // Unset drawable attributes return null, so only configured images replace the layout's
        // own.
        typedArray?.getDrawable(R.styleable.HwLoginPage_pn_back_icon)?.let { binding.backIcon.setImageDrawable(it) }
        typedArray?.getDrawable(R.styleable.HwLoginPage_pn_page_logo)?.let { binding.pageLogo.setImageDrawable(it) }

        // Blank titles are ignored so the layout text stays.
        typedArray?.getString(R.styleable.HwLoginPage_pn_title_name)?.takeIf { it.isNotBlank() }
            ?.let { binding.title.text = it }
        typedArray?.getColorStateList(R.styleable.HwLoginPage_pn_title_color)?.let { binding.title.setTextColor(it) }
        // Unset sizes fall back to the dp default; for example 20dp is converted to pixels by
        // ScreenUtils.dpToPx. The value is applied in COMPLEX_UNIT_PX, so it is not scaled a
        // second time.
        typedArray?.getDimension(
            R.styleable.HwLoginPage_pn_title_size,
            ScreenUtils.dpToPx(20f).toFloat()
        )?.let { binding.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }

        typedArray?.getString(R.styleable.HwLoginPage_pn_button_text)?.takeIf { it.isNotBlank() }
            ?.let { binding.buttonText.text = it }
        typedArray?.getDimension(
            R.styleable.HwLoginPage_pn_button_text_size,
            ScreenUtils.dpToPx(16f).toFloat()
        )?.let { binding.buttonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
        typedArray?.getColorStateList(R.styleable.HwLoginPage_pn_button_text_color)
            ?.let { binding.buttonText.setTextColor(it) }

        typedArray?.getDrawable(R.styleable.HwLoginPage_pn_button_bg)?.let { binding.loginButton.background = it }
        typedArray?.getDrawable(R.styleable.HwLoginPage_pn_button_logo)?.let { binding.buttonLogo.setImageDrawable(it) }

        // Placed left of the agreement text. A state-list drawable here would follow the selected
        // flag toggled by clicks.
        typedArray?.getDrawable(R.styleable.HwLoginPage_pn_sel_img_state)?.let { applyCompoundDrawable(binding, it) }
        typedArray?.getDimension(
            R.styleable.HwLoginPage_pn_deal_text_size,
            ScreenUtils.dpToPx(12f).toFloat()
        )?.let { binding.agreement.setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
        typedArray?.getColorStateList(R.styleable.HwLoginPage_pn_deal_text_custom_color)
            ?.let { binding.agreement.setTextColor(it) }

        // Runs before recycle because it still reads typedArray. Its exceptions are caught so
        // recycle is always reached.
        try {
            setupPrivacyText(binding, typedArray)
        } catch (e: Exception) {
        }
        typedArray?.recycle()
    }

    private fun setupPrivacyText(binding: LoginPageBinding, typedArray: TypedArray?) {
        // Order of choice: the attribute, then the fragment's string resource, then, if the result
        // is blank, the activity's string resource.
        val privacyName = typedArray?.getString(R.styleable.HwLoginPage_pn_privacy_policy_text)
            ?: getString(R.string.str_pl_privacy_policy)
        val privacyName2 =
            privacyName.takeIf { it.isNotBlank() }?.let { privacyName }
                ?: requireActivity().getString(R.string.str_pl_privacy_policy)

        // May be null or blank; clickPrivacy then substitutes the helper's default URL.
        val privacyPoliceUrl = typedArray?.getString(R.styleable.HwLoginPage_pn_privacy_policy_url)

        val protocolUrl = typedArray?.getString(R.styleable.HwLoginPage_pn_user_agreement_url)
        val protocolName = typedArray?.getString(R.styleable.HwLoginPage_pn_user_agreement_text)
            ?: getString(R.string.str_pl_str_protocol)
        val protocolName2 =
            protocolName.takeIf { it.isNotBlank() }?.let { protocolName }
                ?: requireActivity().getString(R.string.str_pl_str_protocol)

        val agreeColor = ContextCompat.getColor(requireContext(), R.color.color_009EFF)
        // The link colour comes from the attribute, else the fixed 009EFF colour resource.
        val dealTextAreaColor =
            typedArray?.getColor(R.styleable.HwLoginPage_pn_deal_text_url_area_color, agreeColor) ?: agreeColor

        // The brackets become part of the searched text. For a name "Privacy", "《Privacy》" is 9
        // characters long, so the span covers start to start+9.
        val userPrivacyName = "《$privacyName2》"
        val userProtocolName = "《$protocolName2》"
        val infoContent = requireActivity().getString(
            R.string.str_pl_code_verify_user_info,
            userPrivacyName,
            userProtocolName
        )
        val spanContent = SpannableString(infoContent)
        // indexOf finds the first occurrence. If the formatted string lacks the name, it returns
        // -1, setSpan throws, and loadData's catch leaves the previous agreement text.
        val startPrivacy = infoContent.indexOf(userPrivacyName)

        val startProtocol = infoContent.indexOf(userProtocolName)
        // The spans hold this fragment and call back into it on tap.
        val privacySpan = PrivacySpan(dealTextAreaColor, this, privacyName2, privacyPoliceUrl)
        val protocolSpan = ProtocolSpan(dealTextAreaColor, this, protocolName2, protocolUrl)
        spanContent.setSpan(
            privacySpan,
            startPrivacy,
            startPrivacy + userPrivacyName.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // 处理协议样式
        spanContent.setSpan(
            protocolSpan,
            startProtocol,
            startProtocol + userProtocolName.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.agreement.text = spanContent
        // LinkMovementMethod is what routes taps on the text to clickable spans; the transparent
        // highlight hides the pressed-span background.
        binding.agreement.movementMethod = LinkMovementMethod.getInstance()
        binding.agreement.highlightColor = Color.TRANSPARENT
    }

    private fun applyCompoundDrawable(binding: LoginPageBinding, drawable: Drawable) {
        // setCompoundDrawables uses the drawable's own bounds, so without this line it would draw
        // at zero size.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        binding.agreement.setCompoundDrawables(drawable, null, null, null)
    }

    private fun handleLoginClick() {
        // isCheck is null once the view is gone. The condition is then false and the else branch
        // requests login directly.
        val isCheck = binding?.agreement?.isSelected
        if (isCheck != null && !isCheck) {
            try {
                val dialog = AgreementDialog(requireContext())
                // Agreeing marks the consent as selected before requesting login, so a later tap
                // skips the dialog.
                dialog.setOnAgree {
                    binding?.agreement?.isSelected = true
                    loginCallback?.onLoginRequested()
                }
                dialog.show()
            } catch (e: Exception) {
            }
        } else {
            loginCallback?.onLoginRequested()
        }
    }

    fun clickPrivacy(text: String, privacyPoliceUrl: String?) {
        val b = Bundle()
        // A null or blank span URL falls back to PhoneLoginHelper.mProtocolParams.privacyUrl().
        b.putString("url", privacyPoliceUrl?.takeIf { it.isNotBlank() } ?: PhoneLoginHelper.mProtocolParams.privacyUrl())
        b.putString("title", text)
        openWebPage(b)
    }

    fun clickProtocol(text: String, protocolUrl: String?) {
        val b = Bundle()
        // Same fallback rule as clickPrivacy, using protocolUrl() for the user agreement.
        b.putString("url", protocolUrl?.takeIf { it.isNotBlank() } ?: PhoneLoginHelper.mProtocolParams.protocolUrl())
        b.putString("title", text)
        openWebPage(b)
    }

    /**
     * Span for the privacy-policy part. It takes the link colour through BaseClickListener and
     * forwards taps with the name and URL it was built with.
     */
    private class PrivacySpan(
        clickTextColor: Int,
        private val frag: HwLoginFrag,
        private val text: String,
        private val url: String?
    ) : BaseClickListener(clickTextColor) {

        override fun onClick(v: View) {
            try {
                frag.clickPrivacy(text, url)
            } catch (e: Exception) {

            }

        }
    }

    /**
     * Counterpart of PrivacySpan for the user-agreement part, forwarding to clickProtocol.
     */
    private class ProtocolSpan(
        clickTextColor: Int,
        private val frag: HwLoginFrag,
        private val text: String,
        private val url: String?
    ) : BaseClickListener(clickTextColor) {
        override fun onClick(v: View) {
            try {
                frag.clickProtocol(text, url)
            } catch (e: Exception) {

            }

        }
    }

    private fun openWebPage(b: Bundle) {
        // The activity is used as the context, so the web page starts in the activity's task
        // without extra intent flags.
        val context: Context = requireActivity()
        val intent = Intent(context, PhoneLoginWebClientActivity::class.java)
        intent.putExtras(b)
        context.startActivity(intent)
    }

    override fun onDestroyView() {
        // Cleared before super so the view hierarchy is no longer referenced once the view is
        // destroyed.
        binding = null
        super.onDestroyView()
    }
}

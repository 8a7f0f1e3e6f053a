/*
 * Shows the phone-number entry screen of the SMS login flow and sends a verification code for the
 * typed number. onCreateView inflates the layout, finds every required child view and builds the
 * binding, throwing if any view is missing. onViewCreated then sets up the third-party login rows
 * and the back handler, overrides the layout's look with attributes read from
 * PhoneLoginHelper.mPhoneStyleRes, wires the input and the buttons, builds the agreement text with
 * two tappable spans, and binds the privacy checkbox and the keyboard listener. When the checkbox
 * is selected, tapping the button encrypts the trimmed number and runs SendVerifyCodeJob in
 * lifecycleScope, with a loading indicator shown for the whole call. Otherwise a PrivacyDialog is
 * shown instead. The consent state lives in smsPrivacyChecked and is copied into
 * PhoneLoginHelper.smsPrivacyState.
 */
package com.callaren.phonelogin.page.fragment

import android.content.Intent
import android.content.res.TypedArray
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.data.Bean
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity
import com.callaren.phonelogin.widget.PlHideBordView
import phone.login.FragmentRefreshLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import phonelogin.ui.AesEncryptor
import phonelogin.ui.BlankInputRejectFilter
import phonelogin.ui.LoadingDialog
import phonelogin.ui.NetworkStateMonitor
import phonelogin.ui.PhoneInputBackHandler
import phonelogin.ui.PhoneInputWatcher
import phonelogin.ui.PhoneLoginLogger
import phonelogin.ui.PlFragInputPhoneBinding
import phonelogin.ui.PrivacyClickListener
import phonelogin.ui.PrivacyDialog
import phonelogin.ui.ProtocolClickListener2
import phone.login.SendVerifyCodeJob
import support.setKeyboardListener
import phonelogin.ui.ScreenUtils
import ui.WindowHelper
import androidx.viewbinding.ViewBindings

/**
 *  手机号输入碎片
 */
class PlPhoneInputFrag : Fragment(), Bean {

    /**
     * Set in onCreateView and cleared in onDestroyView. All later code reaches views through
     * binding?. so callbacks that fire after the view is gone do nothing.
     */
    var binding: PlFragInputPhoneBinding? = null
    /**
     * Kept so onDestroyView can remove the same watcher instance that onViewCreated added.
     */
    private var textWatcher: PhoneInputWatcher? = null
    /**
     * Created lazily by showLoading, and only when no mLoadDialogCallback is set. hideLoading
     * dismisses and nulls it, so the next showLoading builds a fresh dialog.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Held on the fragment, not the view, so it outlives a destroyed and recreated view.
     * bindPrivacyCheck restores the checkbox from it, and it is reset only when the fragment
     * itself is destroyed.
     */
    private var smsPrivacyChecked: Boolean = false

    override fun onDestroy() {
        smsPrivacyChecked = false
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.pl_frag_input_phone_layout, container, false)
        // 逐个查找布局中的控件，缺少任意一个时抛出异常
        var id = R.id.agreeInfo
        // return@run leaves only this block and falls through to the throw, while the return at
        // the end of the block returns root from onCreateView itself.
        run {
            val agreeInfo = ViewBindings.findChildViewById(view, id) as AppCompatTextView? ?: return@run
            id = R.id.btnGetPhone
            val btnGetPhone = ViewBindings.findChildViewById(view, id) as AppCompatTextView? ?: return@run
            id = R.id.clTopTitle
            // Views that are looked up but not kept must still exist in the layout, or inflation
            // fails here.
            ViewBindings.findChildViewById(view, id) as ConstraintLayout? ?: return@run
            id = R.id.close
            val close = ViewBindings.findChildViewById(view, id) as AppCompatImageView? ?: return@run
            id = R.id.etInputPhone
            val etInputPhone = ViewBindings.findChildViewById(view, id) as AppCompatEditText? ?: return@run
            id = R.id.flAli
            ViewBindings.findChildViewById(view, id) as FrameLayout? ?: return@run
            id = R.id.ivClearInput
            val ivClearInput = ViewBindings.findChildViewById(view, id) as AppCompatImageView? ?: return@run
            id = R.id.ivGoAliLogin
            ViewBindings.findChildViewById(view, id) as AppCompatImageView? ?: return@run
            id = R.id.ivGoHonorLogin
            ViewBindings.findChildViewById(view, id) as AppCompatImageView? ?: return@run
            id = R.id.ivGoHwLogin
            ViewBindings.findChildViewById(view, id) as AppCompatImageView? ?: return@run
            id = R.id.ivGoWxLogin
            ViewBindings.findChildViewById(view, id) as AppCompatImageView? ?: return@run
            id = R.id.llGoAliLogin
            val llGoAliLogin = ViewBindings.findChildViewById(view, id) as LinearLayout? ?: return@run
            id = R.id.llGoHonorLogin
            val llGoHonorLogin = ViewBindings.findChildViewById(view, id) as LinearLayout? ?: return@run
            id = R.id.llGoHwLogin
            val llGoHwLogin = ViewBindings.findChildViewById(view, id) as LinearLayout? ?: return@run
            id = R.id.llGoWxLogin
            val llGoWxLogin = ViewBindings.findChildViewById(view, id) as LinearLayout? ?: return@run
            id = R.id.llInputArea
            val llInputArea = ViewBindings.findChildViewById(view, id) as LinearLayout? ?: return@run
            id = R.id.llPhoneParent
            val llPhoneParent = ViewBindings.findChildViewById(view, id) as LinearLayout? ?: return@run
            id = R.id.multipleIvAgree
            val multipleIvAgree = ViewBindings.findChildViewById(view, id) as AppCompatImageView? ?: return@run
            // The inflated root must be a PlHideBordView. Any other type fails the cast with
            // ClassCastException rather than the NullPointerException below.
            val root = view as PlHideBordView
            id = R.id.tvGoAliLogin
            ViewBindings.findChildViewById(view, id) as AppCompatTextView? ?: return@run
            id = R.id.tvGoHonorLogin
            ViewBindings.findChildViewById(view, id) as AppCompatTextView? ?: return@run
            id = R.id.tvGoHwLogin
            ViewBindings.findChildViewById(view, id) as AppCompatTextView? ?: return@run
            id = R.id.tvGoWxLogin
            ViewBindings.findChildViewById(view, id) as AppCompatTextView? ?: return@run
            id = R.id.tvPhoneInfo
            val tvPhoneInfo = ViewBindings.findChildViewById(view, id) as AppCompatTextView? ?: return@run
            id = R.id.tvPrefix
            val tvPrefix = ViewBindings.findChildViewById(view, id) as AppCompatTextView? ?: return@run
            id = R.id.tvTitle
            val tvTitle = ViewBindings.findChildViewById(view, id) as AppCompatTextView? ?: return@run
            id = R.id.viewHolder
            ViewBindings.findChildViewById(view, id) as View? ?: return@run
            // Arguments are positional and must follow the PlFragInputPhoneBinding constructor.
            // root is passed twice, once as the first argument and once as the fourteenth.
            binding = PlFragInputPhoneBinding(
                root, agreeInfo, btnGetPhone, close, etInputPhone,
                ivClearInput, llGoAliLogin, llGoHonorLogin, llGoHwLogin,
                llGoWxLogin, llInputArea, llPhoneParent, multipleIvAgree, root,
                tvPhoneInfo, tvPrefix, tvTitle
            )
            return root
        }
        // getResourceName returns the full "package:type/name" form of the missing ID.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        // The watcher must be removed while binding still exists, since binding is nulled two
        // lines later.
        binding?.etInputPhone?.removeTextChangedListener(textWatcher)
        textWatcher = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews runs before styling, so the login-row visibility and the back handler are in
        // place even if reading the style attributes fails.
        setupViews()
        // Any exception while obtaining the attributes leaves ta null. Every ta?. call below is
        // then skipped, and the layout's own values stay.
        val ta: TypedArray? = try {
            requireContext().obtainStyledAttributes(PhoneLoginHelper.mPhoneStyleRes, R.styleable.PhonePage)
        } catch (_: Exception) {
            null
        }
        binding?.apply {
            // back
            val iconBack = ta?.getDrawable(R.styleable.PhonePage_pn_back_icon)
            // Each attribute overrides the layout only when it is present. A missing drawable or
            // color keeps what the layout defined.
            if (iconBack != null) {
                close.setImageDrawable(iconBack)
            }
            // title
            val titleName = ta?.getString(R.styleable.PhonePage_pn_title_name)
            // Null or blank strings are ignored, so a style cannot blank out the title.
            if (!titleName.isNullOrBlank()) {
                tvTitle.text = titleName
            }
            ta?.getColorStateList(R.styleable.PhonePage_pn_title_color)?.let {
                tvTitle.setTextColor(it)
            }
            // title tips
            val title = ta?.getString(R.styleable.PhonePage_pn_title_info_text)
            if (!title.isNullOrBlank()) {
                tvPhoneInfo.text = title
            }
            ta?.getColorStateList(R.styleable.PhonePage_pn_title_info_color)?.let {
                tvPhoneInfo.setTextColor(it)
            }
            // 号码前缀
            val prefix = ta?.getString(R.styleable.PhonePage_pn_phone_prefix_text)
            if (!prefix.isNullOrBlank()) {
                tvPrefix.text = prefix
            }
            ta?.getColorStateList(R.styleable.PhonePage_pn_phone_prefix_text_color)?.let {
                tvPrefix.setTextColor(it)
            }
            // input hint
            val inputHint = ta?.getString(R.styleable.PhonePage_pn_input_text_hint_info)
            if (!inputHint.isNullOrBlank()) {
                etInputPhone.hint = inputHint
            }
            ta?.getColorStateList(R.styleable.PhonePage_pn_input_text_hint_color)?.let {
                etInputPhone.setHintTextColor(it)
            }
            // input size
            ta?.getDimension(R.styleable.PhonePage_pn_input_text_size, ScreenUtils.dpToPx(14f).toFloat())?.let {
                etInputPhone.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
            }
            // input color
            ta?.getColorStateList(R.styleable.PhonePage_pn_input_text_color)?.let {
                etInputPhone.setTextColor(it)
            }
            // clear input
            val clearInput = ta?.getDrawable(R.styleable.PhonePage_pn_clear_input_icon)
            if (clearInput != null) {
                ivClearInput.setImageDrawable(clearInput)
            }
            val inputAreaBg = ta?.getDrawable(R.styleable.PhonePage_pn_input_area_bg)
            if (inputAreaBg != null) {
                llInputArea.background = inputAreaBg
            }
            // privacy sel
            val selIc = ta?.getDrawable(R.styleable.PhonePage_pn_sel_img_state)
            if (selIc != null) {
                multipleIvAgree.setImageDrawable(selIc)
            }
            // priv
            ta?.getDimension(R.styleable.PhonePage_pn_deal_text_size, ScreenUtils.dpToPx(12f).toFloat())?.let {
                agreeInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
            }
            ta?.getColorStateList(R.styleable.PhonePage_pn_deal_text_custom_color)?.let {
                agreeInfo.setTextColor(it)
            }
            // login button
            val btnText = ta?.getString(R.styleable.PhonePage_pn_button_text)
            if (!btnText.isNullOrBlank()) {
                btnGetPhone.text = btnText
            }
            ta?.getDimension(R.styleable.PhonePage_pn_button_text_size, ScreenUtils.dpToPx(16f).toFloat())?.let {
                btnGetPhone.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
            }
            ta?.getColorStateList(R.styleable.PhonePage_pn_button_text_color)?.let {
                btnGetPhone.setTextColor(it)
            }
            val btnBg = ta?.getDrawable(R.styleable.PhonePage_pn_button_bg)
            if (btnBg != null) {
                btnGetPhone.background = btnBg
            }

            // 追加输入过滤器
            etInputPhone.filters = etInputPhone.filters.toMutableList().apply {
                add(BlankInputRejectFilter())
            }.toTypedArray()
            // 输入监听
            val watcher = PhoneInputWatcher(this, this@PlPhoneInputFrag)
            textWatcher = watcher
            etInputPhone.addTextChangedListener(watcher)
            close.setOnClickListener {
                // Reports the close with the "sms_login" tag before finishing the activity.
                // Exceptions, such as requireActivity on a detached fragment, are swallowed.
                try {
                    PhoneLoginHelper.mPlCallback?.onUserClose("sms_login")
                    requireActivity().finish()
                } catch (_: Exception) {
                }
            }
            // 清除输入
            ivClearInput.setOnClickListener { etInputPhone.setText("") }
            // 登录
            btnGetPhone.setOnClickListener {
                try {
                    // The selected state of multipleIvAgree is the consent flag. bindPrivacyCheck
                    // keeps it in step with smsPrivacyChecked.
                    if (multipleIvAgree.isSelected) {
                        submitPhoneLogin()
                    } else {
                        val context = requireContext()
                        PrivacyDialog(context, FragmentRefreshLambda(this@PlPhoneInputFrag)).show()
                    }
                } catch (_: Exception) {
                }
            }
            // If building the agreement text throws, agreeInfo keeps its layout text, and
            // bindPrivacyCheck still runs.
            try {
                setupAgreementText(this, ta)
            } catch (e: Exception) {
            }
            bindPrivacyCheck()
        }
        // Recycled only after every read, including those inside setupAgreementText. ta must not
        // be used after this line.
        ta?.recycle()
    }

    fun setupViews() {
        // 物理返回键处理
        try {
            // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed
            // and does not pile up across view recreations.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, PhoneInputBackHandler(this))
        } catch (ignore: Exception) {

        }
        // findNavController throws if this fragment is not hosted in a navigation graph.
        val navGraph = NavHostFragment.findNavController(this).graph
        val extraMap = navGraph.arguments
        val extraBundle = extraMap["type_extra"]?.defaultValue as Bundle
        extraBundle.getBoolean("is_show_ali_login", false)

        binding?.apply {
            // 华为
            llGoHwLogin.visibility = if (PhoneLoginHelper.mHuaweiBtnPair.second) View.VISIBLE else View.GONE
            // 支付宝
            llGoAliLogin.visibility = if (PhoneLoginHelper.mAliBtnPair.second) View.VISIBLE else View.GONE
            // 微信(wx)
            llGoWxLogin.visibility = if (PhoneLoginHelper.mWeiXinBtnPair.second) View.VISIBLE else View.GONE
            // 荣耀
            llGoHonorLogin.visibility = if (PhoneLoginHelper.mHonorBtnPair.second) View.VISIBLE else View.GONE

            // Each row forwards the tap with the "sms_login" tag. A tap does nothing when
            // mPlCallback is null.
            llGoHwLogin.setOnClickListener { PhoneLoginHelper.mPlCallback?.onHuaweiLogin("sms_login") }
            llGoHonorLogin.setOnClickListener { PhoneLoginHelper.mPlCallback?.onHonorLogin("sms_login") }
            llGoAliLogin.setOnClickListener { PhoneLoginHelper.mPlCallback?.onAliPayLogin("sms_login") }
            llGoWxLogin.setOnClickListener { PhoneLoginHelper.mPlCallback?.onWeChatLogin("sms_login") }
        }
    }

    fun bindPrivacyCheck() {
        // Applies the stored consent to the checkbox first, so a recreated view shows the choice
        // the user made before.
        binding?.multipleIvAgree?.isSelected = smsPrivacyChecked

        // Mirrored both on bind and on every toggle, so PhoneLoginHelper.smsPrivacyState always
        // matches the checkbox.
        PhoneLoginHelper.smsPrivacyState = smsPrivacyChecked

        binding?.multipleIvAgree?.setOnClickListener {
            it.isSelected = !it.isSelected
            smsPrivacyChecked = it.isSelected
            PhoneLoginHelper.smsPrivacyState = smsPrivacyChecked
        }

        // initWindow is called on the activity window before the keyboard listener is attached to
        // that same window.
        WindowHelper.initWindow(requireActivity().window)
        // 监听软键盘高度，键盘遮挡登录按钮时上移输入区域
        requireActivity().window.setKeyboardListener { keyboardHeight ->
            binding?.apply {
                PhoneLoginLogger.logDebug("PhoneLoginHelper", "phone-k-height:$keyboardHeight")
                // Example: rootHeight is 2000 and the keyboard is 800, so visibleHeight is 1200.
                // The button's top is at 1100 and its height is 150, so btnDistance is 1250. That
                // exceeds 1200, so llPhoneParent moves up by 50.
                val rootHeight = phoneRoot.height
                val location = IntArray(2)
                btnGetPhone.getLocationInWindow(location)
                val btnHeight = btnGetPhone.height
                PhoneLoginLogger.logDebug("PhoneLoginHelper", "phone-rootHeight:$rootHeight -- btnHeight:$btnHeight")
                PhoneLoginLogger.logDebug("PhoneLoginHelper", "phone-btn-top:" + location[1])
                // A keyboard height of 0 or less means the keyboard is hidden, so the shift is
                // cleared.
                if (keyboardHeight > 0) {
                    val visibleHeight = rootHeight - keyboardHeight
                    val btnDistance = btnHeight + location[1]
                    PhoneLoginLogger.logDebug("PhoneLoginHelper", "phone-kHeight:$visibleHeight -- btnDistance:$btnDistance")
                    // When the button already fits above the keyboard, translationY is left as it
                    // was rather than reset.
                    if (btnDistance > visibleHeight) {
                        llPhoneParent.translationY = -(btnDistance - visibleHeight).toFloat()
                    }
                } else {
                    llPhoneParent.translationY = 0f
                }
            }
        }
    }

    fun submitPhoneLogin() {
        // The number is trimmed, and it becomes an empty string when the view is already gone.
        val phone = (binding?.etInputPhone?.text?.toString()?.trim() ?: "").also {
            PhoneLoginLogger.logDebug("PhoneLoginHelper", "phone-phone:$it")
        }
        // A null result from encryptPhone is sent on as an empty string.
        val entry = AesEncryptor.encryptPhone(phone)
        PhoneLoginLogger.logDebug("PhoneLoginHelper", "phone-entry:\n$entry\n")
        PhoneLoginLogger.logDebug("PhoneLoginHelper", "netState:" + NetworkStateMonitor.lazyHolder.value.isNetworkAvailable())

        // lifecycleScope cancels this coroutine when the fragment is destroyed. The finally block
        // runs hideLoading after success, failure or cancellation, and exceptions still propagate.
        lifecycleScope.launch {
            // 发送验证码
            showLoading()
            try {
                SendVerifyCodeJob(this@PlPhoneInputFrag, entry.orEmpty(), phone).send()
            } finally {
                hideLoading()
            }
        }
    }

    fun setupAgreementText(phoneBinding: PlFragInputPhoneBinding, ta: TypedArray?) {
        val privacyText = Ref.ObjectRef<String>()
        // The text comes from the style attribute, or from the string resource when the attribute
        // or ta is missing.
        privacyText.element = ta?.getString(R.styleable.PhonePage_pn_privacy_policy_text) ?: getString(R.string.str_pl_privacy_policy)
        // A blank value from the style also falls back to the resource.
        if (privacyText.element.isBlank()) {
            privacyText.element = requireActivity().getString(R.string.str_pl_privacy_policy)
        }

        val privacyUrl = ta?.getString(R.styleable.PhonePage_pn_privacy_policy_url)
        val protocolUrl = ta?.getString(R.styleable.PhonePage_pn_user_agreement_url)

        val protocolText = Ref.ObjectRef<String>()
        protocolText.element = ta?.getString(R.styleable.PhonePage_pn_user_agreement_text) ?: getString(R.string.str_pl_str_protocol)
        if (protocolText.element.isBlank()) {
            protocolText.element = requireActivity().getString(R.string.str_pl_str_protocol)
        }

        val defaultColor = ContextCompat.getColor(
            requireContext(),
            R.color.color_2782FF
        )
        // The link color is the style value if set, otherwise color_2782FF, which is also used
        // when ta is null.
        val dealTextUrlAreaColor = ta?.getColor(R.styleable.PhonePage_pn_deal_text_url_area_color, defaultColor) ?: defaultColor

        // Both link texts are wrapped in 《》 brackets. These wrapped strings are what the spans
        // below search for.
        val privacyDesc = "《${privacyText.element}》"
        val protocolDesc = "《${protocolText.element}》"

        // The format string takes the two wrapped texts as its arguments.
        val i = requireActivity().getString(R.string.str_pl_code_verify_user_info, privacyDesc, protocolDesc)
        val ss = SpannableString(i)

        // indexOf finds the first occurrence of each wrapped text. Each span then covers exactly
        // that text, brackets included.
        val from = i.indexOf(privacyDesc)
        val to = i.indexOf(protocolDesc)

        // The listeners receive the Ref holders and the URLs, with a null URL passed as an empty
        // string.
        val privacyClick = PrivacyClickListener(dealTextUrlAreaColor, this@PlPhoneInputFrag, privacyText, privacyUrl.orEmpty())
        val protocolClick = ProtocolClickListener2(dealTextUrlAreaColor, this@PlPhoneInputFrag, protocolText, protocolUrl.orEmpty())

        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of a link out of that span.
        ss.setSpan(privacyClick, from, from + privacyDesc.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(protocolClick, to, to + protocolDesc.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        phoneBinding.agreeInfo.text = ss
        // LinkMovementMethod routes taps on the text to its clickable spans. The transparent
        // highlight hides the tap highlight.
        phoneBinding.agreeInfo.movementMethod = LinkMovementMethod.getInstance()
        phoneBinding.agreeInfo.highlightColor = Color.TRANSPARENT
    }

    /**
     * When mLoadDialogCallback is set, it takes over, and the local dialog is never created. Any
     * exception, such as requireActivity on a detached fragment, is swallowed.
     */
    fun showLoading() {
        try {
            val act = requireActivity()
            val callback = PhoneLoginHelper.mLoadDialogCallback
            if (callback != null) {
                callback.showLoading(act)
            } else {
                // One dialog is reused until hideLoading clears it.
                if (loadingDialog == null) {
                    loadingDialog = LoadingDialog(act)
                }
                loadingDialog?.show()
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Makes the same check on mLoadDialogCallback as showLoading, so it hides whichever indicator
     * was shown. Unlike showLoading, it has no try block.
     */
    fun hideLoading() {
        val callback = PhoneLoginHelper.mLoadDialogCallback
        if (callback != null) {
            callback.hideLoading()
        } else {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

    /**
     * Opens the web page with the given title as its heading; the "url" extra is [url], or read
     * from PhoneLoginHelper.mProtocolParams when that is blank.
     */
    fun clickPrivacy(text: String, url: String?) {
        val bundle = Bundle()
        // A null or blank url falls back to privacyUrl() from mProtocolParams.
        bundle.putString("url", url?.takeIf { it.isNotBlank() } ?: PhoneLoginHelper.mProtocolParams.privacyUrl())
        bundle.putString("title", text)
        // requireActivity throws if the fragment is no longer attached.
        val context = requireActivity()
        // Opens PhoneLoginWebClientActivity with the "url" and "title" extras built above.
        val intent = Intent(context, PhoneLoginWebClientActivity::class.java)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    /**
     * Opens the web page with the given title as its heading; the "url" extra is [url], or read
     * from PhoneLoginHelper.mProtocolParams when that is blank.
     */
    fun clickProtocol(text: String, url: String?) {
        val bundle = Bundle()
        // A null or blank url falls back to protocolUrl() from mProtocolParams.
        bundle.putString("url", url?.takeIf { it.isNotBlank() } ?: PhoneLoginHelper.mProtocolParams.protocolUrl())
        bundle.putString("title", text)
        val context = requireActivity()
        // Opens the same web activity as clickPrivacy, with the same two extras.
        val intent = Intent(context, PhoneLoginWebClientActivity::class.java)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}

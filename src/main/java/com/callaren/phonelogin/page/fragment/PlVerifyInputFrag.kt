/*
 * Shows the verification-code step of phone login. It binds the layout views into a
 * VerifyInputHolder, styles them from the theme attributes in PhoneLoginHelper.mVerifyStyleRes,
 * masks and shows the phone number, and starts a resend countdown as soon as the view exists.
 * Submit and resend encrypt the phone number with AesEncryptor and hand the work to
 * VerifyCodeSubmitter or RequestVerifyCodeSuspend inside lifecycleScope, while showLoading and
 * hideLoading provide an external or local loading dialog. A window keyboard listener, installed
 * in onViewCreated and removed in onDestroyView, lifts the input block so the submit button stays
 * above the keyboard. binding stays null until onCreateView finds every required view.
 */
package com.callaren.phonelogin.page.fragment

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.data.Bean
import com.callaren.phonelogin.widget.PlHideBordView
import phone.login.CountdownEndHandler
import phone.login.CountdownNextHandler
import phone.login.CountdownTickUpdater
import phone.login.PhoneNumberInitializer
import phone.login.RequestVerifyCodeSuspend
import phone.login.VerifyCodeSubmitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import phonelogin.ui.BlankInputFilter
import phonelogin.ui.ButtonEnableTextWatcher
import phonelogin.ui.LoadingDialog
import phonelogin.ui.NetworkStateMonitor
import phonelogin.ui.PhoneLoginLogger
import phonelogin.ui.ProgressListener
import phonelogin.ui.AesEncryptor
import phonelogin.ui.ScreenUtils
import support.VerifyInputHolder
import support.clearKeyboardListener
import support.setKeyboardListener
import androidx.viewbinding.ViewBindings
import kotlin.time.Duration.Companion.seconds

@OptIn(ExperimentalCoroutinesApi::class)
class PlVerifyInputFrag : Fragment(), Bean {
    companion object {
        const val EXTRA_PHONE = "extra_phone"
    }

    /**
     * Set only when every required view is found, so members reach the views through safe calls on
     * it.
     */
    var binding: VerifyInputHolder? = null
    var textWatcher: ButtonEnableTextWatcher? = null
    var loadingDialog: LoadingDialog? = null
    var retryTextRes: Int? = null
    var retryEndTextRes: Int? = null
    /**
     * Countdown length in seconds; onViewCreated replaces it from the style before the countdown
     * starts.
     */
    var retryTime: Int = 120
    private var keyboardListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    val phoneNumber: String by lazy(PhoneNumberInitializer(this))

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.pl_frag_input_verify_layout, container, false)
        // 依次查找必需的子视图，缺失时抛出异常
        var id = R.id.btnGetSubmit
        val btnGetSubmit = ViewBindings.findChildViewById(view, id) as AppCompatTextView?
        if (btnGetSubmit != null) {
            id = R.id.etInputVerify
            val etInputVerify = ViewBindings.findChildViewById(view, id) as AppCompatEditText?
            if (etInputVerify != null) {
                id = R.id.ivClose
                val ivClose = ViewBindings.findChildViewById(view, id) as AppCompatImageView?
                if (ivClose != null) {
                    id = R.id.llInputArea
                    val llInputArea = ViewBindings.findChildViewById(view, id) as LinearLayout?
                    if (llInputArea != null) {
                        id = R.id.llVerifyParent
                        val llVerifyParent = ViewBindings.findChildViewById(view, id) as LinearLayout?
                        if (llVerifyParent != null) {
                            val rootLayout = view as PlHideBordView
                            id = R.id.tvPhoneInfo
                            val tvPhoneInfo = ViewBindings.findChildViewById(view, id) as AppCompatTextView?
                            if (tvPhoneInfo != null) {
                                id = R.id.tvResetGetVerify
                                val tvResetGetVerify =
                                    ViewBindings.findChildViewById(view, id) as AppCompatTextView?
                                if (tvResetGetVerify != null) {
                                    id = R.id.tvTitle
                                    val tvTitle = ViewBindings.findChildViewById(view, id) as AppCompatTextView?
                                    if (tvTitle != null) {
                                        id = R.id.viewHolder
                                        // viewHolder is only checked for presence and is not
                                        // stored in the holder.
                                        if (ViewBindings.findChildViewById<View>(view, id) != null) {
                                            // The root view, cast to PlHideBordView, is passed to
                                            // the holder twice.
                                            binding = VerifyInputHolder(
                                                rootLayout, btnGetSubmit, etInputVerify, ivClose,
                                                llInputArea, llVerifyParent, rootLayout, tvPhoneInfo,
                                                tvResetGetVerify, tvTitle
                                            )
                                            return rootLayout
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        binding?.let {
            // The same watcher instance that onViewCreated added is removed here.
            it.etInputVerify.removeTextChangedListener(textWatcher)
        }
        // Cleared only while it is still this page's; the page shown next may have set its own.
        activity?.window?.clearKeyboardListener(keyboardListener)
        keyboardListener = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PhoneLoginHelper.mPlCallback?.onVerifyPageShow()
        // If the style resource cannot be resolved the array is null, every styling step below is
        // skipped and the layout's own values stay, with the retry texts and retryTime falling
        // back to their defaults.
        val typedArray = try {
            requireContext().obtainStyledAttributes(
                PhoneLoginHelper.mVerifyStyleRes,
                R.styleable.VerifyPage
            )
        } catch (e: Exception) {
            null
        }
        binding?.apply {
            typedArray?.getDrawable(R.styleable.VerifyPage_pn_back_icon)?.let {
                ivClose.setImageDrawable(it)
            }
            typedArray?.getString(R.styleable.VerifyPage_pn_title_name)?.let {
                if (it.isNotBlank()) {
                    tvTitle.text = it
                }
            }
            typedArray?.getColorStateList(R.styleable.VerifyPage_pn_title_color)?.let {
                tvTitle.setTextColor(it)
            }
            typedArray?.getColorStateList(R.styleable.VerifyPage_pn_title_info_color)?.let {
                tvPhoneInfo.setTextColor(it)
            }
            typedArray?.getString(R.styleable.VerifyPage_pn_input_text_hint_info)?.let {
                if (it.isNotBlank()) {
                    etInputVerify.hint = it
                }
            }
            typedArray?.getColorStateList(R.styleable.VerifyPage_pn_input_text_hint_color)?.let {
                etInputVerify.setHintTextColor(it)
            }
            typedArray?.getDimension(R.styleable.VerifyPage_pn_input_text_size, ScreenUtils.dpToPx(14f).toFloat())?.let {
                etInputVerify.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
            }
            typedArray?.getColorStateList(R.styleable.VerifyPage_pn_input_text_color)?.let {
                etInputVerify.setTextColor(it)
            }
            typedArray?.getDrawable(R.styleable.VerifyPage_pn_input_area_bg)?.let {
                llInputArea.background = it
            }
            // The retry text resources fall back to the built-in strings both when the attribute
            // is unset and when there is no array at all.
            retryTextRes = typedArray?.getResourceId(
                R.styleable.VerifyPage_pn_verify_retry_text, R.string.str_pl_count_time_reset
            ) ?: R.string.str_pl_count_time_reset

            retryEndTextRes = typedArray?.getResourceId(
                R.styleable.VerifyPage_pn_verify_retry_end_text, R.string.str_pl_et_phone_code_text
            ) ?: R.string.str_pl_et_phone_code_text
            tvResetGetVerify.text = getString(retryEndTextRes ?: R.string.str_pl_et_phone_code_text)
            typedArray?.getDimension(
                R.styleable.VerifyPage_pn_verify_retry_text_size, ScreenUtils.dpToPx(14f).toFloat()
            )?.let {
                tvResetGetVerify.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
            }
            typedArray?.getColorStateList(R.styleable.VerifyPage_pn_verify_retry_text_color)?.let {
                tvResetGetVerify.setTextColor(it)
            }
            retryTime = typedArray?.getInt(R.styleable.VerifyPage_pn_verify_retry_time, 120) ?: 120
            typedArray?.getString(R.styleable.VerifyPage_pn_button_text)?.let {
                if (it.isNotBlank()) {
                    btnGetSubmit.text = it
                }
            }
            typedArray?.getDimension(R.styleable.VerifyPage_pn_button_text_size, ScreenUtils.dpToPx(16f).toFloat())?.let {
                btnGetSubmit.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
            }
            typedArray?.getColorStateList(R.styleable.VerifyPage_pn_button_text_color)?.let {
                btnGetSubmit.setTextColor(it)
            }
            typedArray?.getDrawable(R.styleable.VerifyPage_pn_button_bg)?.let {
                btnGetSubmit.background = it
            }
            // Runs only after retryTime and the retry texts have been read, because the countdown
            // length is derived from retryTime.
            startVerifyCountDown()

            textWatcher = ButtonEnableTextWatcher(this)
            etInputVerify.addTextChangedListener(textWatcher)
            // The blank filter is appended to the existing filters instead of replacing them, so
            // any filters set in the layout stay in effect.
            etInputVerify.filters = etInputVerify.filters.toMutableList().apply {
                add(BlankInputFilter())
            }.toTypedArray()
            //处理手机号显示格式
            val phoneShow = phoneNumber.replace("(\\d{3})\\d{4}(\\d{4})".toRegex(), "$1****$2")
            // The info text is a format string that receives the masked number prefixed with 86;
            // with no style array, the text is left as the layout set it.
            typedArray?.getResourceId(
                R.styleable.VerifyPage_pn_title_info_text, R.string.str_pl_code_verify_phone_text
            )?.let {
                tvPhoneInfo.text = getString(
                    it, "86${phoneShow}"
                )
            }
            ivClose.setOnClickListener { onBackClick(it) }
            btnGetSubmit.setOnClickListener { onSubmitClick(it) }
            tvResetGetVerify.setOnClickListener { onResendClick(it) }
        }
        setupKeyboardListener()
        // Recycled last, after every attribute has been read.
        typedArray?.recycle()
    }

    fun setupKeyboardListener() {
        // Any listener already on the window is cleared before this page's listener is set, and
        // the returned listener is kept so onDestroyView can remove this one alone.
        requireActivity().window.clearKeyboardListener()
        keyboardListener = requireActivity().window.setKeyboardListener(ProgressListener { onKeyboardHeightChanged(it) })
    }

    fun showLoading() {
        // Errors here, including requireActivity throwing when the fragment is not attached, are
        // ignored, and then no dialog appears.
        try {
            val act = requireActivity()
            val callback = PhoneLoginHelper.mLoadDialogCallback
            // An external dialog callback takes precedence; otherwise one LoadingDialog is created
            // on demand and reused until hideLoading drops it.
            if (callback != null) {
                callback.showLoading(act)
            } else {
                if (loadingDialog == null) {
                    loadingDialog = LoadingDialog(act)
                }
                loadingDialog?.show()
            }
        } catch (e: Exception) {
        }
    }

    fun hideLoading() {
        // Without an external callback the local dialog is dismissed and cleared, so the next
        // showLoading builds a new one.
        PhoneLoginHelper.mLoadDialogCallback?.hideLoading() ?: run {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

    fun startVerifyCountDown() {
        binding?.tvResetGetVerify?.let {
            // Counting from retryTime - 1 down to 0 gives retryTime values one second apart: with
            // 120, the values 119 to 0 take about two minutes.
            countDown(
                retryTime - 1,
                CountdownTickUpdater(it, this),
                CountdownEndHandler(it, this),
                CountdownNextHandler(it, this)
            )
        }
    }

    private fun onBackClick(view: View) {
        // Navigation errors, such as no NavController being found, are ignored.
        try {
            findNavController().navigateUp()
        } catch (e: Exception) {
        }
    }

    private fun onSubmitClick(view: View) {
        val entryCode = binding?.etInputVerify?.text?.toString() ?: ""
        val entryPhone = AesEncryptor.encryptPhone(phoneNumber)
        // Nothing is sent when the entered code is blank or the encryption yields null or blank.
        if (entryCode.isBlank() || entryPhone.isNullOrBlank()) {
            return
        }
        PhoneLoginLogger.logError(
            "PhoneLoginHelper",
            "netState:${NetworkStateMonitor.lazyHolder.value.isNetworkAvailable()}"
        )
        // The submission runs in the fragment's lifecycleScope, so it is cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch {
            VerifyCodeSubmitter(this@PlVerifyInputFrag, entryPhone, entryCode).submit()
        }
    }

    private fun onResendClick(view: View) {
        PhoneLoginLogger.logError("PhoneLoginHelper", "phone:${phoneNumber}")
        val encryptEntry = AesEncryptor.encryptPhone(phoneNumber)
        PhoneLoginLogger.logError("PhoneLoginHelper", "entry:\n$encryptEntry\n")
        PhoneLoginLogger.logError(
            "PhoneLoginHelper",
            "netState:${NetworkStateMonitor.lazyHolder.value.isNetworkAvailable()}"
        )
        // A null encrypted value is passed on as an empty string.
        lifecycleScope.launch {
            RequestVerifyCodeSuspend(
                this@PlVerifyInputFrag,
                encryptEntry.orEmpty()
            )(this)
        }
    }

    /**
     * height is the reported keyboard height. A positive value moves llVerifyParent up just enough
     * for the submit button's bottom edge to fit above the keyboard, and zero or less resets it.
     */
    private fun onKeyboardHeightChanged(height: Int) {
        binding?.let {
            PhoneLoginLogger.logError("PhoneLoginHelper", "height:${height}")
            val rootHeight = it.rootLayout.height // 根布局可用高度
            val sCoord = IntArray(2)
            it.btnGetSubmit.getLocationInWindow(sCoord)
            val btnDistance = sCoord[1] + it.btnGetSubmit.height

            PhoneLoginLogger.logError(
                "PhoneLoginHelper",
                "rootHeight:${rootHeight} -- btnHeight:${it.btnGetSubmit.height}"
            )
            PhoneLoginLogger.logError("PhoneLoginHelper", "top:${sCoord[1]}")
            if (height > 0) {
                // Example: a root 2000 px high with an 800 px keyboard leaves 1200 px; a button
                // bottom at 1300 px in the window gives a translation of -100 px, and a bottom at
                // or above 1200 leaves the translation as it was.
                val kHeight = rootHeight - height // 根布局剩余空间
                PhoneLoginLogger.logError(
                    "PhoneLoginHelper",
                    "kHeight:${kHeight} -- btnDistance:${btnDistance}"
                )
                if (btnDistance > kHeight) {
                    // 需要上移的总距离
                    val totalOffset = (btnDistance - kHeight).toFloat()
                    it.llVerifyParent.translationY = -totalOffset
                }
            } else {
                // 重置位置
                it.llVerifyParent.translationY = 0f
            }
        }
    }

    @ExperimentalCoroutinesApi
    fun countDown(
        count: Int = 5,
        start: (CoroutineScope) -> Unit,
        end: () -> Unit,
        next: (Int) -> Unit
    ) {
        lifecycleScope.launch {
            val countTime = flow {
                // Each value is emitted before the one-second wait, so the first arrives at once
                // and the last, 0, arrives about count seconds later.
                for (i in count downTo 0) {
                    emit(i)
                    delay(1.seconds)
                }
            }
            // A failure in the flow ends the countdown through end(), the same as reaching 0.
            countTime.catch {
                end()
            }.collect {
                // The first value, which equals count, calls start with the launching coroutine's
                // scope; 0 calls end, and every value in between goes to next. With count 0 the
                // only value goes to start, so end is not called.
                if (it == count) {
                    start(this@launch)
                } else if (it == 0) {
                    end()
                } else {
                    next(it)
                }
            }
        }

    }

}

package phone.login

import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag

/** The number the code was sent to, handed over by the phone page as "extra_phone". */
internal class PhoneNumberInitializer(private val frag: PlVerifyInputFrag) : () -> String {
    override fun invoke(): String = frag.arguments?.getString(PlVerifyInputFrag.EXTRA_PHONE) ?: ""
}

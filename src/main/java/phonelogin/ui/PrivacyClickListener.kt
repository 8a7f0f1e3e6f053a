/*
 * Forwards a click on the privacy link to the phone-input fragment, passing the name held in
 * nameRef and the fixed protocol name.
 */
package phonelogin.ui

import android.view.View
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import kotlin.jvm.internal.Ref

/**
 * 点击隐私协议时交给 PlPhoneInputFrag.clickPrivacy 处理
 */
class PrivacyClickListener constructor(flag: Int, val phoneInputFrag: PlPhoneInputFrag, val nameRef: Ref.ObjectRef<String>, val protocolName: String) :
    BaseClickListener(flag) {
    override fun onClick(view: View) {
        try {
            // nameRef is read when the click happens, so a value set after construction is used;
            // any exception is swallowed.
            phoneInputFrag.clickPrivacy(nameRef.element, protocolName)
        } catch (e: Exception) {
        }
    }
}

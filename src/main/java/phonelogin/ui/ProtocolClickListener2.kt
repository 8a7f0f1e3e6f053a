/*
 * Forwards a click on the protocol link to the phone-input fragment, passing the name held in
 * nameRef and the fixed protocol name.
 */
package phonelogin.ui

import android.view.View
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import kotlin.jvm.internal.Ref

/**
 * 点击协议时交给 PlPhoneInputFrag.clickProtocol 处理
 */
class ProtocolClickListener2 constructor(flag: Int, val phoneInputFrag: PlPhoneInputFrag, val nameRef: Ref.ObjectRef<String>, val protocolName: String) :
    BaseClickListener(flag) {
    override fun onClick(view: View) {
        try {
            // nameRef is read when the click happens, so a value set after construction is used;
            // any exception is swallowed.
            phoneInputFrag.clickProtocol(nameRef.element, protocolName)
        } catch (e: Exception) {
        }
    }
}

package payconfig

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import payment.SubscriptionRecord

/**
 * The app's hooks into the SDK's screens: the avatar, agreement links ("user_agreement",
 * "privacy"), the contact button of a subscription, and optionally its own loading dialog and
 * WeChat event handler.
 */
class PayDialogConfig(
    val avatarLoader: ((ImageView) -> Unit)? = null,
    val onLinkClick: ((String) -> Unit)? = null,
    val showLoading: ((Activity) -> Unit)? = null,
    val dismissLoading: ((Activity) -> Unit)? = null,
    val wxEventHandler: WxEventHandler? = null,
    val onContactClick: ((Activity, SubscriptionRecord) -> Unit)? = null,
)

/** Sees each intent and response that reaches the WeChat entry activity. */
interface WxEventHandler {
    fun handleIntent(intent: Intent, handler: IWXAPIEventHandler)
    fun onResp(resp: BaseResp?)
}

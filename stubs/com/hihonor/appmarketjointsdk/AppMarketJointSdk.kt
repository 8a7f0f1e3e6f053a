// Stand-in for the Honor app-market joint SDK (outside code, needs Honor's services on an Honor device).
package com.hihonor.appmarketjointsdk

import android.content.Context
import com.hihonor.appmarketjointsdk.callback.APICallback

/** Without Honor's app market on the device, init fails. */
object AppMarketJointSdk {
    fun init(context: Context, appId: String, cpId: String, callback: APICallback) {
        callback.onFailure(-1, "Honor app market is not available on this device")
    }
}

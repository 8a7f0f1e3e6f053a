// Stand-in for the Honor app-market joint SDK (outside code, needs Honor's services on an Honor device).
package com.hihonor.appmarketjointsdk.callback

/** The outcome of the joint SDK's init. */
interface APICallback {
    fun onFailure(errorCode: Int, msg: String?)
    fun onSuccess(msg: String?)
}

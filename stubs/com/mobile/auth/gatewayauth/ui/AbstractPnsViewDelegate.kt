// Stand-in for the carrier one-key login SDK (a sign-in service that needs a SIM and the carrier's network).
package com.mobile.auth.gatewayauth.ui

import android.view.View

/** The app's own views on the SDK's login page; the SDK calls onViewCreated once the page shows them. */
abstract class AbstractPnsViewDelegate {
    var rootView: View? = null

    fun findViewById(id: Int): View = rootView!!.findViewById(id)

    abstract fun onViewCreated(view: View)
}

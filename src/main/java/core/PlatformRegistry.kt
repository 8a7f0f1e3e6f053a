package core

import com.tools.pay.platform.PayChannel

/** The pay platforms PaySdk.init found in the manifest, by their channel. */
object PlatformRegistry {
    val platforms = HashMap<Int, PayChannel?>()
}

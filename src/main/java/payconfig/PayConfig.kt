package payconfig

/**
 * What the app tells PaySdk.init: debug logging, a token to use instead of the device's, whether the
 * SDK's own statistics run, and the dialogs' hooks. versionName and appName fall back to the
 * package's own when null.
 */
class PayConfig(
    val isDebug: Boolean = false,
    val token: String? = null,
    val isStatisticsEnabled: Boolean = false,
    val dialogConfig: PayDialogConfig? = null,
    val versionName: String? = null,
    val appName: String? = null,
)

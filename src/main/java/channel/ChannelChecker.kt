package channel

/**
 * Which store build this is. The app is built for the "baidu" channel (App, UIHelper and CommonKt
 * name it too); only the "huawei" and "honor" builds sell through the store's own IAP, whose SKUs
 * are type 5 (Huawei) and type 7 (Honor).
 */
object ChannelChecker {
    const val CHANNEL = "baidu"

    fun isHuawei(): Boolean = CHANNEL == "huawei"

    fun isHonor(): Boolean = CHANNEL == "honor"
}

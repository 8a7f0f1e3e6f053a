/*
 * Declares what a payment channel provides: a type id, login, pay, and a default Sku detail step
 * that fills coin fields.
 */
package com.tools.pay.platform

import auth.AuthListener
import org.json.JSONObject
import payment.Sku

interface PayChannel {

    val channelType: Int

    fun login(request: LoginRequest, listener: AuthListener?)

    fun pay(request: PayRequest, callback: PayCallback)

    /**
     * 查询商品的三方Sku详情(查询会更新sku参数)
     */
    suspend fun queryThirdSkus(autoQueryThirdSku: Boolean, skus: List<Sku>) {
        //解析
        skus.forEach { sku ->
            if (sku.type == 3) {
                // Only type 3 Skus are touched; null or invalid extraJson throws inside the try,
                // which leaves coin and bonusCoin as they were.
                try {
                    val json = JSONObject(sku.extraJson ?: "")
                    sku.coin = json.optLong("coin", 0)
                    sku.bonusCoin = json.optLong("bonusCoin", 0)
                } catch (ignored: Throwable) {
                }
            }
        }
    }
}

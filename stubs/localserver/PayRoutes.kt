package localserver

import com.google.gson.JsonObject
import localserver.LocalServer.Request
import localserver.LocalServer.Response
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlin.random.Random

/**
 * The pay server (`/api/v1/user|sku|order|vip|refund|event`, PaySdk's com.tools.pay.net.Request) and the login
 * server (`/api/v1/login/...`, PhoneLoginHelper's VerifyApi) of the local server, with their state in memory.
 *
 * A device is known by its token: the pay calls send it as "token", the login calls as "tk"; the first call of a
 * token makes a visitor. The login calls send the phone number AES-encrypted with the app's placeholder key
 * ([PHONE_KEY]). An SMS code login binds the phone to the device's account. Orders are made, but no
 * payment service can confirm one here, so nothing is ever paid: every user stays without VIP.
 */
object PayRoutes : LocalServer.Routes {

    private class Account(val token: String) {
        val visitorId = "V" + Integer.toHexString(token.hashCode()).uppercase()
        var phone: String? = null
        var oaid: String? = null
    }

    private class Order(val id: String, val token: String, val skuId: String)

    private class SentCode(val code: String, val time: Long)

    private val skus = listOf(
        sku("vip_month_wx", "月度会员", 0, 2, 2, 1800, 3000, badge = "热门"),
        sku("vip_year_wx", "年度会员", 0, 2, 0, 9800, 21600, isDefault = true),
        sku("vip_month_ali", "月度会员", 1, 2, 2, 1800, 3000, badge = "热门"),
        sku("vip_year_ali", "年度会员", 1, 2, 0, 9800, 21600, isDefault = true),
        sku("vip_month_huawei", "月度会员", 5, 2, 2, 1800, 3000),
        sku("vip_month_honor", "月度会员", 7, 2, 2, 1800, 3000),
    )

    /** The SMS login's AES key, the placeholder that the app holds as R.string.pl_phone_aes_key. */
    private const val PHONE_KEY = "placeholderKey16"

    private val accounts = ConcurrentHashMap<String, Account>()
    private val orders = ConcurrentHashMap<String, Order>()
    private val sentCodes = ConcurrentHashMap<String, SentCode>()
    private val events = CopyOnWriteArrayList<String>()

    override fun register() {
        LocalServer.route("GET", "/api/v1/user/info") { ok(userInfo(account(it))) }
        LocalServer.route("POST", "/api/v1/user/logout") { account(it).phone = null; ok(true) }
        LocalServer.route("POST", "/api/v1/vip/stop/time") {
            accounts.remove(token(it))
            ok(mapOf("isStopped" to true))
        }
        LocalServer.route("GET", "/api/v1/user/cancel") { account(it); ok(null) }
        LocalServer.route("GET", "/api/v1/user/subscribe/record") { account(it); ok(emptyList<Any>()) }
        LocalServer.route("POST", "/api/v1/sku/payment/unsubscribe") { ok(false) }
        LocalServer.route("POST", "/api/v1/refund/refundAndFeedback") {
            val order = orders[it.json().get("payOrderId")?.asString ?: ""]
            fail(if (order == null) "no such order" else "order ${order.id} was never paid")
        }
        LocalServer.route("POST", "/api/v1/user/oaid") { account(it).oaid = it.json().get("oaid")?.asString; ok(true) }
        LocalServer.route("POST", "/api/v1/user/wxLogin") { fail("WeChat cannot confirm the code ${it.json().get("code")?.asString}") }
        LocalServer.route("GET", "/api/v1/sku/skuAll") { ok(skus) }
        LocalServer.route("GET", "/api/v1/sku/config") {
            val contact = mapOf("contact" to "kefu@example.com", "huaweiContact" to "kefu@example.com", "honorContact" to "kefu@example.com")
            ok(mapOf("loggedIn" to (account(it).phone != null), "contactInfo" to contact))
        }
        LocalServer.route("GET", "/api/v1/sku/payment/status") {
            ok(mapOf("status" to if (it.query["payChannel"] in listOf(null, "0", "1")) 1 else 0))
        }
        LocalServer.route("POST", "/api/v1/order/create") { createOrder(it) }
        LocalServer.route("POST", "/api/v1/event") { events += it.json().get("event")?.asString ?: ""; ok(true) }

        LocalServer.route("POST", "/api/v1/login/sms/send") { sendCode(it) }
        LocalServer.route("POST", "/api/v1/login/sms/check") { checkCode(it) }
        LocalServer.route("POST", "/api/v1/login/oneKey") { login(401, "the carrier's one-key token cannot be checked here") }
    }

    private fun sku(id: String, name: String, type: Int, skuType: Int, period: Int, price: Long, original: Long,
                    badge: String? = null, isDefault: Boolean = false) = mapOf(
        "skuId" to id, "name" to name, "type" to type, "payChannel" to type, "payType" to type, "platform" to type,
        "skuType" to skuType, "period" to period, "price" to price, "originalPrice" to original, "showPrice" to price,
        "subscribePrice" to price, "isDefault" to isDefault, "index" to if (type == 1) 0 else 1,
        "extraJson" to LocalServer.Response.gson.toJson(listOfNotNull("showPrice" to price, "subscribePrice" to price, badge?.let { "sku_badge" to it }).toMap()),
    )

    private fun token(req: Request) = req.headers["token"] ?: req.headers["tk"] ?: ""

    private fun account(req: Request) = accounts.getOrPut(token(req)) { Account(token(req)) }

    /** No purchase is ever paid here; only a test sets this, to stand for one paid elsewhere. */
    @Volatile var paidForTests = false

    private fun userInfo(account: Account): Map<String, Any?> {
        val phone = account.phone
        val masked = phone?.replace(Regex("(\\d{3})\\d{4}(\\d{4})"), "$1****$2")
        return mapOf(
            "userId" to (phone?.let { "U" + Integer.toHexString(it.hashCode()).uppercase() } ?: ""),
            "visitorId" to account.visitorId, "userName" to masked, "nickname" to masked, "phone" to phone,
            "displayId" to "", "avatar" to "", "token" to account.token,
            "isVip" to paidForTests, "isForever" to false, "expireDate" to "", "isStopCommission" to 0,
        )
    }

    private fun createOrder(req: Request): Response {
        val account = account(req)
        val skuId = req.json().get("skuId")?.takeIf { !it.isJsonNull }?.asString
        val sku = skus.firstOrNull { it["skuId"] == skuId } ?: return fail("no such sku: $skuId")
        if (account.phone == null) return fail("log in before buying", 401)
        val order = Order(UUID.randomUUID().toString().replace("-", ""), account.token, sku["skuId"] as String)
        orders[order.id] = order
        return ok(
            mapOf(
                "appId" to "wx_local_pay", "partnerId" to "local", "prepayId" to order.id, "packageValue" to "Sign=WXPay",
                "nonceStr" to order.id.take(16), "timeStamp" to (System.currentTimeMillis() / 1000).toString(), "sign" to "",
            )
        )
    }

    /** Sends (here: prints) a 6-digit code to the phone; again within a minute is refused with "H4002". */
    private fun sendCode(req: Request): Response {
        val phone = phone(req.json()) ?: return login(400, "no phone number")
        val last = sentCodes[phone]
        if (last != null && System.currentTimeMillis() - last.time < 60_000) return login(401, "H4002")
        val code = "%06d".format(Random.nextInt(1_000_000))
        sentCodes[phone] = SentCode(code, System.currentTimeMillis())
        println("local server: SMS code for $phone is $code")
        return login(200, null)
    }

    /** A right code, asked with the calling app's id and key (its package and appType), logs the device (tk) in as the phone's user. */
    private fun checkCode(req: Request): Response {
        if (req.headers["appid"] != req.headers["package"] || req.headers["appkey"] != req.headers["apptype"]) return login(401, "wrong app key")
        val body = req.json()
        val phone = phone(body) ?: return login(400, "no phone number")
        val sent = sentCodes[phone]
        if (sent == null || sent.code != body.get("verifyCode")?.asString) return login(400, "wrong code")
        sentCodes.remove(phone)
        account(req).phone = phone
        return login(200, null)
    }

    /** The phone number the app encrypted (AES/ECB, Base64), or null when there is none or it does not decrypt. */
    private fun phone(body: JsonObject): String? {
        val sealed = body.get("phoneNumber")?.takeIf { !it.isJsonNull }?.asString?.takeIf { it.isNotBlank() } ?: return null
        return runCatching {
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(PHONE_KEY.toByteArray(), "AES"))
            String(cipher.doFinal(Base64.getDecoder().decode(sealed)), Charsets.UTF_8)
        }.getOrNull()
    }

    private fun ok(data: Any?) = Response.json(mapOf("code" to 0, "data" to data))

    private fun fail(msg: String, code: Int = 1) = Response.json(mapOf("code" to code, "msg" to msg))

    private fun login(code: Int, info: String?) = Response.json(mapOf("message" to mapOf("code" to code, "messageInfo" to info)))
}

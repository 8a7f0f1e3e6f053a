/*
 * Holds app-wide purchase and user state. prepare starts two main-scope coroutines: one fetches
 * the SKU config into session and posts SKU_CONFIG_READY. The other copies each PaySdk user-info
 * emission into settingsState, caching it as JSON in AppSettings and reading that cache back when
 * the SDK emits null. proStatusFlow replays the latest pro flag, which is cleared whenever the
 * current user is not VIP. The SKU list is fetched once and then kept.
 */
package com.tools.app.common

import android.os.Build
import channel.ChannelChecker
import com.bxg.goldtrans.k1.R
import com.tools.app.App2
import com.tools.app.AppEvents2
import com.tools.app.flowbus.FlowBus
import com.tools.app.request.hasOfflineSupport
import com.tools.pay.PaySdk
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import payment.ContactInfo
import payment.Sku
import payment.SkuConfig
import payment.UserInfo

object Data {
    private var session: SkuConfig? = null
    private val scope = MainScope()
    /**
     * Replay 1 with DROP_OLDEST means tryEmit never fails, and a late collector still gets the
     * latest flag.
     */
    val proStatusFlow = MutableSharedFlow<Boolean>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val settingsState = MutableStateFlow(UserInfo())
    private val skus = mutableListOf<Sku>()

    fun isCameraFree(): Boolean {
        // The manufacturer check ignores case, and the resource flag must also be true.
        val isXiaomi = android.os.Build.MANUFACTURER.equals("xiaomi", true)
        val mine = App2.app.resources.getBoolean(R.bool.is_camera_free)
        return isXiaomi && mine
    }

    /**
     * Both type checks read the list filled by loadSkus, so they return false before it has run.
     */
    fun hasSkuType7(): Boolean {
        return ChannelChecker.isHonor() && skus.any { it.type == 7 }
    }

    fun hasSkuType5(): Boolean {
        return ChannelChecker.isHuawei() && skus.any { it.type == 5 }
    }

    /**
     * Queries only while the cache is empty, so a null or empty result leads to a new query on the
     * next call. Callers get the live mutable list.
     */
    suspend fun loadSkus(): List<Sku> {
        if (skus.isEmpty()) {
            skus.addAll(PaySdk.querySkuList() ?: listOf())
        }
        return skus
    }

    fun prepare() {
        scope.launch {
            val config = PaySdk.fetchSkuConfig()
            session = config
            FlowBus.post(AppEvents2.SKU_CONFIG_READY)
        }
        scope.launch {
            PaySdk.getUserInfoFlow().collect { it ->
                val value = when (it) {
                    // When the SDK reports no user, the last cached user is restored, or a default
                    // UserInfo if the JSON is missing or cannot be parsed.
                    null -> {
                        kotlin.runCatching {
                            GSON.fromJson(
                                AppSettings.userJson,
                                UserInfo::class.java
                            )
                        }.getOrNull()
                            ?: UserInfo()
                    }

                    else -> {
                        // A copy is cached, and a failure to persist it is ignored.
                        it.copy().also {
                            kotlin.runCatching { AppSettings.userJson = GSON.toJson(it) }
                        }
                    }
                }

                settingsState.tryEmit(value)
                // Each non-VIP emission forces the pro flag off.
                if (!isFeatureEnabled())
                    setProFlag(false)
            }
        }
        // This first emission happens right away, before either coroutine has produced anything.
        proStatusFlow.tryEmit(hasOfflineSupport && AppSettings.isOfflineOpen)
    }

    fun setProFlag(flag: Boolean) {
        // Without offline support, false is stored whatever flag is passed.
        if (hasOfflineSupport) {
            proStatusFlow.tryEmit(flag)
            AppSettings.isOfflineOpen = flag
        } else {
            proStatusFlow.tryEmit(false)
            AppSettings.isOfflineOpen = false
        }
    }

    /**
     * False until prepare's config fetch has completed.
     */
    fun isLoggedIn(): Boolean = session?.isLoggedIn() == true
    fun getUser(): ContactInfo? = session?.getContactInfo()
    fun isFeatureEnabled(): Boolean {
        return settingsState.value.isVip
    }
    fun isSyncEnabled(): Boolean {
        return AppSettings.isOfflineOpen
    }
    fun isPaid(): Boolean{
        return hasSkuType5() || hasSkuType7()
    }
}

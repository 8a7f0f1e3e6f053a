// Stand-in for the Honor IAP SDK (a billing service; outside code that needs an Honor device).
package com.hihonor.iap.sdk.bean

/** A store product: prices in micro units (1/1,000,000 of the currency). */
class ProductInfo(val microsPrice: Long = 0, val originalMicroPrice: Long = 0)

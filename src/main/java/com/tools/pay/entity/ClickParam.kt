package com.tools.pay.entity

/** One event of the pay SDK, as the event server takes it. */
data class ClickParam(val event: String, val time: Long = System.currentTimeMillis())

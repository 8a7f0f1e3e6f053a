package com.callaren.phonelogin.data

/** The login server's answer: message.code 200 is success, messageInfo the reason otherwise (e.g. "H4002": too often). */
data class OneKeyLoginResultBean(val message: Message? = null) : Bean {
    data class Message(val code: Int = 0, val messageInfo: String? = null)
}

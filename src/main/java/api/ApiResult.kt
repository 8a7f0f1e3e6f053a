package api

/** The pay server's answer: code 0 is success, data the payload, msg the reason otherwise. */
data class ApiResult<T>(val code: Int = -1, val data: T? = null, val msg: String? = null) {
    fun isSuccess(): Boolean = code == 0
}

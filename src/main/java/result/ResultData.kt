package result

/** Answer of POST /api/v1/vip/stop/time: whether the account was stopped. */
data class ResultData(val isStopped: Boolean = false)

package phonelogin.ui

import com.callaren.phonelogin.data.OneKeyLoginResultBean

/** One login server call and what follows its answer or its failure. */
class RequestDsl {
    var request: (suspend () -> OneKeyLoginResultBean)? = null
    var onSuccess: ((OneKeyLoginResultBean?) -> Unit)? = null
    var onFailure: ((Throwable) -> Unit)? = null
}

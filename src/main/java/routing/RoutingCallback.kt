/*
 * Callbacks for the outcome of routing, all annotated to run on a worker thread; success and
 * complete both take an optional map and exception.
 */
package routing

import androidx.annotation.WorkerThread

interface RoutingCallback {

    @WorkerThread
    fun onRoutingSuccess(routingInfo: Map<String, String>?, exception: Exception?): Unit

    @WorkerThread
    fun onRoutingFailure(exception: Exception?): Unit

    @WorkerThread
    fun onRoutingComplete(routingInfo: Map<String, String>?, exception: Exception?): Unit
}

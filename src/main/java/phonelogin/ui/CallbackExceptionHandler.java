/*
 * Coroutine exception handler that passes each uncaught exception to the onError function of the
 * given CoroutineCallbacks, and does nothing when onError is null.
 */
package phonelogin.ui;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CallbackExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final CoroutineCallbacks callbacks;

    /**
     * key must be the CoroutineExceptionHandler key so the coroutine context finds this element as
     * its handler.
     */
    public CallbackExceptionHandler(CoroutineExceptionHandler.Key key, CoroutineCallbacks callbacks) {
        super(key);
        this.callbacks = callbacks;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        if (callbacks.onError != null) {
            callbacks.onError.invoke(exception);
        }
    }
}

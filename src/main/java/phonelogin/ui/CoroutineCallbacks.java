/*
 * Groups success, finish and error functions; CallbackExceptionHandler invokes onError.
 */
package phonelogin.ui;

import kotlin.jvm.functions.Function1;

public final class CoroutineCallbacks {
    public Function1 onSuccess;
    public Function1 onFinish;
    /**
     * 错误回调
     */
    public Function1 onError;
}

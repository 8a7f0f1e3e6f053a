/*
 * Holds a lazily built object: the factory from ObjectFactoryLambda runs under a lock, at most
 * once, on first access.
 */
package phonelogin.ui;

import phone.login.ObjectFactoryLambda;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class LazyServiceHolder extends DeviceUuidStore {
    public static final Lazy lazyService;

    static {
        lazyService = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
                ObjectFactoryLambda.INSTANCE.getFactory());
    }

}

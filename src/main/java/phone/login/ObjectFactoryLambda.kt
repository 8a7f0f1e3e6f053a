/*
 * Returns a new LazyServiceHolder, typed as Any, each time it is called.
 */
package phone.login

import phonelogin.ui.LazyServiceHolder

object ObjectFactoryLambda {
    val factory: () -> Any = { LazyServiceHolder() }
}

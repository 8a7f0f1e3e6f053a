package phone.login

import phonelogin.ui.ServiceProvider

internal object ServiceFactoryLambda : () -> Any? {
    /**
     * Calls create on every invocation; the result may be null.
     */
    override fun invoke(): Any? = ServiceProvider.create()
}

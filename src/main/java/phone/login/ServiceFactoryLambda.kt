package phone.login


/**
 * Each call returns whatever ServiceProviderLambda.provider() yields, which may be null.
 */
internal object ServiceFactoryLambda : () -> Any? {
    override fun invoke(): Any? = ServiceProviderLambda.provider()
}

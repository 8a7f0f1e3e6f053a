package payconfig

/** The pay server environment. */
enum class PayEnv { PROD, SANDBOX }

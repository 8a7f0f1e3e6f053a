package phone.login

import phonelogin.ui.IdGenerator

object IdStringLambda {
    /**
     * Generates a new id and returns it as text on every call.
     */
    val factory: () -> String = { IdGenerator.generateId().toString() }
}

package network.columba.app.data.crypto

/**
 * Signals that a supplied password was wrong.
 */
class WrongPasswordException(
    message: String,
    cause: Throwable? = null,
) : Exception(message, cause)

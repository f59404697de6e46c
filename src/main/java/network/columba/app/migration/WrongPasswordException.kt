package network.columba.app.migration

/**
 * Signals that the given password is wrong.
 */
class WrongPasswordException(message: String, cause: Throwable? = null) : Exception(message, cause)

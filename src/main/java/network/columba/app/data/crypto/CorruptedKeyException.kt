/*
 * Exception subclass carrying a message and an optional cause, which defaults to null.
 */
package network.columba.app.data.crypto

class CorruptedKeyException(message: String, cause: Throwable? = null) : Exception(message, cause)

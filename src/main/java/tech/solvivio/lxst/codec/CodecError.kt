package tech.solvivio.lxst.codec

/**
 * Thrown when a codec operation fails.
 */
class CodecError(message: String) : Exception(message)

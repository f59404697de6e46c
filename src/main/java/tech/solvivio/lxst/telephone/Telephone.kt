package tech.solvivio.lxst.telephone

/**
 * Two lowercase hex digits per byte; negative bytes print unsigned, e.g. -1 as ff.
 */
private fun ByteArray.toHexString(): String = joinToString("") { "%02x".format(it) }

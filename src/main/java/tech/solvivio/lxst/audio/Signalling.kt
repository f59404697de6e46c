/*
 * Compile-time integer constants for call status codes and two preference markers.
 */
package tech.solvivio.lxst.audio

/**
 * Signalling values used to negotiate call state.
 */
object Signalling {
  /**
   * Status codes take the consecutive values 0x00 through 0x06.
   */
  const val STATUS_BUSY = 0x00
  const val STATUS_REJECTED = 0x01
  const val STATUS_CALLING = 0x02
  const val STATUS_AVAILABLE = 0x03
  const val STATUS_RINGING = 0x04
  const val STATUS_CONNECTING = 0x05
  const val STATUS_ESTABLISHED = 0x06

  /**
   * Both values lie above 0x06, so neither equals a status code.
   */
  const val PREFERRED_PROFILE = 0xFF
  const val PREFERRED_MODE = 0xF0
}

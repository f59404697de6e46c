package network.columba.app.rns.host.flasher

// -- Pure helpers (no USB dependency, all unit-testable) -------------------

/**
 * Validates a length-prefixed ESP response frame: response direction byte, echoed command,
 * declared data length, and a zero status byte following [expectedPayloadLength] payload bytes.
 */
fun isSuccessfulEspResponse(response: ByteArray, expectedCommand: Byte, expectedPayloadLength: Int): Boolean {
  if (response.size < 8 || response[0] != 0x01.toByte()) return false
  if (response[1] != expectedCommand) return false
  // Data length is a little-endian u16 in bytes 2–3, so 0x22 0x00 gives 34.
  val dataSize = (response[2].toInt() and 0xFF) or ((response[3].toInt() and 0xFF) shl 8)
  // Any byte count other than the 8-byte header plus dataSize rejects the frame.
  if (response.size != 8 + dataSize) return false
  // The status byte sits right after the payload, and dataSize must reach at least two bytes past
  // it. For a 32-byte MD5 that means dataSize ≥ 34, with status at index 40.
  if (dataSize < expectedPayloadLength + 2) return false // status bytes follow the payload
  val statusOffset = 8 + expectedPayloadLength
  return response[statusOffset] == 0x00.toByte()
}

fun formatEspRomError(command: Byte, status: Int, errorCode: Int): String {
  val cmdHex = (command.toInt() and 0xFF).toString(16).padStart(2, '0')
  val statusHex = (status and 0xFF).toString(16).padStart(2, '0')
  val errorHex = (errorCode and 0xFF).toString(16).padStart(2, '0')
  return "ESP ROM command 0x$cmdHex rejected (status=0x$statusHex, error=0x$errorHex)"
}

/**
 * Builds the 24-byte flash parameter payload: six little-endian u32s, the second of which
 * is the flash size. [sizeBytes] must be a positive power of two.
 */
fun buildSpiFlashParameters(sizeBytes: Int): ByteArray {
  require(sizeBytes > 0 && (sizeBytes and (sizeBytes - 1)) == 0) { "Flash size must be a positive power of two" }
  val values = intArrayOf(
    0,
    sizeBytes,
    65536,
    4096,
    256,
    65535,
  )
  val buffer = ByteArray(values.size * 4)
  for ((index, value) in values.withIndex()) {
    for (byteIndex in 0 until 4) {
      // Little-endian, so 4096 becomes 00 10 00 00.
      buffer[index * 4 + byteIndex] = (value ushr (byteIndex * 8)).toByte()
    }
  }
  return buffer
}

/**
 * Parses the ROM SPI_FLASH_MD5 (cmd 0x13) reply: validated data-response frame with a 32-byte
 * ASCII MD5 in the data field. Returns the lowercase hex digest only when both the frame and
 * the payload are well-formed; otherwise null.
 */
fun parseRomFlashMd5(response: ByteArray): String? {
  if (!isSuccessfulEspResponse(response, 0x13, expectedPayloadLength = 32)) return null
  val digest = String(response.copyOfRange(8, 40), Charsets.US_ASCII).lowercase()
  return if (Regex("[0-9a-f]{32}").matches(digest)) digest else null
}

/*
 * Flashes a firmware zip onto an ESP32 RNode through the chip's ROM serial bootloader. readImages
 * turns the zip, plus an optional console image, into images sorted by flash offset. flash then
 * connects at ROM baud, resets the chip into the bootloader, syncs, attaches and configures SPI
 * flash, and streams each image as FLASH_BEGIN followed by padded FLASH_DATA blocks, optionally
 * checked against the ROM's MD5. Every command goes through sendCommand, and the top-level helpers
 * validate its reply frames. The USB link is closed in a finally block, whichever way flash ends.
 */
package network.columba.app.rns.host.flasher

import android.util.Log
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import java.util.zip.ZipInputStream
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import network.columba.app.rns.host.R
import network.columba.app.rns.host.usb.KotlinUSBBridge

// -- Pure helpers (no USB dependency, all unit-testable) -------------------

/**
 * Validates a length-prefixed ESP response frame: response direction byte, echoed command,
 * declared data length, and a zero status byte following [expectedPayloadLength] payload bytes.
 */
fun isSuccessfulEspResponse(response: ByteArray, expectedCommand: Byte, expectedPayloadLength: Int): Boolean {
  // A frame has an 8-byte header before any data, and a leading 0x01 marks it as a reply rather
  // than a request.
  if (response.size < 8 || response[0] != 0x01.toByte()) return false
  if (response[1] != expectedCommand) return false
  // The data length is a little-endian u16 in bytes 2–3, so bytes 0x22 0x00 give 34.
  val dataSize = (response[2].toInt() and 0xFF) or ((response[3].toInt() and 0xFF) shl 8)
  // The frame must be exactly the header plus the declared data, so truncated frames and frames
  // with trailing bytes are both rejected.
  if (response.size != 8 + dataSize) return false
  // The data field must hold the payload plus two status bytes, so an MD5 reply with a 32-byte
  // payload needs a dataSize of at least 34.
  if (dataSize < expectedPayloadLength + 2) return false // status bytes follow the payload
  // The status byte sits right after the payload, at offset 8 for commands that carry no payload.
  val statusOffset = 8 + expectedPayloadLength
  return response[statusOffset] == 0x00.toByte()
}

/**
 * Each value is masked to one byte and padded to two hex digits, so command 0x13 with status 1 and
 * error -1 formats as "0x13 … status=0x01, error=0xff".
 */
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
  // A power of two has a single set bit, so clearing the lowest set bit leaves zero: 0x400000 and
  // 0x3FFFFF give 0.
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
      // Bytes are written low byte first, so 4194304 (0x00400000) becomes 00 00 40 00.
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
  // Bytes 8–39 hold the ASCII digest, which is lowercased to match the hex string that flash
  // builds with MessageDigest.
  val digest = String(response.copyOfRange(8, 40), Charsets.US_ASCII).lowercase()
  // Any byte outside 0-9a-f rejects the digest, even when the frame itself is valid.
  return if (Regex("[0-9a-f]{32}").matches(digest)) digest else null
}

/**
 * Flashes ESP32 RNodes through the ROM serial bootloader: resets the chip into the bootloader with
 * DTR/RTS, syncs, attaches and sizes the SPI flash, then writes each image of the firmware zip in
 * SLIP-framed FLASH_DATA blocks and checks it by the ROM's MD5.
 */
class ESPToolFlasher(
  internal val usbBridge: KotlinUSBBridge,
) {
  enum class FlashStage {
    STARTING,
    SYNCING,
    FLASHING_BOOTLOADER,
    FLASHING_PARTITION_TABLE,
    FLASHING_BOOT_APP0,
    FLASHING_APPLICATION,
    FLASHING_CONSOLE,
    COMPLETE,
  }

  interface ProgressCallback {
    fun onProgress(percent: Int, stage: FlashStage, message: FlashText)

    fun onError(error: FlashText)

    fun onComplete()
  }

  /** The chip's USB port cannot reset it into the bootloader: the user must hold BOOT while plugging in. */
  class ManualBootModeRequired : Exception("Manual boot mode required")

  /**
   * offset is the flash address where data is written, and it also sets the flashing order.
   */
  private class Image(val stage: FlashStage, val offset: Int, val data: ByteArray)

  internal var lastProtocolError: String? = null

  /** Sends one ROM command and waits for its answer; null on an error status or silence. */
  internal suspend fun sendCommand(
    command: Byte,
    data: ByteArray,
    checksum: Int,
    expectedPayloadLength: Int = 0,
    timeoutMs: Long = COMMAND_TIMEOUT_MS,
  ): ByteArray? {
    // The request header is a 0x00 direction byte, the command, a u16 data length and a u32
    // checksum, all little-endian.
    val header = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN)
      .put(0x00).put(command).putShort(data.size.toShort()).putInt(checksum).array()
    // A non-positive write count means nothing was sent, so the function returns null without
    // waiting for a reply.
    if (usbBridge.write(slipEncode(header + data)) <= 0) return null
    // A chip that stays silent past timeoutMs yields null, so callers treat silence and rejection
    // the same way.
    return withTimeoutOrNull(timeoutMs) { readResponse(command, expectedPayloadLength) }
  }

  /**
   * Packs each Int as a little-endian u32, so words(1) is 01 00 00 00.
   */
  private fun words(vararg values: Int): ByteArray =
    ByteBuffer.allocate(values.size * 4).order(ByteOrder.LITTLE_ENDIAN).apply { values.forEach(::putInt) }.array()

  private fun readImages(zipStream: InputStream, board: RNodeBoard, console: ByteArray?): List<Image>? {
    val images = mutableListOf<Image>()
    try {
      ZipInputStream(zipStream).use { zip ->
        while (true) {
          val entry = zip.nextEntry ?: break
          // Only the file name after the last slash is matched, so folders inside the zip do not
          // matter, and entries matching no rule are skipped.
          val name = entry.name.substringAfterLast('/')
          val data = zip.readBytes()
          when {
            name.endsWith(".bootloader") -> images += Image(FlashStage.FLASHING_BOOTLOADER, if (board in S3_BOARDS) 0x0 else 0x1000, data)
            name.endsWith(".partitions") -> images += Image(FlashStage.FLASHING_PARTITION_TABLE, 0x8000, data)
            // This branch is checked before the generic .bin rule, so "boot_app0.bin" becomes a
            // BOOT_APP0 image and not the application.
            name.startsWith("boot_app0") -> images += Image(FlashStage.FLASHING_BOOT_APP0, 0xE000, data)
            name.endsWith(".bin") && !name.startsWith("console") -> images += Image(FlashStage.FLASHING_APPLICATION, 0x10000, data)
          }
        }
      }
    } catch (e: Exception) {
      Log.w(LOG_TAG, "Unreadable firmware zip", e)
      return null
    }
    // A zip without an application image is rejected even if it has other images.
    if (images.none { it.stage == FlashStage.FLASHING_APPLICATION }) return null
    console?.let { images += Image(FlashStage.FLASHING_CONSOLE, CONSOLE_OFFSET, it) }
    // Sorting by offset puts the bootloader first and the console image, at 0x210000, last.
    return images.sortedBy { it.offset }
  }

  /**
   * Pulses RTS and then DTR with fixed pauses and releases both lines at the end; it runs before
   * syncResult, which needs the chip already waiting in its bootloader.
   */
  private suspend fun resetIntoBootloader() {
    usbBridge.setDtrRts(dtr = false, rts = true)
    delay(100)
    usbBridge.setDtrRts(dtr = true, rts = false)
    delay(50)
    usbBridge.setDtrRts(dtr = false, rts = false)
    delay(50)
  }

  /**
   * Differs from resetIntoBootloader only in never raising DTR, and runs after the final
   * FLASH_END.
   */
  private suspend fun hardReset() {
    usbBridge.setDtrRts(dtr = false, rts = true)
    delay(100)
    usbBridge.setDtrRts(dtr = false, rts = false)
  }

  suspend fun flash(
    firmwareZipStream: InputStream,
    port: Int,
    board: RNodeBoard,
    vendorId: Int,
    productId: Int,
    consoleImageStream: InputStream?,
    onProgress: ProgressCallback,
    verifyFlashWrites: Boolean = true,
    backupHardReset: Boolean = false,
    flashSize: Int = DEFAULT_FLASH_SIZE,
  ): Boolean {
    // The console stream is read fully and closed before the zip is parsed.
    val images = readImages(firmwareZipStream, board, consoleImageStream?.use { it.readBytes() })
    if (images == null) {
      onProgress.onError(flashText(R.string.esptool_invalid_package))
      return false
    }
    onProgress.onProgress(0, FlashStage.STARTING, flashText(R.string.esptool_entering_bootloader))
    if (!usbBridge.connect(port, baudRate = ROM_BAUD)) {
      onProgress.onError(flashText(R.string.flash_connect_failed))
      return false
    }
    // Every return and throw after a successful connect passes through the finally block, which
    // disconnects and leaves raw mode.
    try {
      usbBridge.enableRawMode(true)
      resetIntoBootloader()
      onProgress.onProgress(2, FlashStage.SYNCING, flashText(R.string.esptool_syncing_bootloader))
      if (!syncResult()) {
        // On an Espressif vendor ID, a sync failure is thrown as ManualBootModeRequired instead of
        // being reported through onError.
        if (vendorId == ESPRESSIF_VID) throw ManualBootModeRequired()
        onProgress.onError(flashText(R.string.esptool_sync_failed))
        return false
      }
      onProgress.onProgress(4, FlashStage.SYNCING, flashText(R.string.esptool_attaching_flash))
      if (sendCommand(CMD_SPI_ATTACH, ByteArray(8), 0) == null) {
        onProgress.onError(flashText(R.string.esptool_attach_failed))
        return false
      }
      onProgress.onProgress(5, FlashStage.SYNCING, flashText(R.string.esptool_configuring_flash))
      if (sendCommand(CMD_SPI_SET_PARAMS, buildSpiFlashParameters(flashSize), 0) == null) {
        onProgress.onError(flashText(R.string.esptool_configure_flash_failed))
        return false
      }
      // Coercing to at least 1 keeps the progress division defined even when every image is empty.
      val total = images.sumOf { it.data.size }.coerceAtLeast(1)
      var done = 0
      for (image in images) {
        val text = stageTexts.getValue(image.stage)
        // Ceiling division: 2500 bytes at 1024 per block gives 3 blocks.
        val blocks = (image.data.size + BLOCK_SIZE - 1) / BLOCK_SIZE
        // FLASH_BEGIN gets the longer erase timeout, because the ROM may erase the region before
        // it replies.
        if (sendCommand(CMD_FLASH_BEGIN, words(image.data.size, blocks, BLOCK_SIZE, image.offset), 0, timeoutMs = ERASE_TIMEOUT_MS) == null) {
          onProgress.onError(flashText(text[1]))
          return false
        }
        for (seq in 0 until blocks) {
          val block = image.data.copyOfRange(seq * BLOCK_SIZE, minOf(image.data.size, (seq + 1) * BLOCK_SIZE))
          // The last block is padded with 0xFF to a full 1024 bytes, so a 452-byte tail gets 572
          // padding bytes.
          val padded = block + ByteArray(BLOCK_SIZE - block.size) { 0xFF.toByte() }
          // The checksum starts at 0xEF and XORs every padded byte; it travels in the header's
          // checksum field, not in the data.
          val checksum = padded.fold(0xEF) { acc, b -> acc xor (b.toInt() and 0xFF) }
          if (sendCommand(CMD_FLASH_DATA, words(BLOCK_SIZE, seq, 0, 0) + padded, checksum) == null) {
            onProgress.onError(flashText(text[2]))
            return false
          }
          done += block.size
          // Overall progress maps written bytes onto 5–95, so 512000 of 1024000 bytes gives 5 + 45
          // = 50; padding is not counted.
          onProgress.onProgress(5 + done * 90 / total, image.stage, flashText(text[0], (seq + 1) * 100 / blocks))
        }
        if (verifyFlashWrites) {
          // Asks the ROM for the MD5 of offset..offset+size and expects a 32-byte payload, with
          // the erase timeout as its deadline.
          val reply = sendCommand(CMD_SPI_FLASH_MD5, words(image.offset, image.data.size, 0, 0), 0, 32, ERASE_TIMEOUT_MS)
          val expected = MessageDigest.getInstance("MD5").digest(image.data).joinToString("") { "%02x".format(it) }
          if (reply == null || parseRomFlashMd5(reply) != expected) {
            onProgress.onError(flashText(text[3]))
            return false
          }
        }
      }
      // The reply to this zero-length FLASH_BEGIN is not checked.
      sendCommand(CMD_FLASH_BEGIN, words(0, 0, BLOCK_SIZE, 0), 0)
      // With backupHardReset set, a failed FLASH_END is tolerated and hardReset still restarts the
      // chip.
      if (sendCommand(CMD_FLASH_END, words(1), 0) == null && !backupHardReset) {
        onProgress.onError(flashText(R.string.esptool_reboot_command_failed))
        return false
      }
      hardReset()
      onProgress.onProgress(100, FlashStage.COMPLETE, flashText(R.string.esptool_flash_complete))
      onProgress.onComplete()
      return true
    } finally {
      usbBridge.disconnect()
      usbBridge.disableRawMode()
    }
  }

  companion object {
    private const val LOG_TAG = "Columba:ESPTool"
    private const val ROM_BAUD = 115200
    private const val ESPRESSIF_VID = 0x303A
    private const val BLOCK_SIZE = 0x400
    private const val CONSOLE_OFFSET = 0x210000
    private const val DEFAULT_FLASH_SIZE = 4 * 1024 * 1024
    private const val COMMAND_TIMEOUT_MS = 3_000L
    private const val ERASE_TIMEOUT_MS = 30_000L
    private const val CMD_FLASH_BEGIN: Byte = 0x02
    private const val CMD_FLASH_DATA: Byte = 0x03
    private const val CMD_FLASH_END: Byte = 0x04
    private const val CMD_SPI_SET_PARAMS: Byte = 0x0B
    private const val CMD_SPI_ATTACH: Byte = 0x0D
    private const val CMD_SPI_FLASH_MD5: Byte = 0x13
    /**
     * Boards in this set get their bootloader written at offset 0x0 instead of 0x1000.
     */
    private val S3_BOARDS = setOf(RNodeBoard.TDECK, RNodeBoard.HELTEC_V3)

    /** Per stage: progress, start failed, block failed, verify failed. */
    private val stageTexts =
      mapOf(
        FlashStage.FLASHING_BOOTLOADER to intArrayOf(R.string.esptool_progress_bootloader, R.string.esptool_start_failed_bootloader, R.string.esptool_block_failed_bootloader, R.string.esptool_verify_failed_bootloader),
        FlashStage.FLASHING_PARTITION_TABLE to intArrayOf(R.string.esptool_progress_partition_table, R.string.esptool_start_failed_partition_table, R.string.esptool_block_failed_partition_table, R.string.esptool_verify_failed_partition_table),
        FlashStage.FLASHING_BOOT_APP0 to intArrayOf(R.string.esptool_progress_boot_app0, R.string.esptool_start_failed_boot_app0, R.string.esptool_block_failed_boot_app0, R.string.esptool_verify_failed_boot_app0),
        FlashStage.FLASHING_APPLICATION to intArrayOf(R.string.esptool_progress_application, R.string.esptool_start_failed_application, R.string.esptool_block_failed_application, R.string.esptool_verify_failed_application),
        FlashStage.FLASHING_CONSOLE to intArrayOf(R.string.esptool_progress_console, R.string.esptool_start_failed_console, R.string.esptool_block_failed_console, R.string.esptool_verify_failed_console),
      )

    /**
     * SLIP framing is delegated to NordicDFUFlasher.slip, so both flashers frame their bytes the
     * same way.
     */
    internal fun slipEncode(data: ByteArray): ByteArray = NordicDFUFlasher.slip(data)
  }
}

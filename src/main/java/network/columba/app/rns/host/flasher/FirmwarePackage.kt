package network.columba.app.rns.host.flasher

import java.io.File
import java.security.MessageDigest

/** A firmware zip kept on the device for one board, band and version. */
data class FirmwarePackage(
    val board: RNodeBoard,
    val version: String,
    val frequencyBand: FrequencyBand,
    val platform: RNodePlatform,
    val zipFile: File,
) {
    /** SHA-256 of the package, written into the RNode as its firmware hash after flashing. */
    fun calculateHash(): ByteArray = MessageDigest.getInstance("SHA-256").digest(zipFile.readBytes())
}

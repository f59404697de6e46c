package network.columba.app.rns.host.flasher

import android.content.Context
import android.net.Uri
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Asks a USB device for its VERSION line. */
internal interface PyxisVersionQuery {
    suspend fun query(deviceId: Int): String?
}

/** Runs an esptool flash for a Pyxis package. */
internal interface PyxisEspToolTransport {
    suspend fun flash(request: PyxisFlashRequest): Boolean
}

/** Reads a Pyxis device's answer to VERSION. */
internal object PyxisDeviceDetector {
    private val identity = Regex("""(?i)\bpyxis\b[^\r\n]*?\bv?(\d+(?:\.\d+)+)""")

    /** The firmware version a Pyxis states in its VERSION answer; null when the text is no Pyxis identity. */
    fun parseIdentity(text: String): String? = identity.find(text)?.groupValues?.get(1)
}

/** One esptool flash of a Pyxis package onto a T-Deck. */
internal class PyxisFlashRequest(
    packageStream: InputStream,
    val deviceId: Int,
    targetBoard: RNodeBoard,
    val vendorId: Int,
    val productId: Int,
    val deviceName: String?,
    autoReset: Boolean,
    val writeEncrypted: Boolean,
    val baudRate: Int,
    callback: ESPToolFlasher.ProgressCallback,
) {
    val firmwareZipStream: InputStream = packageStream
    val board: RNodeBoard = targetBoard
    val consoleImageStream: InputStream? = null
    val progressCallback: ESPToolFlasher.ProgressCallback = callback
    val verifyFlashWrites: Boolean = true
    val performBackupHardReset: Boolean = autoReset
    val flashSizeBytes: Int = 16 * 1024 * 1024
}

/** A Pyxis firmware zip, received as a message attachment. */
class PyxisFirmwarePackage private constructor(
    private val bytes: ByteArray,
) {
    val size: Int get() = bytes.size

    fun openStream(): InputStream = ByteArrayInputStream(bytes)

    companion object {
        /** Reads the package; throws when it is no readable zip. */
        suspend fun fromUri(
            context: Context,
            uri: Uri,
        ): PyxisFirmwarePackage =
            withContext(Dispatchers.IO) {
                val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: throw IOException("Cannot open $uri")
                if (!FirmwareRepository.isReadableZip(bytes)) throw IOException("Not a firmware package")
                PyxisFirmwarePackage(bytes)
            }
    }
}

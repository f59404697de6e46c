package network.columba.app.rns.host.flasher

import android.content.Context
import android.util.Log
import java.io.File
import java.util.zip.ZipInputStream

/** Firmware zips kept in the app's files, one folder per source and board. */
class FirmwareRepository(
    private val context: Context,
) {
    private fun folder(
        source: FirmwareSource,
        board: RNodeBoard,
    ) = File(context.filesDir, "firmware/${source.id}/${board.name}")

    fun getFirmwareForBoard(
        source: FirmwareSource,
        board: RNodeBoard,
    ): List<FirmwarePackage> =
        folder(source, board).listFiles { f -> f.name.endsWith(".zip") }.orEmpty().mapNotNull { file ->
            val version = file.name.substringBefore('_')
            val band = runCatching { FrequencyBand.valueOf(file.name.substringAfter('_').removeSuffix(".zip")) }.getOrNull()
            band?.let { FirmwarePackage(board, version, it, board.platform, file) }
        }

    /** Stores [data] when it is a readable zip; null for a corrupt download. */
    fun saveFirmware(
        source: FirmwareSource,
        board: RNodeBoard,
        version: String,
        band: FrequencyBand,
        data: ByteArray,
    ): FirmwarePackage? {
        if (!isReadableZip(data)) {
            Log.w("Columba:FirmwareRepo", "Refusing corrupt firmware $version for ${board.name}")
            return null
        }
        val file = File(folder(source, board).apply { mkdirs() }, "${version}_${band.name}.zip")
        file.writeBytes(data)
        return FirmwarePackage(board, version, band, board.platform, file)
    }

    companion object {
        /** Every entry of the zip reads through to its end, CRCs checked, and there is at least one. */
        fun isReadableZip(data: ByteArray): Boolean =
            try {
                ZipInputStream(data.inputStream()).use { zip ->
                    var entries = 0
                    while (zip.nextEntry != null) {
                        zip.readBytes()
                        entries++
                    }
                    entries > 0
                }
            } catch (e: Exception) {
                false
            }
    }
}

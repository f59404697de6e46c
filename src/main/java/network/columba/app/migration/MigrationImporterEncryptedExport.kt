package network.columba.app.migration

import android.net.Uri
import android.util.Log
import kotlinx.coroutines.withContext
import network.columba.app.R
import network.columba.app.viewmodel.UiMessage

/**
 * Check whether an export file is password-encrypted.
 * Peeks at the first two bytes of the file.
 *
 * @param uri The URI of the export file
 * @return Result containing true if encrypted, false if plaintext
 */
internal suspend fun MigrationImporter.isEncryptedExport(uri: Uri): Result<Boolean> =
    withContext(ioDispatcher) {
        try {
            val inputStream = context.contentResolver.openInputStream(uri)
            if (inputStream == null) {
                return@withContext Result.failure(
                    MigrationLocalizedException(
                        UiMessage.Text(R.string.migration_cannot_open_file),
                    ),
                )
            }

            val header: ByteArray
            inputStream.use { stream ->
                val buf = ByteArray(2)
                // A single read may return fewer than two bytes, so keep reading until the header
                // is full or the stream ends. A shorter file yields a shorter header.
                var bytesRead = 0
                while (bytesRead < buf.size) {
                    val n = stream.read(buf, bytesRead, buf.size - bytesRead)
                    if (n < 0) break
                    bytesRead += n
                }
                // Nothing read before end of stream means an empty file, which gets its own
                // localized error instead of a header check.
                if (bytesRead < 1) {
                    return@withContext Result.failure(
                        MigrationLocalizedException(
                            UiMessage.Text(R.string.migration_export_file_empty),
                        ),
                    )
                }
                header = buf.copyOf(bytesRead)
            }
            Result.success(MigrationCrypto.isEncrypted(header))
        } catch (
            @Suppress("TooGenericExceptionCaught")
            e: Exception,
        ) {
            // Invalid-export errors skip the error log and are returned as they are.
            if (e is InvalidExportFileException) return@withContext Result.failure(e)
            Log.e("MigrationImporter", "Failed to check export format", e)
            Result.failure(e)
        }
    }

/*
 * Runs one migration import: it reads a bundle, passes it to the importer's internal import, and
 * cleans up afterwards. An existing cached zip is streamed directly; otherwise the bundle is read
 * from the URI with the optional password. A failed read returns an error before import starts.
 */
package network.columba.app.migration

import android.net.Uri
import android.util.Log
import java.io.File
import network.columba.app.R
import network.columba.app.telemetry.MemoryDiagnosticOperation
import network.columba.app.telemetry.MemoryDiagnostics
import network.columba.app.viewmodel.UiMessage

internal class ImportDataOperation(
    private val onProgress: (Float) -> Unit,
    private val cachedZipFile: File?,
    private val importer: MigrationImporter,
    private val uri: Uri,
    private val password: String?,
    private val importPassword: CharArray?,
) {
    /**
     * The outer finally closes the diagnostic session on every exit, including the early error
     * returns and thrown exceptions.
     */
    suspend operator fun invoke(): ImportResult {
        val diagnosticSession = MemoryDiagnostics.operationStarted(MemoryDiagnosticOperation.IMPORT)
        try {
            Log.i("MigrationImporter", "Starting migration import...")
            onProgress(0.05f) // 5% - Starting

            // The third element decides cleanup: false on the cached-file path, which leaves its
            // file in place, and true on the URI path.
            val (bundle, streamingGzipFile, importerOwnsTempFiles) =
                if (cachedZipFile != null && cachedZipFile.exists()) {
                    val fromFile =
                        importer.streamBundleFromZipFile(cachedZipFile)
                            ?: return ImportResult.Error(
                                UiMessage.Text(R.string.migration_failed_to_read_file),
                            )
                    Triple(fromFile.first, fromFile.second, false)
                } else {
                    val fromUri =
                        importer.readMigrationBundle(uri, password)
                            ?: return ImportResult.Error(
                                UiMessage.Text(R.string.migration_failed_to_read_file),
                            )
                    Triple(fromUri.first, fromUri.second, true)
                }

            try {
                return importer.importDataInternal(
                    bundle = bundle,
                    streamingSourceFile = streamingGzipFile,
                    onProgress = onProgress,
                    importPassword = importPassword,
                )
            } finally {
                // Runs whether the import returns or throws, so the file from the URI read is
                // deleted either way.
                if (importerOwnsTempFiles) {
                    streamingGzipFile.delete()
                }
            }
        } finally {
            MemoryDiagnostics.operationFinished(MemoryDiagnosticOperation.IMPORT, diagnosticSession)
        }
    }
}

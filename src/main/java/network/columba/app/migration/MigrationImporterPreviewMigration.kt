/*
 * Reads an export through readMigrationBundle and turns the bundle into a MigrationPreview of
 * per-section counts plus identity display names. That preview is returned together with the local
 * file that came back with the bundle. The read runs on ioDispatcher inside an IMPORT memory
 * diagnostic session, which opens before reading and closes in finally, so every outcome ends it.
 */
package network.columba.app.migration

import android.net.Uri
import android.util.Log
import kotlinx.coroutines.withContext
import network.columba.app.R
import network.columba.app.telemetry.MemoryDiagnosticOperation
import network.columba.app.telemetry.MemoryDiagnostics
import network.columba.app.viewmodel.UiMessage

/**
 * Preview a migration file.
 * Handles both plaintext and encrypted exports.
 *
 * @param uri The URI of the export file
 * @param password Password for decryption, or null for plaintext exports
 */
internal suspend fun MigrationImporter.previewMigration(
    uri: Uri,
    password: String?,
): Result<PreviewWithData> =
    withContext(ioDispatcher) {
        // The session handle is kept so the finally block closes this exact session.
        val diagnosticSession = MemoryDiagnostics.operationStarted(MemoryDiagnosticOperation.IMPORT)
        try {
            val result = readMigrationBundle(uri, password)
            // A null result means the bundle could not be read, and it becomes a localized failure
            // instead of an exception.
            if (result != null) {
                val (bundle, localFile) = result
                val preview =
                    MigrationPreview(
                        version = bundle.version,
                        exportedAt = bundle.exportedAt,
                        identityCount = bundle.identities.size,
                        conversationCount = bundle.conversations.size,
                        messageCount = bundle.messages.size,
                        contactCount = bundle.contacts.size,
                        announceCount = bundle.announces.size,
                        peerIdentityCount = bundle.peerIdentities.size,
                        interfaceCount = bundle.interfaces.size,
                        customThemeCount = bundle.customThemes.size,
                        callHistoryCount = bundle.callHistory.size,
                        identityNames = bundle.identities.map { it.displayName },
                    )
                // Only counts and names travel in the preview, and the full bundle is not
                // returned.
                Result.success(PreviewWithData(preview, localFile))
            } else {
                Result.failure(
                    MigrationLocalizedException(
                        UiMessage.Text(R.string.migration_failed_to_read_file),
                    ),
                )
            }
        } catch (
            @Suppress("TooGenericExceptionCaught")
            e: Exception,
        ) {
            // Any exception from reading or mapping is logged and returned as a failure instead of
            // propagating.
            Log.e("MigrationImporter", "Failed to preview migration", e)
            Result.failure(e)
        } finally {
            MemoryDiagnostics.operationFinished(MemoryDiagnosticOperation.IMPORT, diagnosticSession)
        }
    }

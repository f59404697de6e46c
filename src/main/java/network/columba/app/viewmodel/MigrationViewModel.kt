package network.columba.app.viewmodel

import android.content.ContentResolver
import android.net.Uri
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.columba.app.R
import network.columba.app.migration.ImportResult
import network.columba.app.migration.MigrationExporter
import network.columba.app.migration.MigrationImporter
import network.columba.app.migration.MigrationLocalizedException
import network.columba.app.migration.WrongPasswordException
import network.columba.app.migration.isEncryptedExport
import network.columba.app.migration.previewMigration
import network.columba.app.service.InterfaceConfigManager

private const val TAG = "MigrationVM"

/**
 * Copies a previously-created export temp file to the user-chosen destination URI and reports the
 * result in the UI state.
 */
fun MigrationViewModel.saveExportToFile(
    contentResolver: ContentResolver,
    sourceUri: Uri,
    destinationUri: Uri,
) {
    viewModelScope.launch {
        val copied =
            try {
                withContext(Dispatchers.IO) {
                    copyExportFile(contentResolver, sourceUri, destinationUri)
                }
            } catch (e: Exception) {
                Log.e(TAG, "Failed to save export file", e)
                // An exception without a message shows the literal text "null" in the error.
                _uiState.value =
                    MigrationUiState.Error(
                        UiMessage.Text(R.string.migration_save_export_failed, listOf(e.message ?: "null")),
                    )
                // Returning here skips cleanupExportFiles, so the export files are kept whenever
                // the copy throws.
                return@launch
            }
        // A false result is reported separately from a thrown exception and also leaves the export
        // files in place.
        if (!copied) {
            _uiState.value = MigrationUiState.Error(UiMessage.Text(R.string.migration_could_not_open_export_file))
            return@launch
        }
        _uiState.value = MigrationUiState.ExportSaved
        // Clean up the export files now that the file has been saved
        cleanupExportFiles()
    }
}

/**
 * Moving all data to another device: exporting it to a file (optionally password-protected) and
 * importing such a file, after a preview, followed by a restart of the network service.
 */
@HiltViewModel
class MigrationViewModel
    @Inject
    constructor(
        private val migrationExporter: MigrationExporter,
        private val migrationImporter: MigrationImporter,
        private val interfaceConfigManager: InterfaceConfigManager,
    ) : ViewModel() {
        internal val _uiState = MutableStateFlow<MigrationUiState>(MigrationUiState.Idle)
        val uiState: StateFlow<MigrationUiState> = _uiState.asStateFlow()
        private val _progress = MutableStateFlow(0f)
        val progress: StateFlow<Float> = _progress.asStateFlow()

        // The export file waiting to be saved, and the import file read for the preview.
        internal var exportFileUri: Uri? = null
        private var previewFile: File? = null

        /** Writes everything into an export file; the screen then asks where to save it. */
        fun exportData(password: String? = null) {
            viewModelScope.launch {
                _uiState.value = MigrationUiState.Exporting
                migrationExporter.exportData(password?.takeIf { it.isNotEmpty() }) { _progress.value = it }
                    .onSuccess { uri ->
                        exportFileUri = uri
                        _uiState.value = MigrationUiState.ExportComplete(uri)
                    }.onFailure { e ->
                        Log.e(TAG, "Export failed", e)
                        _uiState.value = MigrationUiState.Error(errorMessage(e))
                    }
            }
        }

        /** The save dialog opened: the export state is left so it is not shown again. */
        fun onExportSaveDialogLaunched() {
            if (_uiState.value is MigrationUiState.ExportComplete) _uiState.value = MigrationUiState.Idle
        }

        /** Reads the chosen file: asks for a password when it is encrypted, else shows its preview. */
        fun selectImportFile(uri: Uri) {
            viewModelScope.launch {
                _uiState.value = MigrationUiState.Loading(UiMessage.Text(R.string.migration_reading_file))
                val encrypted = migrationImporter.isEncryptedExport(uri)
                encrypted.exceptionOrNull()?.let {
                    _uiState.value = MigrationUiState.Error(errorMessage(it))
                    return@launch
                }
                if (encrypted.getOrThrow()) {
                    _uiState.value = MigrationUiState.PasswordRequired(uri)
                } else {
                    previewImport(uri, null)
                }
            }
        }

        fun submitPassword(
            uri: Uri,
            password: String,
        ) {
            viewModelScope.launch { previewImport(uri, password) }
        }

        private suspend fun previewImport(
            uri: Uri,
            password: String?,
        ) {
            _uiState.value = MigrationUiState.Loading(UiMessage.Text(R.string.migration_reading_file))
            migrationImporter.previewMigration(uri, password)
                .onSuccess { result ->
                    previewFile = result.file
                    _uiState.value = MigrationUiState.ImportPreview(result.preview, uri, password)
                }.onFailure { e ->
                    _uiState.value =
                        if (e is WrongPasswordException) MigrationUiState.WrongPassword(uri) else MigrationUiState.Error(errorMessage(e))
                }
        }

        /** Imports the previewed file. */
        fun confirmImport() {
            val preview = _uiState.value as? MigrationUiState.ImportPreview ?: return
            viewModelScope.launch {
                _uiState.value = MigrationUiState.Importing
                when (val result = migrationImporter.importData(preview.fileUri, preview.password, previewFile) { _progress.value = it }) {
                    is ImportResult.Success -> _uiState.value = MigrationUiState.ImportComplete(result)
                    is ImportResult.Error -> _uiState.value = MigrationUiState.Error(result.message)
                }
                previewFile = null
            }
        }

        /** Restarts the network service so the imported identities and interfaces take effect. */
        fun restartService() {
            val complete = _uiState.value as? MigrationUiState.ImportComplete ?: return
            viewModelScope.launch {
                _uiState.value = MigrationUiState.RestartingService(complete.result)
                try {
                    interfaceConfigManager.applyInterfaceChanges()
                    _uiState.value = MigrationUiState.Idle
                } catch (e: Exception) {
                    Log.e(TAG, "Service restart after import failed", e)
                    _uiState.value = MigrationUiState.Error(errorMessage(e))
                }
            }
        }

        fun resetState() {
            _uiState.value = MigrationUiState.Idle
        }

        /** Copies the export file to the place the user chose; false when a stream cannot be opened. */
        internal fun copyExportFile(
            contentResolver: ContentResolver,
            sourceUri: Uri,
            destinationUri: Uri,
        ): Boolean =
            contentResolver.openInputStream(sourceUri)?.use { input ->
                contentResolver.openOutputStream(destinationUri)?.use { output -> input.copyTo(output) }
            } != null

        internal fun cleanupExportFiles() {
            exportFileUri = null
            migrationExporter.cleanupExportFiles()
        }

        private fun errorMessage(e: Throwable): UiMessage =
            (e as? MigrationLocalizedException)?.uiMessage
                ?: UiMessage.Text(R.string.migration_failed, listOf(e.message ?: "null"))

        private companion object {
            const val TAG = "MigrationVM"
        }
    }

package network.columba.app.viewmodel

import android.content.ContentResolver
import android.net.Uri
import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.columba.app.R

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

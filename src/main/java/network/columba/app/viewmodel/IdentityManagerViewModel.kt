package network.columba.app.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.columba.app.R

class IdentityManagerViewModel(
    application: Application,
    repository: Any,
    contactRepository: Any,
) : AndroidViewModel(application) {

    // Exported identity file URI, cleared once it has been saved
    private var _exportedIdentityUri: android.net.Uri? = null
    val exportedIdentityUri: android.net.Uri?
        get() = _exportedIdentityUri

    /**
     * Copy the exported identity file from [sourceUri] to [destinationUri].
     */
    fun saveExportedIdentityToFile(sourceUri: android.net.Uri, destinationUri: android.net.Uri) {
        viewModelScope.launch {
            try {
                // True only when both streams could be opened and the copy ran
                val exportOnIo: () -> Boolean = {
                    context.contentResolver.openInputStream(sourceUri)?.use { inputStream ->
                        context.contentResolver.openOutputStream(destinationUri)?.use { outputStream ->
                            inputStream.copyTo(outputStream)
                        }
                    } != null
                }

                // Opening and copying the streams blocks, so it runs on the IO dispatcher; the
                // state updates after it run back on viewModelScope's dispatcher.
                val success = withContext(Dispatchers.IO) { exportOnIo() }
                if (success) {
                    _uiState.value = IdentityManagerUiState.Success(UiMessage.Text(R.string.identity_exported))
                    // The URI is cleared only after a successful copy, so a failed or thrown save
                    // keeps it for another attempt.
                    _exportedIdentityUri = null
                } else {
                    _uiState.value = IdentityManagerUiState.Error(UiMessage.Text(R.string.identity_open_file_failed))
                }
            } catch (e: Exception) {
                Log.e("IdentityManagerVM", "Failed to save identity file", e)
                // A missing exception message is shown as the text "null" instead of leaving the
                // format argument empty.
                _uiState.value = IdentityManagerUiState.Error(
                    UiMessage.Text(R.string.identity_save_failed, listOf(e.message ?: "null")),
                )
            }
        }
    }
}

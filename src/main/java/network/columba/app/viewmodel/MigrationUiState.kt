package network.columba.app.viewmodel

import android.net.Uri
import network.columba.app.migration.ImportResult
import network.columba.app.migration.MigrationPreview

/**
 * UI state for the migration screen.
 */
sealed class MigrationUiState {
    /** Initial state. */
    data object Idle : MigrationUiState()

    /** Loading / processing with a status message for UI feedback. */
    data class Loading(val message: UiMessage) : MigrationUiState()

    /** Export complete, waiting for user to choose save location. */
    data class ExportComplete(val fileUri: Uri) : MigrationUiState()

    /** Export saved successfully. */
    data object ExportSaved : MigrationUiState()

    /**
     * Migration preview loaded, waiting for user confirmation.
     *
     * [password] carries the user-entered decryption password alongside the
     * import URI. It is redacted from toString.
     */
    data class ImportPreview(
        val preview: MigrationPreview,
        val fileUri: Uri,
        val password: String? = null,
    ) : MigrationUiState() {
        /**
         * Overrides the generated data class toString, which would print the password in plain
         * text wherever this state is logged or interpolated. A null password is still shown as
         * null, so logs reveal only whether one was supplied. Any property added to ImportPreview
         * must also be added here by hand, or it will be missing from the output.
         */
        override fun toString(): String =
            "ImportPreview(preview=$preview, fileUri=$fileUri, password=${if (password != null) "<redacted>" else "null"})"
    }

    /** File selected, prompting the user for a decryption password. */
    data class PasswordRequired(
        val fileUri: Uri,
    ) : MigrationUiState()

    /** Password entry failed. */
    data class WrongPassword(
        val fileUri: Uri,
    ) : MigrationUiState()

    /** Import in progress. */
    data object Importing : MigrationUiState()

    /** Import complete, ready to restart service. */
    data class ImportComplete(val result: ImportResult.Success) : MigrationUiState()

    /** Service is being restarted. */
    data class RestartingService(val result: ImportResult.Success) : MigrationUiState()

    /** Exporting in progress. */
    data object Exporting : MigrationUiState()

    /** Error state. */
    data class Error(val message: UiMessage) : MigrationUiState()
}

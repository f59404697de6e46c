/*
 * Runs one identity export as a sequence of steps that each write the view model's shared UI
 * state: first a loading message, then either an error or an ExportReady state. The decrypted key
 * goes to the core's file export, and the bytes it returns go to the repository, which yields a
 * URI. Every failure path returns early, and thrown exceptions become an export-failed error.
 */
package network.columba.app.viewmodel

import network.columba.app.R
import network.columba.app.data.repository.exportIdentity

/**
 * Exports the given identity to a file and publishes the resulting state to the Identity Manager UI.
 */
@Suppress("TooGenericExceptionCaught")
internal class ExportIdentityCoroutine(
    private val viewModel: IdentityManagerViewModel,
    private val identityHash: String,
    private val filePath: String,
) {
    suspend fun export() {
        try {
            viewModel._uiState.value = IdentityManagerUiState.Loading(UiMessage.Text(R.string.identity_exporting))

            // Get decrypted key for the specified identity
            val decryptedKeyResult = viewModel.identityKeyProvider.getDecryptedKeyData(identityHash)

            // If the key lookup failed, its message is shown (or the text "null" when the error
            // has none), and the method returns before anything is exported.
            decryptedKeyResult.exceptionOrNull()?.let { error ->
                viewModel._uiState.value =
                    IdentityManagerUiState.Error(
                        UiMessage.Text(R.string.identity_decrypt_key_failed, listOf(error.message ?: "null")),
                    )
                return
            }

            // This cannot throw here, because the failure case has already returned.
            val decryptedKey = decryptedKeyResult.getOrThrow()

            // Export identity file
            val fileData =
                viewModel.rnsCore.exportIdentityFile(
                    identityPrivateKey = decryptedKey,
                    destinationPath = filePath,
                )

            // An empty byte array counts as a failed export.
            if (fileData.isEmpty()) {
                viewModel._uiState.value =
                    IdentityManagerUiState.Error(
                        UiMessage.Text(R.string.identity_export_failed),
                    )
                return
            }

            val result =
                viewModel.identityRepository.exportIdentity(
                    identityHash = identityHash,
                    fileData = fileData,
                )

            // The URI is stored on the view model before the state changes to ExportReady.
            result.onSuccess { uri ->
                // Set the URI for sharing
                viewModel._exportedIdentityUri = uri

                viewModel._uiState.value =
                    IdentityManagerUiState.ExportReady(
                        uri = uri,
                    )
            }

            result.onFailure { e ->
                viewModel._uiState.value =
                    IdentityManagerUiState.Error(
                        e.toUiMessage(R.string.identity_create_shareable_failed),
                    )
            }
        } catch (e: Exception) {
            // Exceptions thrown by any step above end up here with the generic export-failed
            // message.
            viewModel._uiState.value =
                IdentityManagerUiState.Error(
                    e.toUiMessage(R.string.identity_export_failed),
                )
        }
    }
}

/*
 * Drives the identity management screen. Each action launches a coroutine in viewModelScope and
 * reports its outcome through uiState as Loading, Success, Error, RequiresRestart or
 * ExportTextReady. The identity list and the active identity are repository flows shared as
 * StateFlows. Creating and both kinds of import all end in storeIdentity, which turns the network
 * stack's result map into a repository record. Exporting to a file writes into the cache directory
 * first. saveExportedIdentityToFile then copies that file to a destination the user picks, and
 * clears exportedIdentityUri once the copy succeeds.
 */
package network.columba.app.viewmodel

import network.columba.app.data.repository.updateDisplayName
import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.columba.app.R
import network.columba.app.data.db.entity.LocalIdentityEntity
import network.columba.app.data.repository.IdentityRepository
import network.columba.app.data.repository.switchActiveIdentity
import network.columba.app.rns.api.RnsCore
import network.columba.app.data.crypto.IdentityKeyProvider
import network.columba.app.service.InterfaceConfigManager

/**
 * The identity manager: the local identities, switching the active one, creating, importing,
 * exporting, renaming and deleting them.
 */
@HiltViewModel
class IdentityManagerViewModel
    /**
     * Hilt supplies all five dependencies; context is the application context, so keeping it here
     * does not hold on to any activity.
     */
    @Inject
    constructor(
        @ApplicationContext private val context: Context,
        internal val identityRepository: IdentityRepository,
        internal val identityKeyProvider: IdentityKeyProvider,
        internal val rnsCore: RnsCore,
        private val interfaceConfigManager: InterfaceConfigManager,
    ) : ViewModel() {
    // Only written through this class and same-module code; the screen observes the read-only
    // uiState.
    internal val _uiState = MutableStateFlow<IdentityManagerUiState>(IdentityManagerUiState.Idle)
    val uiState: StateFlow<IdentityManagerUiState> = _uiState.asStateFlow()

    // WhileSubscribed(5_000) keeps the upstream query alive for 5 seconds after the last collector
    // leaves, so a quick re-subscribe does not restart it; until the first emission the list is
    // empty.
    val identities: StateFlow<List<LocalIdentityEntity>> =
        identityRepository.allIdentities.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())
    // Stays null until the repository emits, so null can mean either not loaded yet or no active
    // identity.
    val activeIdentity: StateFlow<LocalIdentityEntity?> =
        identityRepository.activeIdentity.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    // Nothing else here sets Idle, so a finished Success or Error stays in uiState until this is
    // called.
    fun resetUiState() {
        _uiState.value = IdentityManagerUiState.Idle
    }

    /** Makes another identity the active one; the network service restarts to use it. */
    fun switchToIdentity(identityHash: String) {
        // Interfaces are reapplied only after the switch succeeds; on failure they are left as
        // they were.
        viewModelScope.launch {
            _uiState.value = IdentityManagerUiState.Loading(UiMessage.Text(R.string.identity_switching))
            identityRepository.switchActiveIdentity(identityHash)
                .onSuccess {
                    interfaceConfigManager.applyInterfaceChanges()
                    _uiState.value = IdentityManagerUiState.RequiresRestart
                }.onFailure { _uiState.value = IdentityManagerUiState.Error(it.toUiMessage(R.string.identity_switch_failed)) }
        }
    }

    /** Creates a new identity with [displayName]; the network stack makes its keys. */
    fun createNewIdentity(displayName: String) {
        viewModelScope.launch {
            _uiState.value = IdentityManagerUiState.Loading(UiMessage.Text(R.string.identity_creating))
            try {
                // Errors from the network stack (an error key in the map) and repository failures
                // both surface as exceptions here and end in the create-failed message.
                storeIdentity(rnsCore.createIdentityWithName(displayName), displayName)
                _uiState.value = IdentityManagerUiState.Success(UiMessage.Text(R.string.identity_created))
            } catch (e: Exception) {
                _uiState.value = IdentityManagerUiState.Error(e.toUiMessage(R.string.identity_create_failed))
            }
        }
    }

    /** Adds the identity in the file at [uri] under [displayName]. */
    fun importIdentity(
        uri: Uri,
        displayName: String,
    ) {
        // Reads on the IO dispatcher. A null stream from openInputStream makes the whole chain
        // null and raises the open-file message. A failed reader Result is rethrown by getOrThrow
        // and falls to the generic import error.
        importIdentityData(displayName) {
            withContext(Dispatchers.IO) { context.contentResolver.openInputStream(uri)?.use { IdentityFileReader.read(it) } }
                ?.getOrThrow() ?: throw IdentityFileInvalidException(UiMessage.Text(R.string.identity_open_file_failed))
        }
    }

    /** Adds the identity whose key [base32Text] holds (pasted, or shared to the app) under [displayName]. */
    fun importIdentityFromText(
        base32Text: String,
        displayName: String,
    ) {
        importIdentityData(displayName) {
            // decode returns null for text it cannot turn into key bytes, which gives the
            // invalid-text message.
            IdentityKeyText.decode(base32Text) ?: throw IdentityFileInvalidException(UiMessage.Text(R.string.identity_key_text_invalid))
        }
    }

    // read() is called inside the try, so its exceptions are caught too.
    // IdentityFileInvalidException is caught before Exception so that its own specific message is
    // kept.
    private fun importIdentityData(
        displayName: String,
        read: suspend () -> ByteArray,
    ) {
        viewModelScope.launch {
            _uiState.value = IdentityManagerUiState.Loading(UiMessage.Text(R.string.identity_importing))
            try {
                storeIdentity(rnsCore.importIdentityFile(read(), displayName), displayName)
                _uiState.value = IdentityManagerUiState.Success(UiMessage.Text(R.string.identity_imported))
            } catch (e: IdentityFileInvalidException) {
                _uiState.value = IdentityManagerUiState.Error(e.uiMessage)
            } catch (e: Exception) {
                _uiState.value = IdentityManagerUiState.Error(e.toUiMessage(R.string.identity_import_failed))
            }
        }
    }

    // Any String under "error" aborts with that text. Missing identity_hash or destination_hash
    // values make the hard casts throw. file_path defaults to "" and key_data to null, and
    // getOrThrow turns a failed repository Result into an exception.
    private suspend fun storeIdentity(
        result: Map<String, Any>,
        displayName: String,
    ) {
        (result["error"] as? String)?.let { throw IllegalStateException(it) }
        identityRepository.importIdentity(
            identityHash = result["identity_hash"] as String,
            displayName = displayName,
            destinationHash = result["destination_hash"] as String,
            filePath = result["file_path"] as? String ?: "",
            keyData = result["key_data"] as? ByteArray,
        ).getOrThrow()
    }

    /** Writes the identity to a file for sharing; the screen then offers it to save or send. */
    fun exportIdentity(identityHash: String) {
        viewModelScope.launch {
            // Named from the first 8 characters of the hash, e.g. "a1b2c3d4e5f6…" gives
            // identity_a1b2c3d4, so exporting the same identity again reuses that path.
            val file = java.io.File(context.cacheDir, "identity_${identityHash.take(8)}")
            // this@IdentityManagerViewModel is needed because a bare this inside launch is the
            // coroutine scope.
            ExportIdentityCoroutine(this@IdentityManagerViewModel, identityHash, file.absolutePath).export()
        }
    }

    /** Shows the identity's key as base32 text, to copy or write down. */
    fun exportIdentityAsText(identityHash: String) {
        viewModelScope.launch {
            // The decrypted key bytes are turned into text only on success; a failure without a
            // message shows the literal "null".
            identityKeyProvider.getDecryptedKeyData(identityHash)
                .onSuccess { _uiState.value = IdentityManagerUiState.ExportTextReady(IdentityKeyText.encode(it)) }
                .onFailure { _uiState.value = IdentityManagerUiState.Error(UiMessage.Text(R.string.identity_decrypt_key_failed, listOf(it.message ?: "null"))) }
        }
    }

    fun renameIdentity(
        identityHash: String,
        newName: String,
    ) {
        // The name is trimmed, e.g. "  Alice " becomes "Alice"; uiState is not changed either way.
        viewModelScope.launch { identityRepository.updateDisplayName(identityHash, newName.trim()) }
    }

    fun deleteIdentity(identityHash: String) {
        viewModelScope.launch {
            // Reports the repository Result directly; no Loading state is shown first.
            identityRepository.deleteIdentity(identityHash)
                .onSuccess { _uiState.value = IdentityManagerUiState.Success(UiMessage.Text(R.string.identity_deleted)) }
                .onFailure { _uiState.value = IdentityManagerUiState.Error(it.toUiMessage(R.string.identity_delete_failed)) }
        }
    }

    // Exported identity file URI, cleared once it has been saved
    internal var _exportedIdentityUri: android.net.Uri? = null
    // Read-only view of _exportedIdentityUri for the screen.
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

                // Both streams are opened and copied on the IO dispatcher.
                val success = withContext(Dispatchers.IO) { exportOnIo() }
                if (success) {
                    _uiState.value = IdentityManagerUiState.Success(UiMessage.Text(R.string.identity_exported))
                    // Cleared only after a successful copy; on failure or an exception the URI is
                    // kept.
                    _exportedIdentityUri = null
                } else {
                    _uiState.value = IdentityManagerUiState.Error(UiMessage.Text(R.string.identity_open_file_failed))
                }
            } catch (e: Exception) {
                // Covers exceptions from opening or copying, such as a stream failing mid-copy;
                // the message is passed into the error text.
                Log.e("IdentityManagerVM", "Failed to save identity file", e)
                _uiState.value = IdentityManagerUiState.Error(
                    UiMessage.Text(R.string.identity_save_failed, listOf(e.message ?: "null")),
                )
            }
        }
    }
}

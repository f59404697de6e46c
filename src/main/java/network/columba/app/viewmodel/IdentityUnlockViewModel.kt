/*
 * Backs the screen where a locked identity is recovered, and publishes each outcome through one
 * state flow. importIdentityFile reads the chosen file off the main thread and gets its hash from
 * rnsCore. It compares that hash with the active identity, and only on a match stores the key and
 * clears the needs-unlock setting. startFresh creates a new identity under the old display name,
 * stores it, makes it active, removes the old one and clears the same setting. resetState returns
 * the flow to Idle.
 */
package network.columba.app.viewmodel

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
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.columba.app.R
import network.columba.app.data.repository.IdentityRepository
import network.columba.app.data.repository.getActiveIdentitySync
import network.columba.app.data.repository.switchActiveIdentity
import network.columba.app.repository.SettingsRepository
import network.columba.app.rns.api.RnsCore

private const val TAG = "IdentityUnlockVM"

/**
 * Shown when the active identity's key could not be decrypted: the user restores it from an
 * identity file, which must match the active identity, or starts over with a new one.
 */
@HiltViewModel
class IdentityUnlockViewModel
    @Inject
    constructor(
        @ApplicationContext private val context: Context,
        private val identityRepository: IdentityRepository,
        private val settingsRepository: SettingsRepository,
        private val rnsCore: RnsCore,
    ) : ViewModel() {
        // Only this class writes the state. Both actions run in viewModelScope, so a second call
        // can overwrite a result the screen has not shown yet.
        private val _uiState = MutableStateFlow<IdentityUnlockUiState>(IdentityUnlockUiState.Idle)
        val uiState: StateFlow<IdentityUnlockUiState> = _uiState.asStateFlow()

        /** Restores the key from the identity file at [uri]. */
        fun importIdentityFile(uri: Uri) {
            viewModelScope.launch {
                _uiState.value = IdentityUnlockUiState.Loading(UiMessage.Text(R.string.identity_importing))
                try {
                    val fileData =
                        withContext(Dispatchers.IO) {
                            // If the resolver returns no stream, the whole expression is null and
                            // becomes the open-failed error. A failed Result from the reader is
                            // rethrown by getOrThrow.
                            context.contentResolver.openInputStream(uri)?.use { IdentityFileReader.read(it) }
                        }?.getOrThrow() ?: throw IdentityFileInvalidException(UiMessage.Text(R.string.identity_open_file_failed))
                    // A missing or non-String identity_hash entry gives null here, which leads to
                    // the generic error below.
                    val importedHash = rnsCore.importIdentityFile(fileData, null)["identity_hash"] as? String
                    val active = identityRepository.getActiveIdentitySync()
                    if (importedHash == null || active == null) {
                        _uiState.value = IdentityUnlockUiState.Error(UiMessage.Text(R.string.error_unknown))
                        return@launch
                    }
                    // The hashes are compared case-insensitively, so "AB12" matches "ab12". On a
                    // mismatch, both hashes are reported and nothing is stored.
                    if (!active.identityHash.equals(importedHash, ignoreCase = true)) {
                        _uiState.value = IdentityUnlockUiState.HashMismatch(importedHash, active.identityHash)
                        return@launch
                    }
                    identityRepository.restoreIdentityKey(active.identityHash, fileData).getOrThrow()
                    // The setting is cleared only after the restore succeeded. If
                    // restoreIdentityKey fails, getOrThrow jumps to the catch and the flag stays
                    // set.
                    settingsRepository.setNeedsIdentityUnlock(false)
                    _uiState.value = IdentityUnlockUiState.Restored
                } catch (e: IdentityFileInvalidException) {
                    _uiState.value = IdentityUnlockUiState.Error(e.uiMessage)
                } catch (e: Exception) {
                    Log.e(TAG, "Identity restore failed", e)
                    _uiState.value = IdentityUnlockUiState.Error(e.message?.let { UiMessage.Raw(it) } ?: UiMessage.Text(R.string.error_unknown))
                }
            }
        }

        /** Gives up the old identity for a new one under the same name, which becomes the active one. */
        fun startFresh() {
            viewModelScope.launch {
                try {
                    val old = identityRepository.getActiveIdentitySync()
                    // With no active identity, the new one gets the anonymous peer name and
                    // nothing is deleted later.
                    val name = old?.displayName ?: context.getString(R.string.onboarding_anonymous_peer)
                    val created = rnsCore.createIdentityWithName(name)
                    (created["error"] as? String)?.let { throw IllegalStateException(it) }
                    // The cast throws if the entry is missing or not a String, which ends in the
                    // Error state.
                    val hash = created["identity_hash"] as String
                    // A missing file_path is stored as an empty string, and key_data may be null.
                    identityRepository.importIdentity(hash, name, created["destination_hash"] as String, created["file_path"] as? String ?: "", created["key_data"] as? ByteArray).getOrThrow()
                    identityRepository.switchActiveIdentity(hash).getOrThrow()
                    // The old identity is deleted only after the switch succeeded, so the active
                    // identity is never one that has just been removed.
                    old?.let { identityRepository.deleteIdentity(it.identityHash) }
                    settingsRepository.setNeedsIdentityUnlock(false)
                    _uiState.value = IdentityUnlockUiState.StartedFresh
                } catch (e: Exception) {
                    Log.e(TAG, "Start fresh failed", e)
                    _uiState.value = IdentityUnlockUiState.Error(e.message?.let { UiMessage.Raw(it) } ?: UiMessage.Text(R.string.error_unknown))
                }
            }
        }

        // Lets the screen return to Idle after it has handled a result.
        fun resetState() {
            _uiState.value = IdentityUnlockUiState.Idle
        }
    }

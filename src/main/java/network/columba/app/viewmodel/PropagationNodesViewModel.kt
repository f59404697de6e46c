package network.columba.app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import network.columba.app.data.repository.Announce
import network.columba.app.data.repository.AnnounceRepository
import network.columba.app.data.repository.IdentityRepository
import network.columba.app.data.repository.PreferredPropagationNodeRepository
import network.columba.app.repository.SettingsRepository
import network.columba.app.service.PropagationFailureReason
import network.columba.app.service.PropagationNodeManager
import network.columba.app.service.messageResource
import network.columba.app.ui.components.PropagationNodeRow
import network.columba.app.util.HexUtils

/**
 * Decodes the persisted propagation failure reason into a [UiMessage], or null when
 * there is no stored failure. A decodable explanation resolves to its message resource
 * with its arguments; anything else is shown verbatim as raw text.
 */
private fun decodeFailureExplanation(stored: String?): UiMessage? =
    stored?.let { raw ->
        PropagationFailureReason.Explanation.decode(raw)?.let { e ->
            UiMessage.Text(e.reason.messageResource(), e.args)
        } ?: UiMessage.Raw(raw)
    }

@HiltViewModel
class PropagationNodesViewModel
    @Inject
    constructor(
        private val preferredRepository: PreferredPropagationNodeRepository,
        private val announceRepository: AnnounceRepository,
        private val settingsRepository: SettingsRepository,
        private val propagationNodeManager: PropagationNodeManager,
        private val identityRepository: IdentityRepository,
    ) : ViewModel() {
        /**
         * Combines the ordered preferred list with the current relay and the import-offered flag.
         *
         * [activeHash] is always the current relay's destination hash. The import callout is
         * shown only when the preferred list is empty, the import has not been offered yet and
         * a relay is active.
         */
        val state: StateFlow<PropagationNodesUiState> =
            combine(
                preferredRepository.observeOrdered(),
                propagationNodeManager.currentRelay,
                settingsRepository.preferredNodesImportOfferedFlow,
            ) { rows, relay, importOffered ->
                val rowsUi =
                    rows.map { entity ->
                        PropagationNodeRow(
                            destinationHash = entity.destinationHash,
                            displayName = entity.displayName ?: entity.destinationHash.take(12),
                            networkRestriction = entity.networkRestriction,
                            isActive = entity.destinationHash == relay?.destinationHash,
                            failureReason =
                                decodeFailureExplanation(
                                    entity.lastFailureExplanation,
                                ),
                            failureAtMs = entity.lastFailureAt,
                            failureCode = entity.lastFailureCode,
                        )
                    }
                // The callout needs all three conditions: no preferred rows, import not yet
                // offered, and an active relay with a non-null hash.
                val showImport = rows.isEmpty() && !importOffered && relay?.destinationHash != null
                PropagationNodesUiState(
                    list = rowsUi,
                    activeHash = relay?.destinationHash,
                    activeName = relay?.displayName,
                    canImportCurrent = showImport,
                )
            }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), PropagationNodesUiState())

        // New entries start with the "ANY" restriction. Only this path stores a public key,
        // hex-encoded from the announce.
        fun addFromAnnounce(announce: Announce) {
            viewModelScope.launch {
                preferredRepository.add(
                    destinationHash = announce.destinationHash,
                    networkRestriction = "ANY",
                    displayName = announce.peerName,
                    publicKey = HexUtils.toHexString(announce.publicKey),
                )
            }
        }

        // A null nickname is stored as a null display name, and the row then falls back to the
        // first 12 characters of the hash.
        fun addByHash(
            destinationHash: String,
            nickname: String?,
        ) {
            viewModelScope.launch {
                preferredRepository.add(
                    destinationHash = destinationHash,
                    networkRestriction = "ANY",
                    displayName = nickname,
                )
            }
        }

        fun remove(destinationHash: String) {
            viewModelScope.launch { preferredRepository.remove(destinationHash) }
        }

        fun reorder(orderedDestinationHashes: List<String>) {
            viewModelScope.launch { preferredRepository.reorder(orderedDestinationHashes) }
        }

        fun setRestriction(
            destinationHash: String,
            networkRestriction: String,
        ) {
            viewModelScope.launch {
                preferredRepository.setRestriction(destinationHash, networkRestriction)
            }
        }

        /**
         * Switches the active relay to [destinationHash] as a manual relay selection.
         */
        fun setActiveNow(destinationHash: String) {
            viewModelScope.launch { propagationNodeManager.setManualRelay(destinationHash) }
        }

        /**
         * Imports the currently active relay into the preferred list, then suppresses the
         * import callout. Does nothing when no relay is active.
         */
        fun importCurrentRelay() {
            // Reads the last cached state rather than querying the relay again, so it imports
            // whatever relay the screen last showed.
            val currentHash = state.value.activeHash ?: return
            val currentName = state.value.activeName
            viewModelScope.launch {
                preferredRepository.add(
                    destinationHash = currentHash,
                    networkRestriction = "ANY",
                    displayName = currentName,
                )
                // The callout is suppressed only after the add returns; if the add throws, this
                // line is skipped and the callout can still appear.
                settingsRepository.markPreferredNodesImportOffered()
            }
        }

        /**
         * Top propagation-node announces, at most [limit] of them.
         */
        suspend fun loadTopCandidates(limit: Int = 10): List<Announce> = announceRepository.getTopPropagationNodes(limit).first()

        /**
         * Saved propagation-node announces for the active identity. Empty when there is no
         * active identity.
         */
        suspend fun loadSavedRelayCandidates(): List<Announce> {
            // first() takes one snapshot instead of observing, and suspends until the identity
            // flow emits; a null identity yields an empty list.
            val activeIdentity = identityRepository.activeIdentity.first() ?: return emptyList()
            return announceRepository.getSavedPropagationNodes(activeIdentity.identityHash).first()
        }
    }

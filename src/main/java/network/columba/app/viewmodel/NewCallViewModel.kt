package network.columba.app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import network.columba.app.data.repository.AnnounceRepository
import network.columba.app.rns.api.RnsCore
import network.columba.app.util.LxstDestination

/**
 * Drives the call-by-hash entry flow. Normalizes the user's input, looks up a locally cached
 * announce for the resulting telephony destination hash, and exposes a single state stream the
 * screen can render directly.
 */
class NewCallViewModel
    @Inject
    constructor(
        private val announceRepository: AnnounceRepository,
        private val rnsCore: RnsCore,
    ) : ViewModel() {
        private val _state = MutableStateFlow<NewCallLookupState>(NewCallLookupState.Idle)
        val state: StateFlow<NewCallLookupState> = _state.asStateFlow()

        private var activeJob: Job? = null

        fun submit(
            rawHash: String,
            mode: NewCallInputMode,
        ) {
            // Cancel any earlier lookup first, so a late result for the previous input cannot
            // overwrite the state for this one.
            activeJob?.cancel()

            // A null result means the input was rejected. No lookup is launched, and the job
            // cancelled above cannot write to the state afterwards.
            val normalized = LxstDestination.normalizeHash(rawHash)
            if (normalized == null) {
                val reason =
                    when (mode) {
                        // The reason follows the mode, so the screen can say which kind of hash
                        // was malformed.
                        NewCallInputMode.LXST_DESTINATION_HASH -> NewCallInvalidReason.INVALID_DESTINATION_HASH
                        NewCallInputMode.IDENTITY_HASH -> NewCallInvalidReason.INVALID_IDENTITY_HASH
                    }
                _state.value = NewCallLookupState.InvalidInput(reason)
                return
            }

            // Both branches yield the telephony destination hash. An identity hash is converted
            // and a destination hash is used as is.
            val telephonyHash =
                when (mode) {
                    NewCallInputMode.LXST_DESTINATION_HASH -> normalized
                    NewCallInputMode.IDENTITY_HASH ->
                        LxstDestination.telephonyDestinationHashFromNormalizedIdentity(normalized)
                }

            activeJob?.cancel()
            // Searching is set before the launch, so the screen shows progress before the
            // repository answers.
            _state.value = NewCallLookupState.Searching
            activeJob =
                viewModelScope.launch {
                    val announce = announceRepository.getAnnounce(telephonyHash)
                    // Resolved is emitted whatever the repository returns. searchNetwork is the
                    // fallback when it holds no announce.
                    _state.value = NewCallLookupState.Resolved(telephonyHash, announce)
                }
        }

        /**
         * Manual fallback search after a cache miss: ask RNS to find a route to the resolved
         * telephony destination hash, then read the repository for the announce that arrives as a
         * side-effect.
         */
        fun searchNetwork(telephonyDestinationHash: String) {
            activeJob?.cancel()
            _state.value = NewCallLookupState.RequestingNetwork(telephonyDestinationHash)
            activeJob =
                viewModelScope.launch {
                    val telephonyBytes = LxstDestination.hexToBytes(telephonyDestinationHash)
                    rnsCore
                        .requestPath(telephonyBytes)
                        .onSuccess {
                            // Wait a bounded time for an announce to show up in the flow, then fall
                            // back to a one-shot repository read.
                            val announce =
                                withTimeoutOrNull(ANNOUNCE_WAIT_MS) {
                                    // filterNotNull skips null emissions while the hash is not yet
                                    // cached. firstOrNull ends the wait at the first real
                                    // announce.
                                    announceRepository
                                        .getAnnounceFlow(telephonyDestinationHash)
                                        .filterNotNull()
                                        .firstOrNull()
                                } ?: announceRepository.getAnnounce(telephonyDestinationHash)
                            _state.value =
                                NewCallLookupState.Resolved(telephonyDestinationHash, announce)
                        }.onFailure { error ->
                            // Only emit NetworkRequestFailed if the coroutine wasn't cancelled —
                            // a cancellation failure is self-inflicted by the next submit/searchNetwork
                            // and must not override the new flow's state.
                            if (isActive) {
                                _state.value =
                                    NewCallLookupState.NetworkRequestFailed(
                                        telephonyDestinationHash = telephonyDestinationHash,
                                        message = error.message,
                                    )
                            }
                        }
                }
        }

        // 20_000L ms is 20 seconds.
        private companion object {
            // How long to wait for an announce after a path request before falling back to the
            // cached lookup.
            private const val ANNOUNCE_WAIT_MS = 20_000L
        }
    }

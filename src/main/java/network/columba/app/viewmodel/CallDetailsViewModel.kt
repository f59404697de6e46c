package network.columba.app.viewmodel

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import network.columba.app.data.model.CallHistoryRecord
import network.columba.app.data.repository.AnnounceRepository
import network.columba.app.data.repository.BlockedPeerRepository
import network.columba.app.data.repository.CallHistoryRepository
import network.columba.app.rns.api.RnsCore
import network.columba.app.rns.api.RnsTelephony
import network.columba.app.rns.api.model.CallState
import network.columba.app.rns.api.model.VoiceCallState
import network.columba.app.ui.model.CodecProfile

/** The live call as looked up for the details screen; [resolved] is false while the lookup fails. */
data class LiveCallLookup(
    val call: VoiceCallState?,
    val resolved: Boolean,
)

/** The call-details screen: one call record and what may be done with it. */
data class CallDetailsState(
    val record: CallHistoryRecord? = null,
    val isLoading: Boolean = true,
    val loadError: Boolean = false,
    val actionError: Boolean = false,
    val blockLookupState: BlockLookupState = BlockLookupState.LOADING,
    val blockLookupError: Boolean = false,
    val canBlockIdentity: Boolean = false,
    val canDeleteEntry: Boolean = false,
    val canStartCall: Boolean = false,
    val currentLocalIdentityMatches: Boolean = false,
    val hasLiveCallMonitor: Boolean = false,
    val recoveryRequired: Boolean = false,
)

/** Whether [state] is a call in progress (connecting, ringing, incoming or active). */
internal fun isLiveCallState(state: CallState): Boolean = state.isLiveCallState()

/**
 * One entry of the call history: the call's record, its peer's block state, blocking and
 * unblocking the peer, deleting the entry and calling again.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class CallDetailsViewModel
    @Inject
    constructor(
        savedStateHandle: SavedStateHandle,
        internal val repository: CallHistoryRepository,
        internal val announceRepository: AnnounceRepository,
        internal val blockedPeerRepository: BlockedPeerRepository,
        internal val rnsCore: RnsCore,
        internal val rnsTelephony: RnsTelephony,
    ) : ViewModel() {
        private val callAttemptId: String = savedStateHandle.get<String>("callAttemptId").orEmpty()
        internal val actionFailure = MutableStateFlow(false)
        internal val runtimeBlockRecoveryRequired = MutableStateFlow(false)
        private val _deleted = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
        val deleted: SharedFlow<Unit> = _deleted.asSharedFlow()
        private val _callAgainFailure = MutableStateFlow<String?>(null)
        val callAgainFailure: StateFlow<String?> = _callAgainFailure

        /** The live call, looked up again at each change of the coarse call state. */
        internal val liveCallState: Flow<LiveCallLookup> =
            rnsTelephony.callState
                .transformLatest { state -> emitLiveCallState(this, state) }
                .flatMapLatest { state -> flow { LiveCallStateCollector(state, this@CallDetailsViewModel).collect(this) } }
                .catch { LiveCallStateCatch()(this, it) }

        val state: StateFlow<CallDetailsState> =
            repository.observeRecord(callAttemptId)
                .flatMapLatest { record ->
                    if (record == null) {
                        flow { emitBaseState(this, null) }
                    } else {
                        combine(
                            blockedPeerRepository.isIdentityBlockedFlow(record.remoteIdentityHash),
                            liveCallState,
                            repository.observeActiveIdentityHash(),
                        ) { blocked, live, identity -> combineBaseState(record, blocked, live, identity) }
                            .catch { emitErrorState(record, it) }
                    }
                }.catch { emitEmptyState(it) }
                .let { base -> combine(base, actionFailure, runtimeBlockRecoveryRequired) { s, failed, recovery -> s.withRecoveryFlags(failed, recovery) } }
                .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), CallDetailsState())

        /** Blocks the peer, or lifts the block, depending on what the lookup showed. */
        fun toggleBlocked(blackholeEnabled: Boolean = false) {
            val s = state.value
            val record = s.record ?: return
            viewModelScope.launch { toggleBlockedState(s.blockLookupState, record, blackholeEnabled) }
        }

        internal suspend fun blockIdentity(
            record: CallHistoryRecord,
            blackholeEnabled: Boolean,
        ) {
            blockedPeerRepository.blockIdentity(record.remoteIdentityHash, record.displayName, blackholeEnabled, record.localIdentityHash)
            val destination = announceRepository.findTelephonyByIdentityHash(record.remoteIdentityHash)?.destinationHash
            try {
                rnsCore.blockIdentity(record.remoteIdentityHash).getOrThrow()
                if (destination != null) rnsCore.blockDestination(destination).getOrThrow()
                if (blackholeEnabled) rnsCore.blackholeIdentity(record.remoteIdentityHash).getOrThrow()
            } catch (e: Exception) {
                // Stored, but not yet in force in the running stack: the next start applies it.
                runtimeBlockRecoveryRequired.value = true
                throw e
            }
        }

        internal suspend fun unblockIdentity(record: CallHistoryRecord) {
            blockedPeerRepository.unblockIdentity(record.remoteIdentityHash, record.localIdentityHash)
            rnsCore.unblockIdentity(record.remoteIdentityHash).getOrThrow()
            rnsCore.unblackholeIdentity(record.remoteIdentityHash).getOrThrow()
            announceRepository.findTelephonyByIdentityHash(record.remoteIdentityHash)?.destinationHash?.let {
                rnsCore.unblockDestination(it).getOrThrow()
            }
        }

        /** Removes this entry from the history; the screen closes once it is gone. */
        fun deleteEntry() {
            viewModelScope.launch {
                try {
                    repository.deleteRecord(callAttemptId)
                    _deleted.emit(Unit)
                } catch (e: Exception) {
                    Log.e(TAG, "Failed to delete call record", e)
                    actionFailure.value = true
                }
            }
        }

        /** Finds the peer's telephony destination and hands it to [onResolved] to call it again. */
        fun callAgain(onResolved: (String) -> Unit) {
            val record = state.value.record ?: return
            viewModelScope.launch { ResolveCurrentPeerDestination(this@CallDetailsViewModel, onResolved, record.remoteIdentityHash).resolve() }
        }

        fun reportCallAgainFailure(failure: CallInitiationFailure) {
            _callAgainFailure.value = failure.name
        }

        fun consumeCallAgainFailure() {
            _callAgainFailure.value = null
        }

        /** The codec profile the path to the peer can carry, from a link speed probe; null if unknown. */
        @OptIn(ExperimentalStdlibApi::class)
        suspend fun getRecommendedCodecProfile(identityHash: String): CodecProfile? {
            val destination = announceRepository.findTelephonyByIdentityHash(identityHash)?.destinationHash ?: return null
            return runCatching {
                val probe = rnsCore.probeLinkSpeed(destination.hexToByteArray(), PROBE_TIMEOUT_SECONDS, null)
                recommendedCodecProfile(probe.expectedRateBps ?: probe.nextHopBitrateBps)
            }.getOrNull()
        }

        private companion object {
            const val TAG = "CallDetailsViewModel"
            const val PROBE_TIMEOUT_SECONDS = 10f
        }
    }

/** The richest codec profile whose bitrate fits into [bitrateBps]; null when the rate is unknown. */
internal fun recommendedCodecProfile(bitrateBps: Long?): CodecProfile? =
    when {
        bitrateBps == null -> null
        bitrateBps >= 64_000 -> CodecProfile.QUALITY_HIGH
        bitrateBps >= 16_000 -> CodecProfile.QUALITY_MEDIUM
        bitrateBps >= 4_000 -> CodecProfile.BANDWIDTH_LOW
        bitrateBps >= 1_500 -> CodecProfile.BANDWIDTH_VERY_LOW
        else -> CodecProfile.BANDWIDTH_ULTRA_LOW
    }

/*
 * Keeps one propagation relay in settings, together with an auto-select flag, and fetches waiting
 * messages from it. currentRelayState joins the stored hash and the flag, and looks up the hash's
 * announce to build a RelayInfo. observeRelayChanges sends each new hash to the backend and then
 * runs any sync that was queued while no relay was set. triggerSync sends a request, and then the
 * sync flows follow it until handleSyncComplete or handleSyncError resets them. start() has to be
 * called before the observers and the timer run, and a second call does nothing.
 */
package network.columba.app.service

import androidx.datastore.preferences.core.edit
import network.columba.app.repository.AutoRetrieveEnabledFlow
import android.util.Log
import java.time.Clock
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.columba.app.data.db.entity.PreferredPropagationNodeEntity
import network.columba.app.data.repository.AnnounceRepository
import network.columba.app.data.repository.ContactRepository
import network.columba.app.data.repository.PreferredPropagationNodeRepository
import network.columba.app.repository.SettingsRepository
import network.columba.app.rns.api.RnsCore
import network.columba.app.rns.api.RnsLxmf
import network.columba.app.rns.api.model.NetworkRestriction
import network.columba.app.rns.api.model.PropagationState
import network.columba.app.rns.api.util.hexToBytes
import network.columba.app.rns.host.manager.PreferredNode
import network.columba.app.service.manager.InterfaceTransportObserver

/**
 * Chooses the propagation node (relay) that stores messages for this device (the user's
 * ordered preferred list first, else the nearest announced relay), tells the backend, and
 * fetches waiting messages from it on demand and on a timer.
 */
@Singleton
class PropagationNodeManager
    /**
     * Every collaborator is injected. scope runs every coroutine launched here. defaultDispatcher
     * runs only the candidate query in selectBestRelay. timeProvider is read only through nowMs.
     */
    @Inject
    constructor(
        internal val settingsRepository: SettingsRepository,
        private val contactRepository: ContactRepository,
        internal val announceRepository: AnnounceRepository,
        private val rnsCore: RnsCore,
        private val rnsLxmf: RnsLxmf,
        internal val preferredPropagationNodeRepository: PreferredPropagationNodeRepository,
        private val transportObserver: InterfaceTransportObserver,
        private val scope: CoroutineScope,
        private val defaultDispatcher: CoroutineDispatcher,
        private val timeProvider: Clock,
    ) {
    // The writable flows are internal so that helper classes can update them; callers only get the
    // read-only views below.
    internal val _syncProgress = MutableStateFlow<SyncProgress>(SyncProgress.Idle)
    val syncProgress: StateFlow<SyncProgress> = _syncProgress.asStateFlow()
    // True from the moment triggerSync sends a request until a completion, error or request
    // failure clears it; non-forced triggerSync calls check it.
    internal val _isSyncing = MutableStateFlow(false)
    val isSyncing: StateFlow<Boolean> = _isSyncing.asStateFlow()
    // Starts as null and is set to the wall-clock time when a sync completes.
    internal val _lastSyncTimestamp = MutableStateFlow<Long?>(null)
    val lastSyncTimestamp: StateFlow<Long?> = _lastSyncTimestamp.asStateFlow()

    /** Soonest cooldown expiry among unreachable preferred relays; a change re-runs the selection. */
    internal val preferredRelayRecheck = MutableStateFlow(0L)
    // Holds the one delayed recheck; each call to schedulePreferredRelayRecheck cancels it and
    // replaces it.
    internal var recheckJob: Job? = null
    internal var preferredListActive = false
    internal val unreachableCooldownMs = UNREACHABLE_COOLDOWN_MS
    private var periodicSyncJob: Job? = null
    // Together with @Synchronized on start(), this flag makes sure the observers are launched only
    // once.
    private var started = false

    /** A sync asked for while no relay was set; it runs once one is. */
    @Volatile private var pendingRelayRetry = false

    /** The relay in use, resolved against its announce; Loading until settings are read. */
    val currentRelayState: StateFlow<RelayLoadState> =
        combine(settingsRepository.lastPropagationNode, settingsRepository.autoSelectPropagationNodeFlow) { hash, auto ->
            RelayLoadState.Loaded(hash?.let { relayInfo(it, auto) })
        }.stateIn(scope, SharingStarted.Eagerly, RelayLoadState.Loading)

    // Built from currentRelayState; DestinationHashFlow narrows it further to just the hash.
    val currentRelay: Flow<RelayInfo?> = RelayInfoMapFlow(currentRelayState)

    /** Starts following the relay settings, the preferred list and the backend's sync state. */
    @Synchronized
    fun start() {
        if (started) return
        started = true
        scope.launch { UpdateLastSyncTimestamp(this@PropagationNodeManager).run() }
        scope.launch { StartRelayObserver(this@PropagationNodeManager).run() }
        scope.launch { startPropagationStateObserver() }
        scope.launch { startPreferredNodesObserver() }
        scope.launch { RetrievalIntervalWatcher(this@PropagationNodeManager).run() }
        scope.launch { autoSelectBestRelay() }
        scope.launch { LogNodeTypeCounts(this@PropagationNodeManager).run() }
    }

    // Every timestamp written in this class (the sync time and the failure time) comes from here,
    // so an injected Clock can fix them in place.
    internal fun nowMs(): Long = timeProvider.millis()

    private suspend fun relayInfo(
        hash: String,
        autoSelected: Boolean,
    ): RelayInfo {
        // If there is no announce, the fallback values are used: for an unknown hash the display
        // name is its first 16 characters, hops is -1 and last seen is 0.
        val announce = announceRepository.getAnnounce(hash)
        return RelayInfo(
            destinationHash = hash,
            displayName = announce?.peerName ?: hash.take(16),
            hops = announce?.hops ?: -1,
            isAutoSelected = autoSelected,
            lastSeenTimestamp = announce?.lastSeenTimestamp ?: 0L,
        )
    }

    // Each value, including null when the relay is cleared, goes to RelayChangesCollector.
    internal suspend fun observeRelayChanges() {
        DestinationHashFlow(currentRelay).collect(RelayChangesCollector())
    }

    internal suspend fun observePropagationStateChanges() {
        rnsLxmf.propagationStateFlow.collect(PropagationStateCollector(this))
    }

    // Re-runs the collector when the enabled list changes, when the transport changes, or when
    // preferredRelayRecheck is bumped; the recheck value itself is thrown away.
    internal suspend fun observePreferredNodes() {
        combine(
            preferredPropagationNodeRepository.observeEnabled(),
            transportObserver.currentTransport,
            preferredRelayRecheck,
        ) { nodes, transport, _ -> nodes to transport }
            .collect(PreferredNodesCollector(this))
    }

    // A null hash is sent as null. A failure is only logged, so callers go on.
    internal suspend fun syncRelayToPython(destinationHash: String?) {
        rnsLxmf.setOutboundPropagationNode(destinationHash?.hexToBytes())
            .onFailure { Log.w(TAG, "Setting the relay in the backend failed: ${it.message}") }
    }

    // A sync runs only when a relay is now set and a request was queued earlier.
    internal suspend fun firePendingRelayRetryIfDue(destinationHash: String?) {
        if (destinationHash == null || !pendingRelayRetry) return
        // The flag is cleared before the retry runs, so a later emission does not run it again.
        pendingRelayRetry = false
        runPendingRelayRetry { retrySync() }
    }

    /** Picks the announced relay with the fewest hops, leaving out [excluded]. */
    internal suspend fun selectBestRelay(excluded: Set<String> = emptySet()) {
        val best =
            withContext(defaultDispatcher) {
                // Takes a single snapshot of at most CANDIDATE_LIMIT (10) nodes. When hops are
                // tied, minByOrNull keeps the first one in the list.
                announceRepository.getTopPropagationNodes(CANDIDATE_LIMIT).first()
                    .filter { it.destinationHash !in excluded }
                    .minByOrNull { it.hops }
            }
        // When there is no candidate, or every candidate is excluded, the stored relay and the
        // auto-select flag are left as they were.
        if (best == null) {
            Log.i(TAG, "No propagation node to select")
            return
        }
        settingsRepository.saveLastPropagationNode(best.destinationHash)
    }

    internal suspend fun applyPreferredRelay(destinationHash: String) {
        // Skips the write when the hash is already the stored relay.
        if (settingsRepository.lastPropagationNode.first() != destinationHash) {
            settingsRepository.saveLastPropagationNode(destinationHash)
        }
    }

    // A restriction name that is unknown or misspelled becomes NetworkRestriction.ANY instead of
    // throwing.
    internal fun toPreferredNode(entity: PreferredPropagationNodeEntity): PreferredNode =
        PreferredNode(
            entity.destinationHash,
            NetworkRestriction.entries.firstOrNull { it.name == entity.networkRestriction } ?: NetworkRestriction.ANY,
        )

    /** Re-runs the selection when the first of [unreachable]'s cooldowns ends. */
    internal fun schedulePreferredRelayRecheck(
        now: Long,
        unreachable: List<PreferredPropagationNodeEntity>,
    ) {
        recheckJob?.cancel()
        // Example: failures at 1000 and 5000 give a soonest expiry of 1000 + 900000 = 901000.
        // Entries with no lastFailureAt are ignored, and if none has one, no recheck is scheduled.
        val soonest = unreachable.mapNotNull { it.lastFailureAt }.minOrNull()?.plus(unreachableCooldownMs)
        // With now = 600000 the delay is 301000 + 1 = 301001 ms. An expiry that has already passed
        // gives a delay of 1 ms, and the extra millisecond puts the recheck just after the expiry.
        recheckJob = soonest?.let { expiry -> scope.launch { applyPreferredRelayRecheck((expiry - now).coerceAtLeast(0) + 1, expiry) } }
    }

    /** Uses [destinationHash] as relay and turns auto-selection off. */
    suspend fun setManualRelay(destinationHash: String) {
        // The flag is turned off before the hash is saved, so the combined state never pairs the
        // new hash with auto-select on.
        settingsRepository.saveAutoSelectPropagationNode(false)
        settingsRepository.saveLastPropagationNode(destinationHash)
    }

    suspend fun enableAutoSelect() {
        settingsRepository.saveAutoSelectPropagationNode(true)
        // Falls back to the nearest announced relay only when the preferred list is empty.
        if (preferredPropagationNodeRepository.count() == 0) selectBestRelay()
    }

    /** Adds [destinationHash] to the end of the preferred list and makes it the relay. */
    suspend fun addPreferredRelay(
        destinationHash: String,
        nickname: String?,
    ) {
        // setManualRelay also turns auto-selection off.
        addToPriorityList(destinationHash, nickname)
        setManualRelay(destinationHash)
    }

    suspend fun addToPriorityList(
        destinationHash: String,
        nickname: String?,
    ) {
        // New entries are never restricted to a network type.
        preferredPropagationNodeRepository.add(destinationHash, NetworkRestriction.ANY.name, nickname)
    }

    /** The relay was deleted: clear it, then pick another when [autoSelectNew]. */
    suspend fun onRelayDeleted(
        autoSelectNew: Boolean,
        destinationHash: String,
    ) {
        // The entry is removed from the preferred list even when it is not the current relay.
        preferredPropagationNodeRepository.remove(destinationHash)
        if (settingsRepository.lastPropagationNode.first() != destinationHash) return
        // Removes the key outright instead of saving a value, so lastPropagationNode reads null
        // after this.
        settingsRepository.dataStore.edit { it.remove(SettingsRepository.PreferencesKeys.LAST_PROPAGATION_NODE) }
        if (autoSelectNew) {
            settingsRepository.saveAutoSelectPropagationNode(true)
            // The deleted hash is excluded in case its announce still ranks among the candidates.
            selectBestRelay(setOf(destinationHash))
        }
    }

    /** Fetches waiting messages from the relay; skipped while a sync runs unless [force]. */
    suspend fun triggerSync(force: Boolean = false): SyncResult {
        val relay = settingsRepository.lastPropagationNode.first()
        if (relay == null) {
            // Queues the request; firePendingRelayRetryIfDue runs it once a non-null hash comes
            // through.
            pendingRelayRetry = true
            return SyncResult.NoRelay
        }
        // A sync is already running, so this returns a zero count without sending a request.
        if (_isSyncing.value && !force) return SyncResult.Success(0)
        _isSyncing.value = true
        _syncProgress.value = SyncProgress.InProgress("Requesting", 0f)
        // The request carries the full identity key. fold turns the Result into a SyncResult
        // either way.
        return rnsLxmf.requestMessagesFromPropagationNode(rnsCore.getFullIdentityKey()).fold(
            { state ->
                // Completion arrives through the state flow; a state that is already final ends it here.
                if (state.state == STATE_COMPLETE) handleSyncComplete(state.messagesReceived)
                // Any state of 240 or above counts as a failure. For a state such as 3, neither
                // handler runs and the sync stays marked as running until the state flow reports
                // an outcome.
                if (state.state >= STATE_FIRST_ERROR) handleSyncError(state)
                SyncResult.Success(state.messagesReceived)
            },
            {
                // When the request itself fails, the flags are reset but nothing is recorded
                // against the relay.
                _isSyncing.value = false
                _syncProgress.value = SyncProgress.Idle
                SyncResult.Error(network.columba.app.viewmodel.UiMessage.Raw(it.message ?: "Sync failed"))
            },
        )
    }

    internal suspend fun handleSyncComplete(messagesReceived: Int) {
        _isSyncing.value = false
        val now = nowMs()
        _lastSyncTimestamp.value = now
        // Also saved to settings, as well as to the in-memory flow.
        settingsRepository.saveLastSyncTimestamp(now)
        _syncProgress.value = SyncProgress.Complete
        Log.i(TAG, "Sync complete: $messagesReceived message(s)")
        // Launched on its own so that this handler returns without waiting for the progress to
        // reset.
        scope.launch { resetCompletedSyncProgress(_syncProgress) }
    }

    internal suspend fun handleSyncError(state: PropagationState) {
        _isSyncing.value = false
        _syncProgress.value = SyncProgress.Idle
        // With no stored relay, the error only resets the flags.
        val relay = settingsRepository.lastPropagationNode.first() ?: return
        // The backend's state name is stored as the detail of a SYNC_FAILED explanation, which is
        // encoded before it is saved.
        val explanation = PropagationFailureReason.Explanation(PropagationFailureReason.Reason.SYNC_FAILED, listOf(state.stateName))
        preferredPropagationNodeRepository.recordFailure(relay, state.state, explanation.encode(), nowMs())
    }

    /** Restarts the timer that syncs every retrieval interval. */
    @Synchronized
    internal fun startPeriodicSync() {
        // Cancelling any earlier loop keeps at most one timer started from this method.
        periodicSyncJob?.cancel()
        periodicSyncJob =
            scope.launch {
                while (isActive) {
                    // The interval is read again on every pass, so a new setting takes effect
                    // after the current wait ends.
                    val seconds = settingsRepository.getRetrievalIntervalSeconds().first()
                    // Example: a 30-second setting is raised to 60, giving a wait of 60000 ms.
                    delay(seconds.coerceAtLeast(MIN_INTERVAL_SECONDS) * 1000L)
                    // Auto-retrieve is checked after each wait. When it is off, the loop just
                    // keeps waiting, and a sync that is already running is not forced.
                    if (AutoRetrieveEnabledFlow(settingsRepository.dataStore.data).first()) triggerSync()
                }
            }
    }

    /**
     * Kotlin Flow adapter for relay destination hash changes.
     * Maps RelayInfo? to String?.
     */
    private class DestinationHashFlow(
        private val source: Flow<RelayInfo?>,
    ) : Flow<String?> {
        override suspend fun collect(collector: FlowCollector<String?>) {
            source.collect { info ->
                collector.emit(info?.destinationHash)
            }
        }
    }

    /**
     * Kotlin FlowCollector that syncs relay changes to Python and fires a pending relay retry if due.
     * Inner class so it can reach the manager's relay sync functions.
     */
    private inner class RelayChangesCollector : FlowCollector<String?> {
        override suspend fun emit(value: String?) {
            // The backend gets the new relay first, so a queued retry that fires next is aimed at
            // it.
            syncRelayToPython(value)
            firePendingRelayRetryIfDue(value)
        }
    }

    private companion object {
        const val TAG = "PropagationNodeManager"
        /**
         * 15 minutes, which is 900000 ms.
         */
        const val UNREACHABLE_COOLDOWN_MS = 15 * 60 * 1000L
        const val CANDIDATE_LIMIT = 10
        /**
         * These are backend sync state codes: 7 ends a sync as completed, and every code from 240
         * upward ends it as failed.
         */
        const val STATE_COMPLETE = 7
        const val STATE_FIRST_ERROR = 240
        const val MIN_INTERVAL_SECONDS = 60
    }
}

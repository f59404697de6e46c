/*
 * Tracks conversation links in a StateFlow map keyed by hex destination hash. Opening a link adds
 * an establishing placeholder, launches the establish call on a private IO scope, and starts at
 * most one refresh loop. Establish results and refreshes both flow through publish. publish, like
 * the failure path, writes only while the key is still present, so closing a link first makes late
 * answers drop out. The refresh loop is cancelled once the map is empty.
 */
package network.columba.app.service

import android.util.Log
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import network.columba.app.data.db.entity.PeerActivityEntity
import network.columba.app.data.model.ImageCompressionPreset
import network.columba.app.data.repository.PeerActivityRepository
import network.columba.app.rns.api.RnsCore
import network.columba.app.rns.api.model.ConversationLinkResult
import network.columba.app.rns.api.util.hexToBytes

/**
 * Keeps a direct link open to the peer of the conversation on screen and publishes its
 * state (speed, hops), which the UI uses to pick attachment quality.
 */
@Singleton
class ConversationLinkManager
    @Inject
    constructor(
        private val rnsCore: RnsCore,
        internal val peerActivityRepository: PeerActivityRepository,
    ) {
        /** A conversation link's state as the backend last reported it. */
        data class LinkState(
            val isActive: Boolean,
            val isEstablishing: Boolean = false,
            val establishmentRateBps: Long? = null,
            val expectedRateBps: Long? = null,
            val rttSeconds: Double? = null,
            val hops: Int? = null,
            val linkMtu: Int? = null,
            val nextHopBitrateBps: Long? = null,
            val error: String? = null,
        ) {
            /**
             * The JVM getter of the Boolean property isActive is already named isActive(). This
             * function needs its own JVM name to avoid a signature clash.
             */
            @JvmName("isActiveNow")
            fun isActive(): Boolean = isActive

            /** Best usable rate: measured, else expected, else the next hop's bitrate. */
            val bestRateBps: Long? get() = establishmentRateBps ?: expectedRateBps ?: nextHopBitrateBps

            /** Image quality that the link's speed can carry in reasonable time. */
            fun recommendPreset(): ImageCompressionPreset {
                // With no rate of any kind, MEDIUM is chosen.
                val rate = bestRateBps ?: return ImageCompressionPreset.MEDIUM
                return when {
                    // Thresholds are in bits per second and inclusive. For example, 250,000 gives
                    // HIGH, exactly 10,000 gives MEDIUM, and 5,000 gives LOW.
                    rate >= 1_000_000 -> ImageCompressionPreset.ORIGINAL
                    rate >= 100_000 -> ImageCompressionPreset.HIGH
                    rate >= 10_000 -> ImageCompressionPreset.MEDIUM
                    else -> ImageCompressionPreset.LOW
                }
            }
        }

        // With SupervisorJob, a failed launch does not cancel the refresh loop or other link
        // calls.
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        private val _linkStates = MutableStateFlow<Map<String, LinkState>>(emptyMap())
        val linkStates: StateFlow<Map<String, LinkState>> = _linkStates.asStateFlow()
        private var refreshJob: Job? = null

        /** Opens (or reuses) a link to [destinationHash] and starts refreshing link states. */
        fun openConversationLink(destinationHash: String) {
            // An existing state is kept, so reopening a tracked link does not reset it to
            // establishing.
            _linkStates.update { it + (destinationHash to (it[destinationHash] ?: LinkState(isActive = false, isEstablishing = true))) }
            scope.launch {
                rnsCore.establishConversationLink(destinationHash.hexToBytes(), LINK_TIMEOUT_SECONDS)
                    .onSuccess { publish(destinationHash, it) }
                    .onFailure { e ->
                        Log.w(TAG, "Link to ${destinationHash.take(16)} failed: ${e.message}")
                        // The failure replaces the state only while the link is still tracked, the
                        // same guard publish uses.
                        _linkStates.update { if (destinationHash in it) it + (destinationHash to LinkState(isActive = false, error = e.message)) else it }
                    }
            }
            // Starts a loop only when none is running, so repeated opens share one refresh loop.
            if (refreshJob?.isActive != true) refreshJob = scope.launch { runLinkStatusRefreshLoop() }
        }

        fun closeConversationLink(destinationHash: String) {
            // The entry is removed before the close call, so any result still in flight for it is
            // ignored.
            _linkStates.update { it - destinationHash }
            scope.launch { rnsCore.closeConversationLink(destinationHash.hexToBytes()) }
            // The loop stops only when no tracked link remains. The next open starts a new one
            // because the old job is no longer active.
            if (_linkStates.value.isEmpty()) refreshJob?.cancel()
        }

        /** The peer's latest activity, read again whenever a link state changes. */
        fun observePeerActivity(peerHash: String): Flow<PeerActivityEntity?> =
            linkStates.map { peerActivityRepository.getActivity(peerHash) }.distinctUntilChanged()

        internal suspend fun refreshAllLinkStatuses() {
            // Iterates the keys present at this moment. A failed status call is swallowed, leaving
            // that link's last state in place.
            for (hash in _linkStates.value.keys) {
                runCatching { rnsCore.getConversationLinkStatus(hash.hexToBytes()) }.onSuccess { publish(hash, it) }
            }
        }

        private suspend fun publish(
            destinationHash: String,
            result: ConversationLinkResult,
        ) {
            val state =
                LinkState(
                    isActive = result.isActive,
                    establishmentRateBps = result.establishmentRateBps,
                    expectedRateBps = result.expectedRateBps,
                    rttSeconds = result.rttSeconds,
                    hops = result.hops,
                    linkMtu = result.linkMtu,
                    nextHopBitrateBps = result.nextHopBitrateBps,
                    error = result.error,
                )
            // Read before the update so that the inactive-to-active transition can be detected.
            val wasActive = _linkStates.value[destinationHash]?.isActive == true
            // A link closed meanwhile is not brought back by a late result.
            _linkStates.update { if (destinationHash in it) it + (destinationHash to state) else it }
            // Activity is recorded only on a change from inactive, or untracked, to active, not on
            // every refresh of a live link.
            if (state.isActive && !wasActive) {
                recordPeerActivity(destinationHash, System.currentTimeMillis(), "LINK")
            }
        }

        private companion object {
            const val TAG = "ConversationLinkManager"
            /**
             * The link timeout of 15 seconds is passed as a Float.
             */
            const val LINK_TIMEOUT_SECONDS = 15f
        }
    }

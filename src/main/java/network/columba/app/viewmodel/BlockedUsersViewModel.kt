/*
 * Lists the blocked peers from the database and applies unblock and blackhole changes first to the
 * stored record, then to the running RNS stack. Each action runs in its own coroutine and logs a
 * failure instead of reporting it to the screen.
 */
package network.columba.app.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import network.columba.app.data.db.entity.BlockedPeerEntity
import network.columba.app.data.repository.BlockedPeerRepository
import network.columba.app.rns.api.RnsCore

/** The blocked peers, with unblocking and the blackhole switch of each. */
@HiltViewModel
class BlockedUsersViewModel
    @Inject
    constructor(
        private val blockedPeerRepository: BlockedPeerRepository,
        private val rnsCore: RnsCore,
    ) : ViewModel() {
        val blockedPeers: StateFlow<List<BlockedPeerEntity>> =
            blockedPeerRepository.getBlockedPeers()
                .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

        /** Lifts the block, in the database and in the running stack. */
        fun unblockPeer(entity: BlockedPeerEntity) {
            viewModelScope.launch {
                try {
                    // The database comes first: if a stack call then throws, the peer is already
                    // unblocked in storage and only the log shows it. The identity is unblackholed
                    // only when its hash is known.
                    blockedPeerRepository.unblockPeer(entity.peerHash)
                    rnsCore.unblockDestination(entity.peerHash)
                    entity.peerIdentityHash?.let { rnsCore.unblackholeIdentity(it) }
                } catch (e: Exception) {
                    Log.e(TAG, "Failed to unblock ${entity.peerHash.take(16)}", e)
                }
            }
        }

        /** Turns dropping the peer's traffic at transport level on or off. */
        fun toggleBlackhole(
            entity: BlockedPeerEntity,
            enabled: Boolean,
        ) {
            viewModelScope.launch {
                try {
                    blockedPeerRepository.setBlackholeEnabled(entity.peerHash, enabled)
                    // The stored flag is set even without an identity hash. The stack can only
                    // blackhole an identity, so without one nothing more happens.
                    val identityHash = entity.peerIdentityHash ?: return@launch
                    if (enabled) rnsCore.blackholeIdentity(identityHash) else rnsCore.unblackholeIdentity(identityHash)
                } catch (e: Exception) {
                    Log.e(TAG, "Failed to set blackhole for ${entity.peerHash.take(16)}", e)
                }
            }
        }

        private companion object {
            const val TAG = "BlockedUsersViewModel"
        }
    }

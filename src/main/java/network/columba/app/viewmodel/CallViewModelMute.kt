package network.columba.app.viewmodel

import kotlinx.coroutines.sync.withLock

/**
 * Local muting runs outside the mutex, so it never waits on signalling.
 */
internal suspend fun CallViewModel.setMuteState(newMuted: Boolean) {
    // Apply the mute state locally first
    telephony.setMutedLocally(newMuted)
    // Signal the remote side; the mutex keeps these calls from running concurrently
    muteMutex.withLock {
        telephony.setCallMuted(newMuted)
    }
}

/*
 * Calls saveTransientIds under transientIdFileMutex, so callers sharing that mutex save one at a
 * time.
 */
package network.reticulum.lxmf

import kotlinx.coroutines.sync.withLock

/**
 * Saves transient IDs asynchronously.
 */
internal suspend fun LXMRouter.saveTransientIdsAsync() {
    transientIdFileMutex.withLock {
        saveTransientIds()
    }
}

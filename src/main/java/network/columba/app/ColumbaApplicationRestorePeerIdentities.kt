package network.columba.app

import android.util.Log

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import network.columba.app.rns.api.RnsCore

private const val TAG = "ColumbaApplication"

/**
     * Restores peer identities in the background:
     * 1. Restore contact identities first
     * 2. Then restore the remaining peers in batches
     */
    internal fun ColumbaApplication.restorePeerIdentities(core: RnsCore) {
        // Returns at once; restoration runs on in applicationScope after this call.
        applicationScope.launch {
            // A failure in phase one skips the pause and phase two; any exception from either
            // phase is only logged.
            try {
                // PHASE 1: Restore contact identities first
                val restoredContactIdentityHashes = restoreContactIdentities(core)

                // Pause between the two phases
                delay(5_000L)

                // PHASE 2: Restore the remaining peers in batches, skipping the contacts already restored
                restorePeerIdentitiesInBatches(core, restoredContactIdentityHashes)
            } catch (e: Exception) {
                Log.e(TAG, "Error restoring peer identities", e)
            }
        }
    }

package network.columba.app.rns.host

import android.util.Log

/**
 * Boot-time snapshot self-init: drives the backend's `initializeFromSnapshot`
 * and logs the resulting outcome.
 */
internal suspend fun ReticulumService.runSnapshotSelfInit() {
    // Returns Unit whatever the outcome, so callers cannot react to a failed snapshot init.
    val outcome = backendInitializer.initializeFromSnapshot(rnsBackend)

    // Background self-init has no UI caller, so the outcome is only logged.
    Log.i("ReticulumService", "Snapshot self-init outcome: $outcome")
}

package network.columba.app.rns.backend.py

import android.util.Log

/**
 * Replace the collector allow-list of requester hashes permitted to pull this collector's
 * telemetry, and push the new set to the Python event bridge.
 */
internal suspend fun PythonRnsTelemetry.setTelemetryAllowedRequesters(allowedHashes: Set<String>): Result<Unit> =
    runCatching {
        // Replaces rather than merges, so an empty input empties the allow-list.
        allowedRequesters.clear()
        allowedRequesters.addAll(allowedHashes)
        // If the bridge throws here, the local set stays updated and the error comes back as a
        // failed Result.
        runtime.eventBridge.callAttr(
            "set_collector_allowed_requesters",
            // Passed as a single array argument so Python builds one set from it.
            runtime.python.builtins.callAttr("set", allowedHashes.toTypedArray()),
        )
        Log.i("PythonRnsTelemetry", "telemetry allowed-requesters set updated: ${allowedRequesters.size} entries")
    }
